/*
 * A bottom popup built from popup_textview_custom_bottom whose cancel button reports taps to an
 * OnCancelClickListener set through setmOnBtnCancelClick. onCreate wires the button, and the
 * listener field is read only when the button is tapped, so it may be set after the popup is
 * constructed, as long as that happens before the first tap.
 */
package mb.tianxundai.com.toptoken.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;

/**
 * @项目名称：TopToken
 * @类名称：CustomTextViewFromBottomPopup
 * @类描述：自定义的含有关闭按钮的弹窗
 */
public class CustomTextViewFromBottomPopup extends BottomPopupView{
    private OnCancelClickListener cancelListener;

    private List<String> items = new ArrayList<>();
    private Context context;

    public CustomTextViewFromBottomPopup(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_textview_custom_bottom;
    }

    public void setmOnBtnCancelClick(CustomTextViewFromBottomPopup.OnCancelClickListener cancelListener){
        this.cancelListener = cancelListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The layout must hold a TextView with id btn_cancel, or the cast fails.
        TextView btn_cancel = findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelListener.onCancelClick();
            }
        });
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

}
