package mb.tianxundai.com.toptoken.android.activity.accept;

// AspectJ 闭包：执行 AcceptPaymentAty 被织入的方法体
public class AcceptPaymentAtyInvocation extends org.aspectj.a.a.a_2 {
    /**
     * state[0] must be the AcceptPaymentAty and state[1] its join point.
     */
    public AcceptPaymentAtyInvocation(Object[] state) {
        super(state);
    }

    /**
     * The woven method returns nothing, so this always yields null.
     */
    @Override
    public Object a(Object[] args) {
        Object[] state = this.a;
        AcceptPaymentAty.aroundBody((AcceptPaymentAty) state[0], (org.aspectj.lang.a_2) state[1]);
        return null;
    }
}
