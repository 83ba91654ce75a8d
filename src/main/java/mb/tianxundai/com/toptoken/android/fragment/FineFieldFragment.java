/*
 * Runs a mining dashboard screen: a muted, looping local video, three tap targets, and six figures
 * fetched from the server. onResume restarts the video and reloads the figures. Pull-to-refresh
 * reloads the figures too, and load-more is turned off. The request's finish and error callbacks
 * end the refresh animation, and a successful reply fills the text views from its data object.
 */
package mb.tianxundai.com.toptoken.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseLazyFragment;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.network.xUtil.HttpParamsUtils;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.android.network.xUtil.XCallBack;
import mb.tianxundai.com.toptoken.android.rock.activity.BuyMineChanceActivity;
import mb.tianxundai.com.toptoken.android.rock.activity.MeMineActivity;
import mb.tianxundai.com.toptoken.aty.WebActivity;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.view.CustomVideoView;

import org.xutils.http.RequestParams;

public class FineFieldFragment extends BaseLazyFragment  {
    @BindView(R.id.videoview)
    CustomVideoView customVideoView;
    @BindView(R.id.tv_mine)
    TextView tv_mine_type;
    @BindView(R.id.refresh_layout)
    RefreshLayout mSmartRefreshLayout;

    @BindView(R.id.tv_total_hashrate)
    TextView tv_total_hashrate;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_6)
    TextView tv_6;

    /**
     * Delegates to buildPresenter, which returns null here; a subclass can override it to supply a
     * presenter.
     */
    @Override
    protected MvpContract.Presenter createPresenter() {
        return buildPresenter();
    }

    /**
     * One handler serves three ids and dispatches by view id. Two ids open screens within the app;
     * the video opens a fixed web page whose title comes from a string resource.
     */
    @OnClick({R.id.tv_mine,R.id.tv_up,R.id.videoview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mine:
               startActivity(new Intent(getContext(), MeMineActivity.class));
                break;
            case R.id.tv_up:
                startActivity(new Intent(getContext(), BuyMineChanceActivity.class));
                break;
            case R.id.videoview:
                WebActivity.start(getActivity(), "https://city.wasee.com/p/27flx2020/Wasee/cityhome/ranklist&waseeUseDefault=1", getResources().getString(R.string.text167));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Each pull runs the same request as onResume; the spinner stops in the request callbacks.
        mSmartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMachineData();
            }
        });
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fine_field;
    }

    protected MvpContract.Presenter buildPresenter() {
        return null;
    }

    private void initVideo() {
        // Builds an android.resource URI from this app's package name and the video's resource id.
        String path = "android.resource://" + getAppPackage(getContext()) + "/" + R.raw.startvideo;
        customVideoView.setVideoURI(Uri.parse(path));
        customVideoView.start();
        // 播放结束后重新开始
        customVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                customVideoView.start();
            }
        });
        customVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setVolume(0, 0);//静音播放
            }
        });
    }

    /**
     * Runs on every return to the screen, so each time the video URI is set again, playback
     * restarts and the figures are fetched anew.
     */
    @Override
    public void onResume() {
        super.onResume();
        initVideo();
        loadMachineData();
    }

    /**
     * Asks the package manager for this app's own package info and returns its name. On any
     * exception it prints the stack trace and returns null.
     */
    public synchronized String getAppPackage(Context context){
        String packageName = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            packageName = packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }

    private void loadMachineData() {
        // Posts to the machineIndex path under the base from XApi, sending the current user's id
        // as a body field.
        RequestParams x3Params = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/machineIndex");
        x3Params.addBodyParameter("userId", UserHelper.getUserId2());
        org.xutils.x.http().post(x3Params, new XCallBack() {
            @Override
            public void onAfterFinished() {
                // Ends the refresh spinner once the request finishes.
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onAfterSuccessOk(JSONObject jo) {
                // fastjson's getString gives null for an absent key, and setText shows null as
                // empty text.
                JSONObject jsonObject = jo.getJSONObject("data");
                // 总算力
                tv_total_hashrate.setText(jsonObject.getString("totalRate"));
                // 在运行矿机
                tv_2.setText(jsonObject.getString("runMachineNum"));
                // 昨日达量矿机
                tv_3.setText(jsonObject.getString("yesterdayAchieve"));
                // 累计达量矿机
                tv_4.setText(jsonObject.getString("totalAchieve"));
                // 达量概率
                tv_5.setText(jsonObject.getString("achieveRate"));
                // 在运行矿机
                tv_6.setText(jsonObject.getString("runMachineNum"));
            }

            @Override
            public void onAfterSuccessErr(JSONObject jo, String retMsg) {
                // Passing false marks the refresh as failed, so the header shows its failure
                // state.
                mSmartRefreshLayout.finishRefresh(false);
            }
        });
    }
}
