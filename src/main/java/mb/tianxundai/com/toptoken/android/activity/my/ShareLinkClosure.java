/*
 * Holds an activity and a join point in its state array and, when run, hands both to
 * ShareLinkActivity.captureScreen.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/*
 * Around-advice closure that runs the original woven method body.
 */
public class ShareLinkClosure extends AroundClosure {
    public ShareLinkClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args passed to run are ignored. Index 0 must hold the activity and index 1 the join
        // point, and null is returned.
        ShareLinkActivity.captureScreen((ShareLinkActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
