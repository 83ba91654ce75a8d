/*
 * Shows a screen with a back button and one row, and the row opens WebActivity on a fixed page.
 * Both views are bound in initViews. setEvents wires them through
 * CommonUtils.setThrottledClickListener with this activity as the listener. Each tap then reaches
 * onClick, which switches on the view id.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.aty.WebActivity;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

@LayoutId(layoutRes = R.layout.activity_collateral_pledge)
@Fullscreen(enabled = true)
public class TongzhengzhiyaAty extends BaseAty implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.ll_1)
    LinearLayout llone;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void initDatas(ParamMap para) {

    }

    @Override
    public void setEvents() {
        CommonUtils.setThrottledClickListener(back, this);
        CommonUtils.setThrottledClickListener(llone, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The url and title extras tell WebActivity which page to load and what label to show.
            case R.id.ll_1:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "https://www.bidai.com/#/home");
                intent.putExtra("title", "币贷网");
                startActivity(intent);
                break;
        }
    }
}
