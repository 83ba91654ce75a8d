/*
 * Shows the read-only details of one POS income record. start packs a PosIncome into the launching
 * Intent under "income", isValidArguments reads it back into the income field before the layout is
 * built, and initView then copies its fields into the bound text views. No presenter is created,
 * so the screen sends no requests of its own.
 */
package mb.tianxundai.com.toptoken.android.activity.pospro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.mvp.model.PosIncome;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class IncomeDetailsActivity extends BaseTopActivity<MvpContract.Presenter> {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.txt_order_no)
    TextView txtOrderNo;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.txt_nickname)
    TextView txtNickname;
    @BindView(R.id.txt_mobile)
    TextView txtMobile;
    @BindView(R.id.txt_type)
    TextView txtType;

    /**
     * Set by isValidArguments and read by initView, so it has to be filled before the views are
     * populated.
     */
    private PosIncome income;


    public static void start(@NonNull Activity activity, @NonNull PosIncome income) {
        Intent intent = new Intent(activity, IncomeDetailsActivity.class);
        intent.putExtra("income", income);
        activity.startActivity(intent);
    }

    /**
     * Rejects the launch only when extras exist but hold no PosIncome under "income"; a null
     * bundle is left to the base class to judge.
     */
    @Override
    protected boolean isValidArguments(Bundle args) {
        if (args != null) {
            income = (PosIncome) args.getSerializable("income");
            if (income == null) {
                return false;
            }
        }
        return super.isValidArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_details;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setOnTitleBarListener(this);

        txtOrderNo.setText(income.getOrderNo());
        txtTime.setText(emptyToDefault(income.getCreateTime()));
        // Built as "+", then the amount from AppHelper.formatDouble with 6 as its second argument,
        // then the coin name with no space between them.
        txtMoney.setText("+" + AppHelper.formatDouble(income.getAmount(), 6) + income.getCoinName());
        txtNickname.setText(emptyToDefault(income.getUserName()));
        // A null or empty mobile becomes "" before masking, so maskPhone always receives a
        // non-null string.
        txtMobile.setText(AppHelper.maskPhone(emptyToDefault(income.getMobile())));
        txtType.setText(income.getTypeDesc());
    }

    /**
     * TextUtils.isEmpty is true for both null and length zero, so each caller gets a non-null
     * string, with null and empty both mapped to "".
     */
    private String emptyToDefault(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        } else {
            return value;
        }
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
