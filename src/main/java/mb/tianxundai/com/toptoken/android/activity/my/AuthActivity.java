/*
 * Collects a name, a card type picked from a bottom popup, and a card number. The submit button
 * validates these and passes an AuthData to the AuthPresenter. A result from the presenter opens
 * AcceptResultActivity with type 0 and closes this screen, while onAuthLoaded only shows a toast.
 * cardType is the state shared between the popup and the submit check.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.AuthContract;
import mb.tianxundai.com.toptoken.android.mvp.model.AuthData;
import mb.tianxundai.com.toptoken.android.mvp.presenter.AuthPresenter;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.view.CustomSlideFromBottomPopup;

/**
 * 实名认证
 */
public class AuthActivity extends BaseTopActivity<AuthContract.AuthPresenter> implements AuthContract.AuthView{

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.my_auth_et_name)
    EditText mEtName;
    @BindView(R.id.my_auth_et_num)
    EditText mEtNum;
    @BindView(R.id.my_auth_rl_type)
    RelativeLayout mRlType;
    @BindView(R.id.my_auth_tv_submit)
    TextView mTvSub;

    @BindView(R.id.my_auth_tv_type)
    TextView mTvType;

    /**
     * 0 means no type has been picked yet and blocks submission. The popup sets 1 for the first
     * item and 2 for the second, and only type 1 gets the number format check.
     */
    private int cardType = 0 ;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return createAuthPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.aty_my_auth;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        CommonUtils.setThrottledClickListener(mRlType, v -> {
            CustomSlideFromBottomPopup popup = new CustomSlideFromBottomPopup(this,
                    new String[]{
                            getResources().getString(R.string.wotc_sfz),
                            getResources().getString(R.string.wotc_fz)
                    });
            popup.setOnListPopupItemClickListener(new CustomSlideFromBottomPopup.OnListItemClickListener() {
                @Override
                public void onItemClick2(int position, String item) {
                    // The tapped label is matched against the same string resources used to build
                    // the list. A label that matches neither leaves cardType and the displayed
                    // text unchanged, and the popup is dismissed in every case.
                    if (item.equals(getResources().getString(R.string.wotc_sfz))) {
                        mTvType.setText(item);
                        cardType = 1 ;

                    } else if(item.equals(getResources().getString(R.string.wotc_fz))){
                        mTvType.setText(item);
                        cardType = 2 ;
                    }
                    popup.dismiss();
                }
            });
            new XPopup.Builder(this).asCustom(popup).show();
        });

        CommonUtils.setThrottledClickListener(mTvSub, v -> {

            String name = mEtName.getText().toString().trim() ;
            String num  = mEtNum.getText().toString().trim() ;

            // The checks run in order: name, card type, number, then format. Each shows a toast
            // and stops at the first failure, and because the format check applies only when
            // cardType is 1, a type 2 number passes with any non-empty value.
            if (TextUtils.isEmpty(name)){
                ToastUtils.show("\u8bf7\u8f93\u5165\u59d3\u540d");
                return;
            }

            if (cardType == 0){
                ToastUtils.show("\u8bf7\u9009\u62e9\u8bc1\u4ef6");
                return;
            }

            if (TextUtils.isEmpty(num)){
                ToastUtils.show("\u8bf7\u8f93\u5165\u8bc1\u4ef6\u53f7\u7801");
                return;
            }

            if (cardType == 1 && !NumberFormatUtils.validateIdCard(this,num)){
                ToastUtils.show("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8eab\u4efd\u8bc1\u53f7\u7801");
                return;
            }

            AuthData data = new AuthData();
            data.setCardNo(num);
            data.setCardType(cardType);
            data.setRealName(name);
            // The user id comes from the stored session, not from the form.
            data.setUserId(UserHelper.getUserId2());

            presenter.submitAuth(data);
        });

        // Input filters are applied to the name field only; the number field gets none here.
        CommonUtils.applyInputFilters(mEtName);
    }

    /**
     * createPresenter delegates to this protected hook, so a subclass can supply another
     * AuthPresenter.
     */
    protected AuthContract.AuthPresenter createAuthPresenter() {
        return new AuthPresenter(this);
    }

    @Override
    public void showAuthResult(TopResult topResult) {
        // The contents of topResult are not read. Any call opens the result screen with type 0 and
        // removes this screen from the back stack.
        Intent intent = new Intent(this,AcceptResultActivity.class) ;
        intent.putExtra("type",0) ;
        startActivity(intent);
        finish();
    }

    @Override
    public void onAuthLoaded() {
        // Only shows a toast, so the form keeps its values and can be submitted again.
        showToast("\u7533\u8bf7\u5931\u8d25");
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
