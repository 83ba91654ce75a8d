/*
 * Wallet screen for choosing a withdrawal currency. As shown, it only binds its back button and
 * closes itself when that button is tapped. initDatas, setEvents and onResume add nothing beyond
 * the base class.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

/**
 * 钱包，提现币种
 */
@LayoutId(layoutRes = R.layout.aty_ling_money_tixian_currency)
@Fullscreen(enabled = true)
public class SmallMoneyCurrencyTxActivity extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView iv_back;


    @Override
    public void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void initDatas(ParamMap paramMap) {

    }

    @Override
    public void setEvents() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back view is routed to this method, so any other id passes through the switch
        // with no effect.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;


        }
    }

}
