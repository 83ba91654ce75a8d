/*
 * Splash screen that plays a raw video and a GIF, then routes to the main or the login screen
 * after a fixed delay. initViews binds the views, creates the timer, loads the media and records
 * the current language; initDatas needs that timer, so it must run after initViews. After 5800 ms
 * navigate picks main or login by UserHelper.isLoggedIn and finishes. Back cancels the timer and
 * closes the screen; onDestroy cancels it and unbinds the views.
 */
package mb.tianxundai.com.toptoken.android.activity.login;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ants.theantsgo.util.SharedPrefUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Timer;
import java.util.TimerTask;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.helper.MultiLangHelper;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.view.CustomVideoView;

@LayoutId(layoutRes = R.layout.aty_shou_splash)
public class SplashShouAty1 extends BaseAty {

    /**
     * Static so other classes can read the language without an instance; reset on each initViews.
     */
    public static String language;

    @BindView(R.id.iv_start)
    ImageView mImageView;
    /**
     * Read from the "first" preference, defaulting to true when unset.
     */
    private boolean isFirst = true;
    private Timer timer;
    private Unbinder unbinder;
    @BindView(R.id.videoview)
    CustomVideoView customVideoView;

    @Override
    public void initViews() {
        // Kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this);
        timer = new Timer();
        isFirst = SharedPrefUtils.getBoolean(SplashShouAty1.this, "first", true);
        // Loads the drawable as a GIF with source disk caching.
        Glide.with(SplashShouAty1.this).load(Integer.valueOf(R.drawable.gif)).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mImageView);
        initLanguage();
        playVideo();
    }

    @Override
    public void initDatas(ParamMap paramMap) {
        // The task runs on the Timer's own background thread after 5800 ms, not on the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                navigate();
            }
        }, 5800);
    }

    @Override
    public void setEvents() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Cancelling first stops navigate from opening another screen after this one closes; super
        // is not called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            timer.cancel();
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void navigate() {
        if (UserHelper.isLoggedIn()) {
            AccountHelper.openMain(SplashShouAty1.this);
        } else {
            AccountHelper.openLogin(SplashShouAty1.this);
        }
        // Finishing removes the splash from the back stack.
        finish();
    }

    private void initLanguage() {
        language = MultiLangHelper.getLanguageValue();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers every way of leaving, not just the back key.
        if (timer != null) {
            timer.cancel();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void playVideo() {
        customVideoView.setVideoURI(Uri.parse("android.resource://" + getAppPackage
                (this) + "/" + R.raw.startvideo));
        customVideoView.start();
        // The listener is empty, so the video stops at its end and navigation relies only on the
        // timer.
        customVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });
    }

    /**
     * Looks up PackageInfo for this app's own package name and returns its packageName; any
     * exception is printed and null is returned.
     */
    public synchronized String getAppPackage(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
