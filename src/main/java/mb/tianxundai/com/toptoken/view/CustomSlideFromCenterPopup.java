/*
 * A centred popup that shows a list of strings through CenterPopupAdapter, with a confirm button
 * whose clicks go to the OnSureClickListener set by setmOnClickListener. Items are copied in at
 * construction, and onCreate binds the adapter and wires the button. The sure listener is read at
 * click time. ListItemClickListener declares no methods, and the stored instance is only handed
 * back by its getter; the list gets no item-click handler in this class.
 */
package mb.tianxundai.com.toptoken.view;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.adapter.CenterPopupAdapter;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

/**
 * @项目名称：TopToken
 * @类名称：CustomSlideFromCenterPopup
 * @类描述：自定义的弹窗显示在屏幕中央
 */
public class CustomSlideFromCenterPopup extends CenterPopupView {
    private ListItemClickListener listItemListener;
    private CustomSlideFromCenterPopup.OnSureClickListener sureListener;

    private List<String> items = new ArrayList<>();
    private Context context;

    public CustomSlideFromCenterPopup(Context context) {
        super(context);
        this.context = context;
    }

    public CustomSlideFromCenterPopup(Context context, List<String> items) {
        super(context);
        this.context = context;
        // A null list leaves items empty.
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bottom_custom_center;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ListView listView = findViewById(R.id.listView);
        TextView btn_Sure = findViewById(R.id.btn_sure);

        CenterPopupAdapter adapter = new CenterPopupAdapter(context, items);
        listView.setAdapter(adapter);

        // Button taps go through the CommonUtils helper, which ends in sureListener.onSureClick.
        CommonUtils.setOnClickListener(btn_Sure, view -> {
            sureListener.onSureClick();
        });
    }

    public ListItemClickListener getOnListPopupItemClickListener() {
        return listItemListener;
    }

    public void setOnListPopupItemClickListener(ListItemClickListener listener) {
        this.listItemListener = listener;
    }

    /**
     * Declares no methods, so an implementation carries no callbacks.
     */
    public interface ListItemClickListener {
    }

    public void setmOnClickListener(OnSureClickListener sureListener){
        this.sureListener = sureListener;
    }

    public interface OnSureClickListener {
        void onSureClick();
    }

}
