/*
 * Lets the user choose how many machines to buy and buy them after entering a password. initView
 * requests listMachine to fill the price, stock and output labels, and shows the starting quantity
 * of 1. The minus and plus buttons step quantity, never below 1, and mirror it in tvNum. The
 * transfer button opens a password dialog, and the confirmed password is passed through
 * SecureStorage.signWithSalt. buyMachine then posts it with the user id and tvNum's text. On
 * success the order details go to ActivateMillActivity and this screen finishes.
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
import mb.tianxundai.com.toptoken.android.data.SecureStorage;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.MarketContract;
import mb.tianxundai.com.toptoken.android.network.xUtil.HttpParamsUtils;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.android.network.xUtil.XCallBack;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.view.PasswordInputDialog;

import org.xutils.http.RequestParams;

public class BuyMineChanceActivity extends BaseTopActivity{
    /**
     * Selected count; starts at 1, and the minus handler keeps it at 1 or more.
     */
    private int quantity = 1;
    /**
     * Set from listMachine's purchaseNum and shown inside tv5's text.
     */
    int purchaseNum;

    @BindView(R.id.title_bar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_minus)
    TextView tvMinus;
    @BindView(R.id.transfer_accounts)
    TextView transferAccounts;
    @BindView(R.id.tv_num)
    EditText tvNum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;

    protected MarketContract.MarketPresenter providePresenter() {
        return null;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return providePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_mine_chance;
    }


    @Override
    protected void initView() {
        super.initView();
        // The machine info request is only sent here; its labels are filled later, when the
        // response arrives.
        loadMachineInfo();
        tvNum.setText(""+quantity);
        mTitlebar.setOnTitleBarListener(this);

    }

    @OnClick({R.id.transfer_accounts, R.id.tv_add,R.id.tv_minus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_minus:
                // Example: at 1 a minus tap does nothing; at 3 it leaves 2 in both quantity and
                // tvNum.
                if (quantity > 1) {
                    quantity--;
                    tvNum.setText(""+quantity);
                }
                break;
            case R.id.tv_add:
                // No upper limit is applied to the count here.
                quantity++;
                tvNum.setText(""+quantity);
                break;
            case R.id.transfer_accounts:
                showPasswordDialog();
                break;
        }
    }
    private void showPasswordDialog() {
        // The dialog hands back the typed password, and only the salted signature from
        // SecureStorage reaches buyMachine.
        PasswordInputDialog passwordInputDialog = new PasswordInputDialog(this, new PasswordInputDialog.PasswordInputListener() {

            @Override
            public void onConfirm(String password) {
                buyMachine(SecureStorage.signWithSalt(password));
            }
        });

        passwordInputDialog.show();

    }
    private void buyMachine(String orderPass) {
            RequestParams params = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/buyMachine");
            params.addBodyParameter("userId", UserHelper.getUserId2());
            // num is read from the edit text at confirm time, not from quantity, so whatever text
            // tvNum holds is what gets sent.
            params.addBodyParameter("num", tvNum.getText().toString());
            params.addBodyParameter("password", orderPass);
        org.xutils.x.http().post(params, new XCallBack() {
                @Override
                public void onAfterFinished() {
                }

                @Override
                public void onAfterSuccessOk(JSONObject jsonObject) {
                // Shows the server message, then passes five string fields of data as extras to
                // ActivateMillActivity.
                ToastUtils.show(jsonObject.getString("message"));
                JSONObject data = jsonObject.getJSONObject("data");
                Intent intent = new Intent(BuyMineChanceActivity.this, ActivateMillActivity.class);
                intent.putExtra("activeAssets",data.getString("activeAssets"));
                intent.putExtra("activeMachine",data.getString("activeMachine"));
                intent.putExtra("balanceAssets",data.getString("balanceAssets"));
                intent.putExtra("num",data.getString("num"));
                intent.putExtra("orderId",data.getString("orderId"));
                startActivity(intent);
                // finish takes this screen off the back stack, so leaving ActivateMillActivity
                // does not return here.
                finish();
                }

                // An error response is ignored here, so the screen stays open with the same count.
                @Override
                public void onAfterSuccessErr(JSONObject jsonObject, String msg) {
                }
            });
    }

    private void loadMachineInfo() {

            RequestParams params = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/listMachine");
        org.xutils.x.http().post(params, new XCallBack() {
            @Override
                public void onAfterFinished() {
                }

                @Override
                public void onAfterSuccessOk(JSONObject jsonObject) {
                JSONObject data = jsonObject.getJSONObject("data");
                // tv1 is text120 followed by primePrice and "USDT"; tv2 is the price followed by
                // "USDT".
                tv1.setText(getResources().getString(R.string.text120)+data.getString("primePrice")+"USDT");
                tv2.setText(data.getString("price")+"USDT");
                String totalNum = data.getString("totalNum");
                purchaseNum =data.getIntValue("purchaseNum");
                // When totalNum is "0", tv5 and the rl container are hidden and tv3 keeps the text
                // it already had.
                if(totalNum.equals("0")){
                    tv5.setVisibility(View.GONE);
                    findViewById(R.id.rl).setVisibility(View.GONE);
                }else {
                    tv3.setText(totalNum);
                    // Example: purchaseNum 5 gives text121 + "5" + text122.
                    tv5.setText(getResources().getString(R.string.text121)+purchaseNum+getResources().getString(R.string.text122));
                }
                // tv4 is filled in both branches, as text123 followed by dailyProduce and "PAP".
                tv4.setText(getResources().getString(R.string.text123)+data.getString("dailyProduce")+"PAP");
                }

                @Override
                public void onAfterSuccessErr(JSONObject jsonObject, String msg) {
                }
            });
    }
}
