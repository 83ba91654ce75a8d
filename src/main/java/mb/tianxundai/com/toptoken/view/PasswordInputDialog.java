/*
 * Shows a password prompt that takes 90% of the screen width and gives a trimmed, non-empty
 * password to PasswordInputListener. The window is sized in the constructor and the views are
 * wired in onCreate. The confirm button uses the throttled helper, while the close icon gets a
 * plain listener. Empty input shows the enter_mima toast and keeps the dialog open.
 */
package mb.tianxundai.com.toptoken.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class PasswordInputDialog extends android.app.Dialog implements View.OnClickListener{
    private PasswordInputListener listener;
    private Context context;
    /**
     * Holds the last value read on confirm; the input field itself is cleared after a successful
     * submit.
     */
    private String pass="";
    private String hint="";

    public PasswordInputDialog(@NonNull Context context, @NonNull PasswordInputListener listener){
        super(context, R.style.DialogStyle);
        this.listener=listener;
        this.context=context;

        Window window = this.getWindow();
        //动画效果
        window.setWindowAnimations(R.style.DialogBottomAnimationStyle);
        // 获得窗口属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 90% of the screen width from xUtils' DensityUtil, cast down to an int: a
        // 1080-pixel-wide screen gives 972.
        lp.width = (int)(org.xutils.common.util.DensityUtil.getScreenWidth() * 0.9);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_password);
        // Confirm uses the throttled overload with 3 as its extra argument; the close icon below
        // is not throttled.
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_ok), 3, this);
        findViewById(R.id.iv_icon).setOnClickListener(this);
    }
    @Override
    public void onClick(View v){
        switch(v.getId()){
            case R.id.iv_icon:
                dismiss();
                break;
            case R.id.tv_ok:
                pass = ((EditText) findViewById(R.id.et_password)).getText().toString().trim();
                // Input made only of spaces trims to "" and is treated as empty.
                if(pass.equals("")){
                    ToastUtils.show(R.string.enter_mima);
                }else{
                    // The field is cleared after the listener call, so reopening this instance
                    // starts blank.
                    listener.onConfirm(pass);
                    ((EditText)findViewById(R.id.et_password)).setText("");
                    dismiss();
                }
                break;
        }
    }
    public interface PasswordInputListener{
        void onConfirm(String password);
    }
}
