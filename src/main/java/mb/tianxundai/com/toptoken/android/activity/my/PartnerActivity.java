/*
 * Partner-node screen that shows the user's locked TOP amount, balance, tier thresholds and
 * current partner status in a header, with lock records listed below. initView inflates the
 * header, shows zero placeholders and requests lock info for the stored user id. showUserLockInfo
 * copies thresholds and position data into fields, then refreshes the header text, the action
 * button, the revoke link and the status label. The apply button and revoke link handlers branch
 * on the nodeType and revokeFlag saved from that response. The title bar's right button opens a
 * personal/institution picker. EventBus events refresh the screen and report its lifecycle.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.adapter.PartnerAdapter;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.event.BooleanEvent;
import mb.tianxundai.com.toptoken.android.event.NameEvent;
import mb.tianxundai.com.toptoken.android.event.TitleEvent;
import mb.tianxundai.com.toptoken.android.helper.DialogUtils;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.UserLockContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.PartnerPresenter;
import mb.tianxundai.com.toptoken.android.view.SingleButtonDialog;
import mb.tianxundai.com.toptoken.bean.UserLockInfoBean;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.view.SignPhoneCloseDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PartnerActivity extends BaseTopActivity<UserLockContract.UserLockPresenter> implements UserLockContract.UserLockView {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.title_bar)
    TitleBar mTitlebar;

    private View headView;

    private SingleButtonDialog messageDialog;


    private TextView partnerNumText, balanceText, hehuoText, revokeText;
    private TextView contentZText, contentTText, contentThText, contentFText, contentFiveText, actionButton;
    private Dialog confirmDialog;
    private PartnerAdapter partnerAdapter;

    private List<UserLockInfoBean.TopLockPositionRecordEntityListBean> lockRecords = new ArrayList<>();
    /**
     * Both stay -1 until lock info arrives, so until then a tap on the action button falls to the
     * default branch and does nothing.
     */
    private int nodeType = -1;
    private int lockStatus = -1;
    /**
     * Set from getIsRevoke. Values 1 to 3 each trigger a different response in the revoke handler,
     * and 0 (also the value before loading) shows the ineligible toast.
     */
    private int revokeFlag = 0;

    /**
     * Each min/max pair bounds the locked amount for one tier: chuji for 502, zj for 503, gj for
     * 504, cj for 505. lcAmount below is only a lower bound, for 506.
     */
    private double chujiMin = 0;
    private double chujiMax = 0;

    private double zjMin = 0;
    private double zjMax = 0;

    private double gjMin = 0;
    private double gjMax = 0;

    private double lcAmount = 0;

    private double cjMin = 0;
    private double cjMax = 0;
    private double lockPositionAmount = 0;
    private double topBalance = 0;
    private double upgradeAssetsTotal = 0;
    private double upgradeRecommendNum = 0;
    private double upgradeNodeNum = 0;

    private String userAddress;

    private OptionsPickerView optionsPicker;

    private ArrayList<String> pickerOptions = new ArrayList<>();
    private UserLockInfoBean lockInfo;
    /**
     * Holds the prefix that updateStatusText last put before statusText on the status label.
     */
    private String applyPrefix = "";


    /**
     * 静态启动器
     */
    public static void start(Activity activity, String mnemonic) {
        // Sends no extras; everything the screen shows is fetched through the presenter once
        // initView runs.
        Intent starter = new Intent(activity, PartnerActivity.class);
        activity.startActivity(starter);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The picker is built on first use and reused on later clicks.
        showPicker();
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        mTitlebar.setOnTitleBarListener(this);

        // The header is inflated without a parent and only added to the adapter in initData. Its
        // text views are looked up here, so initView has to run before initData uses them.
        headView = View.inflate(this, R.layout.item_partner_head, null);
        balanceText = headView.findViewById(R.id.tv_yu_er);
        partnerNumText = headView.findViewById(R.id.tv_partner_num);
        hehuoText = headView.findViewById(R.id.tv_hehuo);
        actionButton = headView.findViewById(R.id.btn_cancel);
        revokeText = headView.findViewById(R.id.tv_cexiao);
        contentZText = headView.findViewById(R.id.tv_content_z);
        contentTText = headView.findViewById(R.id.tv_content_t);
        contentThText = headView.findViewById(R.id.tv_content_th);
        contentFText = headView.findViewById(R.id.tv_content_f);
        contentFiveText = headView.findViewById(R.id.tv_content_five);


        userAddress = UserHelper.getUserId2();
        // Renders the tier lines with the zeroed threshold fields until the server response fills
        // them in.
        updateHeaderText();
        requestLockInfo();
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    protected void initData() {
        super.initData();
        /* 设置列表 */
        partnerAdapter = new PartnerAdapter(R.layout.item_partner, lockRecords);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(partnerAdapter);
        partnerAdapter.addHeaderView(headView);

        partnerNumText.setText(getResources().getString(R.string.curr_suoc) + ":" + "0");
        balanceText.setText("TOP" + getResources().getString(R.string.balance) + "0");

        /* 点击申请 */
         CommonUtils.setThrottledClickListener(actionButton, view -> {
             String no_apply = getResources().getString(R.string.no_jubenapply);
             switch (nodeType) {
                 case 501:
                     //不合伙人
                     showMessageDialog(no_apply);
                     break;
                 case 502:
                 case 503:
                 case 504:
                 case 505:
                 case 506:
                     if(lockInfo != null) PartnerApplyActivity.start(this, nodeType, lockStatus, lockInfo);
                     break;

                 default:
                     break;
             }

        });


        /* 点击撤销 */
        CommonUtils.setThrottledClickListener(revokeText, view -> {
            switch (revokeFlag) {
                case 0:
                    showToast(getResources().getString(R.string.sc_no_twelve));
                    break;
                case 1:
                    //可撤销
                    String mobile = UserHelper.getMobile2();
                    String email = UserHelper.getEmail2();
                    // The dialog text combines the locked amount at two decimals with statusText.
                    // statusText is empty until updateStatusText has run once.
                    String content = String.format(getResources().getString(R.string.hehuo_content), AppHelper.formatDouble(lockPositionAmount,2), statusText);
                    confirmDialog = DialogUtils.showDetailedOptionDialog(this, getResources().getString(R.string.chexiao), content,
                            mobile, email, "", "0", new SignPhoneCloseDialog.SignPhoneCloseListener() {
                                @Override
                                public void onSendCode(String mStrPhone, int type, Dialog dialog) {
                                    if (type == 0)
                                        presenter.loadLockPositionRecords(mStrPhone);
                                    else
                                        presenter.onError(mStrPhone);
                                }

                                @Override
                                public void onConfirm(String code, String email, String pwd, Dialog dialog) {
                                    confirmDialog.dismiss();
                                    String emailType = TextUtils.isEmpty(email) || email.indexOf("@") <= 0 ? "0" : "1";
                                    // The user id is read again here rather than taken from
                                    // userAddress.
                                    presenter.lockPosition(UserHelper.getUserId2(), pwd, code, emailType);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    confirmDialog.dismiss();
                                }
                            });
                    break;
                case 2:
                    showToast(getResources().getString(R.string.sc_zhuijiadan));
                    break;
                case 3:
                    showToast(getResources().getString(R.string.sc_no_thirtyone));

                    break;
                default:
                    break;
            }
        });
    }

    /* 显示信息 */
    @Override
    public void showLockPositions(List<UserLockInfoBean.TopLockPositionRecordEntityListBean> listBeans) {
        // A null or empty result leaves the previously shown records in place instead of clearing
        // the list.
        if (listBeans != null && !listBeans.isEmpty()) {
            lockRecords.clear();
            lockRecords.addAll(listBeans);
            partnerAdapter.notifyDataSetChanged();
        }
    }

    @SuppressLint({"StringFormatInvalid", "StringFormatMatches"})
    private void updateHeaderText() {
        // Each tier line shows its entry requirements and its "min~max" range, with every number
        // formatted to two decimals.
        contentZText.setText(String.format(getResources().getString(R.string.par_center_z), AppHelper.formatDoubleOrZero(upgradeAssetsTotal, 2), AppHelper.formatDoubleOrZero(upgradeRecommendNum, 2),
                AppHelper.formatDoubleOrZero(chujiMin, 2) + "~" + AppHelper.formatDoubleOrZero(chujiMax, 2)));
        contentTText.setText(String.format(getResources().getString(R.string.par_center_t), AppHelper.formatDoubleOrZero(upgradeNodeNum, 2),
                AppHelper.formatDoubleOrZero(zjMin, 2) + "~" + AppHelper.formatDoubleOrZero(zjMax, 2)));
        contentThText.setText(String.format(getResources().getString(R.string.par_center_th), AppHelper.formatDoubleOrZero(upgradeNodeNum, 2),
                AppHelper.formatDoubleOrZero(gjMin, 2) + "~" + AppHelper.formatDoubleOrZero(gjMax, 2)));
        contentFText.setText(String.format(getResources().getString(R.string.par_center_f), AppHelper.formatDoubleOrZero(upgradeNodeNum, 2),
                AppHelper.formatDoubleOrZero(cjMin, 2) + "~" + AppHelper.formatDouble(cjMax,2)));
        // The last tier has only a lower bound, which matches the open-ended 506 branch in
        // updateStatusText.
        contentFiveText.setText(String.format(getResources().getString(R.string.par_center_five), AppHelper.formatDoubleOrZero(upgradeNodeNum, 2), "" + AppHelper.formatDoubleOrZero(lcAmount, 2)));
    }

    /**
     * Label for the current nodeType. updateStatusText sets it, and the revoke dialog text reads
     * it.
     */
    private String statusText = "";

    @Override
    public void showUserLockInfo(UserLockInfoBean lockInfoBean) {
        // The whole bean is kept for the apply screen. The thresholds are copied before
        // updateHeaderText so the header shows the new values.
        lockInfo = lockInfoBean;
        upgradeNodeNum = lockInfoBean.getUpgradeNodeNum();
        upgradeAssetsTotal = lockInfoBean.getUpgradeAssetsTotal();
        upgradeRecommendNum = lockInfoBean.getUpgradeRecommendNum();
        revokeFlag = lockInfoBean.getIsRevoke();
        chujiMin = lockInfoBean.getChuji();
        chujiMax = lockInfoBean.getChujiMax();
        zjMin = lockInfoBean.getZj();
        zjMax = lockInfoBean.getZjMax();
        gjMin = lockInfoBean.getGj();
        gjMax = lockInfoBean.getGjMax();
        cjMin = lockInfoBean.getCj();
        cjMax = lockInfoBean.getCjMax();
        lcAmount = lockInfoBean.getLc();
        updateHeaderText();

        //顶部信息
        UserLockInfoBean.TopLockPositionInfoBean lockPositionInfo = lockInfoBean.getTopLockPositionInfo();

        // These must be set before updateStatusText, which compares lockPositionAmount with the
        // thresholds copied above and caps the result at nodeType.
        lockPositionAmount = lockPositionInfo.getLockPositionAmount();
        topBalance = lockPositionInfo.getTopBalance();
        lockStatus = lockPositionInfo.getStatus();
        nodeType = lockPositionInfo.getNodeType();

        updateActionButton(lockStatus);
        updateStatusText(nodeType, lockStatus);
        //余额
        balanceText.setText("TOP" + getResources().getString(R.string.balance) + AppHelper.formatDoubleOrZero(lockPositionInfo.getTopBalance(), 2));
        //锁仓量
        partnerNumText.setText(getResources().getString(R.string.curr_suoc) + ":" + AppHelper.formatDoubleOrZero(lockPositionAmount, 2));
        // Posted after every lock-info load that reaches this point.
        EventBus.getDefault().post(new BooleanEvent(true));
    }

    @Override
    public void showLockEmpty() {
        // Reloads lock info before the toast, so the header reflects the emptied position.
        requestLockInfo();
        showToast(getResources().getString(R.string.show120));
    }

    private void updateActionButton(int status) {
        // Status 0 and 4 are treated as having no active lock: the button shows the apply label
        // and the revoke link is hidden. Every other status shows the add label and the revoke
        // link.
        if (status == 0 || status == 4) {
            actionButton.setText(getResources().getString(R.string.zhuantai_shenqing));
            revokeText.setVisibility(View.GONE);
        } else {
            actionButton.setText(getResources().getString(R.string.add));
            revokeText.setVisibility(View.VISIBLE);
        }
    }

    private void updateStatusText(int nodeType, int status) {
        // node level reached by the current locked amount
        int apply;
        // Ranges are tested in tier order and the first one containing the amount wins, so with
        // overlapping ranges the lower tier is picked. Example: with zj 5000~19999 and amount
        // 6000, chuji fails and apply becomes 503. An amount in no range and below lcAmount gives
        // 501.
        if (chujiMin <= lockPositionAmount && lockPositionAmount <= chujiMax) {
            apply = 502;

        } else if (zjMin <= lockPositionAmount && lockPositionAmount <= zjMax) {
            apply = 503;

        } else if (gjMin <= lockPositionAmount && lockPositionAmount <= gjMax) {
            apply = 504;

        } else if (cjMin <= lockPositionAmount && lockPositionAmount <= cjMax) {
            apply = 505;

        } else if (lcAmount <= lockPositionAmount) {
            apply = 506;
        } else {
            apply = 501;
        }
        // The tier reached is capped at the node type already held. For example, an amount
        // reaching 505 with nodeType 503 leaves apply at 503. The codes compare numerically, 501
        // lowest.
        if (nodeType < apply) apply = nodeType;
        boolean isApply = false;
        // The label follows the held nodeType, not the computed tier. An unknown code leaves
        // statusText as it was.
        switch (nodeType) {
            case 501:
                statusText = getResources().getString(R.string.sc_bufuhe_tj);
                break;
            case 502:
                statusText = getResources().getString(R.string.chuji_hehuo);
                break;
            case 503:
                statusText = getResources().getString(R.string.zhongji_hehuo);
                break;
            case 504:
                statusText = getResources().getString(R.string.gaoji_hehuo);
                break;
            case 505:
                statusText = getResources().getString(R.string.cj_hehuo);
                break;
            case 506:
                statusText = getResources().getString(R.string.sc_lianchuang);
                break;
            default:
                break;
        }

        // isApply is true only when the capped tier is at least 502, meaning both the amount and
        // the node type reach a partner tier.
        switch (apply) {
            case 502:
            case 503:
            case 504:
            case 505:
            case 506:
                isApply = true;
                break;
            default:
                break;
        }

        // There are three outcomes. A 501 node shows the not-qualified label. A qualified node
        // whose status is not 0 or 4 gets the sc_ycw prefix and the selected icon. Everything else
        // gets the sc_apply prefix.
        if (nodeType == 501) {
            statusText = getResources().getString(R.string.sc_bufuhe_tj);
            Drawable leftDrawable = getResources().getDrawable(R.mipmap.icon_gd);
            hehuoText.setText(statusText);
            hehuoText.setVisibility(View.VISIBLE);
            hehuoText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        } else if (isApply && status != 0 && status != 4) {
            applyPrefix = getResources().getString(R.string.sc_ycw);
            Drawable leftDrawable = getResources().getDrawable(R.mipmap.ic_pos_selected);
            hehuoText.setText(applyPrefix + statusText);
            hehuoText.setVisibility(View.VISIBLE);
            hehuoText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        } else {
            applyPrefix = getResources().getString(R.string.sc_apply);
            Drawable leftDrawable = getResources().getDrawable(R.mipmap.icon_gd);
            hehuoText.setVisibility(View.VISIBLE);
            hehuoText.setText(applyPrefix + statusText);
            hehuoText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        }
    }

    /**
     * Delivered on the main thread because it ends up updating views. Events with an empty name
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdNotifiEvent(NameEvent nameEvent) {
        if (TextUtils.isEmpty(nameEvent.getName())) {
            return;
        }
        //刷新合伙人信息
        requestLockInfo();
    }

    /**
     * Requests lock info for the id stored in initView. showUserLockInfo is the view callback that
     * renders lock info.
     */
    private void requestLockInfo() {
        presenter.loadUserLockInfo(userAddress);
    }

    private void showMessageDialog(String msg) {
        // Each call builds a new dialog and replaces the field, and the confirm listener dismisses
        // whatever dialog the field holds at that moment.
        messageDialog = new SingleButtonDialog(this, new SingleButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String info) {
                messageDialog.dismiss();
            }
        }, msg
        );
        messageDialog.show();
    }

    protected UserLockContract.UserLockPresenter newPresenter() {
        return new PartnerPresenter(this);
    }

    private void initPicker() {
        String personalOption = getResources().getString(R.string.par_geren);
        String institutionOption = getResources().getString(R.string.par_jigou);
        // Cleared first so the list holds exactly the two options, in the order that options1
        // indexes.
        pickerOptions.clear();
        pickerOptions.add(personalOption);
        pickerOptions.add(institutionOption);
        String left = getResources().getString(R.string.quxiao);
        String right = getResources().getString(R.string.detemine);
        optionsPicker = new OptionsPickerView.Builder(PartnerActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is an index into pickerOptions. Only the institution option acts: it
                // opens MechanismPartnerActivity and closes this screen. The personal option does
                // nothing further here.
                String picked = pickerOptions.get(options1);
                if (institutionOption.equals(picked)) {
                    MechanismPartnerActivity.start(PartnerActivity.this);
                    finish();
                }
            }
        })
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.homeSetting))
                .setTitleSize(30)
                .setOutSideCancelable(false)
                .setCancelText(left)
                .setSubmitText(right)
                .build();
        optionsPicker.setPicker(pickerOptions);
    }

    private void showPicker() {
        if (optionsPicker == null) {
            initPicker();
        }
        optionsPicker.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the screen returns to the foreground, and EventBus throws if the
        // same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sent on every stop, including when another activity covers this one.
        EventBus.getDefault().post(new TitleEvent("partnerToMy"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only on destroy means events are still received while the screen is
        // stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResult(boolean success) {
        // Only success shows a toast; a failed result is silent here.
        if (success) {
            showToast(getString(R.string.show101));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner;
    }

}
