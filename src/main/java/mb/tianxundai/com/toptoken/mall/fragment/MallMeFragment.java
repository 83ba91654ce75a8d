/*
 * Shows the signed-in user's name and wallet id, or a not-logged-in label, and handles taps on the
 * profile rows. It has no presenter. The address row opens the address screen, and the order row
 * posts CountEvent(2) on the default EventBus for a subscriber elsewhere to handle.
 */
package mb.tianxundai.com.toptoken.mall.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseLazyFragment;
import mb.tianxundai.com.toptoken.android.event.CountEvent;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.mall.ui.MallAddressActivity;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

import org.greenrobot.eventbus.EventBus;

public class MallMeFragment extends BaseLazyFragment implements View.OnClickListener {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.rl_problem)
    RelativeLayout rl_problem;
    @BindView(R.id.rl_service)
    RelativeLayout rl_service;

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        CommonUtils.setThrottledClickListener(rl_order, this);
        CommonUtils.setThrottledClickListener(rl_address, this);
        CommonUtils.setThrottledClickListener(rl_problem, this);
        CommonUtils.setThrottledClickListener(rl_service, this);
    }

    @Override
    protected void loadLazyData() {
        // An empty wallet id counts as logged out, and the phone label is then left as it is.
        if (TextUtils.isEmpty(UserHelper.getWalletId())) {
            tv_name.setText(getResources().getString(R.string.no_login));
        } else {
            tv_name.setText(UserHelper.getCurrentUser().getUserName());
            tv_phone.setText(UserHelper.getWalletId());
        }
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_me;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_address:
                startActivity(new Intent(getActivity(), MallAddressActivity.class));
                break;
            case R.id.rl_order:
                // The order row opens no screen itself; it only broadcasts CountEvent(2), and
                // whichever subscriber handles that value acts on it.
                EventBus.getDefault().post(new CountEvent(2));
                break;
        }
    }
}
