/*
 * Shows a confirmation dialog that collects a password and can also require a check box to be
 * ticked, then gives the trimmed password to the caller's CheckConfirmListener. The constructor
 * only stores the title, content, mode and listener. onCreate inflates dialog_open_two_btn, fills
 * in the texts and shows the check-box row only when checkMode is 1. The sure and cancel buttons
 * reach onClick through CommonUtils.setThrottledClickListener. onClick checks the box first, then
 * an empty password, then CommonUtils.containsLetterAndDigit, and calls onConfirm only when all
 * three pass.
 */
package mb.tianxundai.com.toptoken.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class CheckConfirmDialog extends android.app.Dialog implements View.OnClickListener{
    private CheckConfirmListener listener;
    private Context context;
    private String title;
    private String content;

    /**
     * A value of 1 shows the agreement row and requires it to be ticked; any other value hides the
     * row and skips that check.
     */
    private int checkMode;
    private CheckBox agreeCheckBox;

    public CheckConfirmDialog(@NonNull Context context, String title, String content, int checkMode, @NonNull CheckConfirmListener listener){
        super(context, R.style.dialog_style);
        this.listener=listener;
        this.context=context;
        this.title=title;
        this.content = content;
        this.checkMode=checkMode;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_two_btn);

        final TextView contentView = (TextView) findViewById(R.id.tv_content);
        final TextView titleView = (TextView) findViewById(R.id.tv_title);
        // This is a field because onClick reads its checked state later; it is assigned only here,
        // so onClick relies on onCreate having run.
        agreeCheckBox = (CheckBox) findViewById(R.id.cb_o);
        final RelativeLayout checkBoxArea = (RelativeLayout) findViewById(R.id.rl_check_box);

        // GONE rather than INVISIBLE, so the hidden row takes no space in the layout.
        if(checkMode==1){
            checkBoxArea.setVisibility(View.VISIBLE);
        }else{
            checkBoxArea.setVisibility(View.GONE);
        }

        contentView.setText(content);
        titleView.setText(title);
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
                // The field is read again on every tap, so edits made after a failed attempt are
                // picked up.
                String pass = ((EditText)findViewById(R.id.et_pass)).getText().toString().trim();
                // Only one toast shows per tap, in check order: with mode 1, the box unticked and
                // an empty password, the user sees only the wotc_gou toast.
                if(checkMode==1 && !agreeCheckBox.isChecked()){
                    Toast.makeText(context, context.getResources().getString(R.string.wotc_gou), Toast.LENGTH_SHORT).show();
                } else {
                    if (pass == null || pass.equals("")) {
                        Toast.makeText(context, context.getResources().getString(R.string.enter_mima), Toast.LENGTH_SHORT).show();
                    } else {
                        if (!CommonUtils.containsLetterAndDigit(pass)) {
                            Toast.makeText(context, context.getResources().getString(R.string.show126), Toast.LENGTH_SHORT).show();
                        } else {
                            // The listener gets the password before the field is cleared, so
                            // reopening this same dialog instance starts blank.
                            listener.onConfirm(pass);
                            ((EditText) findViewById(R.id.et_pass)).setText("");
                            dismiss();
                        }
                    }
                }
                break;
        }
    }
    /**
     * Receives the trimmed password only after every check in onClick has passed.
     */
    public interface CheckConfirmListener{
        void onConfirm(String password);
    }
}
