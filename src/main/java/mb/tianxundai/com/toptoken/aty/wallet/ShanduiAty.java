/*
 * A screen whose only behaviour is closing itself: initViews binds the layout's views with
 * ButterKnife, which wires the back icon's click to onViewClicked.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import butterknife.ButterKnife;
import butterknife.OnClick;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

@LayoutId(layoutRes = R.layout.aty_flash_exchange)
@Fullscreen(enabled = true)
public class ShanduiAty extends BaseAty {
    @Override
    public void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void initDatas(ParamMap datas) {

    }

    @Override
    public void setEvents() {

    }


    /**
     * Bound to the back icon's click; finishing returns to the previous screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
