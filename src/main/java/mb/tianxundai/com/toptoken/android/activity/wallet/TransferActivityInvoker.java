package mb.tianxundai.com.toptoken.android.activity.wallet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure that runs the woven body of the advised TransferActivity method.
 */
public class TransferActivityInvoker extends AroundClosure {
    public TransferActivityInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] values = this.state;
        ((TransferActivity) values[0]).openScanner();
        return null;
    }
}
