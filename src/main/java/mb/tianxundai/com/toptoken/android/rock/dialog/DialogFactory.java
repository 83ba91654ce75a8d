/*
 * Builds ready-to-show CommonDialog instances. Each static method creates one with the DialogStyle
 * theme, sets its layout, fills or wires the views it needs and sets the window width to a
 * fraction of the screen width. It then returns the dialog without calling show().
 */
package mb.tianxundai.com.toptoken.android.rock.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import mb.tianxundai.com.toptoken.R;

public class DialogFactory {


    //提示信息弹框
    public static CommonDialog createCommonHintDialog(Context context, String hint) {
        final CommonDialog dialog = new CommonDialog(context, R.style.DialogStyle);
        // Must come before every findViewById here, because CommonDialog looks up its button views
        // only when the layout is set.
        dialog.setContentView(R.layout.dialog_commonality_hint);
        // The right button only closes the hint; a later setRightButtonCilck call would replace
        // this listener.
        dialog.findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        tv_content.setText(hint);
        // The window width is 0.6 of DensityUtil.getScreenWidth(), truncated to an int. For example, 1080 gives 648.
        dialog.getWindow().getAttributes().width = (int) (org.xutils.common.util.DensityUtil.getScreenWidth() * 0.6);
        return dialog;
    }

    // 激活弹框
    public static CommonDialog createActivateDialog(Context context,String payAmount, String deductedAmount) {
        final CommonDialog dialog = new CommonDialog(context, R.style.DialogStyle);
        dialog.setContentView(R.layout.dialog_activate_mill);
        TextView payText = (TextView) dialog.findViewById(R.id.tv_1);
        // String concatenation prints a null amount as the word null.
        payText.setText("需要支付"+payAmount+"PAP");
        TextView deductedText = (TextView) dialog.findViewById(R.id.tv_2);
        deductedText.setText("已抵扣"+deductedAmount+"PAP");

        // The width is 0.8 of DensityUtil.getScreenWidth(). For example, 1080 gives 864.
        dialog.getWindow().getAttributes().width = (int) (org.xutils.common.util.DensityUtil.getScreenWidth() * 0.8);
        return dialog;
    }
    public static CommonDialog createZhuangrangDialog(Context context) {
        final CommonDialog dialog = new CommonDialog(context, R.style.DialogStyle);
        // No listeners are set here, so the caller wires any buttons in this layout.
        dialog.setContentView(R.layout.dialog_zhuangrang);
        dialog.getWindow().getAttributes().width = (int) (org.xutils.common.util.DensityUtil.getScreenWidth() * 0.8);
        return dialog;
    }

}
