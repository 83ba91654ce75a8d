/*
 * Lets the user claim a red packet by typing its password. A tap on the get button checks the
 * trimmed text and sends it with the wallet id in a form object. On a 301 reply it opens the
 * detail screen with the returned bean under "bean", posts a true BooleanEvent and closes itself;
 * other replies and failures show a toast. The record button opens the records screen, and the
 * back image closes this one.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.data.GenericApi;
import mb.tianxundai.com.toptoken.android.event.BooleanEvent;
import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.bean.RedMoneyDetailBean;
import mb.tianxundai.com.toptoken.bean.RedPocketBean;
import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

@LayoutId(layoutRes = R.layout.aty_red_money_pass)
@Fullscreen(enabled = true)
public class RedMoneyPassAty extends BaseAty implements View.OnClickListener {

    @BindView(R.id.red_money_iv_out)
    ImageView mOut;
    @BindView(R.id.red_money_tv_title)
    TextView mTvTitle;
    @BindView(R.id.red_money_tv_record)
    TextView mTvRecord;
    @BindView(R.id.red_money_tv_get)
    TextView mTvGet;
    /**
     * Password input; its text is read only when the get button is tapped.
     */
    @BindView(R.id.red_money_et_ml)
    EditText mEtMl;


    @Override
    public void initDatas(ParamMap params) {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void setEvents() {
        CommonUtils.setThrottledClickListener(mOut, this);
        CommonUtils.setThrottledClickListener(mTvRecord, this);
        CommonUtils.setThrottledClickListener(mTvGet, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.red_money_iv_out:
                finish();
                break;
            case R.id.red_money_tv_record:
                jump(RedMoneyRecordAty.class);
                break;
            case R.id.red_money_tv_get:  //点击领取红包
                // Trimming makes input of only spaces count as empty, so it gets the prompt
                // instead of a request.
                String pawdstr = mEtMl.getText().toString().trim();
                if (TextUtils.isEmpty(pawdstr)) {
                    // No request is sent on this branch, and the screen stays open for another
                    // try.
                    toast("请输入口令");
                } else {
                    // packetId is sent empty, so the password and wallet id are all the request
                    // carries to find the packet.
                    requestPacket(pawdstr, "", userWalletId);
                }

                break;
        }
    }

    /**
     * 根据口令查询红包
     */
    private void requestPacket(String pawd, String packetId, String userWalletId) {
        // Shown before the request and dismissed on both the success and failure paths.
        LoadingDialog.show(this);
        RedPocketBean redPocketBean = new RedPocketBean();
        redPocketBean.setPacketPassword(pawd);
        redPocketBean.setPacketId(packetId);
        // userWalletId must hold decimal text; parseLong throws NumberFormatException on null,
        // empty or non-numeric text, and at that point the dialog is already showing.
        redPocketBean.setUserWalletId(Long.parseLong(userWalletId));
        ApiParam apiParam = new ApiParam.Builder()
                .name("/packet/packetDetail/packetPassword")
                .addParam("form", redPocketBean)
                .build();
        GenericApi.getInstance().requestRaw(apiParam, RedMoneyDetailBean.class, new DataSource.Callback<RedMoneyDetailBean>() {
            @Override
            public void onDataLoaded(RedMoneyDetailBean data) {
                handlePacketResult(data);
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                LoadingDialog.dismiss();
                Logger.d(codeMessage.toString());
                ToastUtils.show(codeMessage.getMessage());
            }

            private void handlePacketResult(RedMoneyDetailBean redMoneyDetailBean) {
                LoadingDialog.dismiss();
                if (redMoneyDetailBean.getCode() == 301) {
                    // The bean is handed on under "bean", which RedMoneyDetailActivity reads to
                    // draw the result; no packetId is put in the map.
                    jump(RedMoneyDetailActivity.class, new ParamMap().put("bean", redMoneyDetailBean));
                    // Posted only on code 301, before this screen finishes, so subscribers hear of
                    // a claim that succeeded.
                    EventBus.getDefault().post(new BooleanEvent(true));
                    finish();
                } else {
                    // Any code other than 301 leaves this screen open and shows the server
                    // message.
                    toast(redMoneyDetailBean.getMessage());
                }
            }

        });
    }
}
