package mb.tianxundai.com.toptoken.android.rock.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import mb.tianxundai.com.toptoken.R;

/**
 * Dialog themed by the caller. The layout is set after construction, as DialogFactory does; its
 * tv_left and tv_right views are the buttons that the setters reach.
 */
public class CommonDialog extends Dialog {

    private Context context = null;
    private TextView leftButton;
    private TextView rightButton;

    public CommonDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        leftButton = (TextView) findViewById(R.id.tv_left);
        rightButton = (TextView) findViewById(R.id.tv_right);
    }

    public void setRightButtonCilck(android.view.View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }
    public void setLeftButtonOnClick(android.view.View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }


}
