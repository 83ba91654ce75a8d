/*
 * AspectJ around-closure that proceeds with b() by passing the stored WalletFragment (slot 0) and
 * join point (slot 1) to launchScanner, returning null.
 */
package mb.tianxundai.com.toptoken.android.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WalletFragmentClosure extends AroundClosure {
	public WalletFragmentClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object fragment = this.state[0];
		WalletFragment.launchScanner(
				(WalletFragment) fragment,
				(JoinPoint) this.state[1]);
		return null;
	}

}
