// Stand-in for PatternLocker (com.github.ihsg:PatternLocker, not served by Maven Central): only what this project calls.
package com.github.ihsg.patternlocker;

import java.util.List;

/** Follows one drawing on a {@link PatternLockerView}; lists hold the touched cells (0..8, row by row) in order. */
public interface OnPatternChangeListener {
    void onStart(PatternLockerView view);

    void onChange(PatternLockerView view, List<Integer> hitList);

    void onComplete(PatternLockerView view, List<Integer> hitList);

    void onClear(PatternLockerView view);
}
