/*
 * Shows a dialog that asks for a password and passes the trimmed, non-empty text to
 * PayPasswordListener.onPasswordEntered. mode only chooses the prompt text in onCreate: "" uses
 * open_jiayi, "check" uses enter_mima, and any other value uses qianbao. The sure button uses the
 * throttled overload with 3, while cancel uses the default one and only dismisses.
 */
package mb.tianxundai.com.toptoken.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class PayPasswordDialog extends android.app.Dialog implements View.OnClickListener{
    private PayPasswordListener listener;
    private Context context;
    private String pass="";
    /**
     * Must not be null, because onCreate calls mode.equals on it.
     */
    private String mode="";  // mode: "", "check" or other; selects the prompt text

    public PayPasswordDialog(@NonNull Context context, String mode, @NonNull PayPasswordListener listener){
        super(context, R.style.dialog_style);
        this.listener=listener;
        this.context=context;
        this.mode=mode;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open2);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_cancel),this);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_sure), 3, this);
        // An empty mode is checked first; "check" is handled only in the else branch.
        if(mode.equals("")){
            ((TextView)findViewById(R.id.tv_dialog_relieve)).setText(context.getResources().getString(R.string.open_jiayi));
        }else{
            if(mode.equals("check")){
                ((TextView)findViewById(R.id.tv_dialog_relieve)).setText(context.getResources().getString(R.string.enter_mima));
            }else{
                ((TextView)findViewById(R.id.tv_dialog_relieve)).setText(context.getResources().getString(R.string.qianbao));
            }


        }
    }
    @Override
    public void onClick(View v){
        switch(v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                pass = ((EditText)findViewById(R.id.et_pass)).getText().toString().trim();
                // Whitespace-only input trims to "" and shows the enter_mima toast without closing
                // the dialog.
                if(pass==null||pass.equals("")){
                    ToastUtils.show(R.string.enter_mima);
                }else{
                    // The listener gets the password before the field is cleared and the dialog
                    // dismissed.
                    listener.onPasswordEntered(pass);
                    ((EditText)findViewById(R.id.et_pass)).setText("");
                    dismiss();
                }
                break;
        }
    }
    public interface PayPasswordListener{
        void onPasswordEntered(String password);
    }
}
