/*
 * Serves as a hub screen for red packets. initViews binds the views, setEvents attaches throttled
 * click handling to them, and onClick either closes this screen or opens one of four follow-up
 * screens. The title view is bound but gets no listener, so only five views react to taps.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

@LayoutId(layoutRes = R.layout.aty_red_money)
@Fullscreen(enabled = true)
public class RedMoneyAty extends BaseAty implements View.OnClickListener {

    @BindView(R.id.red_money_iv_out)
    ImageView mOut;
    @BindView(R.id.red_money_tv_title)
    TextView mTvTitle;
    @BindView(R.id.red_money_tv_record)
    TextView mTvRecord;
    @BindView(R.id.red_money_tv_send)
    TextView mTvSend;
    @BindView(R.id.red_money_ll_shake)
    LinearLayout mLlShake;
    @BindView(R.id.red_money_ll_kl)
    LinearLayout mLlKouling;

    @Override
    public void initDatas(ParamMap params) {

    }

    @Override
    public void initViews() {
        // setEvents passes these fields to the listener helper, so this bind must already have run
        // when setEvents is called; before it, every bound field is still null.
        ButterKnife.bind(this);
    }

    @Override
    public void setEvents() {
        // Each listener goes through the throttling helper rather than straight to
        // setOnClickListener, and all five share this activity as the handler.
        CommonUtils.setThrottledClickListener(mOut, this);
        CommonUtils.setThrottledClickListener(mTvRecord, this);
        CommonUtils.setThrottledClickListener(mTvSend, this);
        CommonUtils.setThrottledClickListener(mLlShake, this);
        CommonUtils.setThrottledClickListener(mLlKouling, this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch keys on the view id, so each case must match the id used in the matching
        // BindView; a tap from a view with any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.red_money_iv_out:
                // Only this case calls finish; the other branches start a screen and leave this
                // one open.
                finish();
                break;
            case R.id.red_money_tv_record:
                jump(RedMoneyRecordAty.class);
                break;
            case R.id.red_money_tv_send:
                jump(SendRedMoneyActivity.class);
                break;
            case R.id.red_money_ll_shake:
                jump(ShakeRedMoneyActivity.class);
                break;
            case R.id.red_money_ll_kl:
                jump(RedMoneyPassAty.class);
                break;
        }
    }
}
