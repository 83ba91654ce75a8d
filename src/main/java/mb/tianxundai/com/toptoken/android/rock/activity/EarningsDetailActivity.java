/*
 * Shows the user's reward breakdown. After the base class initialises, it posts the user id to the
 * reward endpoint, and a successful reply fills fifteen text views from the fields of the reply's
 * data object. The activity registers itself as the title bar listener, and it builds no
 * presenter.
 */
package mb.tianxundai.com.toptoken.android.rock.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.wallet.CenterWalletContract;
import mb.tianxundai.com.toptoken.android.network.xUtil.HttpParamsUtils;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.android.network.xUtil.XCallBack;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class EarningsDetailActivity extends BaseTopActivity {


    @BindView(R.id.title_bar)
    TitleBar mTitlebar;

    @Override
    protected void initData() {
        super.initData();
        // The request is asynchronous, so the text views are filled later in the callback, not
        // when this call returns.
        loadEarningsData();
        // The title bar is bound before initData runs. The activity passes itself here, so it
        // satisfies the listener type through its base class.
        mTitlebar.setOnTitleBarListener(this);
    }

    private void loadEarningsData() {
        // The URL is the base API address with the reward path appended, and getX3Params builds
        // the request parameters from it.
        RequestParams params = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/reward");
        // The user id goes out as a form body field, which ties the reply to the current user.
        params.addBodyParameter("userId", UserHelper.getUserId2());

        x.http().post(params, new XCallBack() {
            @Override
            public void onAfterSuccessOk(JSONObject result) {
                // Each field below is shown exactly as the server sends it, with no formatting.
                // fastjson's getString gives null for an absent key, and setText shows null as
                // empty text.
                JSONObject data = result.getJSONObject("data");
                ((TextView) findViewById(R.id.tv_1)).setText(data.getString("register"));
                ((TextView) findViewById(R.id.tv_2)).setText(data.getString("registerReceive"));

                ((TextView) findViewById(R.id.tv_3)).setText(data.getString("direct"));
                ((TextView) findViewById(R.id.tv_4)).setText(data.getString("directReceive"));

                ((TextView) findViewById(R.id.tv_5)).setText(data.getString("activeMachineReward"));
                ((TextView) findViewById(R.id.tv_6)).setText(data.getString("activeMachineRewardReward"));
                ((TextView) findViewById(R.id.tv_7)).setText(data.getString("genesisReward"));
                ((TextView) findViewById(R.id.tv_8)).setText(data.getString("inviteMachine"));
                ((TextView) findViewById(R.id.tv_9)).setText(data.getString("inviteActiveMachine"));
                ((TextView) findViewById(R.id.tv_10)).setText(data.getString("positionActiveMachine"));
                ((TextView) findViewById(R.id.tv_11)).setText(data.getString("smallActiveMachine"));

                ((TextView) findViewById(R.id.tv_12)).setText(data.getString("nodeReward"));
                ((TextView) findViewById(R.id.tv_13)).setText(data.getString("todayNodeReward"));

                ((TextView) findViewById(R.id.tv_66)).setText(data.getString("machineAirDrop"));
                ((TextView) findViewById(R.id.tv_88)).setText(data.getString("groupAirDrop"));  //  团队空投
            }

            // Nothing is done when the request finishes or when the server reports an error, so
            // the views keep the text from the layout.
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
        // This layout must contain title_bar and every tv_ id used in the callback.
        return R.layout.activity_earnings_detail;
    }

    @Override
    protected CenterWalletContract.CenterWalletPresenter createPresenter() {
        // The presenter comes from createModel, which returns null here, so this screen works
        // without one.
        return createModel();
    }

    /**
     * createModel is protected, so a subclass can supply a presenter by overriding it.
     */
    protected CenterWalletContract.CenterWalletPresenter createModel() {
        return null;
    }
}
