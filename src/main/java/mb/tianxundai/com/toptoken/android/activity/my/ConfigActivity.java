/*
 * A settings screen that picks which server set the app talks to, whether the HTTP client and
 * logger run in their open mode, and two timeout values. When a server radio button is checked, it
 * fills the three URL fields with that set's addresses. initData checks the buttons that match the
 * current AppConfig. On confirm the timeouts are parsed first. Then the chosen environment, client
 * and logger settings and timeouts are written to AppConfig, the stored secret key and session are
 * cleared, and restartToLogin is called.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.data.SecureStorage;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.network.ApiEnv;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class ConfigActivity extends BaseTopActivity {

    @BindView(R.id.rb_open)
    RadioButton mRbOpen;
    @BindView(R.id.rb_close)
    RadioButton mRbClose;
    @BindView(R.id.rb_test)
    RadioButton mRbTest;
    @BindView(R.id.rb_test_remote)
    RadioButton mRbTestRemote;
    @BindView(R.id.rb_formal)
    RadioButton mRbFormal;
    @BindView(R.id.rb_custom)
    RadioButton mRbCustom;
    @BindView(R.id.et_http)
    EditText mEtHttp;
    @BindView(R.id.et_http_chain)
    EditText mEtHttpChain;
    @BindView(R.id.et_http_mall)
    EditText mEtHttpMall;
    @BindView(R.id.edt_time)
    EditText mTimeEdt;
    @BindView(R.id.order_time)
    EditText mTimeOrder;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_config;
    }

    @Override
    protected void initView() {
        super.initView();
        CommonUtils.setThrottledClickListener(mBtnConfirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both timeout fields must hold plain integers; otherwise a toast is shown and
                // nothing is changed.
                long shortTimeout;
                long longTimeout;
                try {
                    shortTimeout = Long.parseLong(mTimeEdt.getText().toString().trim());
                    longTimeout = Long.parseLong(mTimeOrder.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.showToast("请输入正确的时间");
                    return;
                }
                // If no server button is checked, apiEnv keeps its current value. The formal
                // button maps to FORMAL_DEBUG, not FORMAL.
                if (mRbFormal.isChecked()) {
                    AppConfig.apiEnv = ApiEnv.FORMAL_DEBUG;
                } else if (mRbTest.isChecked()) {
                    AppConfig.apiEnv = ApiEnv.TEST;
                } else if (mRbTestRemote.isChecked()) {
                    AppConfig.apiEnv = ApiEnv.TEST_REMOTE;
                } else if (mRbCustom.isChecked()) {
                    final String httpurl = mEtHttp.getText().toString().trim();
                    final String chainUrl = mEtHttpChain.getText().toString().trim();
                    final String mallUrl = mEtHttpMall.getText().toString().trim();

                    if (httpurl.startsWith("http") && chainUrl.startsWith("http") && mallUrl.startsWith("http")) {
                        AppConfig.apiEnv = ApiEnv.DEV;
                        // Custom addresses are written into the DEV entry itself, so the custom
                        // button shows them the next time it is checked.
                        ApiEnv.DEV.setApiUrl(httpurl);
                        ApiEnv.DEV.setChainApiUrl(chainUrl);
                        ApiEnv.DEV.setMallUrl(mallUrl);
                    } else {
                        ToastUtils.showToast("请输入正确服务器地址");
                        return;
                    }
                }
                // Both calls take the open button's state, so checking close passes false to each.
                AppConfig.initHttpClient(mRbOpen.isChecked());
                AppConfig.initLogger(mRbOpen.isChecked());

                // The timeouts were parsed before anything above was applied.
                AppConfig.shortTimeoutMillis = shortTimeout;
                AppConfig.longTimeoutMillis = longTimeout;
                // Runs only after every value above has been applied.
                SecureStorage.clearSecretKey();
                UserHelper.clearSession();
                AccountHelper.restartToLogin();
            }
        });

        // Each server button fills the URL fields only when it becomes checked; unchecking leaves
        // the fields as they are, so they show the last checked set unless edited.
        mRbFormal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mEtHttp.setText(ApiEnv.FORMAL_DEBUG.apiUrl());
                    mEtHttpChain.setText(ApiEnv.FORMAL_DEBUG.chainApiUrl());
                    mEtHttpMall.setText(ApiEnv.FORMAL_DEBUG.mallUrl());
                }
            }
        });

        mRbTest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mEtHttp.setText(ApiEnv.TEST.apiUrl());
                    mEtHttpChain.setText(ApiEnv.TEST.chainApiUrl());
                    mEtHttpMall.setText(ApiEnv.TEST.mallUrl());
                }
            }
        });

        mRbTestRemote.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mEtHttp.setText(ApiEnv.TEST_REMOTE.apiUrl());
                    mEtHttpChain.setText(ApiEnv.TEST_REMOTE.chainApiUrl());
                    mEtHttpMall.setText(ApiEnv.TEST_REMOTE.mallUrl());
                }
            }
        });

        mRbCustom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mEtHttp.setText(ApiEnv.DEV.apiUrl());
                    mEtHttpChain.setText(ApiEnv.DEV.chainApiUrl());
                    mEtHttpMall.setText(ApiEnv.DEV.mallUrl());
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Both FORMAL and FORMAL_DEBUG show as the formal button, and any other value leaves every
        // server button unchecked. If initView's listeners are already attached, setChecked here
        // also fills the URL fields.
        switch (AppConfig.apiEnv) {
            case FORMAL:
            case FORMAL_DEBUG:
                mRbFormal.setChecked(true);
                break;
            case TEST:
                mRbTest.setChecked(true);
                break;
            case TEST_REMOTE:
                mRbTestRemote.setChecked(true);
                break;
            case DEV:
                mRbCustom.setChecked(true);
                break;
        }

        // Only the FORMAL environment starts with close selected; every other value, FORMAL_DEBUG
        // included, starts with open.
        if (AppConfig.apiEnv == ApiEnv.FORMAL) {
            mRbClose.setChecked(true);
        } else {
            mRbOpen.setChecked(true);
        }
        // Concatenating with an empty string turns the long into its decimal text, for example
        // 15000 becomes "15000".
        mTimeEdt.setText("" + AppConfig.shortTimeoutMillis);

        mTimeOrder.setText("" + AppConfig.longTimeoutMillis);
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
