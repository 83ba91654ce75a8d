/*
 * Lets a logged-in user shake the phone to pull a red packet. The accelerometer listener,
 * registered in onStart and removed in onStop, detects a shake and starts a short background
 * thread. That thread posts three messages to ShakeHandler half a second apart: vibrate and play a
 * sound, request a packet, then allow the next shake. When the packet request answers with code
 * 301, its data is a packet id used to fetch the packet detail, and a detail with code 301 opens
 * RedMoneyDetailActivity and posts a BooleanEvent. The activity field is filled by the
 * ShakeHandler constructor in onCreate, and onResume and the handler both read through it.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.app.Service;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.data.GenericApi;
import mb.tianxundai.com.toptoken.android.event.BooleanEvent;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.bean.RedMoneyDetailBean;
import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 摇红包
 */
public class ShakeRedMoneyActivity extends BaseAty implements SensorEventListener {

    private static final String TAG = "ShakeRedMoneyActivity";


    //返回键
    private ImageView backButton;
    //下方的线
    private ImageView bottomLine;
    //摇一摇之前的背景图片
    private ImageView shakeImage;
    //摇一摇的前景图
    private ImageView shakeBottomImage;
    //下方动画的整体布局
    private LinearLayout bottomLayout;
    //震动
    private Vibrator vibrator;
    private SensorManager sensorManager;
    private Sensor sensor;
    //soundPool 对象
    private SoundPool soundPool;
    //需要加载的声音文件的id
    private int soundId;
    /**
     * Created in onCreate on the main thread, so its messages are handled there and can touch
     * views and the sound pool.
     */
    private ShakeHandler handler;
    /**
     * Points at this same activity. It is set as a side effect of building ShakeHandler.
     */
    private ShakeRedMoneyActivity activity;
    /**
     * True from a detected shake until message 3 about one second later. Shakes in between are
     * ignored, so one shake burst gives at most one packet request.
     */
    private boolean shaking = false;
    @Override
    public void initViews() {

    }

