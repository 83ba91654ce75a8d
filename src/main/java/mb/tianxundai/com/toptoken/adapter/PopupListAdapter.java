/*
 * Backs a popup list of strings with the item_popup_list row layout; the code matches the centered
 * popup adapter and differs only in the layout it inflates. getView reuses rows through a tagged
 * ViewHolder that holds the item_tx TextView, and getText is the single place that reads the list.
 */
package mb.tianxundai.com.toptoken.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import mb.tianxundai.com.toptoken.R;

public class PopupListAdapter extends BaseAdapter {
    private List<String> items;
    private Context context;
    private LayoutInflater inflater;

    @Override
    public Object getItem(int position) {
        // Gives the row's String through getText, so getItem(2) and getText(2) return the same
        // element.
        return getText(position);
    }

    class ViewHolder {
        TextView textView;
    }

    public PopupListAdapter(Context context, List<String> items) {
        this.context = context;
        // The list is held by reference, not copied; the caller must call notifyDataSetChanged
        // after changing it.
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public String getText(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates only when no reusable row is given; the holder tag set here is what the else
        // branch casts back.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_popup_list, parent, false);

            viewHolder.textView = (TextView) convertView.findViewById(R.id.item_tx);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.textView.setText(getText(position));
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
