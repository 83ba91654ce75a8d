/*
 * Collects free-text feedback and posts it to the server. initData wires the back icon to close
 * the screen and the OK button to submitFeedback, which sends the current user id and the typed
 * text as body parameters to the content/feedback path under the base API address. Success shows a
 * confirmation toast and closes the screen; a server error shows its message. The screen runs
 * without a presenter, since newPresenter returns null and createPresenter passes that on.
 */
package mb.tianxundai.com.toptoken.android.activity.accept;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.network.xUtil.HttpParamsUtils;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.android.network.xUtil.XCallBack;
import mb.tianxundai.com.toptoken.android.rock.presenter.RockContract;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;

import org.xutils.http.RequestParams;

public class CustomerServiceActivity extends BaseTopActivity{


    @BindView(R.id.et_input)
    EditText et_input;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    /**
     * Returns null, so the base activity is given no presenter.
     */
    protected RockContract.Presenter newPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                submitFeedback();

            }
        });
    }

    private void submitFeedback(){
        RequestParams params = HttpParamsUtils.getX3Params(XApi.getBodcApi() +"content/feedback");
        params.addBodyParameter("userId", UserHelper.getUserId2());
        // The text is sent as typed, with no length or empty check on this side.
        params.addBodyParameter("content", et_input.getText().toString());
        org.xutils.x.http().post(params, new XCallBack() {
            @Override
            public void onAfterSuccessOk(JSONObject jsonObject) {
                // Only a success response shows the toast and closes; on an error its message
                // is shown and the screen stays open.
                ToastUtils.show("反馈成功");
                finish();
            }

            @Override
            public void onAfterSuccessErr(JSONObject jsonObject, String errMsg) {
                ToastUtils.show(errMsg);
            }

            @Override
            public void onAfterFinished() {

            }
        });
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }
}
