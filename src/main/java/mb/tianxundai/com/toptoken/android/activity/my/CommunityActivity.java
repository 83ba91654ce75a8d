package mb.tianxundai.com.toptoken.android.activity.my;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

/**
 * Community web page at AppConfig.communityUrl. The progress bar follows the page load and the
 * title follows the page title; back goes back in the page history first.
 */
public class CommunityActivity extends BaseTopActivity<MvpContract.Presenter> {

    // Bound by CommunityActivity_ViewBinding.
    TitleBar mTitleBar;
    WebView mWebView;
    ProgressBar mProgressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Links stay inside this web view instead of opening a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTitleBar.setTitle(title);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mWebView.loadUrl(AppConfig.communityUrl);
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
