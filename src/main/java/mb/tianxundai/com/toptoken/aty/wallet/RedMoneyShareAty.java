/*
 * Builds a red packet share card from three sources: a QR code encoding AppConfig.apkUrl, the
 * current user's name, and the "bless" and "command" intent extras. The command can be copied to
 * the clipboard. The share icon saves an image of the whole window through the inherited
 * SaveBitmapFromView, asking for storage permission first when write access is missing. When the
 * permission is granted, onRequestPermissionsResult repeats that save.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.WriterException;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

import zxing.QrCodeEncoder;

/**
 * 描述:红包的分享文件
 */
@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_red_money_share)
public class RedMoneyShareAty extends BaseAty implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.red_money_share_et_ml)
    EditText mEtml;
    @BindView(R.id.red_money_share_iv_erweima)
    ImageView mIvCode;
    @BindView(R.id.red_money_share_tv_bless)
    TextView mTvBless;
    @BindView(R.id.red_money_share_tv_copy)
    TextView mTvCopy;
    @BindView(R.id.red_money_share_tv_name)
    TextView mTvName;

    @Override
    public void initViews() {
        ButterKnife.bind(this);

    }

    @Override
    public void initDatas(ParamMap params) {
        Bitmap qrCode = null;
        try {
            // A 600 by 600 pixel QR code. On WriterException qrCode stays null and the image view
            // keeps whatever the layout gives it.
            qrCode = QrCodeEncoder.createQrCode(AppConfig.apkUrl, 600, 600, null);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        if (qrCode != null){
            mIvCode.setImageBitmap(qrCode);
        }
        // mUserInfo is inherited from the base activity.
        String userName = mUserInfo.getUserName();
        String bless = getIntent().getStringExtra("bless");
        String command = getIntent().getStringExtra("command");
        mTvName.setText(userName);
        mTvBless.setText(bless);
        mEtml.setText(command);
    }

    @Override
    public void setEvents() {
        CommonUtils.setThrottledClickListener(iv_back,this);
        CommonUtils.setThrottledClickListener(mTvCopy,this);
        CommonUtils.setThrottledClickListener(iv_share,this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Both read and write access are requested, but only write access is checked, both
                // here and in the result callback.
                String[] accredit = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (ContextCompat.checkSelfPermission(RedMoneyShareAty.this,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    // Request code 1 is the value onRequestPermissionsResult matches.
                    ActivityCompat.requestPermissions(this,accredit,1);
                } else {
                    // The decor view spans the full window, so the saved image includes everything
                    // on screen.
                    SaveBitmapFromView(getWindow().getDecorView());
                }
                break;
            case R.id.red_money_share_tv_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the EditText's current text, so any edits the user made are copied too.
                cmb.setText(mEtml.getText().toString());
                toast("复制成功");
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-checks the permission directly instead of reading grantResults; if access is still
        // denied, nothing happens.
        if (requestCode == 1 && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            SaveBitmapFromView(getWindow().getDecorView());
        }
    }
}
