/*
 * Closure for AspectJ around-advice: run() ignores its arguments and calls takePhoto() on the
 * AcceptApplyAty held in state[0].
 */
package mb.tianxundai.com.toptoken.android.activity.accept;

// AspectJ 闭包：执行 AcceptApplyAty 被织入的方法体
public class AcceptApplyAtyInvocation extends org.aspectj.runtime.internal.AroundClosure {
    public AcceptApplyAtyInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((AcceptApplyAty) state[0]).takePhoto();
        return null;
    }
}
