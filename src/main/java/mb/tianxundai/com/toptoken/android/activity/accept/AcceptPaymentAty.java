/*
 * Collects a seller's details for receiving payment and submits them after a password check. The
 * details are a country, a surname and given name, and then either an account plus an uploaded QR
 * image (types 1 and 2) or bank details with supported currencies (type 3). Control runs from
 * onClick to submitPayment, which checks the fields for the current payType and fills bindPayBean,
 * then to showPasswordDialog, whose confirm calls presenter.bindPay. The showPayBindStatus
 * callback then calls presenter.addSeller with the SellerAddBean from the Intent, and
 * showPayBindResult closes screens and posts an event. QR images come from the camera (request
 * 111, after the permission check in f) or the gallery (222), and the country comes from PickAty
 * (request 1).
 */
package mb.tianxundai.com.toptoken.android.activity.accept;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.sahooz.library.Country;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.common.utils.IoUtils;
import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.StorageHelper;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.event.StringEvent;
import mb.tianxundai.com.toptoken.android.helper.OssUploader;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.PayBindContract;
import mb.tianxundai.com.toptoken.android.mvp.model.BindPayBean;
import mb.tianxundai.com.toptoken.android.mvp.model.SupportPayBean;
import mb.tianxundai.com.toptoken.android.mvp.presenter.SupportPayPresenter;
import mb.tianxundai.com.toptoken.aty.login.PickAty;
import mb.tianxundai.com.toptoken.bean.SellerAddBean;
import mb.tianxundai.com.toptoken.common.compress.ImageCompressor;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.permission.annotation.PermissionRequest;
import mb.tianxundai.com.toptoken.common.permission.aspect.PermissionManager;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.utils.SpUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.BitmapUtils;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.view.CheckConfirmDialog;
import mb.tianxundai.com.toptoken.view.CustomSlideFromBottomPopup;
import mb.tianxundai.com.toptoken.view.MyEditText;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the click listener for its throttled views and as the PayBindView that the presenter
 * reports back to. Its fields carry state between click handlers, activity results and presenter
 * callbacks.
 */
public class AcceptPaymentAty extends BaseTopActivity<PayBindContract.PayBindPresenter> implements View.OnClickListener, PayBindContract.PayBindView {

