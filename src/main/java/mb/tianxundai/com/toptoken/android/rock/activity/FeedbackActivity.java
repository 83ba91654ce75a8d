/*
 * Sends user feedback. The OK button posts the user id and the typed text to the feedback
 * endpoint, and a successful reply shows the server's message as a toast and closes the screen.
 * The title bar's right action opens ReplyListActivity instead.
 */
package mb.tianxundai.com.toptoken.android.rock.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.PrivateKeyContract;
import mb.tianxundai.com.toptoken.android.network.xUtil.HttpParamsUtils;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.android.network.xUtil.XCallBack;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class FeedbackActivity extends BaseTopActivity {


    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_input)
    EditText et_input;
    @Override
    protected void initView() {
        super.initView();


        // The activity receives the title bar clicks, including the right click handled below.
        mTitleBar.setOnTitleBarListener(this);

        // Each tap sends a new request, so repeated taps can post the same text more than once.
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback();
            }
        });
    }

    /**
     * The base handling runs first, and then the list of replies opens on top of this screen.
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        startActivity(new Intent(this, ReplyListActivity.class));
    }

    private void submitFeedback() {
        RequestParams params = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/feedBack");
        params.addBodyParameter("userId", UserHelper.getUserId2());
        // The text is sent as typed, so an empty field posts empty content.
        params.addBodyParameter("content", et_input.getText().toString());
        x.http().post(params, new XCallBack() {
            @Override
            public void onAfterSuccessOk(JSONObject result) {
                // The server's message field is what the user sees as confirmation.
                ToastUtils.showToast(result.getString("message"));
                // The activity closes only after a successful reply.
                finish();
            }

            // On error nothing happens, so the screen stays open and keeps the typed text.
            @Override
            public void onAfterFinished() {

            }

            @Override
            public void onAfterSuccessErr(JSONObject result, String errorMsg) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected PrivateKeyContract.PrivateKeyPresenter createPresenter() {
        // As on the other screens, no presenter is built here because createModel returns null.
        return createModel();
    }

    protected PrivateKeyContract.PrivateKeyPresenter createModel() {
        return null;
    }

}
