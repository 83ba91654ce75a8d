/*
 * Closure for AspectJ around-advice: run() ignores its arguments and passes the activity in
 * state[0] and the join point in state[1] to the static AcceptPaymentAty.launchCamera.
 */
package mb.tianxundai.com.toptoken.android.activity.accept;

// AspectJ 闭包：执行 AcceptPaymentAty 被织入的方法体
public class AcceptPaymentAtyInvocation extends org.aspectj.runtime.internal.AroundClosure {
    public AcceptPaymentAtyInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AcceptPaymentAty.launchCamera((AcceptPaymentAty) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
