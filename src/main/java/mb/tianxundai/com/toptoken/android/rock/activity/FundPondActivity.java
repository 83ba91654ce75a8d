/*
 * Shows the size of a fund pool. initData wires up the title bar, sets up an animated wave view,
 * and then posts to the fund-pool endpoint. The reply's data value is written into tv_num.
 */
package mb.tianxundai.com.toptoken.android.rock.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.mvp.contract.MarketContract;
import mb.tianxundai.com.toptoken.android.network.xUtil.HttpParamsUtils;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.android.network.xUtil.XCallBack;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

import me.itangqi.waveloadingview.WaveLoadingView;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class FundPondActivity extends BaseTopActivity {

    /**
     * This view is looked up by hand in setupWaveView rather than bound, so it holds null until
     * that method runs.
     */
    private WaveLoadingView waveView;
    @BindView(R.id.title_bar)
    TitleBar mTitlebar;

    @Override
    protected void initData() {
        super.initData();
        mTitlebar.setOnTitleBarListener(this);
        setupWaveView();
        loadFundPool();
    }

    private void setupWaveView() {
        waveView = (WaveLoadingView) findViewById(R.id.waveLoadingView);
        waveView.setShapeType(WaveLoadingView.ShapeType.RECTANGLE);
        // The fill level is fixed at 40. The fetched amount does not change it.
        waveView.setProgressValue(40);
        waveView.setBorderWidth(5);
        waveView.setAmplitudeRatio(60);
        waveView.setWaveColor(getResources().getColor(R.color.lvse));
        waveView.setBorderColor(getResources().getColor(R.color.lvse1));
        waveView.setAnimDuration(3000);
        waveView.pauseAnimation();
        waveView.resumeAnimation();
        waveView.cancelAnimation();
        // Of the pause, resume, cancel and start calls, start runs last, so the wave ends up
        // animating.
        waveView.startAnimation();
    }

    private void loadFundPool() {
        // No body fields are added, so only the parameters from getX3Params go out, and the
        // request does not depend on the user.
        RequestParams params = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/fundPool");
        x.http().post(params, new XCallBack() {
            @Override
            public void onAfterSuccessOk(JSONObject result) {
                ((TextView) findViewById(R.id.tv_num)).setText(result.getString("data"));
            }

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
        return R.layout.activity_fund_pond;
    }

    @Override
    protected MarketContract.MarketPresenter createPresenter() {
        // createModel returns null, so no presenter exists for this screen.
        return createModel();
    }

    protected MarketContract.MarketPresenter createModel() {
        return null;
    }
}
