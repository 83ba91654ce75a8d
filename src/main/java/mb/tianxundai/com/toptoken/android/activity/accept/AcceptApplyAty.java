/*
 * Collects a payee application and passes it to AcceptPaymentAty. The user enters a nickname,
 * surname, given name and ID number, and photographs up to three ID images. Each capture goes from
 * takePhoto to the camera, then to onActivityResult (compress and decode), then to uploadImage,
 * whose callback stores the returned object name and shows the bitmap through onUploadResult.
 * selectedSide, imagePath and photoBitmap carry a capture between those steps, so a side must be
 * set before takePhoto runs. The card type (1 or 2) decides whether the back image and the
 * ID-number check are required, and changing it clears the number and every image.
 */
package mb.tianxundai.com.toptoken.android.activity.accept;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.common.utils.IoUtils;
import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.StorageHelper;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.OssUploader;
import mb.tianxundai.com.toptoken.android.mvp.contract.SellerInfoContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.SellerPresenter2;
import mb.tianxundai.com.toptoken.android.mvp.model.SellerBean;
import mb.tianxundai.com.toptoken.bean.SellerAddBean;
import mb.tianxundai.com.toptoken.common.compress.ImageCompressor;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.permission.annotation.PermissionRequest;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;
import mb.tianxundai.com.toptoken.view.CustomSlideFromBottomPopup;
import mb.tianxundai.com.toptoken.view.CustomSlideFromCenterPopup;

import com.lxj.xpopup.XPopup;

/**
 * 申请收款
 */
public class AcceptApplyAty extends BaseTopActivity<SellerInfoContract.SellerInfoPresenter> implements SellerInfoContract.SellerInfoView {

