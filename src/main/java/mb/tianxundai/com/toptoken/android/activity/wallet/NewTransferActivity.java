/*
 * Screen for sending a coin from the current wallet to another address or code. It takes the coin
 * name and an optional prefilled address from the launching Intent, loads the wallet through the
 * presenter and the fee rate through a direct HTTP post, then validates the form. After validation
 * it shows a confirmation dialog and a pay-password dialog. onClick and onTopResult each normalize
 * the typed address into toAddress, check amount and balance, build feeText and send a TransferVo
 * to presenter.checkWalletTransfer. The fields wallet, transferRate, toAddress, amount and comment
 * are shared between these callbacks and the dialog listeners that run later.
 */
package mb.tianxundai.com.toptoken.android.activity.wallet;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.event.BooleanEvent;
import mb.tianxundai.com.toptoken.android.event.MessageEvent;
import mb.tianxundai.com.toptoken.android.helper.TextLimitHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.WalletTransferContract;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.android.mvp.presenter.WalletTransferPresenter;
import mb.tianxundai.com.toptoken.android.mvp.vo.TransferVo;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.android.network.xUtil.HttpParamsUtils;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.android.network.xUtil.XCallBack;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.permission.annotation.PermissionRequest;
import mb.tianxundai.com.toptoken.common.utils.AESUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.view.ConfirmTransferDialog;
import mb.tianxundai.com.toptoken.view.PayPasswordDialog;
import mb.tianxundai.com.toptoken.view.SignPhoneCloseDialog;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import zxing.CaptureActivity;
import zxing.ZxingConfig;

