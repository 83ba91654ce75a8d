/*
 * Screen for drawing a gesture pattern, either to set a new one or to verify one; a "yanzheng"
 * parameter chooses verify mode. Each finished drawing goes to PatternLockHelper through
 * checkPattern. The helper's isPassed result then drives the error state of the lock and indicator
 * views and the tip text. When the drawing is cleared, the activity finishes once the helper
 * reports it is finished, and it sets the last pattern as its response.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.github.ihsg.patternlocker.OnPatternChangeListener;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.PatternLockHelper;

/**
 * 手势密码
 */
@Fullscreen(value = true)
@LayoutId(layoutRes = R.layout.aty_shoushi_mima)
public class ShouShiMiMaAty extends BaseAty {


    @BindView(R.id.pattern_lock_view)
    PatternLockerView patternLockView;
    @BindView(R.id.text_msg)
    TextView textMsg;
    @BindView(R.id.pattern_indicator_view)
    PatternIndicatorView patternIndicatorView;


    /**
     * Holds only the latest completed pattern, so onClear can return it after the lock view has
     * been wiped.
     */
    private List<Integer> selectedPoints;
    private String pendingText = "";
    /**
     * Set once in initViews and never changed afterwards.
     */
    private boolean verifying = false;
    /**
     * Created in setEvents. checkPattern needs setEvents to have run before the first drawing
     * completes.
     */
    PatternLockHelper patternHelper;


    @Override
    public void initViews() {
        // Fills the @BindView fields. The next lines then look up the indicator view again by the
        // same id.
        ButterKnife.bind(this);

        selectedPoints = new ArrayList<>();
        patternIndicatorView = (PatternIndicatorView) findViewById(R.id.pattern_indicator_view);

        // Any non-null "yanzheng" value switches to verify mode; the value itself is never read.
        if (getParameter() !=null && getParameter().get("yanzheng") != null){
            verifying = true;
        }
    }

    @Override
    public void setEvents() {

        patternLockView.setOnPatternChangedListener(new OnPatternChangeListener() {
            @Override
            public void onStart(PatternLockerView view) {

            }

            @Override
            public void onChange(PatternLockerView view, List<Integer> hitList) {

            }

            @Override
            public void onComplete(PatternLockerView view, List<Integer> hitList) {

                // Clearing before addAll keeps one drawing at a time instead of adding up points
                // across attempts.
                selectedPoints.clear();
                selectedPoints.addAll(hitList);

                if (verifying) {
                    // The flag passed to updateStatus and updateState is the inverse of the check,
                    // so a failed check puts both views into their error look.
                    boolean correct = checkPattern(hitList);
                    view.updateStatus(!correct);
                    patternIndicatorView.updateState(hitList, !correct);
                    // This must follow checkPattern so the tip reflects the helper's state from
                    // this drawing.
                    updateTip();

                    //返回本次绘制的图案
                    setResponse(new ParamMap().put("hitList",hitList));
                } else {
                    // Setting mode runs the same checks and display updates but sets no response
                    // on completion.
                    boolean correct = checkPattern(hitList);
                    view.updateStatus(!correct);
                    patternIndicatorView.updateState(hitList, !correct);
                    updateTip();

                }

            }

            @Override
            public void onClear(PatternLockerView view) {
                // Finishes only when the helper reports finished. In either case the last
                // completed pattern is set as the response.
                finishIfPassed();
                //返回单前整个密码
                setResponse(new ParamMap().put("hitList",selectedPoints));
            }
        });

        // set initial text
        if (verifying) {
            // This initial prompt stays until the first completed drawing, when updateTip replaces
            // it with the helper's text.
            textMsg.setText("绘制解锁图案");
        }else{
            textMsg.setText("设置解锁图案");
        }

        patternHelper = new PatternLockHelper();

    }

    /**
     * The parameter hides the field of the same name. The mode decides which helper check runs,
     * and the result is read back through isPassed.
     */
    private boolean checkPattern(List<Integer> selectedPoints) {

        if (verifying) {
            patternHelper.checkForVerify(selectedPoints);
        } else {
            patternHelper.checkForSetting(selectedPoints);
        }

        return patternHelper.isPassed();
    }

    private void updateTip(){

        textMsg.setText(patternHelper.getTipText());
        // A passed check shows the tip in colorPrimary and a failed one in colorAccent.
        textMsg.setTextColor(patternHelper.isPassed()? getResources().getColor(R.color.colorPrimary) :
                getResources().getColor(R.color.colorAccent));
    }

    private void finishIfPassed(){

        // While the helper is not finished the screen stays open for another attempt.
        if (patternHelper.isFinished()){
            finish();
        }
    }



    @Override
    public void initDatas(ParamMap reUseParam) {

    }
}
