/*
 * Binds a list of address beans to list rows, showing the name, a masked phone number and the
 * district joined to the street address. Edit and delete taps are passed to one
 * OnAddressEditListener with the row's position. The adapter shows whatever list reference it was
 * last given. setAddresses does not redraw, so the caller must call notifyDataSetChanged
 * afterwards. A listener must be registered through setOnClickItemEditListener before any button
 * is tapped, because the click handlers call it directly.
 */
package mb.tianxundai.com.toptoken.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.mall.model.MallAddressrBean;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

/**
 * 地址管理的适配器
 */

public class MallAddressAdapter extends BaseAdapter {
    /**
     * Holds the holder of the row bound most recently; every getView call reassigns it, so it is
     * only meaningful inside that call.
     */
    private AddressViewHolder viewHolder;
    private OnAddressEditListener editListener;
    private ArrayList<MallAddressrBean> addresses;
    private Context context;

    /**
     * Only swaps the list reference; rows stay stale until the caller notifies the adapter.
     */
    public void setAddresses(ArrayList<MallAddressrBean> addresses) {
        this.addresses = addresses;
    }

    public MallAddressAdapter(ArrayList<MallAddressrBean> data, Context context) {
        this.addresses = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must be non-null by the time the widget asks for the count.
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //缓存
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_address, null);
            viewHolder = new AddressViewHolder(convertView);
            // The tag keeps the holder on the row view, so a recycled view reuses it instead of
            // looking its children up again.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AddressViewHolder) convertView.getTag();
        }

        viewHolder.nameText.setText(addresses.get(position).getName());
        // Keeps the first three and last four characters, e.g. "13812345678" becomes
        // "138****5678"; the phone needs at least four characters, and for short values such as
        // "12345" the parts overlap to "123****2345".
        String phone = addresses.get(position).getPhone().substring(0, 3) + "****" + addresses.get(position).getPhone().substring(addresses.get(position).getPhone().length() - 4, addresses.get(position).getPhone().length());
        viewHolder.phoneText.setText(phone);
        // District and address are joined with no separator.
        viewHolder.addressText.setText(addresses.get(position).getDistrict() + addresses.get(position).getAddress());
        //点击事件
        CommonUtils.setOnClickListener(viewHolder.editButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured when the row was bound is what the listener receives.
                editListener.onEdit(position);
            }
        });
        CommonUtils.setOnClickListener(viewHolder.deleteButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editListener.onDelete(position);
            }
        });
        return convertView;
    }

    public void setOnClickItemEditListener(OnAddressEditListener editListener) {
        this.editListener = editListener;
    }

    /**
     * Both callbacks receive the adapter position of the row whose button was tapped.
     */
    public interface OnAddressEditListener {
        void onEdit(int position);

        void onDelete(int position);
    }

    /**
     * Caches the row's child views, which are found once per inflated row.
     */
    class AddressViewHolder {
        private TextView editButton;//编辑按钮
        private TextView deleteButton;//删除按钮
        private TextView nameText;//名字
        private TextView phoneText;//手机号码
        private TextView addressText;//地址

        public AddressViewHolder(View view) {
            editButton = (TextView) view.findViewById(R.id.iv_edit);
            deleteButton = (TextView) view.findViewById(R.id.iv_delete);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            phoneText = (TextView) view.findViewById(R.id.tv_phone);
            addressText = (TextView) view.findViewById(R.id.tv_address);
        }
    }


}
