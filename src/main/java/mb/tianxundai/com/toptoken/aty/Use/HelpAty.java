/*
 * Shows help text fetched from the server in the saved language. initViews binds the views and
 * reads the language value. initDatas sends that value with type "1" to ApiConfig.helpUrl, and the
 * callback writes the response's data content into tvHelp as plain text. Error codes and transport
 * failures end in toasts, and the back icon closes the screen.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Map;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.api.ApiConfig;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.helper.MultiLangHelper;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.base.HttpClient;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

@LayoutId(layoutRes = R.layout.aty_help)
@Fullscreen(enabled = true)
public class HelpAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_help)
    TextView tvHelp;

    /**
     * Filled from MultiLangHelper in initViews and sent unchanged as the language parameter.
     */
    private String language = "";

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        language = MultiLangHelper.getLanguageValue();
    }

    @Override
    public void initDatas(ParamMap params) {
        HttpClient.request(me, ApiConfig.helpUrl, new Parameter().add("language", language).add("type", "1"), new ResponseCallback() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> map = JsonMapParser.parseResponse(response);
                    // A response without a code ends silently and leaves the help text empty.
                    if (map.get("code") == null) {
                        return;
                    }
                    if (map.get("code").equals("101")) {
                        // data arrives as a nested JSON string, so it goes through the parser a
                        // second time to reach content.
                        Map<String, String> data = JsonMapParser.parseResponse(map.get("data"));
                        // toString on the Html.fromHtml result drops all markup, so tags and links
                        // show only as their plain text.
                        tvHelp.setText(Html.fromHtml(data.get("content")).toString());
                    } else {
                        // Codes other than 101 show the message mapped in TopApp.mToastMap.
                        toast(TopApp.mToastMap.get(map.get("code")));
                    }
                } else {
                    // A transport error shows R.string.inter_error and leaves the help text empty.
                    toast(me.getResources().getString(R.string.inter_error));
                }
            }
        });
    }

    @Override
    public void setEvents() {

    }

    /**
     * Closes the screen when the back icon is tapped; the generated binding forwards the click
     * here.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
