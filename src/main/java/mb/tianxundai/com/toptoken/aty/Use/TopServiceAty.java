/*
 * Services menu screen. One click handler routes every tap: back finishes, and the three
 * quantization entries first check login, then open QuantizationListActivity with "0", "1" or "2".
 * Two entries only show a placeholder toast, and the last does nothing.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.android.activity.ai.QuantizationListActivity;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

/**
 * 服务页面
 */
@Fullscreen(value = true)
@LayoutId(layoutRes = R.layout.activity_top_ervice)
public class TopServiceAty extends BaseAty {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_ai_token)
    TextView tv_ai_token;
    @BindView(R.id.tv_ai_bond)
    TextView tv_ai_bond;
    @BindView(R.id.tv_forgien)
    TextView tv_forgien;
    @BindView(R.id.tv_sto_service)
    TextView tv_sto_service;
    @BindView(R.id.tv_top_credit)
    TextView tv_top_credit;
    @BindView(R.id.tv_qidai)
    TextView tv_qidai;

    /**
     * Copied from mUserInfo in initViews; it stays "" when there is no user info.
     */
    private String mobile = "";


    @Override
    public void initViews() {
        if (mUserInfo != null)
            mobile = mUserInfo.getMobile();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the view fields and the @OnClick handler to this activity right after the base
        // onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void setEvents() {


    }

    @Override
    public void initDatas(ParamMap reUseParam) {


    }


    /**
     * A single handler covers seven ids and branches on the clicked view's id.
     */
    @OnClick({R.id.iv_back,
            R.id.tv_ai_bond, R.id.tv_ai_token, R.id.tv_forgien, R.id.tv_sto_service, R.id.tv_top_credit, R.id.tv_qidai})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ai_token: //AI Token量化
                // A logged-out user is sent to login and the list is not opened, so they must tap
                // again after logging in.
                if (!UserHelper.isLoggedIn()) {
                    AccountHelper.openLogin(this);
                    return;
                }
                // The string passed to start selects the list type: "0" here, "1" for bond and "2"
                // for forex below.
                QuantizationListActivity.start(this,"0");
                break;
            case R.id.tv_ai_bond: //AI 保证金量化
                if (!UserHelper.isLoggedIn()) {
                    AccountHelper.openLogin(this);
                    return;
                }
                QuantizationListActivity.start(this,"1");
                break;
            case R.id.tv_forgien: //外汇量化
                if (!UserHelper.isLoggedIn()) {
                    AccountHelper.openLogin(this);
                    return;
                }
                QuantizationListActivity.start(this, "2");
                break;
            case R.id.tv_sto_service: //STO定制服务
                // The STO and credit entries show the same qidai toast.
                toast(getResources().getString(R.string.qidai));
                break;
            case R.id.tv_top_credit: //TOP信用
                toast(getResources().getString(R.string.qidai));
                break;
            //启待
            case R.id.tv_qidai:

                // A tap on tv_qidai is accepted but does nothing.
                break;
        }
    }
}
