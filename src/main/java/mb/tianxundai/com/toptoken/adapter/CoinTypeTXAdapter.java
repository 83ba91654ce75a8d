/*
 * Lists the user's wallets on the same row layout as the chain-coin picker. Each row shows a coin
 * short name. A tap sends the chosen wallet back to the calling screen as a RESULT_OK Intent and
 * finishes it. The context is cast to Activity on click, so it must be one.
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
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;

/**
 * 选择币种
 *
 */
public class CoinTypeTXAdapter extends RecyclerView.Adapter<CoinTypeTXAdapter.ViewHolder> {

    private Context context;
    private List<Wallet> wallets;

    public CoinTypeTXAdapter(Context context, List<Wallet> wallets) {
        this.context = context;
        this.wallets = wallets;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coin_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // "ERC20(USDT)" only changes the label to "USDT". The click path treats that wallet like
        // any other.
        if(wallets.get(position).getCoinShortName().equals("ERC20(USDT)")){
            holder.titleView.setText("USDT");
        }else {
            holder.titleView.setText(wallets.get(position).getCoinShortName());
        }

        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The extras carry the short name, the top coin's icon URL, the wallet coin id,
                // the value from getPriceDouble and the CNY price.
                Intent intent = new Intent();
                intent.putExtra("coinName", wallets.get(position).getCoinShortName());
                intent.putExtra("url",  wallets.get(position).getTopCoin().getUrl());
                // String.valueOf turns the id into text, so the receiver must read
                // "userWalletCoinId" as a string extra. For example, an id of 7 is sent as "7".
                intent.putExtra("userWalletCoinId",  String.valueOf(wallets.get(position).getUserWalletCoinId()));
                intent.putExtra("price", wallets.get(position).getPriceDouble());
                intent.putExtra("priceCny",  wallets.get(position).getPriceCny());

                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                ((Activity) context).finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        return wallets.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
