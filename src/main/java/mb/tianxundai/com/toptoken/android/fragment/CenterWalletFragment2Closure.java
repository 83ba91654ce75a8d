/*
 * AspectJ around-closure whose run casts the first state slot to CenterWalletFragment2 and calls
 * its k method, ignoring args and returning null.
 */
package mb.tianxundai.com.toptoken.android.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CenterWalletFragment2Closure extends AroundClosure {
	public CenterWalletFragment2Closure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object fragment = this.state[0];
		((CenterWalletFragment2) fragment).k();
		return null;
	}

}
