/*
 * Lets the user add or edit a payout method: WeChat, Alipay or bank. It sends that method through
 * the presenter. initView fills the form from an optional "data" extra and wires the clicks.
 * onClick picks the platform, opens the image-source popup, or validates and submits. A QR image
 * from the camera (request 111) or the gallery (request 222) comes back in onActivityResult, where
 * it is previewed, compressed and uploaded, and the upload callback stores its key in mQrcodeId
 * for submit to send. mPayType and mQrcodeId are the state these paths share.
 */
package mb.tianxundai.com.toptoken.android.activity.pay;

import android.Manifest;
import android.content.ContentResolver;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import mb.tianxundai.com.toptoken.common.utils.IoUtils;
import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.StorageHelper;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.OssUploader;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.BankContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.PaymentPresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.BankDataBean;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.bean.BankBean;
import mb.tianxundai.com.toptoken.common.compress.ImageCompressor;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.permission.annotation.PermissionRequest;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.BitmapUtils;
import mb.tianxundai.com.toptoken.uitl.BooleanHolder;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.view.CustomSlideFromBottomPopup;
import mb.tianxundai.com.toptoken.view.MyEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener and as the BankView for PaymentPresenter; of the view callbacks
 * only onLoadStart does anything.
 */
public class AddPaymentAty extends BaseTopActivity<BankContract.BankPresenter> implements View.OnClickListener, BankContract.BankView {

    @BindView(R.id.add_payment_et_type)
    TextView   mType;
    @BindView(R.id.add_payment_tv_sub)
    TextView   mSub;
    @BindView(R.id.add_payment_tv_code)
    TextView   mUpload;
    @BindView(R.id.add_payment_rl_pt)
    RelativeLayout mRlPay;
    @BindView(R.id.add_payment_et_name)
    MyEditText mName;
    @BindView(R.id.add_payment_et_account)
    MyEditText mAccount;
    @BindView(R.id.add_payment_et_bank)
    MyEditText mBank;
    @BindView(R.id.add_payment_et_bankaccount)
    MyEditText mBankAccount;
    @BindView(R.id.add_payment_ll_pay)
    LinearLayout mLl_pay;
    @BindView(R.id.add_payment_ll_bank)
    LinearLayout mLl_bank;
    @BindView(R.id.add_payment_iv_code)
    ImageView mCode;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    // 0: none selected, 1: WeChat, 2: Alipay, 3: bank
    private int mPayType = 0;
    /**
     * QR key for the entry. It starts as the edited record's value, which is also loaded into the
     * image with Glide. Each upload callback replaces it, and a bank submit clears it. Empty means
     * no QR yet.
     */
    private String mQrcodeId="";
    /**
     * Image-source popup built once in initView and shown by both QR click cases.
     */
    private CustomSlideFromBottomPopup mTypePopup;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Returns the PaymentPresenter that receives this activity as its view; createPresenter
     * delegates here.
     */
    protected BankContract.BankPresenter newPresenter() {
        return new PaymentPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        // Edit mode: a serialized BankBean.DataBean under "data" prefills the form. Without it the
        // form starts empty with mPayType 0.
        if (getIntent().getSerializableExtra("data")!=null){
            BankBean.DataBean dataBean = (BankBean.DataBean) getIntent().getSerializableExtra("data");
            mPayType = dataBean.getType();
            mQrcodeId = dataBean.getQrcodeId();
            // Types 1 and 2 show the account row with the QR image; any other type, not only 3, is
            // shown as bank.
            if (dataBean.getType()==1){
                mType.setText(getString(R.string.wotc_wechat));
                mLl_pay.setVisibility(View.VISIBLE);
                mLl_bank.setVisibility(View.GONE);
                mAccount.setText(dataBean.getPayNo());
                // The record's QR value is used as the image source; the placeholder shows until
                // it loads.
                Glide.with(this).load(mQrcodeId).placeholder(R.mipmap.accept_code_push).into(mCode);
            }else if (dataBean.getType()==2){
                mType.setText(getString(R.string.wotc_alipay));
                mLl_pay.setVisibility(View.VISIBLE);
                mLl_bank.setVisibility(View.GONE);
                mAccount.setText(dataBean.getPayNo());
                Glide.with(this).load(mQrcodeId).placeholder(R.mipmap.accept_code_push).into(mCode);
            }else {
                mType.setText(getString(R.string.wotc_bank));
                mLl_pay.setVisibility(View.GONE);
                mLl_bank.setVisibility(View.VISIBLE);
                mBank.setText(dataBean.getBankName());
                mBankAccount.setText(dataBean.getPayNo());
            }
            mName.setText(dataBean.getRealName());
        }
        // All four tappable views route to onClick, which dispatches by view id.
        CommonUtils.setThrottledClickListener(mCode,this);
        CommonUtils.setThrottledClickListener(mSub,this);
        CommonUtils.setThrottledClickListener(mUpload,this);
        CommonUtils.setThrottledClickListener(mRlPay,this);

        // Item positions matter: 0 dismisses and starts the camera through the
        // permission-annotated method, 1 opens the gallery picker, and anything else only closes
        // the popup.
        mTypePopup = new CustomSlideFromBottomPopup(this, new String []{"拍照","相册","取消"});
        mTypePopup.setOnListPopupItemClickListener(new CustomSlideFromBottomPopup.OnListItemClickListener() {
            @Override
            public void onItemClick2(int position, String text) {
                if (position==0){
                    mTypePopup.dismiss();
                    requestCameraPermission();
                }else if (position==1){
                    mTypePopup.dismiss();
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    // 222 must match the gallery branch in onActivityResult.
                    startActivityForResult(intent, 222);
                }else {
                    mTypePopup.dismiss();
                }
            }
        });
        CommonUtils.applyInputFilters(mName);
        CommonUtils.applyInputFilters(mBank);
    }

