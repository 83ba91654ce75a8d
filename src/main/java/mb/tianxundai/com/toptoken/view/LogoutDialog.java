/*
 * Shows a yes/no dialog built from dialog_login_out. Both buttons use throttled listeners: sure
 * calls LogoutListener.onConfirm and then dismisses, while cancel only dismisses.
 */
package mb.tianxundai.com.toptoken.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class LogoutDialog extends android.app.Dialog implements View.OnClickListener{
    private LogoutListener listener;
    private Context context;

    public LogoutDialog(@NonNull Context context, @NonNull LogoutListener listener){
        super(context, R.style.dialog_style);
        this.listener=listener;
        this.context=context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_out);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_sure),this);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_cancel),this);
    }
    @Override
    public void onClick(View v){
        switch(v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // The listener runs before dismiss, so the dialog is still on screen while
                // onConfirm runs.
                listener.onConfirm();
                dismiss();
                break;
        }
    }
    /**
     * Fires only when sure is tapped; cancelling does not notify the caller.
     */
    public interface LogoutListener{
        void onConfirm();
    }
}