public class NewTransferActivity extends BaseTopActivity<WalletTransferContract.WalletTransferPresenter> implements View.OnClickListener,
    WalletTransferContract.WalletTransferView {

  /**
   * These view fields are filled by NewTransferActivity_ViewBinding from the layout named in
   * getLayoutId, and are nulled again when it unbinds.
   */
  @BindView(R.id.title_bar)
  TitleBar mTitleBar;
  @BindView(R.id.iv_icon)
  ImageView mIvIcon;
  @BindView(R.id.text_scan)
  ImageView mIvScan;

  @BindView(R.id.tv_quanbu)
  TextView tvQuanbu;
  @BindView(R.id.submit)
  TextView submit;
  @BindView(R.id.tv_yue)
  TextView tvYue;   //可用余额

  @BindView(R.id.et_address)
  EditText etAddress;
  @BindView(R.id.et_beizhu)
  EditText etBeizhu;
  @BindView(R.id.et_price)
  EditText etPrice;


  /**
   * 转账收款地址，输入或扫码得到
   */
  private String toAddress;
  /**
   * 转账数量，输入得到
   */
  private String amount;
  /**
   * 转账备注，输入
   */
  private String comment;
  /**
   * 短信验证码
   */
  private String smsCode;

  private String coinName;  //币种名称
  private String address;   //转账地址

  /**
   * Null until showWallet receives a non-null wallet. The balance check and the PAP fee both read
   * from it.
   */
  private Wallet wallet;


  /**
   * Recomputed on each submit only when coinName is non-null.
   */
  private String feeText;   //手续费浮点数文本 "0.02ETH"

  /**
   * Stays null until the getFee response arrives. The PAP branch of onClick checks for this and
   * re-requests the fee instead of continuing.
   */
  private String transferRate; //转账手续费率，从接口获取

  /**
   * Dismissed at the start of onTopResult.
   */
  private SignPhoneCloseDialog loadingDialog;


  @Override
  protected int getLayoutId() {
    return R.layout.activity_transfer_new;
  }

  /**
   * The extra keys coinName and address must match the ones read back in isValidArguments.
   */
  public static void start(Activity mContext, String coinName,
      String address) {
    Intent mIntent = new Intent(mContext, NewTransferActivity.class);
    mIntent.putExtra("coinName", coinName);
    mIntent.putExtra("address", address);
    mContext.startActivity(mIntent);
  }

  @Override
  protected boolean isValidArguments(Bundle bundle) {
    // A null bundle leaves coinName and address null. The return value still comes from the base
    // class check.
    if (bundle != null) {
      coinName = bundle.getString("coinName");
      address = bundle.getString("address");
    }
    return super.isValidArguments(bundle);
  }


  @Override
  protected boolean isFullScreen() {
    return true;
  }

  @Override
  protected void preInit() {
    // Pan mode moves the window so the focused field stays above the keyboard. It is set before
    // delegating to the base preInit.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    super.preInit();
  }

  @Override
  protected void initView() {
    super.initView();
    // The prefilled address goes through the same validation as typed input when submitted.
    if (!TextUtils.isEmpty(address)) {
      etAddress.setText(address);
    }
    TextLimitHelper.limitLength(etPrice);
    // Throttled listeners send taps on these three views to onClick.
    CommonUtils.setThrottledClickListener(mIvScan, this);
    CommonUtils.setThrottledClickListener(tvQuanbu, this);
    CommonUtils.setThrottledClickListener(submit, this);



  }


  @Override
  protected void initData() {
    super.initData();
    mTitleBar.setOnTitleBarListener(this);

    // This TransferVo, with type "0", only asks the presenter for the wallet, whose result arrives
    // in showWallet. The fee request is started first, but it runs independently, so either
    // response may come back first.
    TransferVo mTransferVo = new TransferVo();
    mTransferVo.setCoinName(coinName);
    mTransferVo.setType("0");
    mTransferVo.setUserWalletId(UserHelper.getWalletId());
    this.loadTransferFee();
    presenter.submitWalletTransfer(mTransferVo);



  }

  @Override
  protected WalletTransferContract.WalletTransferPresenter createPresenter() {
    return new WalletTransferPresenter(this);
  }

  @Override
  public void showWallet(Wallet wallet) {
    // A null result is ignored, which keeps any wallet set earlier.
    if (wallet == null) {
      return;
    }
    this.wallet = wallet;
    if (this.wallet.getCoinShortName() != null) {
      mTitleBar.setTitle(getResources().getString(R.string.zhuanzhang) + " " + this.wallet.getCoinShortName());
      // The balance is formatted at 6 places with AppHelper.formatString, trailing zeros are
      // trimmed, and the short coin name is appended.
      tvYue.setText(NumberFormatUtils.trimTrailingZeros(AppHelper.formatString(this.wallet.getBkPrice(), 6)) + this.wallet.getCoinShortName());
      Glide.with(this).load(wallet.getTopCoin().getUrl()).into(mIvIcon);
    }
  }

  @Override
  public void showWalletResult(TopResult<Object> result) {
    showToast(getString(R.string.show109));
    setResult(Activity.RESULT_OK);
    EventBus.getDefault().post(new MessageEvent(coinName));
    EventBus.getDefault().post(new BooleanEvent(true));
    finish();
  }

  @Override
  public void onTopResult(TopResult mResult) {
    loadingDialog.dismiss();
    String mToAddress = etAddress.getText().toString().trim();
    amount = etPrice.getText().toString().trim();
    comment = etBeizhu.getText().toString().trim();


    // The address is classified by length exactly as in onClick's submit branch.
    if (TextUtils.isEmpty(mToAddress)) {
      showToast(getResources().getString(R.string.address_phone));
      return;
    }
    else if(mToAddress.length() >= 6 && mToAddress.length() <= 8) {
      if(!CommonUtils.isValidCode(mToAddress)){
        showToast(getResources().getString(R.string.invitation_code));
        return;
      }
      toAddress = mToAddress + "-" + wallet.getCoinShortName();
    }
    else {
      // Only lengths 1 to 5 or above 8 reach this branch, and the inner check rejects 1 to 5.
      if (mToAddress.length() <= 8) {
        showToast(getResources().getString(R.string.wrong_address));
        return;
      } else {
        try {
          toAddress = AESUtils.decrypt(Base64.decode(mToAddress, Base64.DEFAULT), AppConfig.getQrcodeKey2().getBytes());
        } catch (Exception e) {
          showToast(getResources().getString(R.string.wrong_address));
        }
        if (TextUtils.isEmpty(toAddress) || !toAddress.startsWith("RECEIVE")) {
          showToast(getResources().getString(R.string.wrong_address));
          return;
        }
      }
    }

    if (TextUtils.isEmpty(amount)) {
      showMessage(getResources().getString(R.string.tv_money));
      return;
    } else {
      Double d = Double.parseDouble(amount);
      if (d <= 0) {
        showMessage(getResources().getString(R.string.true_money));
        return;
      }
    }
    // The '-' part checks are the same as in onClick's submit branch.
    if (!TextUtils.isEmpty(toAddress) && !TextUtils.isEmpty(coinName)) {
      if (toAddress.contains("-") && toAddress.split("-").length > 2) {
        if (!coinName.equals(toAddress.split("-")[1])) {
          showToast(getResources().getString(R.string.in_out_coin));
          return;
        }
      }
      if (toAddress.contains("-") && toAddress.split("-").length > 3) {
        if (UserHelper.getWalletId().equals(toAddress.split("-")[2])) {
          showToast(getResources().getString(R.string.zhuandizhi));
          return;
        }
      }
    }
    // Compared against bkPrice, the same value shown as the balance in showWallet.
    if (Double.parseDouble(amount) > Double.parseDouble(wallet.getBkPrice())) {
      showMessage(getResources().getString(R.string.yuebuzu));
      return;
    }


    //手续费计算
    if (coinName != null) {
      // For PAP the fee is amount divided by priceCny, times transferRate. For example, amount
      // 100, priceCny 2 and rate 0.01 give 0.5 followed by the suffix.
      if (coinName.equals("PAP")) {
        double mPriceCny = Double.parseDouble(wallet.getPriceCny());
        feeText = (Double.parseDouble(amount) / mPriceCny) * Double.parseDouble(transferRate)
            + "%PAP";

      } else {
        feeText = transferRate + coinName;

      }
    }




    // The dialog shows the address as typed (mToAddress), but the request sends the normalized
    // toAddress.
    new ConfirmTransferDialog(NewTransferActivity.this, mToAddress, amount,
        comment, feeText, new ConfirmTransferDialog.ConfirmListener() {
      @Override
      public void onConfirm() {
        PayPasswordDialog dialog = new PayPasswordDialog(NewTransferActivity.this,"isqian",
            new PayPasswordDialog.PayPasswordListener() {
              @Override
              public void onPasswordEntered(String password) {
                if (TextUtils.isEmpty(password)) {
                  showMessage(getResources().getString(R.string.zhifu));
                  return;
                }
                // The listener reads amount, comment and toAddress from the fields at the moment
                // the password is entered, not at the moment the dialog was built.
                TransferVo mTransferVo = new TransferVo();
                mTransferVo.setAmount(amount);
                mTransferVo.setComment(comment);
                mTransferVo.setPassword(password);
                mTransferVo.setToAddress(toAddress);
                mTransferVo.setUserWalletId(UserHelper.getWalletId());
                mTransferVo.setMobile(UserHelper.getMobile2());
                mTransferVo.setSmscode(smsCode); //验证码验证
                presenter.checkWalletTransfer(mTransferVo);
              }
            });
        dialog.show();
      }
    }).show();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.submit: {
        // Taps are ignored until showWallet has supplied a wallet, because the checks below read
        // its short name and balance.
        if(wallet == null){
          return;
        }
        String mToAddress = etAddress.getText().toString().trim();
        amount = etPrice.getText().toString().trim();
        comment = etBeizhu.getText().toString().trim();


        // Input takes one of three shapes. Empty input is rejected. Input of 6 to 8 characters is
        // a code that must pass CommonUtils.isValidCode and becomes code-SHORTNAME. Longer input
        // is Base64-decoded, AES-decrypted with the QR key, and must start with RECEIVE. For
        // example, ABC1234 on an ETH wallet becomes ABC1234-ETH.
        if (TextUtils.isEmpty(mToAddress)) {
          showToast(getResources().getString(R.string.address_phone));
          return;
        }
        else if(mToAddress.length() >= 6 && mToAddress.length() <= 8) {
          if(!CommonUtils.isValidCode(mToAddress)){
            showToast(getResources().getString(R.string.invitation_code));
            return;
          }
          toAddress = mToAddress + "-" + wallet.getCoinShortName();
        }
        else {
          if (mToAddress.length() <= 8) {
            showToast(getResources().getString(R.string.wrong_address));
            return;
          } else {
            // A decode or decrypt failure stops the submit here with a message.
            try {
              toAddress = AESUtils.decrypt(Base64.decode(mToAddress, Base64.DEFAULT), AppConfig.getQrcodeKey2().getBytes());
            } catch (Exception e) {
              showToast(getResources().getString(R.string.wrong_address));
              return;
            }
            if (TextUtils.isEmpty(toAddress) || !toAddress.startsWith("RECEIVE")) {
              showToast(getResources().getString(R.string.wrong_address));
              return;
            }
          }
        }

        if (TextUtils.isEmpty(amount)) {
          showMessage(getResources().getString(R.string.tv_money));
          return;
        } else {
          // An unparseable amount such as 1.2.3 is reported as an invalid amount instead of
          // throwing.
          Double d;
          try {
            d = Double.parseDouble(amount);
          } catch (NumberFormatException e) {
            showMessage(getResources().getString(R.string.true_money));
            return;
          }
          if (d <= 0) {
            showMessage(getResources().getString(R.string.true_money));
            return;
          }
        }
        // toAddress is split on '-'. With more than two parts, part 1 must equal coinName. With
        // more than three parts, part 2 must not be the user's own wallet id. A code-derived value
        // such as ABC1234-ETH has only two parts, so neither check applies to it.
        if (!TextUtils.isEmpty(toAddress) && !TextUtils.isEmpty(coinName)) {
          if (toAddress.contains("-") && toAddress.split("-").length > 2) {
            if (!coinName.equals(toAddress.split("-")[1])) {
              showToast(getResources().getString(R.string.in_out_coin));
              return;
            }
          }
          if (toAddress.contains("-") && toAddress.split("-").length > 3) {
            if (UserHelper.getWalletId().equals(toAddress.split("-")[2])) {
              showToast(getResources().getString(R.string.zhuandizhi));
              return;
            }
          }
        }

        // Amounts above bkPrice are refused before any dialog is shown.
        if (Double.parseDouble(amount) > Double.parseDouble(wallet.getBkPrice())) {
          showMessage(getResources().getString(R.string.yuebuzu));
          return;
        }


        //手续费计算
        if (coinName != null) {
          if (coinName.equals("PAP")) {
            // If the rate has not arrived yet, the fee is requested again and this tap ends, so
            // the user must tap submit again.
            if (transferRate == null) {
              loadTransferFee();
              return;
            }
            double mPriceCny = Double.parseDouble(wallet.getPriceCny());
            feeText =
                (Double.parseDouble(amount) / mPriceCny) * Double.parseDouble(transferRate)
                    + "PAP";

          } else {
            // For other coins the fee text is the rate followed by the coin name, for example
            // 0.02ETH.
            feeText = transferRate + coinName;

          }
        }


        // Confirming opens the pay-password dialog, and a non-empty password then sends the
        // transfer.
        new ConfirmTransferDialog(NewTransferActivity.this, mToAddress, amount,
            comment, feeText, new ConfirmTransferDialog.ConfirmListener() {
          @Override
          public void onConfirm() {
            PayPasswordDialog dialog = new PayPasswordDialog(NewTransferActivity.this,"isqian",
                new PayPasswordDialog.PayPasswordListener() {
                  @Override
                  public void onPasswordEntered(String password) {
                    if (TextUtils.isEmpty(password)) {
                      showMessage(getResources().getString(R.string.zhifu));
                      return;
                    }
                    TransferVo mTransferVo = new TransferVo();
                    mTransferVo.setAmount(amount);
                    mTransferVo.setComment(comment);
                    mTransferVo.setPassword(password);
                    mTransferVo.setToAddress(toAddress);
                    mTransferVo.setUserWalletId(UserHelper.getWalletId());
                    // Unlike the request built in onTopResult, this one carries no mobile number
                    // or smsCode.
                    presenter.checkWalletTransfer(mTransferVo);
                  }
                });
            dialog.show();
          }
        }).show();

      }
      break;
      case R.id.text_scan:
        scanQrCode();
        break;
      // Fills the amount with the wallet's priceDouble at 6 places, while the balance check on
      // submit uses bkPrice.
      case R.id.tv_quanbu:
        //最大可用余额
        if(wallet != null){
          etPrice.setText(AppHelper.formatDouble(wallet.getPriceDouble(), 6));
        }
        break;
    }
  }

  //相机与存储权限由 PermissionRequest 注解处理
  @PermissionRequest(permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
  public void scanQrCode() {
    // Starts the scanner with the bottom layout hidden and with beep, vibration, full-screen
    // scanning and barcode decoding enabled. The result returns under request code 161.
    Intent intent = new Intent(this, CaptureActivity.class);
    ZxingConfig config = new ZxingConfig();
    config.setShowbottomLayout(false);
    config.setPlayBeep(true);//是否播放扫描声音
    config.setShake(true);//是否震动
    config.setFullScreenScan(true);//是否全屏扫描
    config.setDecodeBarCode(true);//是否解析条形码
    intent.putExtra("zxingConfig", config);
    startActivityForResult(intent, 161);
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Scanned text containing "token" is rejected. Other text is decrypted the same way as a long
    // typed address. The raw scanned text is written into the address field only when the
    // decrypted value has more than three '-' parts, part 1 matches coinName, and part 2 is not
    // the user's wallet id.
    if (requestCode == 161 && resultCode == RESULT_OK) {
      if (data != null) {
        String result = data.getStringExtra("codedContent");
        if (result.contains("token")) {
          showToast(getResources().getString(R.string.not_code));
        }
        else{

          try {
            // toAddress is set here too, but submit recomputes it from the field text.
            toAddress = AESUtils.decrypt(Base64.decode(result, Base64.DEFAULT), AppConfig.getQrcodeKey2().getBytes());
          } catch (Exception e) {
            showToast(getResources().getString(R.string.not_code));

          }
          if (TextUtils.isEmpty(toAddress) || TextUtils.isEmpty(coinName)) {

          }
          else{
            if (toAddress.contains("-") && toAddress.split("-").length > 3) {
              if (!coinName.equals(toAddress.split("-")[1])) {
                showToast(getResources().getString(R.string.in_out_coin));
                return;
              }
              if (UserHelper.getWalletId().equals(toAddress.split("-")[2])) {
                showToast(getResources().getString(R.string.zhuandizhi));
                return;
              }
              etAddress.setText(result);
            }
          }
        }

      }
    }
    // Request code 162 puts the trimmed "address" extra straight into the field, with no
    // decryption.
    if (requestCode == 162 && resultCode == RESULT_OK) {
      if (data != null) {
        if (!TextUtils.isEmpty(data.getStringExtra("address"))){
          etAddress.setText(data.getStringExtra("address").trim());
        }
      }
    }
  }


  @Override
  public void onResult(boolean result) {
    // Only a true result shows a toast; false does nothing.
    if (result) {
      showToast(getString(R.string.show101));
    }
  }


  /**
   * Posts to Api/getFee and stores transferRatePap for PAP, or transferRate for other coins, into
   * transferRate. The error and finish callbacks leave transferRate unchanged.
   */
  private void loadTransferFee() {
    RequestParams mParams = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/getFee");
    org.xutils.x.http().post(mParams, new XCallBack() {
      @Override
      public void onAfterSuccessOk(JSONObject result) {
        JSONObject mDataJson = result.getJSONObject("data");
        // coinName is read when the response arrives and comes from the launch extras.
        if (coinName.equals("PAP")) {
          transferRate = mDataJson.getString(
              "transferRatePap");
        } else {
          transferRate = mDataJson.getString("transferRate");
        }
      }

      @Override
      public void onAfterFinished() {
      }

      @Override
      public void onAfterSuccessErr(JSONObject result, String msg) {

      }

    });
  }

}
