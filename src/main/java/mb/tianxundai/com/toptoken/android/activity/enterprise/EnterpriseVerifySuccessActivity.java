/*
 * Displays, read-only, what an approved enterprise submitted: country, legal person, company name,
 * tax number, ID number, region, address and the uploaded document images. isValidArguments copies
 * the Enterprise extra into an EnterpriseAuthDto, and initData reads only from that DTO, so it
 * must run first. Which document label, image resource and passport row appear depends on whether
 * Enterprise.isDomesticEnterprise accepts the nation.
 */
package mb.tianxundai.com.toptoken.android.activity.enterprise;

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
import mb.tianxundai.com.toptoken.android.mvp.dto.EnterpriseAuthDto;
import mb.tianxundai.com.toptoken.android.mvp.model.Enterprise;
import mb.tianxundai.com.toptoken.common.helper.ImageLoader2;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.view.RoundImageView;

public class EnterpriseVerifySuccessActivity extends BaseTopActivity<MvpContract.Presenter> {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.txt_country)
    TextView txtCountry;
    @BindView(R.id.txt_owner_name)
    TextView txtOwnerName;
    @BindView(R.id.txt_enterprise_name)
    TextView txtEnterpriseName;
    @BindView(R.id.txt_taxpayer_no)
    TextView txtTaxpayerNo;
    @BindView(R.id.txt_owner_id_no)
    TextView txtOwnerIdNo;
    @BindView(R.id.txt_area)
    TextView txtArea;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.img_id_front)
    RoundImageView imgIdFront;
    @BindView(R.id.img_id_back)
    RoundImageView imgIdBack;
    @BindView(R.id.img_id_hand)
    RoundImageView imgIdHand;
    @BindView(R.id.txt_id_enterprise)
    TextView txtIdEnterprise;
    @BindView(R.id.img_id_enterprise)
    RoundImageView imgIdEnterprise;
    @BindView(R.id.txt_passport)
    TextView txtPassport;
    @BindView(R.id.img_passport)
    RoundImageView imgPassport;
    @BindView(R.id.img_passport_lay)
    View imgPassportLayout;

    /**
     * Built in isValidArguments and only read afterwards. It exists only when the Enterprise extra
     * was present.
     */
    private EnterpriseAuthDto authDto;


    public static void start(@NonNull Activity activity, Enterprise enterprise) {
        Intent intent = new Intent(activity, EnterpriseVerifySuccessActivity.class);
        intent.putExtra("enterprise", enterprise);
        activity.startActivity(intent);
    }

    @Override
    protected boolean isValidArguments(Bundle arguments) {
        Enterprise enterprise = (Enterprise) arguments.getSerializable("enterprise");
        // Returning false here skips DTO creation, so initData never runs against a null authDto.
        if (enterprise == null) {
            showMessage(getString(R.string.bundle_param_error));
            return false;
        }

        authDto = new EnterpriseAuthDto();
        // All displayed values go through the DTO's getters rather than the Enterprise directly,
        // so field mapping lives in inflateByEnterprise.
        authDto.inflateByEnterprise(enterprise);

        return super.isValidArguments(arguments);
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setOnTitleBarListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        // TextView shows a null CharSequence as empty text, so a missing value leaves its row
        // blank.
        txtCountry.setText(authDto.getNation());
        txtOwnerName.setText(authDto.getLegalPerson());
        txtEnterpriseName.setText(authDto.getCompanyName());
        txtTaxpayerNo.setText(authDto.getTaxNo());
        txtOwnerIdNo.setText(authDto.getIdCardNo());
        txtArea.setText(authDto.getRegion());
        txtAddress.setText(authDto.getAddress());

        // Each image is requested only when its URL is non-empty. TextUtils.isEmpty treats null
        // and zero-length alike, so either one leaves the view as the layout defines it.
        if (!TextUtils.isEmpty(authDto.getIdCardNoUrlA())) {
            ImageLoader2.loadImage(this, authDto.getIdCardNoUrlA(), imgIdFront);
        }
        if (!TextUtils.isEmpty(authDto.getIdCardNoUrlB())) {
            ImageLoader2.loadImage(this, authDto.getIdCardNoUrlB(), imgIdBack);
        }
        if (!TextUtils.isEmpty(authDto.getIdCardNoUrlC())) {
            ImageLoader2.loadImage(this, authDto.getIdCardNoUrlC(), imgIdHand);
        }
        if (!TextUtils.isEmpty(authDto.getIdCardNoUrlC())) {
            ImageLoader2.loadImage(this, authDto.getIdCardNoUrlC(), imgIdHand);
        }
        if (!TextUtils.isEmpty(authDto.getBusinessLicenseUrl())) {
            ImageLoader2.loadImage(this, authDto.getBusinessLicenseUrl(), imgIdEnterprise);
        }

        // Domestic nations get the domestic label and image resource, and the passport label and
        // its layout are set to GONE so they take no space. Any other nation gets the
        // international label and resource and a visible passport row.
        if (Enterprise.isDomesticEnterprise(authDto.getNation())) {
            txtIdEnterprise.setText(R.string.label_id_enterprise);
            imgIdEnterprise.setImageResource(R.mipmap.bg_upload_domestic);
            txtPassport.setVisibility(View.GONE);
            imgPassportLayout.setVisibility(View.GONE);
        } else {
            txtIdEnterprise.setText(R.string.label_id_enterprise_out);
            imgIdEnterprise.setImageResource(R.mipmap.bg_upload_international);
            txtPassport.setVisibility(View.VISIBLE);
            imgPassportLayout.setVisibility(View.VISIBLE);
            // The passport image is requested only on the non-domestic branch, since the row is
            // hidden otherwise.
            if (!TextUtils.isEmpty(authDto.getPassportUrl())) {
                ImageLoader2.loadImage(this, authDto.getPassportUrl(), imgPassport);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_verify_success;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return null;
    }
}
