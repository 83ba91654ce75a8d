/*
 * Shows one image full-screen in a zoomable PhotoView and lets the user ask to remove it. A caller
 * launches it with start and waits for a result. The image path and an int type travel as extras
 * and are read back in isValidArguments. The type comes back unchanged in the RESULT_OK intent
 * once the user confirms deletion from the title bar's right button, so the caller can tell which
 * image to drop.
 */
package mb.tianxundai.com.toptoken.android.activity.enterprise;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.common.helper.ImageLoader2;
import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

/**
 * 查看大图
 *
 */
public class EnterpriseBigPicActivity extends BaseTopActivity<MvpContract.Presenter> {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.photo_view)
    PhotoView photoView;

    private String imagePath;
    /**
     * Opaque to this screen: never interpreted, only returned in the result intent so the caller
     * can match the reply to the image it opened.
     */
    private int type;

    /**
     * The requestCode is what the calling activity later sees in onActivityResult alongside the
     * echoed type.
     */
    public static void start(@NonNull Activity activity, String filePath, int type, int requestCode) {
        Intent intent = new Intent(activity, EnterpriseBigPicActivity.class);
        intent.putExtra("imagePath", filePath);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean isValidArguments(Bundle arguments) {
        imagePath = arguments.getString("imagePath");
        // A missing "type" extra yields 0 from getInt, so callers should avoid 0 as a real type if
        // they need to tell it apart.
        type = arguments.getInt("type");
        return super.isValidArguments(arguments);
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setOnTitleBarListener(this);
        ImageLoader2.loadImage(this, imagePath, photoView, R.mipmap.bg_upload_personal);
    }

    @Override
    public void onRightClick(View view) {
        // The first listener only dismisses, leaving the screen open with no result. The second
        // sets RESULT_OK and finishes. Leaving by back without confirming returns Android's
        // default RESULT_CANCELED.
        LoadingDialog.show(this, "", getString(R.string.delete_image_confirm),
                getString(R.string.quxiao), getString(R.string.detemine), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();

                        Intent intent = new Intent();
                        intent.putExtra("type", type);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_big_pic;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return null;
    }
}
