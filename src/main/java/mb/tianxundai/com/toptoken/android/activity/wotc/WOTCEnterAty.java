/*
 * Shows an entry screen whose remark text and click result depend on an integer status given to
 * start(). isValidArguments stores the status in a field, and initData draws the remark from it.
 * Each click on the first entry row reads the same field, so a later change takes effect on the
 * next click. A "yes" StringEvent received over EventBus resets the field to 0 and redraws the
 * remark; the activity is registered on the bus from onStart until onDestroy.
 */
package mb.tianxundai.com.toptoken.android.activity.wotc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.accept.AcceptApplyAty;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.event.StringEvent;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WOTCEnterAty extends BaseTopActivity {
    /**
     * Puts the status under the "status" key, which isValidArguments reads back with getInt.
     */
    public static void start(Activity activity, int status) {
        Intent intent = new Intent(activity, WOTCEnterAty.class);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.ll_enter_o)
    LinearLayout llEnterO;
    @BindView(R.id.ll_enter_t)
    LinearLayout llEnterT;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * Stays 0 when no bundle arrives or the key is absent, since getInt then returns 0, and that
     * selects the first case in showStatus.
     */
    private int status;

    @Override
    protected boolean isValidArguments(Bundle arguments) {
        if (arguments != null) {
            status = arguments.getInt("status");
        }
        return super.isValidArguments(arguments);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        // 120 out of 255 makes the second row's background about 47 percent opaque; no click
        // listener is set on it here.
        llEnterT.getBackground().setAlpha(120);
        CommonUtils.setThrottledClickListener(llEnterO, v -> {
            showStatus(status, true);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        showStatus(status, false);
    }

    /**
     * Shared by drawing and clicking: with isClick false only the remark changes, with true only a
     * toast or navigation happens. Status 1 and 2 do nothing in either mode, 0 only toasts, and 3
     * or any other value opens AcceptApplyAty.
     */
    private void showStatus(int status, boolean isClick) {
        switch (status) {
            case 0:
                if (isClick) {
                    showToast(getResources().getString(R.string.zhuantai_shenhe));
                } else {
                    tvRemark.setText(getResources().getString(R.string.wotc_shenhe));
                    tvRemark.setTextColor(Color.parseColor("#2C81C3"));
                }
                break;
            case 1:
            case 2:
                break;
            case 3:
                if (isClick) {
                    AcceptApplyAty.start(this);
                } else {
                    tvRemark.setText(getResources().getString(R.string.wotc_renz_sb));
                    tvRemark.setTextColor(Color.parseColor("#EB4448"));
                }
                break;
            // Unlike case 3 this sets no color, so the remark keeps the color it already had.
            default:
                if (isClick) {
                    AcceptApplyAty.start(this);
                } else {
                    tvRemark.setText(getResources().getString(R.string.wotc_weirz));
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_wotc_enter;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    /**
     * Runs on the main thread, so tvRemark may be touched; setting status to 0 makes a later click
     * show the toast instead of opening AcceptApplyAty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdentifyEvent(StringEvent event) {
        if (event.getText().equals("yes")) {
            status = 0;
            tvRemark.setText(getResources().getString(R.string.wotc_shenhe));
            tvRemark.setTextColor(Color.parseColor("#2C81C3"));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible again, and EventBus throws when an
        // already registered subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration from onStart so the bus stops holding this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
