/*
 * Collects three words typed by the user and sends them to the password-recovery endpoint, then
 * opens the next password screen. ButterKnife binds the views in initViews, and initDatas records
 * the launch parameter in fromPage. When submit is tapped, the words are checked, joined into memo
 * and posted. On success, the response callback reads fromPage to pick the next screen and
 * forwards memo to it.
 */
package mb.tianxundai.com.toptoken.aty.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Map;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.api.ApiUrls;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.base.HttpClient;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.StringUtil;

@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_find_pass)
public class FindPassAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_01)
    ImageView iv01;
    @BindView(R.id.et_01)
    EditText et01;
    @BindView(R.id.iv_02)
    ImageView iv02;
    @BindView(R.id.et_02)
    EditText et02;
    @BindView(R.id.iv_03)
    ImageView iv03;
    @BindView(R.id.et_03)
    EditText et03;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Holds the three words joined by commas, for example "a", "b", "c" become "a,b,c". The
     * response callback reads this field, so it must be set before the post is made.
     */
    private String memo="";
    /**
     * Starts as an empty string, so without a parameter map the callback compares against "" and
     * opens SheZhiPassAty.
     */
    private String fromPage = "";

    @Override
    public void initViews() {
        ButterKnife.bind(this);

    }

    @Override
    public void initDatas(ParamMap paramMap) {
        if (getParameter()!=null){
            // Takes the value stored under "hou". Only the exact value "hou" later routes to
            // ChongZhiPassAty.
            fromPage = (String) getParameter().get("hou");
        }
    }

    @Override
    public void setEvents() {

    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Trimming turns a field that holds only spaces into an empty string before the
                // emptiness checks.
                String word1 = et01.getText().toString().trim();
                String word2 = et02.getText().toString().trim();
                String word3 = et03.getText().toString().trim();
                // The fields are checked in order, and the first empty one shows its own prompt
                // and returns before any request is sent.
                if (StringUtil.isEmpty(word1)){
                    toast(getResources().getString(R.string.enter_1));
                    return;
                }
                if (StringUtil.isEmpty(word2)){
                    toast(getResources().getString(R.string.enter_2));
                    return;
                }
                if (StringUtil.isEmpty(word3)){
                    toast(getResources().getString(R.string.enter_3));
                    return;
                }
                memo=word1+","+word2+","+word3;
                Parameter parameter = new Parameter().add("memo", memo);
                HttpClient.post(me, ApiUrls.FIND_PASS, parameter, new ResponseCallback() {
                    @Override
                    public void onResponse(String response, Exception exception) {
                        if (exception==null){
                            Map<String, String> responseMap = JsonMapParser.parseResponse(response);
                            // A response with no "code" is dropped silently: no toast and no
                            // navigation.
                            if (responseMap.get("code")==null){
                                return;
                            }
                            // "101" is the only code that advances. Every other code is shown
                            // through the message table below.
                            if (responseMap.get("code").equals("101")){
                                if (fromPage.equals("hou")){
                                    jump(ChongZhiPassAty.class,new ParamMap().put("memo",memo));
                                }else {
                                    jump(SheZhiPassAty.class,new ParamMap().put("memo",memo));
                                }
                                // Finishing after the jump removes this screen from the back
                                // stack, so Back does not return to the word entry.
                                finish();
                            }else {
                                // Looks up the user-facing text for the returned code in the
                                // shared TopApp.mToastMap table.
                                toast(TopApp.mToastMap.get(responseMap.get("code")));
                            }
                        }else {
                            // A transport failure shows the generic network error instead.
                            toast(me.getResources().getString(R.string.inter_error));
                        }
                    }
                });
                break;
            default:
                break;
        }
    }
}
