/*
 * Screen that lets the user choose how many units of an order to activate, then submits that
 * choice. initView reads the order fields from the launching Intent, fills three labels and seeds
 * both count and num from the "num" extra, so num is the upper bound for count. Plus and minus
 * taps move count between 1 and num. The activate tap opens a confirmation dialog, and its OK
 * button posts orderId, the user id and count. On a success reply the screen shows the server
 * message, opens MeMineActivity and closes; skip does the same without a request.
 */
package mb.tianxundai.com.toptoken.android.rock.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.MarketContract;
import mb.tianxundai.com.toptoken.android.network.xUtil.HttpParamsUtils;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.android.network.xUtil.XCallBack;
import mb.tianxundai.com.toptoken.android.rock.dialog.CommonDialog;
import mb.tianxundai.com.toptoken.android.rock.dialog.DialogFactory;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

import org.xutils.http.RequestParams;

public class ActivateMillActivity extends BaseTopActivity {
    private CommonDialog dialog;
    @BindView(R.id.tv_activate)
    TextView tv_activate;
    @BindView(R.id.tv_2)
    EditText tv_2;
    /**
     * count is the amount to submit; num is the upper bound read from the Intent and is not
     * changed after initView.
     */
    public int count, num;
    @BindView(R.id.title_bar)
    TitleBar mTitlebar;
    public String activeAssets, activeMachine, balanceAssets, orderId;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return providePresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        mTitlebar.setOnTitleBarListener(this);

        activeAssets = getIntent().getStringExtra("activeAssets");
        activeMachine = getIntent().getStringExtra("activeMachine");
        balanceAssets = getIntent().getStringExtra("balanceAssets");
        String machine_num = getIntent().getStringExtra("num");
        // Both values parse the same extra, so count starts at its maximum; a missing or
        // non-numeric extra throws NumberFormatException here.
        count = Integer.parseInt(machine_num);
        num = Integer.parseInt(machine_num);
        orderId = getIntent().getStringExtra("orderId");
        ((TextView) (findViewById(R.id.tv_1))).setText(activeMachine + "PAP");
        ((TextView) (findViewById(R.id.tv_2))).setText(machine_num);
        ((TextView) (findViewById(R.id.tv_3))).setText(balanceAssets);
    }

    @OnClick({R.id.tv_activate, R.id.tv_add, R.id.tv_skip, R.id.tv_minus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
                startActivity(new Intent(this, MeMineActivity.class));
                finish();
                break;
            case R.id.tv_activate:
                // The dialog is kept in a field so the success callback can dismiss it once the
                // request returns.
                dialog = DialogFactory.createActivateDialog(this, balanceAssets, activeAssets);
                dialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //提交激活
                        submitActivation();
                    }
                });
                dialog.show();
                break;
            case R.id.tv_add:
                int i = Integer.parseInt(tv_2.getText().toString());
                // Stops at the cap: with num 3 and count 3, a tap does nothing.
                if (count >= num) return;
                count++;
                tv_2.setText(count + "");
                break;
            case R.id.tv_minus:
                // Lower bound: with count 2 a tap gives 1, and the next tap does nothing.
                if (count <= 1) return;
                count--;
                tv_2.setText(count + "");
                break;
        }
    }

    // 提交激活
    private void submitActivation() {
        // The path has no leading slash because it is joined to the base address; the body carries
        // orderId, the user id, the chosen count and the password field.
        RequestParams x3Params = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/activeMachine");
        x3Params.addBodyParameter("orderId", orderId);
        x3Params.addBodyParameter("userId", UserHelper.getUserId2());
        // Sends count, the value last set by the plus and minus taps.
        x3Params.addBodyParameter("num", count + "");
        x3Params.addBodyParameter("password", "");
        org.xutils.x.http().post(x3Params, new XCallBack() {
            @Override
            public void onAfterSuccessErr(JSONObject json, String code) {
            }

            @Override
            public void onAfterSuccessOk(JSONObject json) {
                // Success path: show the server's message, open MeMineActivity, close the dialog,
                // then close this screen.
                ToastUtils.show(json.getString("message"));
                startActivity(new Intent(ActivateMillActivity.this, MeMineActivity.class));
                dialog.dismiss();
                finish();
            }

            @Override
            public void onAfterFinished() {

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_activate_mill;
    }

    /**
     * Returns no presenter, so createPresenter hands null to the base class.
     */
    protected MarketContract.MarketPresenter providePresenter() {
        return null;
    }
}
