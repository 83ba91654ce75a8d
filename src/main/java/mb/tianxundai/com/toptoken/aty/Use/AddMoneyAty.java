/*
 * A screen with only a back icon and a title and no data: initViews binds the views, and tapping
 * the back icon finishes the activity.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_add_money)
public class AddMoneyAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(ParamMap params) {

    }

    /**
     * tv_title is routed here too but has no case, so tapping it does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
