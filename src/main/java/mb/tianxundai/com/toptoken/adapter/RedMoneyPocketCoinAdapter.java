/*
 * A coin picker for creating a red packet. Each row shows a coin short name. A tap returns that
 * coin's name, wallet coin id and price to the calling Activity as a RESULT_OK Intent, then
 * finishes it. The context is cast to Activity on click, so the adapter must be built with an
 * Activity. The list is read by the bound position.
 */
package mb.tianxundai.com.toptoken.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.bean.PacketCoinBean;

/**
 * 新建红包页，选择币种
 *
 */
public class RedMoneyPocketCoinAdapter extends RecyclerView.Adapter<RedMoneyPocketCoinAdapter.ViewHolder> {

    /**
     * The hosting Activity, used both to inflate rows and to deliver the result.
     */
    private Context context;
    private List<PacketCoinBean> coins;

    public RedMoneyPocketCoinAdapter(Context context, List<PacketCoinBean> coins) {
        this.context = context;
        this.coins = coins;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coin_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The label and the "coinName" extra both come from getCoinSortName.
        holder.titleView.setText(coins.get(position).getCoinSortName());

        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("coinName", coins.get(position).getCoinSortName());
                // Joining with "" turns the id into a String, so the receiver must read "coinId"
                // as a string extra. For example, an id of 42 is sent as "42".
                intent.putExtra("coinId", "" + coins.get(position).getUserWalletCoinId());
                // The price goes in with whatever type getPrice returns, and the receiver must
                // read it with the matching getter.
                intent.putExtra("price", coins.get(position).getPrice());
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                ((Activity) context).finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        return coins.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
