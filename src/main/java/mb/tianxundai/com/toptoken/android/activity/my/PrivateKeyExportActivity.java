/*
 * Shows one private key string handed in through the launching intent and lets the user copy it to
 * the clipboard. start packs the coin name and key into extras, and isValidArguments reads them
 * back and rejects an empty key. initView then shows the key in the text view and wires a
 * throttled copy action. No presenter is created, so all work stays in this activity.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ClipboardUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

/**
 * 私钥
 */

public class PrivateKeyExportActivity extends BaseTopActivity<MvpContract.Presenter> {
    @BindView(R.id.tv_private_key)
    TextView mPrivateKeyTxt;
    @BindView(R.id.tv_copy)
    TextView mCopyTxt;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    private String coinName;
    private String privateKey;

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privage_key_export;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return null;
    }

    public static void start(@NonNull Activity activity, @NonNull String coinName, @NonNull String privateKey) {
        Intent intent = new Intent(activity, PrivateKeyExportActivity.class);
        intent.putExtra("coinName", coinName);
        intent.putExtra("privateKey", privateKey);
        activity.startActivity(intent);
    }

    /**
     * When the bundle is null, neither field is set and the decision is left to the base class. An
     * empty or missing key shows the parameter error message and returns false.
     */
    @Override
    protected boolean isValidArguments(Bundle bundle) {
        if (null != bundle) {
            coinName = bundle.getString("coinName", "");
            privateKey = bundle.getString("privateKey", "");
            if (TextUtils.isEmpty(privateKey)) {
                showMessage(getString(R.string.bundle_param_error));
                return false;
            }
        }
        return super.isValidArguments(bundle);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitle(getString(R.string.label_export_pk));
        mTitleBar.setOnTitleBarListener(this);

        mPrivateKeyTxt.setText(privateKey);

        CommonUtils.setThrottledClickListener(mCopyTxt, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the field read in isValidArguments, which is the same text set on
                // mPrivateKeyTxt.
                ClipboardUtils.copyText(privateKey);
                showToast(getResources().getString(R.string.copysuccess));
            }
        });
    }
}
