/*
 * Holds the activity and the join point in its state array, and when the permission aspect
 * proceeds it calls showLoginPrompt with them and returns null.
 */
package mb.tianxundai.com.toptoken.android.activity.authsdk;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AuthSDKClosure extends AroundClosure {
    public AuthSDKClosure(Object[] acvs) {
        super(acvs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AuthSDKActivity.showLoginPrompt((AuthSDKActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