    /**
     * 1正面2反面3手持证件
     */
    private int selectedSide;
    /**
     * iv_o, iv_t and iv_th show sides 1, 2 and 3. clearImages puts their placeholders back, and a
     * successful upload replaces them with the captured bitmap.
     */
    @BindView(R.id.iv_o)
    ImageView iv_o;
    @BindView(R.id.iv_t)
    ImageView iv_t;
    @BindView(R.id.iv_th)
    ImageView iv_th;
    @BindView(R.id.et_nichen)
    EditText etNichen;
    @BindView(R.id.et_surname)
    EditText et_surname;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_tk)
    TextView tv_tk;

    /**
     * clearImages empties this field too, so switching card type also clears the typed ID number.
     */
    @BindView(R.id.et_zhengjian)
    EditText etZhengjian;
    @BindView(R.id.ll_sfz)
    LinearLayout ll_sfz;
    @BindView(R.id.btn_select)
    TextView btnSelect;
    /**
     * updateCardType makes this visible for card type 1 and hides it for type 2.
     */
    @BindView(R.id.llIsSelect)
    LinearLayout llIsSelect;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_check_box)
    RelativeLayout rlCheckBox;
    /**
     * submit stops until this box is checked. A click on the rl_check_box row only opens the text
     * popup in onViewClicked.
     */
    @BindView(R.id.cb_o)
    CheckBox cb_o;

    /**
     * Created once in initView and reused. Each submit that passes overwrites every field it sets
     * before sending the bean on.
     */
    private SellerAddBean sellerAddBean;
    /**
     * Only 1 or 2 is ever assigned. Type 1 also requires the back image and a valid ID number in
     * submit.
     */
    private int cardType;

    /**
     * Each stays null until an upload for that side succeeds. submit treats null or
     * empty as not provided, and clearImages or a failed upload resets all three together.
     */
    private String idPositivePath, idBackPath, idHandPath;

    /**
     * Plain text built by showSellerInfo and shown by showTipPopup. It stays null until
     * showSellerInfo runs.
     */
    private String htmlText;

    /**
     * Holds only the latest decoded capture. uploadImage hands it to onUploadResult with the side
     * it was taken for.
     */
    private Bitmap photoBitmap = null;

    /**
     * Starts the screen with no extras, and the activity reads nothing from its intent.
     */
    public static void start(Activity activity) {
        Intent i = new Intent(activity, AcceptApplyAty.class);
        activity.startActivity(i);
    }

    /**
     * Delegates to createPresenter2, so the presenter is a SellerPresenter2 bound to this view.
     */
    @Override
    protected MvpContract.Presenter createPresenter() {
        return createPresenter2();
    }

    /**
     * Along with nulling the three names, it empties the ID number and restores each placeholder,
     * so the views match the cleared state.
     */
    private void clearImages() {
        etZhengjian.setText("");
        idPositivePath = null;
        idBackPath = null;
        idHandPath = null;
        iv_o.setImageResource(R.mipmap.icon_sfz_bg);
        iv_t.setImageResource(R.mipmap.icon_sfz_bg_t);
        iv_th.setImageResource(R.mipmap.icon_sfz_bg_th);
    }

    /**
     * Starts on card type 1. updateCardType then clears the images and shows llIsSelect before any
     * capture can exist.
     */
    @Override
    protected void initView() {
        super.initView();
        tvContent.setText(getResources().getString(R.string.wotc_ty_tk));
        tv_tk.setText(getResources().getString(R.string.wotc_tk));
        sellerAddBean = new SellerAddBean();
        cardType = 1;
        updateCardType(cardType);
        btnSelect.setText(getResources().getString(R.string.wotc_sfz));
    }

    /**
     * Requests the seller text. htmlText is filled only when showSellerInfo is called.
     */
    @Override
    protected void initData() {
        super.initData();
        presenter.loadSellerInfo();
    }

    /**
     * The side's name is the object name reported by the upload. It is recorded only once the
     * upload succeeds. The parameter shadows the field, and values outside 1 to 3 record
     * nothing but still upload.
     */
    public void uploadImage(String imagePath, int selectedSide) {
        // Copied to a local so that a later capture replacing photoBitmap before this upload
        // answers cannot change which image this side shows.
        final Bitmap bitmap = photoBitmap;
        OssUploader.upload(imagePath, new OssUploader.UploadCallback() {
            @Override
            public void onUploaded(String objectName, String remoteUrl) {
                // A failed upload (no object name) runs onUploadResult(false). Otherwise onUploadResult
                // shows the uploaded side's bitmap. The callback runs on an OkHttp thread; the views are set on the main one.
                runOnUiThread(() -> {
                    if (TextUtils.isEmpty(objectName)) {
                        AcceptApplyAty.this.onUploadResult(false, selectedSide, bitmap);
                        return;
                    }
                    if (selectedSide == 1) {
                        idPositivePath = objectName;
                    } else if (selectedSide == 2) {
                        idBackPath = objectName;
                    } else if (selectedSide == 3){
                        idHandPath = objectName;
                    }
                    AcceptApplyAty.this.onUploadResult(true, selectedSide, bitmap);
                });
            }
        });
    }

    /**
     * On success only the given side's view changes, and sides outside 1 to 3 change nothing. On
     * failure all three names are cleared, not just this side's, so every image must be uploaded
     * again before submit passes.
     */
    private void onUploadResult(boolean success, int selectedSide, Bitmap photoBitmap) {
        if (success){
            if (selectedSide == 1){
                iv_o.setImageBitmap(photoBitmap);
            }else if (selectedSide == 2){
                iv_t.setImageBitmap(photoBitmap);
            }else if (selectedSide == 3){
                iv_th.setImageBitmap(photoBitmap);
            }
        } else {
            idPositivePath = null;
            idBackPath = null;
            idHandPath = null;
            showToast(getResources().getString(R.string.data_upload_fail));
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its toast: nickname, surname,
     * given name, ID number, then for type 1 the ID-number validation and back image, then the
     * front image, the hand-held image and the checkbox. For example, type 2 with front and hand
     * images and the box checked passes without a back image, and idBack is then set to null.
     */
    private void submit() {
        // Not checked here; whatever the preference holds goes into the bean.
        String userId = PreferenceUtils.getString4(this, "userId");
        String nickName = etNichen.getText().toString().trim();
        String surName = et_surname.getText().toString().trim();
        String name = et_name.getText().toString().trim();
        String zjNum = etZhengjian.getText().toString().trim();

        if (TextUtils.isEmpty(nickName)) {
            showToast(getResources().getString(R.string.wotc_input_nichen));
            return;
        }
        if (TextUtils.isEmpty(surName)) {
            showToast(getResources().getString(R.string.wotc_shuru_xing));
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showToast(getResources().getString(R.string.wotc_shuru_ming));
            return;
        }
        if (TextUtils.isEmpty(zjNum)) {
            showToast(getResources().getString(R.string.wotc_q_zjian_hao));
            return;
        }
        if (cardType == 1) {
            //验证证件号码
            if (!NumberFormatUtils.validateIdCard(this, zjNum)) {
                return;
            }
            //验证证件反面
            if (TextUtils.isEmpty(idBackPath)){
                showToast(getResources().getString(R.string.wotc_zj_fanmian));
                return;
            }
        }
        // The front image is required for both card types.
        if (TextUtils.isEmpty(idPositivePath)){
            showToast(getResources().getString(R.string.wotc_zj_zhengmian));
            return;
        }
        //验证手持证件
        if (TextUtils.isEmpty(idHandPath)){
            showToast(getResources().getString(R.string.wotc_shou_chi));
            return;
        }
        //验证是否勾选
        if (!cb_o.isChecked()){
            showToast(getResources().getString(R.string.wotc_gou));
            return;
        }

        // Coin type and frozen amount are fixed strings. The surname goes to firstName and the
        // given name to lastName.
        sellerAddBean.setCardType(cardType);
        sellerAddBean.setCoinType("TOP");
        sellerAddBean.setFreezingGold("5000");
        sellerAddBean.setFirstName(surName);
        sellerAddBean.setLastName(name);
        sellerAddBean.setSellerName(nickName);
        sellerAddBean.setIdNumber(zjNum);
        sellerAddBean.setUserId(userId);
        sellerAddBean.setIdPositive(idPositivePath);
        sellerAddBean.setIdBack(idBackPath);
        sellerAddBean.setIdHand(idHandPath);

        // The bean travels as an intent extra under the key SellerAddBean, so SellerAddBean must
        // be Serializable or Parcelable for putExtra to accept it.
        Intent i = new Intent(AcceptApplyAty.this, AcceptPaymentAty.class);
        i.putExtra("SellerAddBean", sellerAddBean);
        startActivity(i);
    }

    /**
     * The image views and the three buttons both pick a side before takePhoto. An image view whose
     * side already has a name is disabled instead, while btn_positive, btn_back and btn_hand
     * always retake, and the new upload replaces the stored name.
     */
    @OnClick({R.id.iv_back, R.id.btn_positive, R.id.btn_back, R.id.btn_hand,
            R.id.iv_o, R.id.iv_t, R.id.iv_th, R.id.btn_select, R.id.rl_check_box,
            R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_o:
                if (!TextUtils.isEmpty(idPositivePath)) {
                    iv_o.setEnabled(false);
                } else {
                    selectedSide = 1;
                    takePhoto();
                }
                break;
            case R.id.iv_t:
                if (!TextUtils.isEmpty(idBackPath)) {
                    iv_t.setEnabled(false);
                } else {
                    selectedSide = 2;
                    takePhoto();
                }
                break;
            case R.id.iv_th:
                if (!TextUtils.isEmpty(idHandPath)) {
                    iv_th.setEnabled(false);
                } else {
                    selectedSide = 3;
                    takePhoto();
                }
                break;
            case R.id.btn_positive:
                selectedSide = 1;
                takePhoto();
                break;
            case R.id.btn_back:
                selectedSide = 2;
                takePhoto();
                break;
            case R.id.btn_hand:
                selectedSide = 3;
                takePhoto();
                break;
            case R.id.btn_select:
                // The popup offers the two card-type labels, and the listener compares the chosen
                // label against these same strings.
                final CustomSlideFromBottomPopup popup = new CustomSlideFromBottomPopup(AcceptApplyAty.this, new String[]{getResources().getString(R.string.wotc_sfz), getResources().getString(R.string.wotc_fz)});
                popup.setOnListPopupItemClickListener(new CustomSlideFromBottomPopup.OnListItemClickListener() {
                    @Override
                    public void onItemClick2(int position, String tag) {
                        // The choice is matched by label text, not position. A label matching
                        // neither string leaves cardType unchanged but still runs popup.dismiss().
                        if (tag.equals(getResources().getString(R.string.wotc_sfz))) {
                            cardType = 1;
                            updateCardType(cardType);
                            btnSelect.setText(tag);
                        } else if (tag.equals(getResources().getString(R.string.wotc_fz))) {
                            cardType = 2;
                            updateCardType(cardType);
                            btnSelect.setText(tag);
                        }
                        popup.dismiss();
                    }
                });
                new XPopup.Builder(this)
                        .asCustom(popup)
                        .show();
                break;
            case R.id.btn_next:
                submit();
                break;
            case R.id.rl_check_box:
                showTipPopup(htmlText);
                break;
            default:
                break;
        }
    }

    /**
     * Both known types clear the images and the ID number even when the chosen type equals the
     * current one. Any other value does nothing.
     */
    private void updateCardType(int cardType) {

        if (cardType == 1) {
            llIsSelect.setVisibility(View.VISIBLE);
            clearImages();
        } else if (cardType == 2) {
            llIsSelect.setVisibility(View.GONE);
            clearImages();
        }
    }

    /**
     * Lists the camera and storage permissions tied to takePhoto.
     */
    @PermissionRequest(value = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE})


    public void takePhoto() {

        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Every side reuses this cache file name. The file is deleted and recreated so the camera
        // writes into an empty file, and a side's result survives only as its uploaded name.
        File file = new File(StorageHelper.getCacheDirectory(), "auth_temp.jpeg");
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Kept in a field because onActivityResult needs it. With EXTRA_OUTPUT set, the camera's
        // result intent need not carry the image.
        imagePath = file.getPath();
        File file1 = new File(imagePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", file1);
            i.putExtra(MediaStore.EXTRA_OUTPUT,uri);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            Uri uri = Uri.fromFile(file1);
            i.putExtra(MediaStore.EXTRA_OUTPUT,uri);
        }
        // Request code 100 is the value onActivityResult matches.
        startActivityForResult(i,100);

    }

    private String imagePath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Cancelled captures and other request codes are ignored, and the side's stored name stays
        // as it was.
        if (requestCode==100&&resultCode==RESULT_OK){
            try {
                File file = new File(imagePath);
                ImageCompressor.ImageCompressorBuilder builder = new ImageCompressor.ImageCompressorBuilder(this);
                // Scaled to at most 1080 by 1080 in RGB_565 into the cache directory. For the temp
                // file the output is named compress_auth_temp.jpeg.
                File compressedFile = builder.setMaxWidth(1080f).setMaxHeight(1080f).setFileName("compress_" + file.getName())
                        .setDestinationDirectoryPath(StorageHelper.getCacheDirectory().getPath()).setBitmapConfig(Bitmap.Config.RGB_565).build().compressToFile(file);

                String absolutePath = compressedFile.getAbsolutePath();
                Uri compressedUri = Uri.fromFile(new File(absolutePath));
                InputStream in = getContentResolver().openInputStream(compressedUri);
                try {
                    // Decoded before the upload starts so uploadImage can capture it. decodeStream
                    // returns null for data it cannot decode.
                    photoBitmap = BitmapFactory.decodeStream(in);
                } finally {
                    IoUtils.closeQuietly(in);
                }

                String path = compressedUri.getPath();
                // Only sides 1 to 3 upload; any other selectedSide drops the capture.
                if (selectedSide == 1) {
                    uploadImage(path, selectedSide);
                } else if (selectedSide == 2) {
                    uploadImage(path, selectedSide);
                } else if (selectedSide == 3){
                    uploadImage(path, selectedSide);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps the single text in a list for the centre popup. The sure button only dismisses it and
     * does not touch cb_o.
     */
    private void showTipPopup(String htmlText) {
        final List<String> list = new ArrayList<>();
        list.add(htmlText);
        final CustomSlideFromCenterPopup popup = new CustomSlideFromCenterPopup(AcceptApplyAty.this, list);
        popup.setmOnClickListener(new CustomSlideFromCenterPopup.OnSureClickListener() {
            @Override
            public void onSureClick() {
                popup.dismiss();
            }
        });
        new XPopup.Builder(AcceptApplyAty.this)
                .asCustom(popup)
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_accept_apply;
    }


    /**
     * Html.fromHtml returns a Spanned, and String.valueOf keeps only its text, so links and
     * styling are dropped. API 24 and later use the overload with flags; older versions use the
     * one-argument form.
     */
    @Override
    public void showSellerInfo(String data) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlText = String.valueOf(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
        }else{
            htmlText = String.valueOf(Html.fromHtml(data));
        }
    }

    /**
     * Also used by AcceptDetailAty's presenter factory, so both screens share the same presenter
     * class.
     */
    protected SellerInfoContract.SellerInfoPresenter createPresenter2() {
        return new SellerPresenter2(this);
    }
    
    /**
     * Required by SellerInfoView; this screen ignores seller details.
     */
    @Override
    public void showSellerDetail(SellerBean sellerBean) {


    }

    /**
     * Refresh events are ignored on this screen.
     */
    @Override
    public void onSellerInfoRefresh() {

    }

}
