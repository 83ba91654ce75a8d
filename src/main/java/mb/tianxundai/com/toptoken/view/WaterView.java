/*
 * Floating bubble layer. setWaters turns a list of ResultEvent items into inflated bubbles placed
 * at random fractions of the view's size. A Handler loop then moves each bubble up and down around
 * its start height every 12 ms. Tapping a bubble posts a red-packet request; on a reply whose code
 * is not 303, the bubble is collected, its status is added to totalAmount, and it flies toward the
 * lower left while shrinking and fading before being removed. reset and stop halt the loop through
 * the stopped flag, and setDatas clears all state before each new list.
 */
package mb.tianxundai.com.toptoken.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.event.ResultEvent;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.network.xUtil.HttpParamsUtils;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.android.network.xUtil.XCallBack;
import mb.tianxundai.com.toptoken.android.rock.dialog.DialogFactory;
import mb.tianxundai.com.toptoken.uitl.SoundPlayer;

import org.xutils.http.RequestParams;

public class WaterView extends FrameLayout {
    /**
     * Fractions of width and height used as start positions. pickPosition takes each value at most
     * once until its free list runs dry, so up to 14 bubbles get distinct x values and up to 15
     * get distinct y values.
     */
    private static final List<Float> xRatios = Arrays.asList(.01f, .05f, .1f, .6f, .11f, .16f, .21f, .26f, .31f, .7f, .75f, .8f, .85f, .87f);
    private static final List<Float> yRatios = Arrays.asList(.01f, .06f, .11f, .17f, .23f, .29f, .35f, .41f, .47f, .53f, .59f, .65f, .71f, .77f, .83f);
    Context context;
    public TextView label;
    public View currentView;
    private int totalAmount;
    private boolean frameScheduled;
    private boolean stopped;
    private int width;
    private int height;
    private float diagonal;
    private Point target;
    /**
     * Pixels moved per 12 ms tick. For example, 0.5 crosses the 20 px band in 40 ticks, about 480
     * ms.
     */
    private List<Float> speedRatios = Arrays.asList(.5f, .3f, .2f, .1f);
    /**
     * Free lists hold ratios not yet taken. Used lists only collect taken ones and are emptied by
     * reset.
     */
    private List<Float> freeX = new ArrayList<>();
    private List<Float> freeY = new ArrayList<>();
    private List<Float> usedX = new ArrayList<>();
    private List<Float> usedY = new ArrayList<>();
    private Random random = new Random();
    private LayoutInflater inflater;
    /**
     * Bubbles still floating. collectWater removes a bubble from this list so that moveViews stops
     * moving it during its flight.
     */
    public List<View> waterViews = new ArrayList<>();
    private int itemLayoutId = R.layout.water_item;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (stopped) return;
            moveViews();
            handler.sendEmptyMessageDelayed(1, 12);
        }
    };


    public WaterView(@NonNull Context context) {
        this(context, null);
    }

    public WaterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflater = LayoutInflater.from(getContext());

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // diagonal scales flight time in flyToTarget. target is the bottom edge at this view's x
        // in its parent.
        diagonal = (float) Math.sqrt(w * w + h * h);
        target = new Point((int) getX(), h);
        width = w;
        height = h;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.stop();
    }

    /**
     * Stops the loop and clears frameScheduled so that a later scheduleUpdate can start a new
     * chain. Passing null to removeCallbacksAndMessages removes every pending message.
     */
    public void reset() {
        this.stopped = true;
        this.frameScheduled = false;
        for (int i = 0; i < waterViews.size(); i++) {
            this.removeView(waterViews.get(i));
        }
        waterViews.clear();
        usedX.clear();
        usedY.clear();
        freeY.clear();
        freeX.clear();
        handler.removeCallbacksAndMessages(null);
    }

    public void setWaters(final List<ResultEvent> waters) {
        // Null or empty input keeps the current bubbles.
        if (waters == null || waters.isEmpty()) return;
        // Positions multiply width and height, which stay 0 until the first onSizeChanged, so
        // bubbles created before that sit at 0,0.
        this.post(new Runnable() {
            @Override
            public void run() {
                setDatas(waters);
            }
        });

    }

    private void setDatas(final List<ResultEvent> waters) {
        // Order matters here. reset leaves stopped true and empties the pools, so stopped is
        // cleared and the pools are refilled before views are created, and speeds are assigned
        // before the loop reads them.
        this.reset();
        this.stopped = false;
        refillPools();
        createWaterViews(waters);
        assignSpeeds();
        scheduleUpdate();
    }

    private void refillPools() {
        freeX.addAll(xRatios);
        freeY.addAll(yRatios);
    }

    private void createWaterViews(List<ResultEvent> waters) {
        for (int i = 0; i < waters.size(); i++) {
            final ResultEvent event = waters.get(i);
            currentView = inflater.inflate(itemLayoutId, this, false);
            label = currentView.findViewById(R.id.tv_water);
            ImageView imageView =  currentView.findViewById(R.id.iv_image);
            currentView.setTag(event);
            // Known symbols pick a background and a label color, and any other value keeps the
            // layout defaults. data must be non-null.
            if(event.data.equals("BTC")){
                imageView.setBackgroundResource(R.drawable.btc_bg);
                label.setTextColor(getResources().getColor(R.color.color_F5B300));
            }else if(event.data.equals("ETC")){
                imageView.setBackgroundResource(R.drawable.etc_bg);
                label.setTextColor(getResources().getColor(R.color.color_60BAFF));
            }else if(event.data.equals("ETH")){
                imageView.setBackgroundResource(R.drawable.eth_bg);
                label.setTextColor(getResources().getColor(R.color.color_55F1B4));
            }else if(event.data.equals("PAP")){
                imageView.setBackgroundResource(R.drawable.ic_qp5);
                label.setTextColor(getResources().getColor(R.color.title));
            }else if(event.data.equals("ERC20(USDT)")){
                imageView.setBackgroundResource(R.drawable.etc_bg);
                label.setTextColor(getResources().getColor(R.color.color_EE58CF));
            }
            label.setText(event.getMessage());
            currentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event's status is sent as packetUserId; collectWater later adds the same
                    // status to totalAmount.
                    openRedPacket(event.getStatus(),v);

                }
            });
            // Random start direction, which moveViews reads and flips at the band edges.
            currentView.setTag(R.string.isUp, random.nextBoolean());
            setChildViewLocation(currentView);
            waterViews.add(currentView);
            addWithAnimation(currentView);
        }
    }

    private void addWithAnimation(View view) {
        this.addView(view);
        view.setAlpha(0f);
        view.setScaleX(0f);
        view.setScaleY(0f);
        // Fades and scales in from zero over one second while the loop may already be shifting y.
        view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(1000).start();
    }

    public void collectWater(View view) {
        waterViews.remove(view);
        Object tag = view.getTag();
        if (tag instanceof ResultEvent) {
            ResultEvent resultInfo = (ResultEvent) tag;
            // Adds the event's status, the same value that was sent as packetUserId.
            totalAmount += resultInfo.status;

        }
        view.setTag(R.string.original_y, view.getY());
        flyToTarget(view);
    }

    private void setChildViewLocation(View view) {
        view.setX((float) (width * pickPosition(freeX, usedX)));//随机获取x坐标，并标记已使用过
        view.setY((float) (height * pickPosition(freeY, usedY)));
        view.setTag(R.string.original_y, view.getY());
    }

    private double pickPosition(List<Float> free, List<Float> used) {
        // When this list is empty, both free lists are refilled, not just this one, so the other
        // list may then hold repeats.
        if (free.size() <= 0) {
            refillPools();
        }
        float ret = free.get(random.nextInt(free.size()));
        // Boxing to Object selects List.remove(Object), which drops one element equal to ret
        // instead of treating ret as an index.
        free.remove((Object) ret);
        used.add(ret);
        return ret;
    }


    private void assignSpeeds() {
        for (int i = 0; i < waterViews.size(); i++) {
            setSpd(waterViews.get(i));
        }
    }

    private void setSpd(View view) {
        view.setTag(R.string.spd, speedRatios.get(random.nextInt(speedRatios.size())));
    }

    //在原始y坐标上下maxOffset范围内来回浮动
    private void moveViews() {
        float maxOffset = 10;
        for (int i = 0; i < waterViews.size(); i++) {
            View child = waterViews.get(i);
            float spd = (float) child.getTag(R.string.spd);
            float ori = (float) child.getTag(R.string.original_y);
            float y;
            // Moving up subtracts spd because screen y grows downward.
            if ((boolean) child.getTag(R.string.isUp)) {
                y = child.getY() - spd;
            } else {
                y = child.getY() + spd;
            }
            // Below the band, y is clamped to ori + 10 and the bubble turns upward.
            if (y - ori > maxOffset) {
                y = ori + maxOffset;
                child.setTag(R.string.isUp, true);
            } else if (y - ori < -maxOffset) {
                y = ori - maxOffset;
                setSpd(child);
                child.setTag(R.string.isUp, false);
            }
            child.setY(y);
        }
    }

    /**
     * Euclidean distance between the two integer points, returned as a float.
     */
    public float distance(Point start, Point target) {
        float s;//两点之间距离
        float ex; //两点x坐标差
        float ey; //两点y坐标差
        ex = Math.abs(target.x - start.x);
        ey = Math.abs(target.y - start.y);
        s = (float) Math.sqrt(ex * ex + ey * ey);
        return s;
    }

    private void flyToTarget(final View view) {
        final float oriX = view.getX();//X坐标
        final float oriY = view.getY();//Y坐标
        float dis = distance(new Point((int) oriX, (int) oriY), target); //点击的位置到目标点距离
        // Animates x from its current value down to 0; the update listener derives y, alpha and
        // scale from that value.
        ValueAnimator flyAnimator = ValueAnimator.ofFloat(oriX, 0);

        // Example: diagonal 500 and dis 250 give 2000 / 500 * 250 = 1000 ms.
        flyAnimator.setDuration((long) (2000 / diagonal * dis)); //动画时长

        flyAnimator.setInterpolator(new LinearInterpolator());//设置动画插值器
        flyAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // After reset or stop, frames are skipped, so the view stays where it was.
                if (stopped) return;
                float value = (float) animation.getAnimatedValue();//从oriX递减到0
                float rate = value / oriX;
                // For example, with oriX 200, oriY 100 and height 400, a value of 100 gives rate
                // 0.5 and y = 100 + 100 * 300 / 200 = 250, halfway to the bottom.
                float y = oriY + (oriX - value) * (height - oriY) / oriX;//按x的进度线性求出y
                applyAnimationFrame(view, rate, y, value);

            }
        });

        flyAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the view is removed here, because collectWater already took it out of
                // waterViews.
                removeView(view);
            }
        });
        flyAnimator.start();
    }


    private void applyAnimationFrame(View view, float rate, float y, float x) {
        // Uses translation rather than setX or setY, so the values are offsets from the child's
        // layout position.
        view.setTranslationY(y);
        view.setTranslationX(x);
        view.setAlpha(rate);
        view.setScaleY(rate);
        view.setScaleX(rate);
    }

    private void scheduleUpdate() {
        // Prevents a second message chain, which would move every bubble twice per tick.
        if (frameScheduled) return;
        handler.sendEmptyMessage(1);
        frameScheduled = true;
    }

    public void stop() {
        // Setting stopped is what ends the loop, because handleMessage then returns early and
        // never re-sends.
        stopped = true;
        handler.removeCallbacksAndMessages(this);
    }

    private void openRedPacket(int packetUserId,final View view) {
        // Posts the packet and wallet ids; the reply decides whether the bubble is collected.
        RequestParams param = HttpParamsUtils.getX3Params(XApi.getBodcApi()+"Api/RedPacket");
        param.addBodyParameter("packetUserId", packetUserId + "");
        param.addBodyParameter("userWalletId", UserHelper.getWalletId());
        org.xutils.x.http().post(param, new XCallBack() {
            @Override
            public void onAfterSuccessOk(JSONObject response) {
              int code = response.getIntValue("code");
                // Code 303 shows the server's data text in a hint dialog and leaves the bubble
                // floating. Any other successful reply collects the bubble and plays a sound.
                if(code==303){
                DialogFactory.createCommonHintDialog(context, response.getString("data")).show();
                }else{
                    WaterView.this.collectWater(view);
                    SoundPlayer.playMoneySound(context);
                }

            }


            // The error and finish callbacks do nothing, so a failed request leaves the bubble in
            // place.
            @Override
            public void onAfterSuccessErr(JSONObject response, String s) {

            }

            @Override
            public void onAfterFinished() {

            }
        });
    }

}
