package mb.tianxundai.com.toptoken.aty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBarListener;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

/**
 * H5 screen: shows the page of the "url" extra under a title bar carrying the "title" extra. The
 * back button of the bar closes the screen.
 */
@LayoutId(layoutRes = R.layout.activity_web)
public class WebActivity extends BaseAty implements TitleBarListener {

    private TitleBar titleBar;
    private WebView web;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Lets the page run scripts and keep its storage, keeps its links inside the view, and loads
     * url (nothing when it is empty).
     */
    public static void load(WebView web, String url) {
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.setWebViewClient(new WebViewClient());
        if (url != null && !url.isEmpty()) {
            web.loadUrl(url);
        }
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.title_bar);
        web = findViewById(R.id.web);
        titleBar.setOnTitleBarListener(this);
    }

    @Override
    public void initDatas(ParamMap paramMap) {
        String title = getIntent().getStringExtra("title");
        titleBar.setTitle(title == null ? "" : title);
        load(web, getIntent().getStringExtra("url"));
    }

    @Override
    public void setEvents() {
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    @Override
    protected void onDestroy() {
        web.destroy();
        super.onDestroy();
    }
}
