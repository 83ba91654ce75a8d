/*
 * Shows a splash screen that plays a bundled video and an animated GIF and loads the saved
 * language. After 3.5 seconds it opens the main screen for a logged-in user, or login otherwise.
 * initViews binds the views, creates the timer and starts the media. initDatas schedules the jump
 * on that timer, so initViews must run first. Back cancels the timer and finishes, and onDestroy
 * unbinds the views and cancels the timer.
 */
package mb.tianxundai.com.toptoken.aty;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ants.theantsgo.util.PreferenceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Timer;
import java.util.TimerTask;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.MultiLangHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.view.CustomVideoView;

@LayoutId(layoutRes = R.layout.aty_shou_splash)
public class SplashShouAty extends BaseAty {

    @BindView(R.id.iv_start)
    ImageView mImageView;

    private Timer timer;
    private Unbinder unbinder;// ButterKnife 相关
    @BindView(R.id.videoview)
    CustomVideoView customVideoView;

    private boolean firstLaunch = true;

    @Override
    public void initViews() {
        unbinder = ButterKnife.bind(this);
        timer = new Timer();

        // Defaults to true when the flag was never stored; FirstActivity writes false under the
        // same key.
        firstLaunch = PreferenceUtil.getBoolean(this, "first", true);

        // DiskCacheStrategy.SOURCE caches the original GIF data rather than transformed frames.
        Glide.with(this).load(R.drawable.gif).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mImageView);

        initLanguage();

        playVideo();
    }
    @Override
    public void initDatas(ParamMap paramMap) {
        // Scheduled on the field timer so that pressing back cancels the jump
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, 3500 ms after initDatas.
                jumpToNext();
            }
        }, 3500);
    }



    @Override
    public void setEvents() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            timer.cancel();
            finish();
            // Returns false after finishing, so the key is reported as not consumed.
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }


    /**
     * Picks the destination by login state, then finishes so the splash leaves the back stack.
     */
    private void jumpToNext() {
        if (UserHelper.isLoggedIn()) {
            AccountHelper.openMain(this);
        } else {
            AccountHelper.openLogin(this);
        }

        finish();
    }

    /**
     * Static and public; holds the value loaded by initLanguage and outlives the activity
     * instance.
     */
    public static String language;

    private void initLanguage() {
        language = MultiLangHelper.getLanguageValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Cancelling a Timer that is already cancelled has no effect, so this also works after the
        // back key path.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void playVideo() {
        // Builds an android.resource URI from the package name and the raw resource id of the
        // video.
        customVideoView.setVideoURI(Uri.parse("android.resource://" + getAppPackageName(this) + "/" + R.raw.next));
        customVideoView.start();
        customVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });
    }

    /**
     * Looks up the package name through PackageManager and returns null if the lookup throws.
     */
    public synchronized String getAppPackageName(Context context) {
        try {
            String packageName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).packageName;

            return packageName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
