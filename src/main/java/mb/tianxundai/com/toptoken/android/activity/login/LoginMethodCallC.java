package mb.tianxundai.com.toptoken.android.activity.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the woven body of a LoginActivity click handler with the captured state.
public class LoginMethodCallC extends AroundClosure {

    public LoginMethodCallC(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LoginActivity.skipToHome((LoginActivity) state[0], (View) state[1]);
        return null;
    }
}
