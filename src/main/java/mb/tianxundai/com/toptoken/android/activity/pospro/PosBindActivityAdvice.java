/*
 * Adapts PosBindActivity's scan-click handler to AspectJ's AroundClosure, so that run calls
 * onScanClick on the activity and view stored in the closure's state array and returns null,
 * ignoring run's own arguments.
 */
package mb.tianxundai.com.toptoken.android.activity.pospro;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PosBindActivityAdvice extends AroundClosure {
    public PosBindActivityAdvice(Object[] paramsList) {
        super(paramsList);
    }

    @Override
    public Object run(Object[] args) {
        ((PosBindActivity) state[0]).onScanClick((View) state[1]);
        return null;
    }
}
