/*
 * Shows the contact screen and closes it when the back icon is tapped. The three BaseAty hooks are
 * left empty because the screen needs no setup, data or extra events.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.os.Bundle;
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

@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_contact_us)
public class ContactUsAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // The switch has only the back icon case, since that is the one id whose clicks are routed
        // here; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initDatas(ParamMap params) {
    }

    @Override
    public void setEvents() {
    }
}
