package mb.tianxundai.com.toptoken.uitl;

import java.util.List;

import mb.tianxundai.com.toptoken.common.utils.AppContextHolder;

/**
 * The gesture-lock rules. Setting: a pattern of at least four points is drawn, then drawn again the
 * same; then it is stored and the helper is finished. Verifying: the pattern must equal the stored
 * one; after five wrong tries the helper is finished without passing.
 */
public class PatternLockHelper {

    private static final String KEY_PATTERN = "gesturePattern";
    private static final int MIN_POINTS = 4;
    private static final int MAX_TRIES = 5;

    private String firstPattern;
    private int wrongTries;
    private String tipText = "";
    private boolean passed;
    private boolean finished;

    public void checkForSetting(List<Integer> hitList) {
        passed = false;
        if (hitList == null || hitList.size() < MIN_POINTS) {
            tipText = "至少连接" + MIN_POINTS + "个点，请重新绘制";
            return;
        }
        String pattern = hitList.toString();
        if (firstPattern == null) {
            firstPattern = pattern;
            passed = true;
            tipText = "请再次绘制解锁图案";
        } else if (firstPattern.equals(pattern)) {
            PreferenceUtils.putString(AppContextHolder.getContext(), KEY_PATTERN, pattern);
            passed = true;
            finished = true;
            tipText = "设置成功";
        } else {
            firstPattern = null;
            tipText = "与上次绘制不一致，请重新设置";
        }
    }

    public void checkForVerify(List<Integer> hitList) {
        String stored = PreferenceUtils.getString4(AppContextHolder.getContext(), KEY_PATTERN);
        passed = hitList != null && stored.equals(hitList.toString());
        if (passed) {
            finished = true;
            tipText = "图案正确";
            return;
        }
        wrongTries++;
        finished = wrongTries >= MAX_TRIES;
        tipText = "图案错误，还可以再输入" + (MAX_TRIES - wrongTries) + "次";
    }

    public boolean isPassed() {
        return passed;
    }

    public boolean isFinished() {
        return finished;
    }

    public String getTipText() {
        return tipText;
    }
}
