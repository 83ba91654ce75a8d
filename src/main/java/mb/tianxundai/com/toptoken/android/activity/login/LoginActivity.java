/*
 * Entry screen that offers wallet creation, wallet import, skipping to the home screen and a
 * language switch. initData shows a flag icon chosen from the saved language value. The click
 * handlers are wired up by LoginActivity_ViewBinding and either hand off to another screen or
 * finish this one. The create, import and skip handlers each carry the same storage read and write
 * permission annotation and delegate to a static helper that takes the activity and the clicked
 * view.
 */
package mb.tianxundai.com.toptoken.android.activity.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.MultiLangHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.aty.Use.My_ChangeLanguageAty;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.permission.annotation.PermissionRequest;

public class LoginActivity extends BaseTopActivity<MvpContract.Presenter> {

    @BindView(R.id.iv_lan)
    ImageView ivLan;

    /**
     * Plain launch with no extras. startForResult and startForResultFromFragment differ only in
     * whether the activity or the fragment receives the result for requestCode.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), requestCode);
    }

    public static void startForResultFromFragment(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), LoginActivity.class), requestCode);
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        // This screen has no presenter, and nothing in this class reads one.
        return null;
    }


    @Override
    protected void initData() {
        super.initData();
        // The saved value is compared as a string code. "1" and "2" both pick the same Chinese
        // icon, and any value not listed leaves the icon the layout already set.
        String savedLanguage = MultiLangHelper.getSavedLanguage();
        if(savedLanguage.equals("1")){
            ivLan.setImageDrawable(getResources().getDrawable(R.mipmap.chinese));
        }else if(savedLanguage.equals("3")){
            ivLan.setImageDrawable(getResources().getDrawable(R.mipmap.english));
        }else if(savedLanguage.equals("2")){
            ivLan.setImageDrawable(getResources().getDrawable(R.mipmap.chinese));
        }else if(savedLanguage.equals("4")){
            ivLan.setImageDrawable(getResources().getDrawable(R.mipmap.japanese));
        }else if(savedLanguage.equals("5")){
            ivLan.setImageDrawable(getResources().getDrawable(R.mipmap.korean));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.iv_lan, R.id.iv_back, R.id.tv_lan})
    public void onViewClicked(View view) {
        // iv_lan and tv_lan share one branch, so tapping either the icon or the text opens the
        // language screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_lan:
            case R.id.tv_lan:
                Intent intent = new Intent(this,My_ChangeLanguageAty.class);
                // The language screen gets a "login" extra, and this activity then finishes, so it
                // is no longer on the back stack behind that screen.
                intent.putExtra("login","login");
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * 生成助记词
     */
    @PermissionRequest(permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    @OnClick(R.id.tv_create_wall)
    public void onCreateClick(View view) {
        navigateToMnemonic(this, view);
    }

    /**
     * 导入钱包
     */
    @PermissionRequest(permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    @OnClick(R.id.tv_import_wall)
    public void onImportClick(View view) {
        navigateToWalletImport(this, view);
    }

    /**
     * 跳过
     */
    @PermissionRequest(permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    @OnClick(R.id.tv_jump_over)
    public void onJumpClick(View view) {
        skipToHome(this, view);
    }

	/**
	 * These static helpers hold the actual navigation that the annotated click handlers delegate
	 * to.
	 */
	static final void navigateToMnemonic(LoginActivity activity, View view) {
		MnemonicActivity.start(activity);
	}

	static final void navigateToWalletImport(LoginActivity activity, View view) {
		WalletImportActivity.start(activity);
	}

	static final void skipToHome(LoginActivity activity, View view) {
		// clearSession runs before restartToMain, so the restart happens only after the session
		// has been cleared.
		UserHelper.clearSession();
		AccountHelper.restartToMain();
	}
}