    @Override
    public void initDatas(ParamMap datas) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.shake_red_packet_layout);
        bindViews();
        // Must come before onResume, which reads the activity field that this constructor sets.
        handler = new ShakeHandler(this);

        //参数1：可以控制同时音频流的个数。
        //参数2：声音流的类型
        //参数3：声音音频的品质
        soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        //参数2：需要播放的音频资源id。
        //参数3：优先权参数，值越大代表优先级越高。
        soundId = soundPool.load(this, R.raw.weichat_audio, 1);
        //获取系统振动服务
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);

    }

    /**
     * 设置事件
     */
    @Override
    public void setEvents() {

    }

    /**
     * Each return to the screen shows the pre-shake image and hides the front image.
     */
    @Override
    protected void onResume() {
        super.onResume();
        activity.shakeBottomImage.setVisibility(View.GONE);
        activity.shakeImage.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化bindView
     */
    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        bottomLayout = (LinearLayout) findViewById(R.id.main_linear_bottom);
        bottomLine = (ImageView) findViewById(R.id.main_shake_bottom_line);
        shakeImage = (ImageView) findViewById(R.id.iv_imageView);
        shakeBottomImage = (ImageView) findViewById(R.id.main_shake_bottom);
        bottomLine.setVisibility(View.GONE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // finish() only schedules closing, so the rest of onCreate still runs. pullPacket repeats
        // the login check before any request.
        if(!UserHelper.isLoggedIn()){
            ToastUtils.show(getString(R.string.login));
            finish();
        }
    }

    /**
     * Asks the server for a packet for userWalletId. The loading dialog shown here is dismissed on
     * failure and on every loaded result, whatever its code.
     */
    private void pullPacket() {
        if(!UserHelper.isLoggedIn()){
            return;
        }
        LoadingDialog.show(this);
        ApiParam apiParam = new ApiParam.Builder()
                .name("/packet/pullPacket")
                .addParam("userWalletId", userWalletId)
                .build();


        GenericApi.getInstance().requestObject(apiParam, String.class, false,
                false, new DataSource.Callback<TopResult<String>>() {
                    @Override
                    public void onDataLoaded(TopResult<String> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onDataFailure(CodeMessage error) {
                        LoadingDialog.dismiss();
                        Logger.d(error.toString());
                        ToastUtils.show(error.getMessage());
                    }

                    /**
                     * 解析结果
                     * @param result
                     */
                    private void handleResult(TopResult<String> result) {
                        LoadingDialog.dismiss();
                        int code = result.getCode();
                        Logger.d(TAG, code + "  ===  " + result.getData() + " -- " + result.getMessage());
                        // With code 301 the data string is used as the packet id. Codes 811 and
                        // 809 just show the server's message, and any other code shows nothing
                        // beyond closing the dialog.
                        if (code == 301) {
                            showPacketDetail(result.getData());
                        }else if(code==811){
                            toast(result.getMessage());
                        }else if(code==809){
                            toast(result.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取红包详细
     * @param packetId
     */
    private void showPacketDetail(String packetId) {
        // Fetches the detail of the pulled packet for the same wallet. No loading dialog is shown
        // for this step.
        ApiParam apiParam = new ApiParam.Builder()
                .name("/packet/packetDetail/shake")
                .addParam("userWalletId", userWalletId)
                .addParam("packetId", packetId)
                .build();


        // requestRaw parses the whole response into RedMoneyDetailBean, whose own code is checked
        // below.
        GenericApi.getInstance().requestRaw(apiParam, RedMoneyDetailBean.class,
                new DataSource.Callback<RedMoneyDetailBean>() {
                    @Override
                    public void onDataLoaded(RedMoneyDetailBean resultBean) {
                        handleDetail(resultBean);
                    }

                    @Override
                    public void onDataFailure(CodeMessage error) {
                        Logger.d(error.toString());
                        ToastUtils.show(error.getMessage());
                    }

                    /**
                     * 解析结果
                     * @param detailBean
                     */
                    private void handleDetail(RedMoneyDetailBean detailBean) {
                        if(detailBean==null){
                            return;
                        }

                        // Only a detail with code 301 opens the detail screen, and only then does
                        // BooleanEvent(true) go out to EventBus subscribers.
                        if(detailBean.getCode()==301){
                            jump(RedMoneyDetailActivity.class,new ParamMap().put("bean",detailBean));
                            EventBus.getDefault().post(new BooleanEvent(true));
                        }

                    }
                });
    }

    //注册传感器监听
    @Override
    protected void onStart() {
        super.onStart();
        //通过系统服务，获得sensormanager对象
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // A device without an accelerometer never registers the listener, so shaking does nothing
        // there.
        if (sensorManager != null) {
            // Registered in onStart and unregistered in onStop.
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                // 注册事件
                //参数1：监听器——当传感器有变化时的处理。
                //参数2：具体传感器
                sensorManager.registerListener(this, sensor,
                        SensorManager.SENSOR_DELAY_UI);
            }
        }

    }

    //取消传感器监听
    @Override
    protected void onStop() {
        // Pairs with the registration in onStart, so no sensor events arrive while the screen is
        // stopped.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onStop();
    }

    //监听器中的逻辑。
    @Override
    public void onSensorChanged(SensorEvent event) {
        //如果当前get到的传感器，是加速度传感器，才开启摇一摇。
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            //获得xyz三个轴的偏移量。
            float[] values = event.values;
            float x = values[0];
            float y = values[1];
            float z = values[2];

            //如果检测到摇一摇
            if ((Math.abs(x) > 17 || Math.abs(y) > 17 || Math.abs(z) > 17)) {
                // Sensor events are delivered on the main thread here, the same thread that clears
                // the flag in message 3, so checking and setting it needs no locking.
                if (!shaking) {
                    shaking = true;
                    // The sleeps run on this worker thread, and the handler carries each step back
                    // to the main thread. Timeline: vibration and sound at 0 ms, the packet
                    // request at about 500 ms, and the flag cleared at about 1000 ms.
                    new Thread() {//不能在主线程上睡眠！
                        @Override
                        public void run() {
                            super.run();
                            try {
                                Logger.log(TAG, "onSensorChanged: 摇动");
                                handler.obtainMessage(1).sendToTarget();
                                Thread.sleep(500);
                                handler.obtainMessage(2).sendToTarget();
                                Thread.sleep(500);
                                handler.obtainMessage(3).sendToTarget();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                }
            }

        }
    }

    //销毁时释放声音池资源。
    @Override
    protected void onDestroy() {
        // The sound pool is released only at destroy, so it survives stop and restart.
        super.onDestroy();
        releaseSoundPool();
    }

    /**
     * 当传感器的精度发生变化时，调用
     *
     * @param sensor   当前变化的传感器对象
     * @param accuracy 变化后的结果
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Set to null after release, so a second call does nothing.
     */
    private void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.unload(soundId);
            soundPool.release();
            soundPool = null;
        }
    }


    /**
     * Not static, so it can call pullPacket on the enclosing activity directly.
     */
    private class ShakeHandler extends Handler {
        private WeakReference<ShakeRedMoneyActivity> activityRef;

        /**
         * Besides holding the weak reference, the constructor copies the activity passed in into
         * the outer activity field; onCreate passes this same instance.
         */
        public ShakeHandler(ShakeRedMoneyActivity activity) {
            super();
            this.activityRef = new WeakReference<>(activity);
            if (activityRef != null) {
                ShakeRedMoneyActivity.this.activity = this.activityRef.get();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message codes follow the shake timeline: 1 for feedback, 2 for the request, 3
            // for the reset.
            switch (msg.what) {
                case 1:
                    //震动。参数控制震动时长。
                    activity.vibrator.vibrate(300);
                    //参数1：播放音频文件的Id
                    //参数2、3：控制左声道和右声道的音量。
                    //参数4：播放优先级
                    //参数5：是否循环。如果为-1代表循环播放，0代表仅仅播放1次
                    //参数6：播放频率，0.5 代表 0.5倍速，1.0 代表无变化
                    activity.soundPool.play(activity.soundId, 1, 1, 0, 0, 1);
                    break;
                case 2:
                    // Runs on the main thread, where pullPacket shows the loading dialog.
                    pullPacket();
                    break;
                case 3:
                    // Reopens detection for the next shake.
                    activity.shaking = false;
                    break;
            }
        }
    }
}
