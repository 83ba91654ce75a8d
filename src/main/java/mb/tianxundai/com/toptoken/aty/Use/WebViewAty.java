/*
 * Web page screen: initViews binds the header and web view, then initDatas sets the title and
 * hands the url extra to WebActivity.load, so the fields are only usable after binding.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.aty.WebActivity;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

/**
 * Web page screen: loads the "url" extra under a header showing the "title" extra.
 */
@LayoutId(layoutRes = R.layout.aty_web_view)
public class WebViewAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.web)
    WebView mWeb;

    @Override
    public void initViews() {
        // BaseActivity calls initViews before initDatas, which is why binding here makes the
        // fields ready there.
        ButterKnife.bind(this);
    }

    @Override
    public void initDatas(ParamMap paramMap) {
        mTvTitle.setText(getIntent().getStringExtra("title"));
        // A null or empty url leaves the page blank, because load skips loadUrl in that case.
        WebActivity.load(mWeb, getIntent().getStringExtra("url"));
    }

    @Override
    public void setEvents() {
    }

    /**
     * Finishes the screen, which also delivers any pending jump callback from BaseActivity.
     */
    public void onViewClicked() {
        finish();
    }
}
