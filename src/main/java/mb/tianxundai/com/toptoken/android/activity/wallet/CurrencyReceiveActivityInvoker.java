package mb.tianxundai.com.toptoken.android.activity.wallet;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure that runs the woven body of the advised CurrencyReceiveActivity method.
 */
public class CurrencyReceiveActivityInvoker extends AroundClosure {
    public CurrencyReceiveActivityInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] values = this.state;
        ((CurrencyReceiveActivity) values[0]).onRightClick(
                (View) values[1]);
        return null;
    }
}