    private static final String TAG = "AcceptPaymentAty";
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.wotc_payment_tv_area)
    TextView mArea;
    @BindView(R.id.wotc_payment_tv_type)
    TextView mType;
    @BindView(R.id.wotc_payment_tv_code)
    TextView mTvCode;
    @BindView(R.id.wotc_payment_tv_jump)
    TextView mTvJump;
    @BindView(R.id.wotc_payment_tv_submit)
    TextView mTvSub;

    @BindView(R.id.wotc_payment_iv_code)
    ImageView mIvCode;

    @BindView(R.id.et_surname)
    EditText et_surname;
    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.wotc_payment_et_bank)
    MyEditText mBank;
    @BindView(R.id.wotc_payment_et_account)
    MyEditText mAccount;
    @BindView(R.id.wotc_payment_et_bankaccount)
    MyEditText mBankAccount;
    @BindView(R.id.wotc_payment_et_banktype)
    MyEditText mBankType;
    @BindView(R.id.wotc_payment_rl_area)
    RelativeLayout mRl_area;
    @BindView(R.id.wotc_payment_ll_bank)
    LinearLayout mLl_bank;
    @BindView(R.id.wotc_payment_ll_pay)
    LinearLayout mLl_pay;
    @BindView(R.id.wotc_payment_rl_pay)
    RelativeLayout mRl_pay;

    @BindView(R.id.cb1)
    CheckBox cb1;
    @BindView(R.id.cb2)
    CheckBox cb2;
    @BindView(R.id.cb3)
    CheckBox cb3;
    @BindView(R.id.tv_cny)
    TextView tv_cny;

    private static final SpUtils appConfig = AppConfig.getPrefs();
    private CheckConfirmDialog passwordDialog;
    /**
     * Path of the camera temp file. launchCamera sets it before the capture starts, and request
     * 111 reads it back.
     */
    private String photoPath;
    private Country countryPicker;
    private String userId;
    private String supportCurrencies;
    private SellerAddBean sellerInfo;

    // 0:未选择，1:微信，2:支付宝，3:银行卡
    private int payType = 0;
    /**
     * Result path of the QR upload. A non-empty value makes taps on mIvCode do nothing and
     * satisfies the QR check in submitPayment for types 1 and 2; resetFields sets it to null,
     * which TextUtils.isEmpty treats as empty.
     */
    private String qrCodeId = "";
    private List<String> supportCurrencyList = new ArrayList<>();
    private boolean isJumped = false;

    @Override
    protected MvpContract.Presenter createPresenter() {
        // Delegates to newPresenter, so a subclass can override which presenter it gets.
        return newPresenter();
    }

    protected PayBindContract.PayBindPresenter newPresenter() {
        return new SupportPayPresenter(this);
    }

    /**
     * Runs on every pay-type change, so details typed for one type are not submitted under
     * another. The name fields and the currency checkboxes keep their values.
     */
    private void resetFields() {
        mBank.setText("");
        mAccount.setText("");
        mBankAccount.setText("");
        mBankType.setText("");
        qrCodeId = null;
        mIvCode.setImageResource(R.mipmap.accept_code_push);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        // The jump action is shown only when AppConfig.isPayMethod() returns true.
        if (AppConfig.isPayMethod()) {
            mTvJump.setVisibility(View.VISIBLE);
        } else {
            mTvJump.setVisibility(View.GONE);
        }
        // The caller's seller bean. The password dialog's confirm sets its password and user id,
        // and showPayBindStatus sends it through addSeller.
        sellerInfo = (SellerAddBean) getIntent().getSerializableExtra("SellerAddBean");
        // All six clickable views send their taps to onClick through
        // CommonUtils.setThrottledClickListener.
        CommonUtils.setThrottledClickListener(mRl_area, this);
        CommonUtils.setThrottledClickListener(mRl_pay, this);
        CommonUtils.setThrottledClickListener(mTvCode, this);
        CommonUtils.setThrottledClickListener(mIvCode, this);
        CommonUtils.setThrottledClickListener(mTvJump, this);
        CommonUtils.setThrottledClickListener(mTvSub, this);
    }

    @Override
    protected void initData() {
        super.initData();
        userId = UserHelper.getUserId2();
        // Starts on the bank layout: position 2 falls into the else branch of onPayTypeSelected,
        // which gives payType 3.
        onPayTypeSelected(2, getResources().getString(R.string.wotc_bank));
        presenter.loadPayBind();

        // While checked, each checkbox keeps its trimmed label in firstCurrency or secondCurrency,
        // and it empties that field when unchecked. submitPayment joins the two fields with a
        // space.
        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                firstCurrency = "";
                if (b) {
                    firstCurrency = compoundButton.getText().toString().trim();
                } else {
                    firstCurrency = "";
                }
            }
        });
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                secondCurrency = "";
                if (b) {
                    secondCurrency = compoundButton.getText().toString().trim();
                } else {
                    secondCurrency = "";
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wotc_payment_iv_code:
                // Once a QR image is uploaded, tapping the image does nothing; mTvCode still opens
                // the photo popup so the image can be replaced.
                if (!TextUtils.isEmpty(qrCodeId)) {
                    return;
                }
                showPhotoPopup();
                break;
            case R.id.wotc_payment_rl_area:
                startActivityForResult(new Intent(this, PickAty.class), 1);
                break;
            case R.id.wotc_payment_rl_pay:

                // Hides the soft keyboard before the bottom popup opens.
                View v = getCurrentFocus();
                if (v != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }

                // onPayTypeSelected maps popup positions 0, 1 and 2 to payType 2, 1 and 3.
                String[] payItems = new String[3];
                payItems[0] = getResources().getString(R.string.wotc_alipay);
                payItems[1] = getResources().getString(R.string.wotc_wechat);
                payItems[2] = getResources().getString(R.string.wotc_bank);
                CustomSlideFromBottomPopup popup = new CustomSlideFromBottomPopup(this, payItems);
                popup.setOnListPopupItemClickListener(new CustomSlideFromBottomPopup.OnListItemClickListener() {
                    @Override
                    public void onItemClick2(int position, String content) {
                        onPayTypeSelected(position, content);
                        popup.dismiss();
                    }
                });
                new XPopup.Builder(this).asCustom(popup).show();
                break;
            case R.id.wotc_payment_tv_code:
                showPhotoPopup();
                break;
            case R.id.wotc_payment_tv_jump:
                // Opens the password dialog without the field checks done in submitPayment.
                showPasswordDialog();
                isJumped = true;
                break;
            case R.id.wotc_payment_tv_submit:
                submitPayment();
                isJumped = false;
                break;
            default:
                break;
        }
    }

    /**
     * Checks fields in a fixed order: country, pay type, surname, given name, then the fields for
     * the type. The first missing field shows a toast and returns. Types 1 and 2 need the account
     * text and a QR id; type 3 needs bank name, card number, branch and at least one currency.
     * Only when every check passes does it build a new bindPayBean and open the password dialog.
     */
    private void submitPayment() {
        String area = mArea.getText().toString().trim();
        String bank = mBank.getText().toString().trim();
        String bankType = mBankType.getText().toString().trim();
        String surname = et_surname.getText().toString().trim();
        String name = et_name.getText().toString().trim();

        if (TextUtils.isEmpty(area)) {
            showToast(getResources().getString(R.string.wotc_input_diqu));
            return;
        }

        // payType is assigned only in onPayTypeSelected, which sets 1, 2 or 3, so this check fires
        // only if no type has been selected yet.
        if (payType == 0) {
            showToast(getResources().getString(R.string.wotc_zhifufangshi));
            return;
        }

        if (TextUtils.isEmpty(surname)) {
            showToast(getResources().getString(R.string.wotc_shuru_xing));
            return;
        }

        if (TextUtils.isEmpty(name)) {
            showToast(getResources().getString(R.string.wotc_shuru_ming));
            return;
        }

        if (payType == 1 || payType == 2) {
            String code = mAccount.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showInputTip(payType);
                return;
            }

            if (TextUtils.isEmpty(qrCodeId)) {
                showToast(getResources().getString(R.string.wotc_erweim));
                return;
            }
            bindPayBean = new BindPayBean();
            bindPayBean.setCountry(area);
            bindPayBean.setFirstName(surname);
            bindPayBean.setLastName(name);
            bindPayBean.setPayNo(code);
            bindPayBean.setQrcodeId(qrCodeId);
            bindPayBean.setType(payType);
            bindPayBean.setUserId(UserHelper.getUserId2());
        } else if (payType == 3) {
            String bankcard = mBankAccount.getText().toString().trim();
            if (TextUtils.isEmpty(bank)) {
                showToast(getResources().getString(R.string.wotc_bank_name));
                return;
            }

            if (TextUtils.isEmpty(bankcard)) {
                showToast(getResources().getString(R.string.wotc_yhkh));
                return;
            }

            if (TextUtils.isEmpty(bankType)) {
                showToast(getResources().getString(R.string.wotc_kfzh));
                return;
            }

            // Example: with only cb1 checked and labelled A, the joined string is "A " (trailing
            // space); with neither checked it is " ". That is why the check below tests the two
            // parts rather than the joined string.
            StringBuffer stringBuffer = new StringBuffer().append(firstCurrency).append(" ").append(secondCurrency);
            supportCurrencies = stringBuffer.toString();
            if (TextUtils.isEmpty(firstCurrency) && TextUtils.isEmpty(secondCurrency)) {
                showToast(getResources().getString(R.string.choose_currencies));
                return;
            }

            bindPayBean = new BindPayBean();
            bindPayBean.setCountry(area);
            bindPayBean.setBankName(bank);
            bindPayBean.setBranchBankName(bankType);
            bindPayBean.setFirstName(surname);
            bindPayBean.setLastName(name);
            bindPayBean.setPayNo(bankcard);
            bindPayBean.setSupportCurrencyCode(supportCurrencies);
            bindPayBean.setType(payType);
            bindPayBean.setUserId(UserHelper.getUserId2());
        }
        showPasswordDialog();
    }


    /**
     * 展示密码提示框
     */
    private void showPasswordDialog() {
        String accept = getResources().getString(R.string.str_accept);
        // On confirm, the entered password and the current user id go onto sellerInfo, which
        // addSeller sends later; the password is not put on bindPayBean.
        passwordDialog = new CheckConfirmDialog(this, getResources().getString(R.string.wotc_queren_cz), accept, 1,
                new CheckConfirmDialog.CheckConfirmListener() {
                    @Override
                    public void onConfirm(String password) {
                        sellerInfo.setPassword(password);
                        sellerInfo.setUserId(UserHelper.getUserId2());
                        // First of two presenter calls; its status callback, showPayBindStatus,
                        // makes the second.
                        presenter.bindPay(bindPayBean);
                    }
                });
        passwordDialog.show();
    }

    /**
     * Position 0 goes through f so the permission check runs before launchCamera. Position 1 opens
     * the image picker with request 222, and position 2 only dismisses the popup.
     */
    private void showPhotoPopup() {
        String[] items = new String[3];
        items[0] = getResources().getString(R.string.paizhao);
        items[1] = getResources().getString(R.string.xiangce);
        items[2] = getResources().getString(R.string.quxiao);
        CustomSlideFromBottomPopup popup = new CustomSlideFromBottomPopup(this, items);
        popup.setOnListPopupItemClickListener(new CustomSlideFromBottomPopup.OnListItemClickListener() {
            @Override
            public void onItemClick2(int position, String content) {
                if (position == 0) {//拍照
                    f();
                } else if (position == 1) {//相册
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, 222);
                }
                popup.dismiss();
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    private void loadQrCode(String photoPath) {
        // Stores the callback's resultPath as qrCodeId. Until that callback runs, qrCodeId keeps
        // its previous value, so a submit made during the upload sees the old value.
        OssUploader.upload(photoPath, new OssUploader.UploadCallback() {
            @Override
            public void onUploaded(String resultPath, String objKey) {
                qrCodeId = resultPath;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for all three request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //拍照
                case 111:
                    // launchCamera set photoPath before the capture, and the camera wrote its
                    // image into that file.
                    File originFile = new File(photoPath);
                    // Scales to fit 1080x1080 in RGB_565 and writes the result to the cache
                    // directory under a prefixed name; for example, auth_temp.jpeg becomes
                    // compress_auth_temp.jpeg.
                    File compressedFile =
                            new ImageCompressor.ImageCompressorBuilder(this).setMaxWidth(1080.0F).setMaxHeight(1080.0F).setFileName(
                                    "compress_" + originFile.getName()).setDestinationDirectoryPath(
                                    StorageHelper.getCacheDirectory().getPath()).setBitmapConfig(Bitmap.Config.RGB_565).build()
                                    .compressToFile(originFile);

                    Logger.log("file length after compress: " + compressedFile.length());

                    String compressedFilePath = compressedFile.getAbsolutePath();
                    Uri headerUri = Uri.fromFile(new File(compressedFilePath));

                    // The compressed file is decoded again for the preview. If opening it fails,
                    // photo stays null and the stack trace is printed.
                    Bitmap photo = null;
                    InputStream photoStream = null;
                    try {
                        photoStream = getContentResolver().openInputStream(headerUri);
                        Bitmap srcPhoto = BitmapFactory.decodeStream(photoStream);
                        photo = srcPhoto;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        IoUtils.closeQuietly(photoStream);
                    }
                    // 图片做了压缩处理
                    photo = BitmapUtils.compressBitmap(photo);
                    mIvCode.setImageBitmap(photo);

                    // Uploads the compressed file. headerUri is a file URI, so getPath gives its
                    // filesystem path.
                    loadQrCode(headerUri.getPath());
                    break;
                //相册
                case 222:
                    ContentResolver resolver = getContentResolver();
                    Bitmap bitmap = null;
                    Uri originalUri = data.getData();
                    InputStream pickedStream = null;

                    try {
                        pickedStream = resolver.openInputStream(data.getData());
                        bitmap = BitmapFactory.decodeStream(pickedStream);
                        bitmap = BitmapUtils.compressBitmap(bitmap);
                        mIvCode.setImageBitmap(bitmap);

                        // The picked content URI is turned into a path through the DATA column. If
                        // no path is found, the preview stays but nothing is compressed or
                        // uploaded; break leaves the switch after finally closes the stream.
                        String oriPath = getFilePathFromUri(originalUri);
                        if (oriPath == null) {
                            break;
                        }
                        File oriFile = new File(oriPath);
                        File compFile =
                                new ImageCompressor.ImageCompressorBuilder(this).setMaxWidth(1080.0F).setMaxHeight(1080.0F).setFileName(
                                        "compress_" + oriFile.getName()).setDestinationDirectoryPath(
                                        StorageHelper.getCacheDirectory().getPath()).setBitmapConfig(Bitmap.Config.RGB_565)
                                        .build()
                                        .compressToFile(oriFile);

                        Logger.log("file length after compress: " + compFile.length());
                        String compressedPath = compFile.getAbsolutePath();
                        // This file URI resolves to the compressed file's own path through the
                        // file-scheme branch of getFilePathFromUri.
                        String qriCodePath = getFilePathFromUri(Uri.fromFile(new File(compressedPath)));
                        loadQrCode(qriCodePath);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        IoUtils.closeQuietly(pickedStream);
                    }
                    break;
                case 1:
                    // PickAty returns the chosen country as JSON under "country". Only its name is
                    // shown, and mArea's text is what submitPayment sends as the country.
                    String country = data.getStringExtra("country");
                    countryPicker = Country.fromJson(country);
                    mArea.setText(countryPicker.name);
                    break;
                default:
                    break;
            }
        }
    }

    // Runs launchCamera through the permission aspect
    @PermissionRequest(
            value = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }
    )
    public void f() {
        try {
            // Builds a join point from cameraPointcut and passes it, with the PermissionRequest
            // annotation on f, to PermissionManager.checkPermission.
            JoinPoint joinPoint = Factory.makeJP(cameraPointcut, this, this);
            PermissionManager permissionManager = PermissionManager.aspectOf();
            Object[] args = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new AcceptPaymentAtyInvocation(args).linkClosureAndJoinPoint(69648);
            // The annotation is looked up by reflection on the first call and kept in the static
            // permissionAnnotation for later calls.
            Annotation annotation = AcceptPaymentAty.permissionAnnotation;
            if (annotation == null) {
                annotation = AcceptPaymentAty.class.getDeclaredMethod("f").getAnnotation(PermissionRequest.class);
                AcceptPaymentAty.permissionAnnotation = annotation;
            }
            permissionManager.checkPermission(proceedingJoinPoint, (PermissionRequest) annotation);
        } catch (Throwable throwable) {
            // rethrow lets any throwable, checked ones included, leave f unchanged.
            throw rethrow(throwable);
        }
    }

    private String getFilePathFromUri(Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] projection = {MediaStore.Images.ImageColumns.DATA};
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    data = cursor.getString(column_index);
                }
                cursor.close();
            }
        }
        return data;
    }

    @Override
    public void showSupportPayList(List<SupportPayBean> supportPayBeans) {
        // Adds each bean's currency code to supportCurrencyList; repeated calls add to the list
        // instead of replacing it.
        for (SupportPayBean bean : supportPayBeans) {
            supportCurrencyList.add(bean.getSupportCurrencyCode());
        }
    }

    @Override
    public void showPayBindStatus(int status) {
        // Ignores status and makes the second call, sending sellerInfo, which now carries the
        // dialog's password, to addSeller.
        presenter.addSeller(sellerInfo);
    }


    @Override
    public void showPayBindResult(int status) {
        // After the success toast, calls finishTopActivities(2) and posts StringEvent "yes" on the
        // default EventBus.
        showToast(getResources().getString(R.string.tj_suc));
        finishTopActivities(2);
        EventBus.getDefault().post(new StringEvent("yes"));
    }

    /**
     * Built by submitPayment and sent by the password dialog's confirm.
     */
    private BindPayBean bindPayBean;
    /**
     * Label of the checked cb1 or cb2, or an empty string when it is unchecked.
     */
    private String firstCurrency = "";
    private String secondCurrency = "";

    /**
     * Maps a popup position to payType: 0 gives 2, 1 gives 1, and any other value gives 3. Types 1
     * and 2 show mLl_pay and set tv_cny to the type name plus zc_cny; type 3 shows mLl_bank and
     * leaves tv_cny as it was. Each branch ends with resetFields.
     */
    private void onPayTypeSelected(int pos, String content) {
        mType.setText(content);
        if (pos == 0) {
            payType = 2;
            tv_cny.setText(getResources().getString(R.string.wotc_alipay) + getResources().getString(R.string.zc_cny));
            mLl_pay.setVisibility(View.VISIBLE);
            mLl_bank.setVisibility(View.GONE);
            resetFields();
        } else if (pos == 1) {
            payType = 1;
            tv_cny.setText(getResources().getString(R.string.wotc_wechat) + getResources().getString(R.string.zc_cny));
            mLl_pay.setVisibility(View.VISIBLE);
            mLl_bank.setVisibility(View.GONE);
            resetFields();
        } else {
            payType = 3;
            mLl_pay.setVisibility(View.GONE);
            mLl_bank.setVisibility(View.VISIBLE);
            resetFields();
        }
    }

    /**
     * Only types 1 and 2 have a tip; any other type shows nothing.
     */
    private void showInputTip(int payType) {
        switch (payType) {
            case 1:
                showToast(getResources().getString(R.string.input_zh_weixin));
                break;
            case 2:
                showToast(getResources().getString(R.string.input_zh_zfb));
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_wotc_payment;
    }

    private static Annotation permissionAnnotation;

    /**
     * Creates the static part that describes the execution of f, which f uses each time it builds
     * a join point. cameraPointcut has no initializer, so the value set here by the static block
     * is kept.
     */
    private static void initPointcuts() {
        Factory factory = new Factory("AcceptPaymentAty.java", AcceptPaymentAty.class);
        cameraPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "f", "mb.tianxundai.com.toptoken.android.activity.accept.AcceptPaymentAty", "", "", "", "void"), 430);
    }

    static {
        initPointcuts();
    }

    private static JoinPoint.StaticPart cameraPointcut;

    /**
     * Recreates an empty auth_temp.jpeg in the cache directory, stores its path in photoPath and
     * starts the capture with request 111, writing to that file. On API 24 and up, the file is
     * passed as a FileProvider URI with authority package name plus ".provider", and read
     * permission is granted. Older versions get a plain file URI.
     */
    static final void launchCamera(AcceptPaymentAty aty, JoinPoint joinPoint) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dirFile = new File(StorageHelper.getCacheDirectory(), "auth_temp.jpeg");
        try {
            if (dirFile.exists()) {
                dirFile.delete(); // delete the existing temp file
            }
            dirFile.createNewFile(); // create a new file as tmp
        } catch (IOException e) {
            // The IOException is printed, and the capture is still launched.
            e.printStackTrace();
        }
        aty.photoPath = dirFile.getPath();
        File lastTmpFile = new File(aty.photoPath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(aty, aty.getPackageName()
                    + ".provider", lastTmpFile));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(lastTmpFile));
        }
        aty.startActivityForResult(intent, 111);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
