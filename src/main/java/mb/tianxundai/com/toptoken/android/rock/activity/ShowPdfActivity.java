package mb.tianxundai.com.toptoken.android.rock.activity;

import android.os.Build;
import android.os.Bundle;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.view.PdfRendererBasicFragment;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

/**
 * Hosts PdfRendererBasicFragment, which shows the bundled PDF for the saved language page by page.
 */
public class ShowPdfActivity extends BaseTopActivity<MvpContract.Presenter> {

    @Override
    protected boolean isValidArguments(Bundle arguments) {
        // PdfRenderer exists only from API 21; on older systems the screen closes at once.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_pdf;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TitleBar) findViewById(R.id.title_bar)).setOnTitleBarListener(this);
        // After a recreation the fragment manager has already restored the fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.pdf_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.pdf_container, new PdfRendererBasicFragment())
                    .commit();
        }
    }
}