    @Override
    public void selectBankIndex(int index) {

    }

    @Override
    public void refreshBankList() {

    }

    @Override
    public void showBankList(TopResult<List<BankDataBean>> result) {

    }

    @Override
    public void onBankResult(TopResult result) {

    }

    @Override
    public void onLoadEnd() {

    }

    /**
     * The only active view callback: it posts BooleanHolder(true) on the default EventBus and
     * closes the screen.
     */
    @Override
    public void onLoadStart() {
        EventBus.getDefault().post(new BooleanHolder(true));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.add_payment_tv_code:
                new XPopup.Builder(this)
                        .asCustom(mTypePopup).show();
                // falls through to the QR code check below
            case R.id.add_payment_iv_code:
                // While a QR key is held, whether loaded from the record or stored by an upload,
                // tapping the image does nothing.
                if (!TextUtils.isEmpty(mQrcodeId))return;
                new XPopup.Builder(this)
                        .asCustom(mTypePopup).show();
                break;
            case R.id.add_payment_rl_pt:
                // Hides the keyboard first so it does not cover the bottom popup.
                View focusedView = getCurrentFocus();
                if (focusedView != null) {
                    InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(focusedView.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // A fresh popup is built per tap. Its list order differs from the type codes:
                // position 0 (Alipay) gives 2, position 1 (WeChat) gives 1, and position 2 (bank)
                // gives 3.
                CustomSlideFromBottomPopup typePopup = new CustomSlideFromBottomPopup(this, new String []{
                        getString(R.string.wotc_alipay), getString(R.string.wotc_wechat), getString(R.string.wotc_bank)
                });
                typePopup.setOnListPopupItemClickListener(new CustomSlideFromBottomPopup.OnListItemClickListener() {
                    @Override
                    public void onItemClick2(int position, String text) {
                        if (position==0){
                            mPayType = 2;
                            mLl_pay.setVisibility(View.VISIBLE);
                            mLl_bank.setVisibility(View.GONE);
                        }else if (position==1){
                            mPayType = 1;
                            mLl_pay.setVisibility(View.VISIBLE);
                            mLl_bank.setVisibility(View.GONE);
                        }else {
                            mPayType = 3;
                            mLl_pay.setVisibility(View.GONE);
                            mLl_bank.setVisibility(View.VISIBLE);
                        }
                        // The tapped item's text becomes the platform label.
                        mType.setText(text);
                        typePopup.dismiss();
                    }
                });
                new XPopup.Builder(this)
                        .asCustom(typePopup).show();
                break;
            case R.id.add_payment_tv_sub:
                // Checks run in order and stop at the first failure with a toast: platform, then
                // name, then the type-specific fields.
                if (mPayType==0){
                    showToast("请选择平台");
                    return;
                }
                if (TextUtils.isEmpty(mName.getText().toString().trim())){
                    showToast("请输入姓名");
                    return;
                }
                if (mPayType==1 || mPayType==2){
                    if (TextUtils.isEmpty(mAccount.getText().toString().trim())){
                        showToast("请输入账号");
                        return;
                    }
                    if (TextUtils.isEmpty(mQrcodeId)){
                        showToast("请上传二维码");
                        return;
                    }
                    // Wallet submit sends the name, account number, an empty bank name, the
                    // uploaded QR key, the type code and the user id.
                    presenter.submitBankCard(mName.getText().toString().trim(),
                            mAccount.getText().toString().trim(),
                            "", mQrcodeId, mPayType, UserHelper.getUserId2());
                }else {
                    // A bank entry never sends a QR key. Because the key is cleared here,
                    // switching back to a wallet type afterwards needs a new upload before submit
                    // passes.
                    mQrcodeId = "";
                    if (TextUtils.isEmpty(mBank.getText().toString().trim())){
                        showToast("请输入银行名称");
                        return;
                    }
                    if (TextUtils.isEmpty(mBankAccount.getText().toString().trim())){
                        showToast("请输入银行账号");
                        return;
                    }
                    // Bank submit puts the bank account in the account slot, adds the bank name,
                    // and sends an empty QR key.
                    presenter.submitBankCard(mName.getText().toString().trim(),
                            mBankAccount.getText().toString().trim(),
                            mBank.getText().toString().trim(), "", mPayType, UserHelper.getUserId2());
                }

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.payment_page;
    }

    /**
     * Temp camera file path: set in requestCameraPermission before the camera starts, and read
     * when request 111 returns.
     */
    private String photoPath;

    /**
     * Uploads the file at the given path. mQrcodeId changes only when the callback runs, so
     * submit's QR check passes only after that.
     */
    private void handleImagePath(String path) {
        OssUploader.upload(path, new OssUploader.UploadCallback() {
            @Override
            public void onUploaded(String key, String path) {
                mQrcodeId = key;
                Logger.log("path: " + path);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the preview and mQrcodeId unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) {
                try {
                    // The camera wrote into photoPath. The photo is scaled to fit 1080x1080,
                    // stored as RGB_565 in the cache directory, and named compress_ plus the
                    // original name, e.g. compress_auth_temp.jpeg.
                    File file = new File(photoPath);
                    File actualImage = file;
                    File compressedImage = new ImageCompressor.ImageCompressorBuilder(this)
                            .setMaxWidth(1080.0f)
                            .setMaxHeight(1080.0f)
                            .setFileName("compress_" + actualImage.getName())
                            .setDestinationDirectoryPath(StorageHelper
                                    .getCacheDirectory().getPath())
                            .setBitmapConfig(Bitmap.Config.RGB_565)
                            .build()
                            .compressToFile(actualImage);
                    Logger.log("file length after compress: " + compressedImage.length());
                    String path = compressedImage.getAbsolutePath();
                    Uri uri = Uri.fromFile(new File(path));
                    // The preview is decoded from the compressed file, and the stream is closed
                    // even if decoding throws.
                    InputStream in = getContentResolver().openInputStream(uri);
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        IoUtils.closeQuietly(in);
                    }
                    mCode.setImageBitmap(bitmap);
                    // The path of a file Uri is the compressed file's absolute path, which is what
                    // gets uploaded.
                    handleImagePath(uri.getPath());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 222) {
                ContentResolver resolver = getContentResolver();
                // 照片的原始资源地址
                Uri originalUri = data.getData();
                try {
                    // 使用ContentProvider通过URI获取原始图片
                    InputStream in = resolver.openInputStream(data.getData());
                    Bitmap photo;
                    try {
                        photo = BitmapFactory.decodeStream(in);
                    } finally {
                        IoUtils.closeQuietly(in);
                    }
                    //压缩图片大小
                    photo = BitmapUtils.compressBitmap(photo);
                    mCode.setImageBitmap(photo);
                    // The preview is already set at this point. If getPathFromUri returns null,
                    // the image shows but nothing is uploaded and mQrcodeId keeps its old value.
                    String originalPath = getPathFromUri(originalUri);
                    if (originalPath == null) return;
                    File file = new File(originalPath);
                    File actualImage = file;
                    // Same compression settings as the camera branch, applied to the gallery file
                    // on disk.
                    File compressedImage = new ImageCompressor.ImageCompressorBuilder(this)
                            .setMaxWidth(1080.0f)
                            .setMaxHeight(1080.0f)
                            .setFileName("compress_" + actualImage.getName())
                            .setDestinationDirectoryPath(StorageHelper.getCacheDirectory().getPath())
                            .setBitmapConfig(Bitmap.Config.RGB_565)
                            .build()
                            .compressToFile(actualImage);
                    Logger.log("file length after compress: " + compressedImage.length());
                    String path = compressedImage.getAbsolutePath();
                    // getPathFromUri returns the path of a file Uri unchanged, so this uploads the
                    // compressed file.
                    handleImagePath(getPathFromUri(Uri.fromFile(new File(path))));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * The annotation lists camera and storage permissions. The body creates the temp file and
     * launches the camera with request code 111.
     */
    @PermissionRequest({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    public void requestCameraPermission(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //创建图片存放的位置
        File file = new File(StorageHelper.getCacheDirectory(), "auth_temp.jpeg");
        try {
            // The file is deleted and recreated so each capture starts empty. An IOException here
            // is only logged, and the path is still handed to the camera.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        photoPath = file.getPath();
        File photoFile = new File(photoPath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this, this.getPackageName() + ".provider", photoFile));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        }
        //打开相机的Intent
        startActivityForResult(intent, 111);
    }

    /**
     * 通过Uri得到文件路径(本地文件)
     */
    private String getPathFromUri(Uri uri) {
        // Returns null for a null Uri, for an unrecognised scheme, or when the content query
        // yields no cursor, no row or no data column. Scheme-less and file Uris return their path as is. Content Uris are
        // resolved through the MediaStore DATA column.
        if (uri == null) {
            return null;
        }
        String path = null;
        String scheme = uri.getScheme();
        if (scheme == null) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // content://开头的Uri
            String[] proj = {MediaStore.MediaColumns.DATA};
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex returns -1 when the column is absent, and moveToFirst is false
                // for an empty result; either case leaves path null.
                if (index >= 0 && cursor.moveToFirst()) {
                    path = cursor.getString(index);
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return path;
    }
}
