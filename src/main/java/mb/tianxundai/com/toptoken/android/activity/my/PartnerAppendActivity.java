/*
 * Shows a user's TOP balance and locked amount, and lists their append lock records so one of them
 * can be revoked. The UserLockInfoBean passed as the "bean" extra is read in isValidArguments and
 * gives initView its starting figures; initView then asks the presenter for records, and
 * showLockRecords fills the list the adapter shares. Tapping a record checks its status and
 * isRevoke before a verification dialog opens, and that dialog's confirm calls revokeAppendLock.
 * showRevokeResult then refreshes the figures, reloads the list and posts a LockUpdateEvent, and
 * onDestroy posts NameEvent "partner".
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.adapter.PartnerAppendAdapter;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.event.LockUpdateEvent;
import mb.tianxundai.com.toptoken.android.event.NameEvent;
import mb.tianxundai.com.toptoken.android.helper.DialogUtils;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.LockPositionContract;
import mb.tianxundai.com.toptoken.bean.UserLockInfoBean.TopLockPositionRecordEntityListBean;
import mb.tianxundai.com.toptoken.bean.UserLockInfoBean;
import mb.tianxundai.com.toptoken.android.mvp.presenter.LockPositionPresenter;
import mb.tianxundai.com.toptoken.bean.UserLockInfoBean;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.view.SignPhoneCloseDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 追加记录
 */

