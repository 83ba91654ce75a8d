/*
 * Shows one red packet's result: the sender's name, an amount for the viewer, how many of the
 * packet's shares were taken, and a list of the takers. The data arrives one of two ways. A bean
 * passed by the previous screen under "bean" is drawn at once in initViews. Otherwise a packetId
 * intent extra lets initDatas fetch the same bean, and showDetail fills the views and the shared
 * detailList. A one-stream SoundPool plays a sound once its sample loads, and onDestroy releases
 * it.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.adapter.RedMoneyDetailAdp;
import mb.tianxundai.com.toptoken.android.activity.MainActivity;
import mb.tianxundai.com.toptoken.android.app.BroadcastSender;
import mb.tianxundai.com.toptoken.android.data.GenericApi;
import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.bean.RedMoneyDetailBean;
import mb.tianxundai.com.toptoken.common.activity.ActivityManager2;
import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

@LayoutId(layoutRes = R.layout.shake_red_money_layout)
@Fullscreen(enabled = true)
public class RedMoneyDetailActivity extends BaseAty implements View.OnClickListener {

    /**
     * Tag for the log line written when a network reply arrives.
     */
    private final static String TAG = RedMoneyDetailActivity.class.getSimpleName();

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_in_store)
    TextView tv_in_store;
    @BindView(R.id.send_red_money)
    TextView send_red_money;
    @BindView(R.id.red_recyclerView)
    RecyclerView red_recyclerView;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_mun)
    TextView tv_mun;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_bless)
    TextView tv_bless;
    /**
     * Built in initViews over either the passed bean's own detail list or detailList; only
     * detailList receives the rows appended after a network load.
     */
    private RedMoneyDetailAdp adapter;
    /**
     * Shared with the adapter by reference; showDetail appends to it in place and then notifies,
     * so the list object must not be replaced.
     */
    private List<RedMoneyDetailBean.DataBean.DetailBean> detailList = new ArrayList<>();
    /**
     * Read from the intent extra; 0 means no extra was given, and then no request is made.
     */
    private long packetId;
    /**
     * Kept so onDestroy can release the pool; null once released.
     */
    private SoundPool redMoneySoundPool;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        SoundPool soundPool;
        // From API 21 the builder is used instead of the old constructor; both branches allow one
        // stream of music stream type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(1);
            AudioAttributes.Builder attrBuild = new AudioAttributes.Builder();
            attrBuild.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuild.build());
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);//第一个参数为同时播放数据流的最大个数，第二数据流类型，第三为声音质量
        }
        redMoneySoundPool = soundPool;
        // Loading is asynchronous, so playback waits for the load callback instead of following
        // this call; soundID is final so the listener can capture it.
        final int soundID = soundPool.load(this, R.raw.redmoney_audio, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if (status == 0) {//status:0表示声音成功加载
                    //soundID:声音对象，leftVolume:左声道，rightVolume:右声道，priority:流的优先级，loop:是否循环
                    //rate:播放的速率，范围0.5-2.0(0.5为一半的速率)
                    soundPool.play(soundID, 1, 1, 5, 0, 1);
                }
            }
        });
        // A missing extra yields the default 0, which initDatas reads as nothing to fetch.
        packetId = getIntent().getLongExtra("packetId", 0);
        // With a passed bean the header and list are filled at once; here the amount is always the
        // owner's robbed balance. For 3 takers of 10 shares worth 5 of coin X, the count line is
        // the collected label, "3/10", the shares label, then "5  X".
        if (getParameter() != null) {
            if (getParameter().get("bean") != null) {
                RedMoneyDetailBean redMoneyDetailBean = (RedMoneyDetailBean) getParameter().get("bean");
                RedMoneyDetailBean.DataBean.MainBean main = redMoneyDetailBean.getData().getMain();
                RedMoneyDetailBean.DataBean.OwnerBean owner = redMoneyDetailBean.getData().getOwner();
                int packetNumber = main.getPacketNumber();
                String packetAmountText = main.getPacketAmount() + "  " + main.getCoinShortName();
                tv_username.setText(main.getUserName());
                tv_money.setText(owner.getRobBalance() + "  " + main.getCoinShortName());
                List<RedMoneyDetailBean.DataBean.DetailBean> detail = redMoneyDetailBean.getData().getDetail();
                tv_mun.setText(getResources().getString(R.string.redmoney_yilq) + detail.size() + "/" + packetNumber + getResources().getString(R.string.redmoney_gehongbao) + packetAmountText);
                adapter = new RedMoneyDetailAdp(R.layout.item_redmoneydetail_adp, detail);
            } else {
                adapter = new RedMoneyDetailAdp(R.layout.item_redmoneydetail_adp, detailList);
            }
        } else {
            adapter = new RedMoneyDetailAdp(R.layout.item_redmoneydetail_adp, detailList);
        }
        red_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        red_recyclerView.setAdapter(adapter);
    }

    @Override
    public void initDatas(ParamMap params) {
        // Fetches only when a packetId extra was given, so a screen opened with just a bean makes
        // no request.
        if (packetId != 0) {
            // The id goes out as decimal text, for example 42 becomes "42".
            requestDetail(userWalletId, packetId + "");
        }
    }

    @Override
    public void setEvents() {
        // Only these three views react to taps; the other bound views only display data.
        CommonUtils.setThrottledClickListener(iv_back, this);
        CommonUtils.setThrottledClickListener(send_red_money, this);
        CommonUtils.setThrottledClickListener(tv_in_store, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.send_red_money:
                // Starts the send screen and closes this one, so backing out of sending does not
                // return here.
                jump(SendRedMoneyActivity.class);
                finish();
                break;
            case R.id.tv_in_store:
                // This branch does not call finish; it asks ActivityManager2 to finish activities
                // except MainActivity, then sends a home tab change with index 2.
                ActivityManager2.finishAllActivitiesExcept(MainActivity.class);
                BroadcastSender.sendHomeTabChange(2);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Releasing frees the loaded sample, and nulling prevents a second release.
        if (redMoneySoundPool != null) {
            redMoneySoundPool.release();
            redMoneySoundPool = null;
        }
        super.onDestroy();
    }

    /**
     * 根据红包id查询红包详情信息
     */
    private void requestDetail(String uid, String packetId) {
        // The dialog shown here is dismissed on both paths, by showDetail on success and by
        // onDataFailure on error. The wallet id sent is read from the userWalletId field.
        LoadingDialog.show(this);
        ApiParam apiParam = new ApiParam.Builder()
                .name("/packet/detail")
                .addParam("userWalletId", userWalletId)
                .addParam("packetId", packetId)
                .build();
        GenericApi.getInstance().requestRaw(apiParam, RedMoneyDetailBean.class, new DataSource.Callback<RedMoneyDetailBean>() {

            @Override
            public void onDataLoaded(RedMoneyDetailBean data) {
                showDetail(data);
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                // The failure path must dismiss the dialog itself, since showDetail is not reached
                // here.
                LoadingDialog.dismiss();
                Logger.d(codeMessage.getMessage());
                ToastUtils.show(codeMessage.getMessage());
            }

            private void showDetail(RedMoneyDetailBean redMoneyDetailBean) {
                LoadingDialog.dismiss();
                Logger.log(TAG, redMoneyDetailBean + "  ---  " + redMoneyDetailBean.getData()
                        + " -- " + redMoneyDetailBean.getMessage());
                // Only code 301 counts as success; any other code shows the server message as a
                // toast and leaves the views as they were.
                if (redMoneyDetailBean.getCode() == 301) {
                    RedMoneyDetailBean.DataBean.MainBean main = redMoneyDetailBean.getData().getMain();
                    RedMoneyDetailBean.DataBean.OwnerBean owner = redMoneyDetailBean.getData().getOwner();
                    int packetNumber = main.getPacketNumber();
                    String packetAmountText = main.getPacketAmount() + "  " + main.getCoinShortName();
                    tv_username.setText(main.getUserName());


                    // The sender sees the whole packet amount, anyone else the balance they
                    // robbed. Ids are compared as text, so a numeric 7 matches "7".
                    if (userWalletId.equals(main.getUserWalletId() + "")) {
                        tv_money.setText(main.getPacketAmount() + "  " + main.getCoinShortName());
                    } else {
                        tv_money.setText(owner.getRobBalance() + "  " + main.getCoinShortName());
                    }

                    List<RedMoneyDetailBean.DataBean.DetailBean> detail = redMoneyDetailBean.getData().getDetail();
                    // A null or empty list skips the count, blessing and list update, so a packet
                    // nobody has taken shows only the name and amount.
                    if (detail != null && detail.size() > 0) {
                        // Rows are appended to the shared list, so a second successful load would
                        // add the same rows again.
                        detailList.addAll(detail);
                        tv_mun.setText(getResources().getString(R.string.redmoney_yilq) + detail.size() + "/" + packetNumber + getResources().getString(R.string.redmoney_gehongbao) + packetAmountText);
                        tv_bless.setText(main.getPacketTitle());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    toast(redMoneyDetailBean.getMessage());
                }
            }

        });

    }
}
