/*
 * Shows a muted, looping video from a raw resource, along with two values loaded from the burn
 * endpoint: a total in tv_1 and a hash in tv_2. initView sets the title bar listener, starts the
 * video and sends the burn request. It also makes a tap on tv_2 copy its current text to the
 * clipboard, with a toast.
 */
package mb.tianxundai.com.toptoken.android.rock.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.mvp.contract.MarketContract;
import mb.tianxundai.com.toptoken.android.network.xUtil.HttpParamsUtils;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.android.network.xUtil.XCallBack;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.view.CustomVideoView;

import org.xutils.http.RequestParams;

public class DestroyActivity extends BaseTopActivity {

    @BindView(R.id.videoview)
    CustomVideoView customVideoView;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.title_bar)
    TitleBar mTitlebar;

    protected MarketContract.MarketPresenter providePresenter() {
        return null;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return providePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drstroy;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitlebar.setOnTitleBarListener(this);
        initVideo();
        loadBurnData();
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies whatever tv_2 shows at tap time; before the response arrives that is the
                // text from the layout.
                cmb.setText(tv_2.getText().toString());
                ToastUtils.show("复制成功");
            }
        });

    }

    private void initVideo() {
        customVideoView.setVideoURI(Uri.parse("android.resource://" + getAppPackageName(this) + "/" + R.raw.sm));
        customVideoView.start();
        // Restarting in the completion callback is what makes the video loop.
        customVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                customVideoView.start();
            }
        });

        customVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Setting both channels to 0 mutes playback as soon as the player is prepared.
                mp.setVolume(0f, 0f);
            }
        });
    }

    /**
     * 获取应用包名, 异常时返回 null
     */
    public synchronized String getAppPackageName(Context context) {
        try {
            // Asks the package manager for this app's own package with flags 0, so no extra
            // details such as activities or signatures are loaded.
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(
                            context.getPackageName(),
                            0);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private void loadBurnData() {

        RequestParams params = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/burn");
        org.xutils.x.http().post(params, new XCallBack() {
            @Override
            public void onAfterFinished() {
            }

            @Override
            public void onAfterSuccessOk(JSONObject jsonObject) {
                JSONObject data = jsonObject.getJSONObject("data");
                // tv_1 is looked up by id in each response rather than held in a bound field.
                TextView tv_1 = findViewById(R.id.tv_1);
                tv_1.setText(data.getString("totalAssets"));
                tv_2.setText(data.getString("hash"));
            }

            @Override
            public void onAfterSuccessErr(JSONObject jsonObject, String msg) {
            }
        });
    }
}
