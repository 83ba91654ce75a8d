package mb.tianxundai.com.toptoken.android.activity.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the woven body of a LoginActivity click handler with the captured state.
public class LoginMethodCallA extends AroundClosure {

    public LoginMethodCallA(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LoginActivity.navigateToMnemonic((LoginActivity) state[0], (View) state[1]);
        return null;
    }
}
