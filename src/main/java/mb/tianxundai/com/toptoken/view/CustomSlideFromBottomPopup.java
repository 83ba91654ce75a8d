/*
 * A bottom popup that lists strings in a ListView and reports the tapped row's position and text
 * to an OnListItemClickListener. The constructors copy the caller's list or array into the popup's
 * own items list, so later changes to the caller's collection do not reach it, and null gives an
 * empty list. onCreate builds a PopupListAdapter over items and installs a click handler that
 * looks up the listener at tap time.
 */
package mb.tianxundai.com.toptoken.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.adapter.PopupListAdapter;

/**
 * @项目名称：TopToken
 * @类名称：CustomSlideFromBottomPopup
 * @类描述：自定义的弹窗显示在最底部
 */
public class CustomSlideFromBottomPopup extends BottomPopupView {
    private List<String> items = new ArrayList<>();
    private OnListItemClickListener listener;
    private Context context;

    public CustomSlideFromBottomPopup(Context context) {
        super(context);
        this.context = context;
    }

    public CustomSlideFromBottomPopup(Context context, List<String> items) {
        super(context);
        this.context = context;
        // Null input is treated as no items, which leaves an empty list.
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public CustomSlideFromBottomPopup(Context context, String[] items) {
        super(context);
        this.context = context;
        if (items != null) {
            // Arrays.asList only wraps the array; addAll copies its elements into items.
            this.items.addAll(Arrays.asList(items));
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bottom_custom_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ListView listView = findViewById(R.id.listView);
        // The adapter is built from items as they are when onCreate runs.
        PopupListAdapter adapter = new PopupListAdapter(context, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, row taps do nothing.
                if (listener != null) {
                    // The reported text comes from the adapter's getText for that position, not
                    // read straight from items.
                    String text = adapter.getText(position);
                    listener.onItemClick2(position, text);
                }
            }
        });
    }

    public interface OnListItemClickListener {
        void onItemClick2(int position, String text);
    }

    public OnListItemClickListener getOnListPopupItemClickListener() {
        return listener;
    }

    public void setOnListPopupItemClickListener(OnListItemClickListener listener) {
        this.listener = listener;
    }
}
