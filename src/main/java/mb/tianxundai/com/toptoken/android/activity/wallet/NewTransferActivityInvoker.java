package mb.tianxundai.com.toptoken.android.activity.wallet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure that runs the woven body of the advised NewTransferActivity method.
 */
public class NewTransferActivityInvoker extends AroundClosure {
    public NewTransferActivityInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] values = this.state;
        ((NewTransferActivity) values[0])
                .scanQrCode();
        return null;
    }
}
