/*
 * Runs a countdown on a TextView using Android's CountDownTimer. Each tick shows the chongxin_hq
 * text with the whole seconds remaining, sets a fixed grey colour and the tick background, and
 * disables the view. onFinish restores the get_code text, finishTextColor and the finish
 * background, then enables the view again. A background of 0 falls back to a built-in drawable,
 * and the caller must call start().
 */
package mb.tianxundai.com.toptoken.view;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.StringRes;
import android.widget.TextView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.TopApp;

public class CountDownButton extends CountDownTimer {

    private TextView textView;
    private int tickBackground;
    private int finishBackground;
    /**
     * The default -1 is 0xFFFFFFFF, which is opaque white as an ARGB colour int.
     */
    private int finishTextColor=-1;

    public CountDownButton(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    public CountDownButton(long millisInFuture, long countDownInterval, TextView textView, int tickBackground, int finishBackground) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.tickBackground = tickBackground;
        this.finishBackground = finishBackground;
    }

    /**
     * Returns this so calls can be chained, for example new CountDownButton(60000, 1000,
     * tv).setFinishTextColor(c).start().
     */
    public CountDownButton setFinishTextColor(int color){
        this.finishTextColor=color;
        return this;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down: 59,999 ms remaining shows as 59.
        long temp = millisUntilFinished / 1000;
        textView.setText(getString5(R.string.chongxin_hq) + "(" + temp + ")");
        textView.setTextColor(Color.parseColor("#545454"));;
        // The three-argument constructor leaves both background fields at 0, which means use the
        // default drawables.
        if(tickBackground!=0){
            textView.setBackgroundResource(tickBackground);
        }else{
            textView.setBackgroundResource(R.drawable.get_code_shape);
        }
        // Disabling the view on every tick stops taps from starting another countdown while this
        // one runs.
        textView.setEnabled(false);
    }

    @Override
    public void onFinish() {
        textView.setText(getString5(R.string.get_code));
        textView.setTextColor(finishTextColor);
        if(finishBackground!=0){
            textView.setBackgroundResource(finishBackground);
        }else{
            textView.setBackgroundResource(R.drawable.shape_style2);
        }
        textView.setEnabled(true);
    }

    /**
     * Uses the application context from TopApp rather than the TextView's context.
     */
    private String getString5(@StringRes int resId){
        return TopApp.getContext().getString(resId);
    }
}
