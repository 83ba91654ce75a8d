/*
 * Shows the account security screen. onResume fills in the bound phone and email, masked, or an
 * unbound label for each. initView wires click listeners that open the payment, binding, wallet
 * and password screens or call the presenter. Password recovery, password reset and the two export
 * actions all go through showVerifyDialog, which records the action and opens a code-verification
 * dialog; its confirm callback either navigates at once or has the presenter check the code, and
 * onTopResult then opens a password screen or requests deletion or export. smsCode, account,
 * verifyToken, actionType and resetPassword are shared between the dialog callbacks and these
 * later steps, so each of these flows must start in showVerifyDialog.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.pay.PaymentActivity;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.DialogUtils;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.helper.WalletHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.PrivateKeyContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.WalletPresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.mvp.vo.PrivateKeyVo;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.aty.login.ChongZhiPassAty;
import mb.tianxundai.com.toptoken.aty.login.SheZhiPassAty;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.view.SignPhoneCloseDialog;

public class SafeCenterActivity extends BaseTopActivity<PrivateKeyContract.PrivateKeyPresenter> implements PrivateKeyContract.PrivateKeyView {

    /**
     * Returns whatever buildPresenter gives, so a subclass can supply another PrivateKeyPresenter
     * by overriding that one method.
     */
    @Override
    protected MvpContract.Presenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Starts the screen with no extras, so node keeps its empty default.
     */
    public static void start(@NonNull Activity activity) {
        Intent starter = new Intent(activity, SafeCenterActivity.class);
        activity.startActivity(starter);
    }

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.lay_export_mnemonic)
    RelativeLayout mExportMnemonicLay;
    @BindView(R.id.ll_renzheng)
    LinearLayout mLlRenz;
    @BindView(R.id.ll_zhifu)
    LinearLayout mLlZhifu;
    @BindView(R.id.ll_zhaohui)
    LinearLayout mLlZhaohui;
    @BindView(R.id.ll_chongzhi)
    LinearLayout mLlChongzh;

    @BindView(R.id.txt_mobile_no)
    TextView txtMobileNo;
    @BindView(R.id.img_arrows_mobile)
    ImageView imgArrowsMobile;
    @BindView(R.id.lay_mobile_validate)
    LinearLayout layMobileValidate;

    @BindView(R.id.txt_email_no)
    TextView txtEmailNo;
    @BindView(R.id.img_arrows_email)
    ImageView imgArrowsEmail;
    @BindView(R.id.lay_email_validate)
    LinearLayout layEmailValidate;
    @BindView(R.id.ll_wallet)
    LinearLayout mLlwallet;

    /**
     * Holds the verification dialog last opened by showVerifyDialog; onTopResult dismisses it, so
     * a dialog must have been shown before the presenter reports back.
     */
    private Dialog dialog;
    // 1 and 2: password flows, 3: private key export, 4: mnemonic export
    private int actionType;
    /**
     * Chooses the password screen after verification: true opens ChongZhiPassAty and false opens
     * SheZhiPassAty. Both password click handlers set it before opening the dialog.
     */
    private boolean resetPassword = false;
    /**
     * Written by the dialog's onConfirm callback and read later, when the password screen is
     * started or the token is handed to the presenter.
     */
    private String smsCode, account, verifyToken;
    /**
     * Taken from the launch bundle; stays empty when the bundle or the "node" key is absent.
     */
    private String node = "";

    @Override
    protected boolean isValidArguments(Bundle bundle) {
        // A null bundle leaves node empty, and the base class still decides whether the arguments
        // are valid.
        if (bundle != null) {
            this.node = bundle.getString("node", "");
        }
        return super.isValidArguments(bundle);
    }

    @Override
    protected void onResume() {
        // Runs each time the screen comes to the front, so the rows match the phone and email
        // currently stored, for example after a binding screen returns.
        super.onResume();
        final String mobile = UserHelper.getMobile2();
        // An empty phone shows the unbind label with an arrow and keeps the row clickable. A bound
        // phone is masked, its arrow is hidden, and the row stops taking taps.
        if (TextUtils.isEmpty(mobile)) {
            this.txtMobileNo.setText(R.string.pos_unbind);
            this.imgArrowsMobile.setVisibility(View.VISIBLE);
            this.layMobileValidate.setClickable(true);
        } else {
            this.txtMobileNo.setText(AppHelper.maskPhone(mobile));
            this.imgArrowsMobile.setVisibility(View.GONE);
            this.layMobileValidate.setClickable(false);
        }
        final String email = UserHelper.getEmail2();
        // Email follows the same rule as the phone row above.
        if (TextUtils.isEmpty(email)) {
            this.txtEmailNo.setText(R.string.pos_unbind);
            this.imgArrowsEmail.setVisibility(View.VISIBLE);
            this.layEmailValidate.setClickable(true);
        } else {
            this.txtEmailNo.setText(AppHelper.maskEmail(email));
            this.imgArrowsEmail.setVisibility(View.GONE);
            this.layEmailValidate.setClickable(false);
        }
    }

    /**
     * WalletPresenter serves as the PrivateKeyPresenter for every flow on this screen.
     */
    protected PrivateKeyContract.PrivateKeyPresenter buildPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The activity itself handles the title bar events.
        mTitleBar.setOnTitleBarListener(this);
        CommonUtils.setThrottledClickListener(this.mLlZhifu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SafeCenterActivity.this, PaymentActivity.class);
                intent.putExtra("pay_flag", "1");
                startActivity(intent);
            }
        });

        CommonUtils.setThrottledClickListener(this.mLlRenz, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the backup request for the current user id directly, without the
                // verification dialog used by the other actions.
                presenter.backupPrivateKey(UserHelper.getUserId2());
            }
        });
        CommonUtils.setThrottledClickListener(this.mLlZhaohui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to login instead of the dialog, which is filled from
                // the stored phone and email.
                if (!UserHelper.isLoggedIn()) {
                    AccountHelper.openLogin(SafeCenterActivity.this);
                } else {
                    // Recovery sets resetPassword to false, so after verification it leads to
                    // SheZhiPassAty. Its paidType is empty, unlike the "0" passed by the exports.
                    SafeCenterActivity.this.resetPassword = false;
                    showVerifyDialog("", 1);
                }
            }
        });
        CommonUtils.setThrottledClickListener(this.mLlChongzh, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserHelper.isLoggedIn()) {
                    AccountHelper.openLogin(SafeCenterActivity.this);
                } else {
                    // Reset sets resetPassword to true, so after verification it leads to
                    // ChongZhiPassAty.
                    resetPassword = true;
                    showVerifyDialog("", 2);
                }
            }
        });

        CommonUtils.setThrottledClickListener(this.layMobileValidate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AccountBindActivity gets 0 from the phone row and 1 from the email row.
                AccountBindActivity.start(SafeCenterActivity.this, 0);
            }
        });
        CommonUtils.setThrottledClickListener(this.layEmailValidate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountBindActivity.start(SafeCenterActivity.this, 1);
            }
        });

        CommonUtils.setThrottledClickListener(mLlwallet, view -> {
            // Changing the user also requires login first.
            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(SafeCenterActivity.this);
            } else {
                ChangeUserActivity.start(SafeCenterActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        ChainWallet wallet = WalletHelper.getCurrentWallet();
        if (wallet != null) {
            wallet.getLoginType();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_center;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @OnClick(R.id.lay_export_mnemonic)
    public void onExportMnemonicClick(View view) {
        // The exports need login, but they only show a message here instead of opening the login
        // screen. Both pass paidType "0" to the dialog.
        if (!UserHelper.isLoggedIn()) {
            showMessage(getString(R.string.login));
            return;
        }
        showVerifyDialog("0", 4);
    }

    @OnClick(R.id.lay_export_pk)
    public void onExportPrivateKeyClick(View view) {
        if (!UserHelper.isLoggedIn()) {
            showMessage(getString(R.string.login));
            return;
        }
        showVerifyDialog("0", 3);
    }

    @Override
    public void showPrivateKey(String result) {
        // An empty result opens nothing; anything else is handed to MnemonicExportActivity as it
        // is.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        MnemonicExportActivity.start(this, result);
    }

    @Override
    public void showPrivateKeyList(List<PrivateKeyVo> resultList) {
        // A null or empty list opens nothing. Otherwise the list is copied into an ArrayList
        // before PrivateKeyListActivity receives it.
        if (resultList == null || resultList.isEmpty()) {
            return;
        }
        PrivateKeyListActivity.start(this, new ArrayList<PrivateKeyVo>(resultList));
    }

    @Override
    public void showPrivateKeyResult(TopResult result) {
        // Null data or the text "0" opens AuthActivity. Any other value is parsed as an int and
        // passed as the type extra, so data 2 gives type 2; a non-numeric value throws
        // NumberFormatException.
        if (result.getData() == null || result.getData().toString().equals("0")) {
            startActivity(new Intent(this, AuthActivity.class));
            return;
        } else {
            Intent intent = new Intent(this, AcceptResultActivity.class);
            intent.putExtra("type", Integer.parseInt(result.getData().toString()));
            startActivity(intent);
        }
    }

    /**
     * Stores actionType first, so that the confirm callback, onTopResult and navigateAfterVerify
     * all see the current action. Action 1 passes "1" as showOptionDialog's fourth argument and
     * every other action passes an empty string. Both branches pass the stored phone and email.
     */
    private void showVerifyDialog(String paidType, int actionType) {
        this.actionType = actionType;
        SignPhoneCloseDialog.SignPhoneCloseListener listener = null;
        if (actionType == 1) { //找回密码
            listener = new SignPhoneCloseDialog.SignPhoneCloseListener() {
                @Override
                public void onSendCode(String account, int accountType, Dialog dialog) {
                     // accountType 0 goes to checkPrivateKey, and any other value goes to
                     // onError (the mail code).
                     if (accountType == 0) {
                     SafeCenterActivity.this.presenter.checkPrivateKey(account); }
                     else {
                     SafeCenterActivity.this.presenter.onError(account); }
                }

                @Override
                public void onConfirm(String smsCode, String account, String verifyToken, Dialog dialog) {
                    SafeCenterActivity.this.smsCode = smsCode;
                    SafeCenterActivity.this.account = account;
                    SafeCenterActivity.this.verifyToken = verifyToken;
                    // Recovery always sends the account and code to the presenter; the screen
                    // changes only later, in onTopResult.
                    SafeCenterActivity.this.presenter.importPrivateKey(account,smsCode);
                }

                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }
            };
            // The returned dialog is kept so that onTopResult can dismiss it.
            dialog = DialogUtils.showOptionDialog(this, UserHelper.getMobile2(), UserHelper.getEmail2(), "1", paidType, listener);
        } else {
            listener = new SignPhoneCloseDialog.SignPhoneCloseListener() {
                @Override
                public void onSendCode(String account, int accountType, Dialog dialog) {
                    if (accountType == 0) {
                        SafeCenterActivity.this.presenter.checkPrivateKey(account);
                    } else {
                        SafeCenterActivity.this.presenter.onError(account);
                    }
                }

                @Override
                public void onConfirm(String smsCode, String account, String verifyToken, Dialog dialog) {
                    SafeCenterActivity.this.smsCode = smsCode;
                    SafeCenterActivity.this.account = account;
                    SafeCenterActivity.this.verifyToken = verifyToken;
                    // Action 2 moves on at once with the dialog's verifyToken; the exports (3, 4)
                    // have the code checked first and move on in onTopResult.
                    if (actionType == 2) {
                        navigateAfterVerify(verifyToken);
                    } else {
                        SafeCenterActivity.this.presenter.importPrivateKey(account, smsCode);
                    }
                }

                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }
            };
            dialog = DialogUtils.showOptionDialog(this, UserHelper.getMobile2(), UserHelper.getEmail2(), "", paidType, listener);
        }


    }

    /**
     * Called once the presenter accepts the code. Actions 1 and 2 open the password screen with
     * the saved code and account. Actions 3 and 4 pass the verifyToken saved in onConfirm to the
     * deletion or export request.
     */
    @Override
    public void onTopResult(TopResult result) {
        dialog.dismiss();
        if (actionType == 1 || actionType == 2) {
            Intent intent = null;
            if (resetPassword) {
                intent = new Intent(this, ChongZhiPassAty.class);
            } else {
                intent = new Intent(this, SheZhiPassAty.class);
            }
            intent.putExtra("smsCode", this.smsCode);
            intent.putExtra("account", this.account);

            // Request code 121 is matched in onActivityResult.
            startActivityForResult(intent, 121);
        } else if (actionType == 3) {
            this.presenter.deletePrivateKey(verifyToken);
        } else if (actionType == 4) {
            this.presenter.exportPrivateKey(verifyToken);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the password screen closes this screen; other result codes and other
        // requests leave it open.
        if (requestCode == 121) {
            if (resultCode == Activity.RESULT_OK) finish();
        }
    }

    @Override
    public void onResult(boolean success) {
        // Only success shows a toast, so a failure shows nothing here.
        if (success) {
            showToast(getString(R.string.show101));
        }
    }

    @Override
    public void setPrivateKeyVisible(boolean visible) {
        // Shows the same toast as onResult, and only when visible is true.
        if (visible) {
            showToast(getString(R.string.show101));
        }
    }

    /**
     * Uses the same branching as onTopResult but does not dismiss the dialog, and it uses the
     * token passed in. showVerifyDialog calls it only for action 2, which takes the first branch.
     */
    private void navigateAfterVerify(String verifyToken) {
        if (actionType == 1 || actionType == 2) {
            Intent intent = null;
            if (resetPassword) {
                intent = new Intent(this, ChongZhiPassAty.class);
            } else {
                intent = new Intent(this, SheZhiPassAty.class);
            }
            intent.putExtra("smsCode", this.smsCode);
            intent.putExtra("account", this.account);

            startActivityForResult(intent, 121);
        } else if (actionType == 3) {
            this.presenter.deletePrivateKey(verifyToken);
        } else if (actionType == 4) {
            this.presenter.exportPrivateKey(verifyToken);
        }
    }
}