public class PartnerAppendActivity extends BaseTopActivity<LockPositionContract.LockPositionPresenter> implements LockPositionContract.LockPositionView {


    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar)
    TitleBar mTitlebar;


    @BindView(R.id.tv_yu_er)
    TextView mTvyuer;
    @BindView(R.id.tv_partner_num)
    TextView mTvpartnernum;
    /**
     * This is the same list instance handed to the adapter in initData, and it is refilled in
     * place so the adapter keeps a valid reference.
     */
    private List<TopLockPositionRecordEntityListBean> records = new ArrayList<>();
    private PartnerAppendAdapter adapter;
    private double lockAmount = 0;
    private double topBalance = 0;
    /**
     * Holds the dialog from showRevokeDialog; confirm and cancel dismiss this field rather than
     * the dialog passed to their callbacks.
     */
    private Dialog dialog;
    /**
     * zhuijia and zhuijiaMax are only filled by showRevokeResult and are passed on inside
     * LockUpdateEvent.
     */
    private double zhuijia = 0;
    private double zhuijiaMax = 0;
    private UserLockInfoBean lockInfo;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_append;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected boolean isValidArguments(Bundle arguments) {
        if (arguments != null) {
            // The cast expects start to have stored a UserLockInfoBean under "bean". If the extra
            // is missing, lockInfo stays null and the getter calls in initView throw.
            lockInfo = (UserLockInfoBean) arguments.getSerializable("bean");
        }
        return super.isValidArguments(arguments);
    }

    public static void start(Activity activity,UserLockInfoBean bean) {
        Intent intent = new Intent(activity, PartnerAppendActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitlebar.setOnTitleBarListener(this);


        // These starting figures come from the bean passed in, not from a new request. They are
        // only replaced after a revoke, in showRevokeResult.
        lockAmount=lockInfo.getTopLockPositionInfo().getLockPositionAmount();
        topBalance=lockInfo.getTopLockPositionInfo().getTopBalance();
        showAmounts(topBalance, lockAmount);
        loadRecords();
    }


    private void showAmounts(double yuer, double suoc) {
        // Both amounts are formatted to two decimals through formatDoubleOrZero.
        mTvpartnernum.setText(getResources().getString(R.string.curr_suoc) + ":" + AppHelper.formatDoubleOrZero(suoc, 2));
        mTvyuer.setText("TOP" + getResources().getString(R.string.balance) + AppHelper.formatDoubleOrZero(yuer, 2));
    }


    @Override
    protected void initData() {
        super.initData();
        adapter = new PartnerAppendAdapter(R.layout.item_partner, records);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);

        adapter.setListener(new PartnerAppendAdapter.PositionClickListener() {
            @Override
            public void onClick(int position) {

                // Status 3 or 4 is checked first and overrides isRevoke. Otherwise isRevoke 0 and
                // 3 each show their own toast, and any other value opens the dialog. For example,
                // status 1 with isRevoke 1 opens the dialog with that record's id and lock amount.
                int isRevoke = records.get(position).getIsRevoke();
                int status = records.get(position).getStatus();
                if (status == 3 || status ==4) {
                    showToast(getResources().getString(R.string.rescinded));
                } else {
                    if (isRevoke == 0) {
                        showToast(getResources().getString(R.string.sc_no_twelve));
                    } else if (isRevoke == 3) {
                        showToast(getResources().getString(R.string.sc_cexiao_tj));
                    } else {
                        showRevokeDialog(records.get(position).getId() + "", records.get(position).getLockPositionAmount());
                    }
                }

            }



        });
    }

    private void loadRecords() {
        presenter.loadLockRecords(UserHelper.getUserId2());
    }


    @SuppressLint("StringFormatInvalid")
    private void showRevokeDialog(String lockId, String amount) {
        String phone = UserHelper.getMobile2();
        String email = UserHelper.getEmail2();
        // The record's amount is formatted to two decimals and fills the format slot of the
        // message string; the SuppressLint annotation silences lint's check on that string.
        String revokeMsg = String.format(getResources().getString(R.string.hehuo_cexiaosq),
                AppHelper.formatString(amount, 2));
        dialog = DialogUtils.showDetailedOptionDialog(this,
                getResources().getString(R.string.ce_xcjia),
                revokeMsg,
                phone,
                email,
                "",
                 "0",new SignPhoneCloseDialog.SignPhoneCloseListener() {
                    @Override
                    public void onSendCode(String mobileOrEmail
                            , int type, Dialog dialog) {
                        // Type 0 (phone) asks for an SMS code through onError (RequestPresenter);
                        // every other type asks for a mail code through loadRevokeDetail (VerifyPresenter).
                        if (type == 0) {
                            presenter.onError(mobileOrEmail);
                        } else {
                            presenter.loadRevokeDetail(mobileOrEmail);
                        }
                    }


                    @Override
                    public void onConfirm(String oldPassword,String mobileOrEmail, String code, Dialog dialog) {
                        // The dialog is closed before the revoke is requested, so the outcome is
                        // reported only through the view callbacks.
                        PartnerAppendActivity.this.dialog.dismiss();
                        String type = "0";
                        if (!TextUtils.isEmpty(mobileOrEmail) && mobileOrEmail.indexOf("@")>0) {
                            type = "1";
                        }
                        presenter.revokeAppendLock(UserHelper.getUserId2(), code, oldPassword, type, lockId);

                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        PartnerAppendActivity.this.dialog.dismiss();
                    }

                });
    }


    protected LockPositionContract.LockPositionPresenter newPresenter() {
        return new LockPositionPresenter(this);
    }

    @Override
    public void onResult(boolean result) {
        // A false result shows nothing.
        if (result) {
            showToast(getString(R.string.show101));
        }
    }

    @Override
    public void showLockRecords(List<TopLockPositionRecordEntityListBean> data) {
        // A null or empty list returns early, so any rows already shown stay on screen.
        if (data == null || data.isEmpty()) {
            return;
        }
        records.clear();
        records.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRevokeResult(UserLockInfoBean bean) {
        // The four figures from the response replace the local ones. The posted LockUpdateEvent is
        // received by PartnerApplyActivity.onIdNotifiEvent, which updates its limits and balance.
        lockAmount=bean.getTopLockPositionInfo().getLockPositionAmount();
        topBalance=bean.getTopLockPositionInfo().getTopBalance();
        zhuijia=bean.getZhuijia();
        zhuijiaMax=bean.getZhuijiaMax();
       showAmounts(topBalance, lockAmount);
        loadRecords();
        showToast(getResources().getString(R.string.show120));
        EventBus.getDefault().post(new LockUpdateEvent(topBalance,lockAmount,zhuijia,zhuijiaMax));
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted each time this screen is destroyed; PartnerApplyActivity posts the same event
        // when it finishes.
        EventBus.getDefault().post(new NameEvent("partner"));

    }


}
