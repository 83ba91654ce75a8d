package mb.tianxundai.com.toptoken.android.activity.pay;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the original body of an advised AddPaymentAty method from its around advice.
 */
public class AddPaymentAtyCall extends AroundClosure {
    /**
     * state[0] is the AddPaymentAty instance and state[1] is the join point.
     */
    public AddPaymentAtyCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The advised method returns nothing, so run always returns null.
        ((AddPaymentAty) state[0]).requestCameraPermission();
        return null;
    }
}
