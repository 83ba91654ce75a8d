/*
 * Lets the user choose one of five languages. initViews records whether the screen was opened with
 * the "login" extra and shows the check mark for the saved language. A row click passes that
 * language's code to changeLanguage. changeLanguage stores the code, refreshes locale-dependent
 * state and then restarts the app: at LoginActivity if it came from login, otherwise at the main
 * screen.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.login.LoginActivity;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.MultiLangHelper;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.aty.SplashShouAty;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

/**
 * 切换语言
 */
@Fullscreen(value = true)
@LayoutId(layoutRes = R.layout.activity_my__change_language)
public class My_ChangeLanguageAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.image_select2)
    ImageView imageSelect2;
    @BindView(R.id.ll_2)
    LinearLayout ll2;

    @BindView(R.id.image_select3)
    ImageView imageSelect3;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.image_select4)
    ImageView imageSelect4;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.image_select5)
    ImageView imageSelect5;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.image_select1)
    ImageView imageSelect1;

    /**
     * Stays null when the intent has no "login" extra; that case takes the restart-to-main path in
     * changeLanguage.
     */
    private String loginSource;
    @Override
    public void initViews() {
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if(intent != null){
            loginSource = intent.getStringExtra("login");
        }

        // Saved values "1" to "5" each show only the matching imageSelect view. Any other value
        // leaves every mark at its layout visibility.
        if(MultiLangHelper.getSavedLanguage().equals("1")){
            imageSelect1.setVisibility(View.VISIBLE);
            imageSelect2.setVisibility(View.GONE);
            imageSelect3.setVisibility(View.GONE);
            imageSelect4.setVisibility(View.GONE);
            imageSelect5.setVisibility(View.GONE);
        }else if(MultiLangHelper.getSavedLanguage().equals("2")){
            imageSelect1.setVisibility(View.GONE);
            imageSelect2.setVisibility(View.VISIBLE);
            imageSelect3.setVisibility(View.GONE);
            imageSelect4.setVisibility(View.GONE);
            imageSelect5.setVisibility(View.GONE);
        }else if(MultiLangHelper.getSavedLanguage().equals("3")){
            imageSelect1.setVisibility(View.GONE);
            imageSelect2.setVisibility(View.GONE);
            imageSelect3.setVisibility(View.VISIBLE);
            imageSelect4.setVisibility(View.GONE);
            imageSelect5.setVisibility(View.GONE);
        }else if(MultiLangHelper.getSavedLanguage().equals("4")){
            imageSelect1.setVisibility(View.GONE);
            imageSelect2.setVisibility(View.GONE);
            imageSelect3.setVisibility(View.GONE);
            imageSelect4.setVisibility(View.VISIBLE);
            imageSelect5.setVisibility(View.GONE);
        }else if(MultiLangHelper.getSavedLanguage().equals("5")){
            imageSelect1.setVisibility(View.GONE);
            imageSelect2.setVisibility(View.GONE);
            imageSelect3.setVisibility(View.GONE);
            imageSelect4.setVisibility(View.GONE);
            imageSelect5.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(ParamMap params) {

    }

    @OnClick({R.id.iv_back, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_1://简体中文
                changeLanguage(MultiLangHelper.Type.ZH_HANS.code());
                break;
            case R.id.ll_2://繁体中文
                changeLanguage(MultiLangHelper.Type.ZH_HANT.code());
                break;
            case R.id.ll_3://英文
                changeLanguage(MultiLangHelper.Type.EN.code());
                break;
            case R.id.ll_4://日文
                changeLanguage(MultiLangHelper.Type.JA.code());
                break;
            case R.id.ll_5://韩文
                changeLanguage(MultiLangHelper.Type.KO.code());
                break;
        }
    }

    /**
     * 切换语言后的操作
     */
    public  void changeLanguage(String language){
        // The choice is stored first, and the static SplashShouAty.language is then set from it so
        // both agree.
        MultiLangHelper.saveLanguage(language);
        SplashShouAty.language = MultiLangHelper.getLanguageValue();
        // The locale is applied to both this activity and the application context, so screens
        // built from either use the new language.
        MultiLangHelper.applyLocale(this);
        MultiLangHelper.applyLocale(TopApp.getContext());
        TopApp.initCodeMap();
        if("login".equals(loginSource)) {
            Intent i = new Intent(this, LoginActivity.class);
            // These flags start LoginActivity as a new task and clear the existing one, so no
            // activity from the old locale remains under it.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }else{
            AccountHelper.restartToMain();
        }
        // The language screen closes in both branches once the restart has been started.
        finish();
    }
}
