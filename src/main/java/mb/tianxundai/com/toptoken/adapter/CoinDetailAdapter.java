/*
 * Renders a list of wallet transaction records: each row shows the coin short name, the amount, a
 * type label and the creation time. getView reuses rows through a ViewHolder tag and then maps the
 * numeric business type to a sign, a text color and a label string. Records are read straight from
 * the list given to the constructor.
 */
package mb.tianxundai.com.toptoken.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.bean.PocketDetailWitBean;

public class CoinDetailAdapter extends BaseAdapter {

    /**
     * Shares the caller's list; getCount and getView index into it directly, so it must not be
     * null.
     */
    private List<PocketDetailWitBean.DataBean.ListBean> beans;
    private LayoutInflater inflater;
    private Context context;

    public CoinDetailAdapter(Context context, List<PocketDetailWitBean.DataBean.ListBean> beans) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated only when none is passed in for reuse; its four TextViews are
        // cached in the holder so reused rows skip the lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_coin_detail, parent, false);

            holder = new ViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.numView = (TextView) convertView.findViewById(R.id.tv_num);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PocketDetailWitBean.DataBean.ListBean bean = beans.get(position);
        int type = bean.getBusinessType();//1:充值 2:转出 3:红包转出 4:红包转入 5:红包退回
        double num = bean.getAmount();
        // A null short name is shown as an empty string; otherwise "" + null would display the
        // text "null".
        if (bean.getCoinShortName() != null) {
            holder.titleView.setText("" + bean.getCoinShortName());
        } else {
            holder.titleView.setText("");
        }

        // Sets a plus sign as the default; the branches below replace it with a minus for outgoing
        // types. For example, amount 2.5 with type 3 ends as "-2.5".
        holder.numView.setText("+" + num);
        Log.e("type", type + " === ");
        // Types 1 and 4 keep the plus sign and use the first color, while 2, 3 and 5 use a minus
        // and the second color. For any other value the plus text stays, and the color and type
        // label remain whatever this reused view last held.
        if (type == 1) {
            holder.numView.setTextColor(Color.parseColor("#E96258"));
            holder.typeView.setText(context.getResources().getString(R.string.chouzhi));

        } else if (type == 2) {
            holder.numView.setText("-" + num);
            holder.numView.setTextColor(Color.parseColor("#4fbb56"));
            holder.typeView.setText(context.getResources().getString(R.string.tx));//提现

        } else if (type == 3) {
            holder.numView.setText("-" + num);
            holder.numView.setTextColor(Color.parseColor("#4fbb56"));
            holder.typeView.setText(context.getResources().getString(R.string.red_out));//红包转出
        } else if (type == 4) {
            holder.numView.setText("+" + num);
            holder.numView.setTextColor(Color.parseColor("#E96258"));
            holder.typeView.setText(context.getResources().getString(R.string.red_in));//红包转入

        }else if(type == 5){
            holder.numView.setText("-" + num);
            holder.numView.setTextColor(Color.parseColor("#4fbb56"));
            holder.typeView.setText(context.getResources().getString(R.string.red_back));//退回
        }
        // The time string is shown exactly as the bean holds it, with no formatting.
        holder.timeView.setText(bean.getCreateTime());

        return convertView;
    }

    private class ViewHolder {
        TextView titleView, timeView, numView, typeView;
    }
}
