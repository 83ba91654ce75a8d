/*
 * Shows the shake pool figure: initData hooks the title bar and posts to the shakePool endpoint,
 * and the callback writes the response's data string into tv_num; error codes and failed requests
 * leave the view untouched.
 */
package mb.tianxundai.com.toptoken.android.rock.activity;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.network.xUtil.HttpParamsUtils;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.android.network.xUtil.XCallBack;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Shows the shake pool amount, the sibling of FundPondActivity's fund pool.
 */
public class ShakePondActivity extends BaseTopActivity<MvpContract.Presenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shake_pond;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        // No presenter; this screen makes its one request itself.
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        ((TitleBar) findViewById(R.id.title_bar)).setOnTitleBarListener(this);
        // Like the fund pool, the same figure for every user; errors leave the field empty.
        RequestParams params = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/shakePool");
        x.http().post(params, new XCallBack() {
            // Reached for code 101 and also 303, so a hint text from the server is shown in the
            // same field as the number.
            @Override
            public void onAfterSuccessOk(JSONObject result) {
                ((TextView) findViewById(R.id.tv_num)).setText(result.getString("data"));
            }

            // An error code only skips the update; the server's message is not shown.
            @Override
            public void onAfterSuccessErr(JSONObject result, String msg) {
            }

            @Override
            public void onAfterFinished() {
            }
        });
    }
}
