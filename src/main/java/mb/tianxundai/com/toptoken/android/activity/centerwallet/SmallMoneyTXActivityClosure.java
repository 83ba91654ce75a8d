/*
 * Wraps a call to SmallMoneyTXActivity.openCaptureActivity as an AspectJ around-closure. run
 * ignores its args, takes the activity from state[0] and the join point from state[1], and returns
 * null.
 */
package mb.tianxundai.com.toptoken.android.activity.centerwallet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SmallMoneyTXActivityClosure
        extends
        AroundClosure {
    public SmallMoneyTXActivityClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        mb.tianxundai.com.toptoken.android.activity.centerwallet.SmallMoneyTXActivity.openCaptureActivity((mb.tianxundai.com.toptoken.android.activity.centerwallet.SmallMoneyTXActivity) state[0]/* target */, (JoinPoint) state[1]);
        return null;
    }
}
