/*
 * Shows an agreement text. initViews reads the current language, picks type "3" with the
 * user-agreement title when a "use" parameter exists and "2" with the privacy title otherwise, and
 * shows a loading dialog. initDatas posts language and type to AGREEMENT_URL, dismisses the dialog
 * and, on code "101", shows the returned HTML content as plain text.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Map;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.helper.MultiLangHelper;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.api.ApiConfig;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.base.HttpClient;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.view.LoadingDialog;

/**
 * 用户协议使用协议隐私协议等
 */
@Fullscreen(value = true)
@LayoutId(layoutRes = R.layout.aty_use_xieyi)
public class UseXieYiAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;


    /**
     * Created and shown in initViews and dismissed in the response callback, so initViews must run
     * before initDatas' callback arrives.
     */
    private LoadingDialog loadingDialog;

    // 2：隐私政策 3：用户协议
    private String xieyiType = "";
    // 当前语言
    private String language = "";

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        language = MultiLangHelper.getLanguageValue();
        // Without a parameter map no title is set and the type stays "" when the request is sent.
        if (getParameter() != null){
            // Any non-null "use" value selects the user agreement; the value itself is not read.
            if (getParameter().get("use") != null){
                tvTitle.setText(getResources().getString(R.string.usexieyi));
                xieyiType = "3";
            }else{
                tvTitle.setText(getResources().getString(R.string.yinsi));
                xieyiType = "2";
            }
        }

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(getResources().getString(R.string.loading)).show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(ParamMap reUseParam) {
        HttpClient.request(me, ApiConfig.AGREEMENT_URL
                , new Parameter()
                    .add("language",language)
                    .add("type",xieyiType)
                , new ResponseCallback() {
            @Override
            public void onResponse(String response, Exception error) {
                // Dismissed before any branch, so the dialog closes on success, on a server code
                // and on a network error.
                loadingDialog.dismiss();
                if (error == null) {
                    Map map = JsonMapParser.parseResponse(response);
                    // A response without a code returns quietly and leaves the text empty.
                    if (map.get("code") == null) return;
                    // The code is cast to String and only "101" counts as success here.
                    if (((String) map.get("code")).equals("101")) {

                        // data holds a JSON string of its own, which is parsed a second time to
                        // read content.
                        Map<String, String> map1 = JsonMapParser.parseResponse((String) map.get("data"));

                        // fromHtml followed by toString strips the markup, so styling and links
                        // are lost and only the text is shown.
                        tvXieyi.setText(Html.fromHtml(map1.get("content")
                        ).toString());
                    } else {
                        // Any other code is only logged with its message; the user sees no error.
                        Log.e("error", (String) map.get("code") + (String) map.get("message"));//错误原因
                    }
                } else {
                    // A request error shows the network-error toast instead.
                    toast(me.getResources().getString(R.string.inter_error));
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
