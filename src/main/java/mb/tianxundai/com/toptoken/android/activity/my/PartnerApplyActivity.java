/*
 * Lets a user enter an amount of TOP to lock, either as a first application for a partner rank or
 * as an addition to an existing lock. start packs rank, status and the UserLockInfoBean into
 * extras, and isValidArguments reads them back. initView copies each rank's limits from the bean,
 * and isAddMode, derived from status, decides the title, hint and which range check applies. A
 * valid amount opens a password dialog whose confirm calls shareImage for additions or
 * shareContent for applications; either result callback posts NameEvent "partner" and closes the
 * screen. While the screen is alive it listens for the LockUpdateEvent that PartnerAppendActivity
 * posts after a revoke, and uses it to refresh its limits and balance.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.event.LockUpdateEvent;
import mb.tianxundai.com.toptoken.android.event.NameEvent;
import mb.tianxundai.com.toptoken.android.helper.TextLimitHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.ShareContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.PartnerApplyPresenterImpl;
import mb.tianxundai.com.toptoken.bean.UserLockInfoBean;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.view.CheckConfirmDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PartnerApplyActivity extends BaseTopActivity<ShareContract.SharePresenter> implements ShareContract.ShareView {


    @BindView(R.id.title_bar)
    TitleBar mTitlebar;

    @BindView(R.id.tv_yu_er)
    TextView mTvyuer;
    @BindView(R.id.tv_partner_num)
    TextView mTvpartnernum;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.btn_cancel)
    TextView mBtncancel;
    @BindView(R.id.et_value)
    EditText mEtvalue;
    @BindView(R.id.tv_zhuijia)
    TextView tv_zhuijia;
    @BindView(R.id.tv_suoc)
    TextView tvsuoc;

    private double lockAmount = 0;
    private double topBalance = 0;
    /**
     * The min/max pairs belong to ranks: chuji is used for 502, zhongji for 503, gaoji for 504 and
     * cj for 505. lianchuangMin is a minimum only, for rank 506, which has no maximum.
     */
    private double chujiMin = 0;
    private double chujiMax = 0;
    private double zhongjiMin = 0;
    private double zhongjiMax = 0;
    private double gaojiMin = 0;
    private double gaojiMax = 0;
    private double lianchuangMin = 0;
    private double cjMin = 0;
    private double cjMax = 0;
    /**
     * rank picks the limit set, while status only feeds isAddMode.
     */
    private int rank,status;
    private CheckConfirmDialog passwordDialog;
    private UserLockInfoBean lockInfo;

    /**
     * These are the add-mode limits, filled from the bean and later from LockUpdateEvent;
     * zhuijiaMaxLimit is not checked when rank is 506.
     */
    private double zhuijiaMin=0;
    private double zhuijiaMaxLimit=0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_apply;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    public static void start(Activity activity, int rank, int status,
                             UserLockInfoBean lockInfo) {
        Intent intent = new Intent(activity, PartnerApplyActivity.class);
        intent.putExtra("rank", rank);
        intent.putExtra("bean", lockInfo);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    @Override
    protected boolean isValidArguments(Bundle arguments) {
        if (arguments != null) {
            lockInfo = (UserLockInfoBean) arguments.getSerializable("bean");
            // Bundle.getInt returns 0 for a missing key. So a missing status means apply mode, and
            // a missing rank matches no case in the rank switches.
            rank = arguments.getInt("rank");
            status= arguments.getInt("status");
        }
        return super.isValidArguments(arguments);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitlebar.setOnTitleBarListener(this);
        // lockInfo is only set in isValidArguments, so these reads need the "bean" extra to be
        // present.
        chujiMin = lockInfo.getChuji();
        chujiMax = lockInfo.getChujiMax();
        zhongjiMin = lockInfo.getZj();
        zhongjiMax = lockInfo.getZjMax();
        gaojiMin = lockInfo.getGj();
        gaojiMax = lockInfo.getGjMax();
        cjMin = lockInfo.getCj();
        cjMax = lockInfo.getCjMax();
        lianchuangMin = lockInfo.getLc();
        zhuijiaMin = lockInfo.getZhuijia();
        zhuijiaMaxLimit = lockInfo.getZhuijiaMax();

        lockAmount = lockInfo.getTopLockPositionInfo().getLockPositionAmount();
        topBalance = lockInfo.getTopLockPositionInfo().getTopBalance();
        showAmounts(topBalance, lockAmount);
    }

    @Override
    protected void initData() {
        super.initData();
        updateButtons();
        updateHints();
        updateButtons();
        //限制输入长度
        TextLimitHelper.limitLength(mEtvalue);
        // The checks run in order and stop at the first toast: empty text, unparsable text, a
        // value not above zero, a value above topBalance, then the range for the current mode. For
        // example, with a balance of 500, "600" stops at the balance check and "0" stops at the
        // zero check.
        CommonUtils.setThrottledClickListener(mBtncancel, sender -> {
            String value = mEtvalue.getText().toString();
            if (TextUtils.isEmpty(value)) {
                showToast(getResources().getString(R.string.tv_money));
                return;
            }
            double amount;
            try {
                amount = Double.parseDouble(value);
            } catch (NumberFormatException e) {
                showToast(getResources().getString(R.string.tv_money));
                return;
            }
            if (amount <= 0) {
                showToast(getResources().getString(R.string.shue_dayu));
                return;
            }
            // topBalance is set in initView and updated by onIdNotifiEvent.
            if (topBalance<Double.parseDouble(value)){
                showToast(getResources().getString(R.string.jine_dayu));
                return;
            }
            // The text as typed, not the parsed number, is passed on and becomes the amount sent
            // to the presenter.
            if (isAddMode()){
                validateRange(Double.valueOf(value), value);
            }else {
                validateByLevel(Double.valueOf(value), value);
            }

        });

        // Opens the record list with the same bean; revokes made there come back through
        // onIdNotifiEvent.
        CommonUtils.setThrottledClickListener(tv_zhuijia, sender ->  PartnerAppendActivity.start(this,lockInfo));

    }

    private void showAmounts(double yuer, double suoc) {
        mTvpartnernum.setText(getResources().getString(R.string.curr_suoc) + ":" + AppHelper.formatDoubleOrZero(suoc, 2));
        mTvyuer.setText("TOP" + getResources().getString(R.string.balance) + AppHelper.formatDoubleOrZero(yuer, 2));
    }

    private void updateHints() {
        // In apply mode, the remark and hint show the range for the rank, and 506 shows only a
        // minimum with no upper limit. A rank outside 502–506 leaves both untouched.
        if (!isAddMode()) {
            getResources().getString(R.string.ge);
            switch (rank) {
                case  502:
                    mTvRemark.setText(getResources().getString(R.string.dq_shenqing) + getResources().getString(R.string.chuji_hehuo) + "，"
                            + getResources().getString(R.string.zhis_suocuang) + formatAmount(chujiMin) + "~" + formatAmount(chujiMax) + "TOP");
                    mEtvalue.setHint(formatAmount(chujiMin) + "~" + formatAmount(chujiMax));
                    break;
                case  503:
                    mTvRemark.setText(getResources().getString(R.string.dq_shenqing) + getResources().getString(R.string.zhongji_hehuo) + "，"
                            + getResources().getString(R.string.zhis_suocuang) + formatAmount(zhongjiMin) + "~" + formatAmount(zhongjiMax) + "TOP");
                    mEtvalue.setHint(formatAmount(zhongjiMin) + "~" + formatAmount(zhongjiMax));
                    break;
                case  504:
                    mTvRemark.setText(getResources().getString(R.string.dq_shenqing) + getResources().getString(R.string.gaoji_hehuo) + "，"
                            + getResources().getString(R.string.zhis_suocuang) + formatAmount(gaojiMin) + "~" + formatAmount(gaojiMax) + "TOP");
                    mEtvalue.setHint(formatAmount(gaojiMin) + "~" + formatAmount(gaojiMax));
                    break;
                case  505:
                    mTvRemark.setText(getResources().getString(R.string.dq_shenqing) + getResources().getString(R.string.cj_hehuo) + "，"
                            + getResources().getString(R.string.zhis_suocuang) + formatAmount(cjMin) + "~" + formatAmount(cjMax) + "TOP");
                    mEtvalue.setHint(formatAmount(cjMin) + "~" + formatAmount(cjMax));
                    break;
                case  506:
                    mEtvalue.setHint(getResources().getString(R.string.minimum) + formatAmount(lianchuangMin) + "，" + getResources().getString(R.string.no_upper_limit));
                    mTvRemark.setText(getResources().getString(R.string.dq_shenqing) + getResources().getString(R.string.sc_lianchuang) + "，"
                            + getResources().getString(R.string.zhis_suocuang) + formatAmount(lianchuangMin) + getResources().getString(R.string.yishang) + "TOP");
                    break;
            }
        } else {
            // The add-mode hint matches validateRange: rank 506 shows only the minimum, and every
            // other rank shows min~max.
            if (rank !=506){
                mEtvalue.setHint(formatAmount(zhuijiaMin) + "~" + formatAmount(zhuijiaMaxLimit));
            }else {
                mEtvalue.setHint(formatAmount(zhuijiaMin)+getResources().getString(R.string.yishang));
            }

        }
    }

    private String formatAmount(double value) {
        // Zero returns "0" directly instead of going through formatDouble.
        if (value == 0) {
            return "0";
        }
        return AppHelper.formatDouble(value, 2);
    }

    private void updateButtons() {
        // Apply mode hides the link to the record list and shows the remark. Add mode retitles the
        // screen, relabels the button and the locked-amount label, and shows the link.
        if (!isAddMode()) {
            tv_zhuijia.setVisibility(View.GONE);
            mTvRemark.setVisibility(View.VISIBLE);

        } else {
            mTitlebar.setTitle(getResources().getString(R.string.sc_zhuijia_ed));
            mTvRemark.setVisibility(View.GONE);
            mBtncancel.setText(getResources().getString(R.string.add));
            tv_zhuijia.setVisibility(View.VISIBLE);
            tvsuoc.setText( getResources().getString(R.string.suoc_zhuijia));
        }
    }

    //true为追加模式
    private boolean isAddMode() {
        // Status 0 or 4 means apply mode; any other value, for example 1 or 2, means add mode.
        return status != 0 && status != 4;
    }

    private  void validateRange(double value, final String money) {
        // Example with zhuijiaMin 100 and zhuijiaMaxLimit 1000: 50 gives the minimum toast. 1200
        // gives the maximum toast unless rank is 506, in which case it opens the dialog. 500 opens
        // the dialog.
        if (value < zhuijiaMin) {
            showToast(getResources().getString(R.string.mun_min) + formatAmount(zhuijiaMin));
            return;
        }

        if (rank != 506 && value > zhuijiaMaxLimit) {
            showToast(getResources().getString(R.string.mun_max) + formatAmount(zhuijiaMaxLimit));
            return;
        }

        showPasswordDialog(money);
    }



    private void validateByLevel(double value, final String money) {
        // Each rank checks its own minimum and then its maximum, and each toast shows the limit
        // that failed; 506 checks only a minimum. Any other rank reaches default, so no toast and
        // no dialog appear.
        switch (rank) {
            case 502:
                if (value < chujiMin) {
                    showToast(getResources().getString(R.string.mun_min) + formatAmount(chujiMin));
                    return;
                }

                if (value > chujiMax) {
                    showToast(getResources().getString(R.string.mun_max) + formatAmount(chujiMax));
                    return;
                }

                showPasswordDialog(money);
                break;
            case 503:
                if (value < zhongjiMin) {
                    showToast(getResources().getString(R.string.mun_min) + formatAmount(zhongjiMin));
                    return;
                }

                if (value > zhongjiMax) {
                    showToast(getResources().getString(R.string.mun_max) + formatAmount(zhongjiMax));
                    return;
                }

                showPasswordDialog(money);
                break;
            case 504:
                if (value < gaojiMin) {
                    showToast(getResources().getString(R.string.mun_min) + formatAmount(gaojiMin));
                    return;
                }

                if (value > gaojiMax) {
                    showToast(getResources().getString(R.string.mun_max) + formatAmount(gaojiMax));
                    return;
                }

                showPasswordDialog(money);
                break;
            case 505:
                if (value < cjMin) {
                    showToast(getResources().getString(R.string.mun_min) + formatAmount(cjMin));
                    return;
                }

                if (value > cjMax) {
                    showToast(getResources().getString(R.string.mun_max) + formatAmount(cjMax));
                    return;
                }

                showPasswordDialog(money);
                break;
            case 506:
                if (value < lianchuangMin) {
                    showToast(getResources().getString(R.string.mun_min) + formatAmount(lianchuangMin));
                    return;
                }

                showPasswordDialog(money);
                break;
            default:
                break;
        }

    }

    private void showPasswordDialog(final String amount) {
        // isAddMode is evaluated again on confirm, but status is only set in isValidArguments, so
        // the choice matches the check that opened the dialog.
        passwordDialog = new CheckConfirmDialog(this,
                getResources().getString(R.string.enter_mima),
                "",
                2,
                new CheckConfirmDialog.CheckConfirmListener() {
                    @Override
                    public void onConfirm(String onePassword) {
                        if (isAddMode()){
                            //追加
                            presenter.shareImage(UserHelper.getUserId2(), onePassword, amount);
                        }else {
                            presenter.shareContent(UserHelper.getUserId2(), onePassword, amount);
                        }

                    }
                });
        passwordDialog.show();
    }

    private void completeStatusHint() {
        String chenggong = getResources().getString(R.string.show119);
        String st = getResources().getString(R.string.sc_yichengwei);
        // The rank picks the level name added to the success text; a rank outside 502–506 shows no
        // toast.
        switch (rank) {
            case 502:
                showToast(chenggong + "，" + st + getResources().getString(R.string.chuji_hehuo));
                break;
            case 503:
                showToast(chenggong + "，" + st + getResources().getString(R.string.zhongji_hehuo));
                break;
            case 504:
                showToast(chenggong + "，" + st + getResources().getString(R.string.gaoji_hehuo));
                break;
            case 505:
                showToast(chenggong + "，" + st + getResources().getString(R.string.cj_hehuo));
                break;
            case 506:
                showToast(chenggong + "，" + st + getResources().getString(R.string.sc_lianchuang));
                break;

        }
    }

    @Override
    public void showShareSuccess() {
        completeStatusHint();
        EventBus.getDefault().post(new NameEvent("partner"));
        finish();
    }

    @Override
    public void showShareFailure() {
        showToast(getResources().getString(R.string.chuijia_succ));
        EventBus.getDefault().post(new NameEvent("partner"));
        finish();
    }

    protected ShareContract.SharePresenter newPresenter() {
        return new PartnerApplyPresenterImpl(this);
    }


    /**
     * Delivered on the main thread because it updates views. The new topBalance is used by the
     * next balance check in the click handler. The lock amount is displayed straight from the
     * event and is not kept in a field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdNotifiEvent(LockUpdateEvent event) {
        zhuijiaMin=event.getZhuijia();
        zhuijiaMaxLimit=event.getZhuijiaMax();
        topBalance = event.getTopBalance();
        updateHints();
        showAmounts(event.getTopBalance(), event.getLockAmount());

    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the screen becomes visible. The isRegistered check avoids a
        // second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the subscription started in onStart, so no LockUpdateEvent reaches this screen
        // after it is destroyed.
        EventBus.getDefault().unregister(this);

    }


}
