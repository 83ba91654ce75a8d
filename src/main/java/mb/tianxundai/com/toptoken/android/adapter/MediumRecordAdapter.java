/*
 * Feeds an expandable list a two-level view of records: each MediumNodeRecordBean in the supplied
 * list is a group row showing its node name, and each entry of that bean's getData() list is a
 * child row. A child row shows the transfer type, a signed amount with the coin short name, and
 * the time. The list is kept by reference, so the caller's later changes show up on the next
 * redraw. Group and child rows both reuse recycled views through holder objects kept in the view's
 * tag.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.mvp.model.MediumNodeRecordBean;
import mb.tianxundai.com.toptoken.common.AppHelper;

/**
 * 按节点分组显示记录的可展开列表适配器。
 * GroupViewHolder、ChildViewHolder 为非静态内部类。
 *
 * @see MediumNodeRecordBean
 */
public class MediumRecordAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The outer index is the group position, and each element's getData() list supplies that
     * group's children. getGroupCount and getChildrenCount read these directly, so the list and
     * every getData() result must be non-null.
     */
    private List<MediumNodeRecordBean> records;

    public MediumRecordAdapter(Context context, List<MediumNodeRecordBean> records) {
        this.context = context;
        // Created once here and shared by getGroupView and getChildView for all inflation.
        this.inflater = LayoutInflater.from(context);
        this.records = records;
    }

    @Override
    public int getGroupCount() {

        return records.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        return records.get(groupPosition).getData().size();
    }

    @Override
    public Object getGroup(int groupPosition) {

        return records.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        return records.get(groupPosition).getData();
    }

    @Override
    public long getGroupId(int groupPosition) {

        // Group ids are just group positions.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        // Child ids are child positions within their group, so two groups can share the same child
        // id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {

        // Ids are derived from positions, so they keep their meaning only while the order of
        // records and their children stays the same.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder holder;
        // A null convertView means no recycled row is available. The header layout is inflated,
        // its name view is looked up once, and the holder is kept in the tag so later reuses skip
        // findViewById.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.item_expandable_header, parent, false);
            holder.nameView = convertView.findViewById(R.id.tv_nodeName);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.nameView.setText(records.get(groupPosition).getNodeName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder;

        // Same recycling path as the group row, but caching the three child text views.
        if (convertView == null) {
            holder = new ChildViewHolder();

            convertView = inflater.inflate(R.layout.item_expandable_content, parent, false);
            holder.typeView = convertView.findViewById(R.id.item_tv_type);
            holder.amountView = convertView.findViewById(R.id.item_tv_amount);
            holder.timeView = convertView.findViewById(R.id.item_tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.typeView.setText(records.get(groupPosition).getData().get(childPosition).getTransferType());
        // Negative amounts already carry their own minus sign, so only zero and positive amounts
        // get an explicit '+'. For example, 2.5 with short name X shows '+', then 2.5 formatted to
        // six decimals, then 'X'. For -2.5 the plus is left off.
        if (records.get(groupPosition).getData().get(childPosition).getAmount() < 0) {
            holder.amountView.setText(AppHelper.formatDouble(records.get(groupPosition).getData().get(childPosition).getAmount(),6) + records.get(groupPosition).getData().get(childPosition).getCoinShortName());
        } else {
            holder.amountView.setText("+" + AppHelper.formatDouble(records.get(groupPosition).getData().get(childPosition).getAmount(),6) + records.get(groupPosition).getData().get(childPosition).getCoinShortName());
        }
        holder.timeView.setText(records.get(groupPosition).getData().get(childPosition).getDateTime());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return true;
    }

    /**
     * Caches the header's name view so a recycled header is rebound without a new lookup.
     */
    class GroupViewHolder {

        private TextView nameView;
    }

    /**
     * Caches the type, amount and time views found once when the child layout is inflated.
     */
    class ChildViewHolder {
        private TextView typeView;
        private TextView amountView;
        private TextView timeView;
    }
}
