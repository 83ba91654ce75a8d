/*
 * Wraps an activity and an AspectJ join point so around advice can proceed into the activity's
 * static openCamera call; run ignores its arguments and returns null.
 */
package mb.tianxundai.com.toptoken.android.activity.enterprise;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EnterpriseAuthPicUploadClosure extends AroundClosure {
	public EnterpriseAuthPicUploadClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] closureState = this.state;
		// The state array must hold the activity at index 0 and the join point at index 1, or the
		// casts fail.
		EnterpriseAuthPicUploadActivity.openCamera((EnterpriseAuthPicUploadActivity) closureState[0], (JoinPoint) closureState[1]);
		return null;
	}
}
