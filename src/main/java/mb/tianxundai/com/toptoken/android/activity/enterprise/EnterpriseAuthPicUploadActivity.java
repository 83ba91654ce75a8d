/*
 * Screen for collecting the ID card, business licence and, for non-domestic enterprises, passport
 * pictures of an enterprise authentication request carried in a serialized DTO. Tapping an empty
 * slot records which picture it is in picType and calls the permission-guarded i(), which starts
 * the camera writing into a shared temp file. On return the photo is compressed and sent to the
 * presenter, whose result callback stores the returned URL in the DTO and shows the preview.
 * Tapping a filled slot opens a large preview whose result can clear that slot. Submit checks that
 * the required URLs are all set before asking the presenter to save the DTO.
 */
package mb.tianxundai.com.toptoken.android.activity.enterprise;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.StorageHelper;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.mvp.contract.enterprise.EnterpriseAuthContract;
import mb.tianxundai.com.toptoken.android.mvp.dto.EnterpriseAuthDto;
import mb.tianxundai.com.toptoken.android.mvp.model.Enterprise;
import mb.tianxundai.com.toptoken.android.mvp.presenter.enterprise.EnterpriseAuthPresenter;
import mb.tianxundai.com.toptoken.common.compress.ImageCompressor;
import mb.tianxundai.com.toptoken.common.helper.ImageLoader2;
import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.permission.annotation.PermissionRequest;
import mb.tianxundai.com.toptoken.common.permission.aspect.PermissionManager;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.view.RoundImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EnterpriseAuthPicUploadActivity extends BaseTopActivity<EnterpriseAuthContract.EnterpriseAuthPresenter> implements EnterpriseAuthContract.EnterpriseAuthView {

  /**
   * AspectJ join point of the permission-checked method i().
   */
  private static JoinPoint.StaticPart takePhotoStaticPart;
  /**
   * Cached PermissionRequest annotation of i().
   */
  private static Annotation permissionAnnotation;

  /**
   * One temp file in the cache directory is reused for every capture, so each new shot replaces
   * the previous one.
   */
  private File tempFile = new File(StorageHelper.getCacheDirectory(), "auth_temp.jpeg");

  @BindView(R.id.title_bar) TitleBar titleBar;
  @BindView(R.id.img_id_front) RoundImageView imgIdFront;
  @BindView(R.id.img_id_back) RoundImageView imgIdBack;
  @BindView(R.id.img_id_hand) RoundImageView imgIdHand;
  @BindView(R.id.txt_id_enterprise) TextView txtIdEnterprise;
  @BindView(R.id.img_id_enterprise) RoundImageView imgIdEnterprise;
  @BindView(R.id.txt_passport) TextView txtPassport;
  @BindView(R.id.img_passport) RoundImageView imgPassport;
  @BindView(R.id.btn_submit) TextView btnSubmit;

  /**
   * True only when all three ID card URLs were already present in the DTO passed in; photos taken
   * on this screen do not change it. It is passed to saveEnterpriseAuth on submit.
   */
  private boolean idCardComplete = false;
  /**
   * Holds the uploaded picture URLs; the click handlers, validation and result callbacks all read
   * and update this one object.
   */
  private EnterpriseAuthDto authDto;
  private String uploadFilePath;
  /**
   * 1,2,3,4,5: idCardFront, idCardBack, idCardHand, idEnterprise, passport
   */
  private int picType;

  static {
    // Prepares the join point description before any call to i() can need it.
    initStaticParts();
  }

  private static void initStaticParts() {
    Factory factory = new Factory("EnterpriseAuthPicUploadActivity.java", EnterpriseAuthPicUploadActivity.class);
    // Describes the execution of i(); makeJP in i() pairs this static part with the running
    // instance.
    takePhotoStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "i", "mb.tianxundai.com.toptoken.android.activity.enterprise.EnterpriseAuthPicUploadActivity",
            "", "", "", "void"), 266);
  }

  @Override protected MvpContract.Presenter createPresenter() {
    return createAuthPresenter();
  }

  public static void start(Activity activity, EnterpriseAuthDto dto) {
    Intent intent = new Intent(activity, EnterpriseAuthPicUploadActivity.class);
    intent.putExtra("enterpriseAuthDto", dto);
    activity.startActivity(intent);
  }

  /**
   * Reads the DTO put in by start(); a missing DTO shows an error and rejects the arguments so the
   * screen cannot run without it.
   */
  @Override protected boolean isValidArguments(Bundle data) {
    authDto = (EnterpriseAuthDto) data.getSerializable("enterpriseAuthDto");
    if (authDto == null) {
      showMessage(getString(R.string.bundle_param_error));
      return false;
    }
    if (!TextUtils.isEmpty(authDto.getIdCardNoUrlA())
        && !TextUtils.isEmpty(authDto.getIdCardNoUrlB())
        && !TextUtils.isEmpty(authDto.getIdCardNoUrlC())) {
      idCardComplete = true;
    }
    return super.isValidArguments(data);
  }

  @Override protected void initView() {
    super.initView();
    titleBar.setOnTitleBarListener(this);
    // Every picture slot follows the same rule: a stored URL opens the large preview with the
    // slot's type and request code 101, otherwise picType is set before i() so compressAndUpload
    // later knows which slot the photo belongs to.
    CommonUtils.setThrottledClickListener(imgIdFront, new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (!TextUtils.isEmpty(authDto.getIdCardNoUrlA())) {
          EnterpriseBigPicActivity.start(EnterpriseAuthPicUploadActivity.this, authDto.getIdCardNoUrlA(), 1, 101);
        } else {
          picType = 1;
          i();
        }
      }
    });

    CommonUtils.setThrottledClickListener(imgIdBack, new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (!TextUtils.isEmpty(authDto.getIdCardNoUrlB())) {
          EnterpriseBigPicActivity.start(EnterpriseAuthPicUploadActivity.this, authDto.getIdCardNoUrlB(), 2, 101);
        } else {
          picType = 2;
          i();
        }
      }
    });

    CommonUtils.setThrottledClickListener(imgIdHand, new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (!TextUtils.isEmpty(authDto.getIdCardNoUrlC())) {
          EnterpriseBigPicActivity.start(EnterpriseAuthPicUploadActivity.this, authDto.getIdCardNoUrlC(), 3, 101);
        } else {
          picType = 3;
          i();
        }
      }
    });

    CommonUtils.setThrottledClickListener(imgIdEnterprise, new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (!TextUtils.isEmpty(authDto.getBusinessLicenseUrl())) {
          EnterpriseBigPicActivity.start(EnterpriseAuthPicUploadActivity.this, authDto.getBusinessLicenseUrl(), 4, 101);
        } else {
          picType = 4;
          i();
        }
      }
    });

    CommonUtils.setThrottledClickListener(imgPassport, new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (!TextUtils.isEmpty(authDto.getPassportUrl())) {
          EnterpriseBigPicActivity.start(EnterpriseAuthPicUploadActivity.this, authDto.getPassportUrl(), 5, 101);
        } else {
          picType = 5;
          i();
        }
      }
    });

    CommonUtils.setThrottledClickListener(btnSubmit, new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (!validateForm()) {
          return;
        }
        // Only reached when validateForm passed.
        presenter.saveEnterpriseAuth(authDto, idCardComplete);
      }
    });
  }

  /**
   * The three ID card pictures and the business licence are always required; the passport is
   * required only for non-domestic nations. For example, a non-domestic DTO with all four URLs but
   * no passport URL fails at the second check.
   */
  private boolean validateForm() {
    if (TextUtils.isEmpty(authDto.getIdCardNoUrlA())
        || TextUtils.isEmpty(authDto.getIdCardNoUrlB())
        || TextUtils.isEmpty(authDto.getIdCardNoUrlC())
        || TextUtils.isEmpty(authDto.getBusinessLicenseUrl())
    ) {
      showMessage(getString(R.string.data_enterprise_upload_pic));
      return false;
    } else if (!Enterprise.isDomesticEnterprise(authDto.getNation())) {
      if (TextUtils.isEmpty(authDto.getPassportUrl())) {
        showMessage(getString(R.string.data_enterprise_upload_pic));
        return false;
      }
    }
    return true;
  }

  @Override protected void initData() {
    super.initData();
    // Shows pictures whose URLs the DTO already holds, so a returning user sees earlier uploads.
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

    // The nation decides the licence label and background and whether the passport slot is shown
    // at all; a domestic enterprise never sees or needs it.
    if (Enterprise.isDomesticEnterprise(authDto.getNation())) {
      txtIdEnterprise.setText(R.string.label_id_enterprise);
      imgIdEnterprise.setBackgroundResource(R.mipmap.bg_upload_domestic);
      txtPassport.setVisibility(View.GONE);
      imgPassport.setVisibility(View.GONE);
    } else {
      txtIdEnterprise.setText(R.string.label_id_enterprise_out);
      imgIdEnterprise.setBackgroundResource(R.mipmap.bg_upload_international);
      txtPassport.setVisibility(View.VISIBLE);
      imgPassport.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(authDto.getPassportUrl())) {
        ImageLoader2.loadImage(this, authDto.getPassportUrl(), imgPassport);
      }
    }
  }

  protected EnterpriseAuthContract.EnterpriseAuthPresenter createAuthPresenter() {
    return new EnterpriseAuthPresenter(this);
  }

  @Override public void showLoading() {
    LoadingDialog.show(this);
  }

  @Override public void hideLoading() {
    LoadingDialog.dismiss();
  }

  /**
   * Entry point that runs openCamera only after the permission aspect has checked the camera and
   * storage permissions listed here.
   */
  @PermissionRequest(permissions = {Manifest.permission.CAMERA,
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE})
  public void i() {
    try {
      JoinPoint joinPoint = Factory.makeJP(takePhotoStaticPart, this, this);
      PermissionManager permissionManager = PermissionManager.aspectOf();
      Object[] closureArgs = {this, joinPoint};
      // The closure wraps the body (openCamera) so PermissionManager can proceed with it once
      // permissions are settled.
      ProceedingJoinPoint proceedingJoinPoint = new EnterpriseAuthPicUploadClosure(closureArgs).linkClosureAndJoinPoint(69648);
      Annotation annotation = permissionAnnotation;
      // The annotation is read by reflection once and kept in a static field for later calls.
      if (annotation == null) {
        annotation = EnterpriseAuthPicUploadActivity.class.getDeclaredMethod("i")
            .getAnnotation(PermissionRequest.class);
        permissionAnnotation = annotation;
      }
      permissionManager.checkPermission(proceedingJoinPoint, (PermissionRequest) annotation);
    } catch (Throwable throwable) {
      // Any throwable, checked or not, is rethrown unchanged.
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Body of i(), run through the AspectJ closure.
   */
  static final void openCamera(EnterpriseAuthPicUploadActivity enterpriseAuthPicUpload, JoinPoint proceedingJoinPoint) {
    try {
      // Deleting and recreating gives the camera an empty file to write into.
      if (enterpriseAuthPicUpload.tempFile.exists()) {
        enterpriseAuthPicUpload.tempFile.delete();
      }
      enterpriseAuthPicUpload.tempFile.createNewFile();
      //启动相机
      Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      imageCaptureIntent.putExtra("outputFormat",
          Bitmap.CompressFormat.JPEG.toString());
      // From Android N onward a file URI cannot be handed to another app, so a FileProvider
      // content URI with authority "<package>.provider" is used and read access is granted. Older
      // versions get a plain file URI.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
            FileProvider.getUriForFile(enterpriseAuthPicUpload, enterpriseAuthPicUpload.getPackageName() + ".provider", enterpriseAuthPicUpload.tempFile));
        imageCaptureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      } else {
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
            Uri.fromFile(enterpriseAuthPicUpload.tempFile));
      }
      // Request code 100 is matched in onActivityResult to start compression and upload.
      enterpriseAuthPicUpload.startActivityForResult(imageCaptureIntent, 100);
    } catch (IOException e) {
      // If the temp file cannot be created, the error is logged and the camera is not started.
      Logger.error(e);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled or failed results from either request are ignored.
    if (resultCode != RESULT_OK) {
      return;
    }
    if (requestCode == 100) {
      compressAndUpload();
    } else if (requestCode == 101) {
      if (data == null) {
        return;
      }
      // Type 1 to 5 names the slot the preview screen asked to clear; 0, the default when the
      // extra is absent, matches no case and changes nothing.
      int type = data.getIntExtra("type", 0);
      switch (type) {
        case 1:
          // Clearing both the image and the DTO URL makes the slot empty, so the next tap takes a
          // new photo.
          imgIdFront.setImageBitmap(null);
          authDto.setIdCardNoUrlA(null);
          break;
        case 2:
          imgIdBack.setImageBitmap(null);
          authDto.setIdCardNoUrlB(null);
          break;
        case 3:
          imgIdHand.setImageBitmap(null);
          authDto.setIdCardNoUrlC(null);
          break;
        case 4:
          imgIdEnterprise.setImageBitmap(null);
          authDto.setBusinessLicenseUrl(null);
          break;
        case 5:
          imgPassport.setImageBitmap(null);
          authDto.setPassportUrl(null);
          break;
      }
    }
  }

  /**
   * Compresses the captured photo to at most 1080x1080 in RGB_565 and saves it in the cache
   * directory under a name built from picType. For example, picType 3 gives "enterprise_auth_3".
   * The file path and picType then go to the presenter for upload.
   */
  private void compressAndUpload() {
    Logger.debug("file length before: " + tempFile.length());
    File storeFile = new ImageCompressor.ImageCompressorBuilder(this).setMaxWidth(1080.0F)
        .setMaxHeight(1080.0F)
        .setFileName("enterprise_auth_" + picType)
        .setDestinationDirectoryPath(StorageHelper.getCacheDirectory().getPath())
        .setBitmapConfig(Bitmap.Config.RGB_565)
        .build()
        .compressToFile(tempFile);
    Logger.debug("file length after compress: " + storeFile.length());
    uploadFilePath = storeFile.getAbsolutePath();
    Logger.info("upload file name: " + uploadFilePath);
    presenter.authenticate(uploadFilePath, picType);
  }

  @Override public void showAuthResult(String authFile, int type, String url) {
    // An empty URL means the upload failed; the DTO and preview are left as they were.
    if (TextUtils.isEmpty(url)) {
      showMessage(getString(R.string.data_upload_fail));
      return;
    }
    try {
      // The preview comes from the local compressed file, while the DTO keeps the remote URL
      // returned for it.
      Bitmap bitmap = BitmapFactory.decodeFile(authFile);
      switch (type) {
        case 1:
          imgIdFront.setImageBitmap(bitmap);
          authDto.setIdCardNoUrlA(url);
          break;
        case 2:
          imgIdBack.setImageBitmap(bitmap);
          authDto.setIdCardNoUrlB(url);
          break;
        case 3:
          imgIdHand.setImageBitmap(bitmap);
          authDto.setIdCardNoUrlC(url);
          break;
        case 4:
          imgIdEnterprise.setImageBitmap(bitmap);
          authDto.setBusinessLicenseUrl(url);
          break;
        case 5:
          imgPassport.setImageBitmap(bitmap);
          authDto.setPassportUrl(url);
          break;
      }
    } catch (Exception e) {
      Logger.error(e);
    }
  }

  @Override public void showSubmitState(boolean success) {
    // Only a successful save moves on; on failure this screen stays open.
    if (success) {
      EnterpriseAuthCommittedActivity.start(this);
    }
  }

  @Override
  protected int getLayoutId() {
    // Layout whose views the generated binding looks up by id.
    return R.layout.activity_enterprise_auth_pic_upload;
  }

  /**
   * Rethrows any throwable without declaring it.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased, so a checked throwable passes through without being
    // declared. The RuntimeException return type lets callers write "throw sneakyThrow(t)".
    throw (T) thrown;
  }
}
