/*
 * About screen that fills its name and version labels in initViews and wires the back arrow in
 * setEvents; it loads no data.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.widget.TextView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

/**
 * About screen: the app's name and installed version.
 */
@LayoutId(layoutRes = R.layout.aty_about_us)
public class AboutUsAty extends BaseAty {

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_about_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        ((TextView) findViewById(R.id.tv_about_version)).setText(
                getString(R.string.web_about_version, getLocalVersionName(this)));
    }

    @Override
    public void initDatas(ParamMap paramMap) {
    }

    @Override
    public void setEvents() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
