/*
 * Lists chain coins on a coin picker screen. Tapping a row either returns the picked coin to the
 * calling screen as a RESULT_OK Intent and finishes, or, for the "ERC20(USDT)" entry, finishes and
 * opens CurrencyReceiveActivity for that coin. The context is cast to Activity on every click, so
 * the adapter must be built with an Activity. The list is kept by reference and read by position
 * at both bind and click time.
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
import mb.tianxundai.com.toptoken.android.activity.wallet.CurrencyReceiveActivity;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin;

/**
 * 选择币种
 *
 */
public class CoinTypeAdapter extends RecyclerView.Adapter<CoinTypeAdapter.ViewHolder> {

    /**
     * The hosting Activity, used to inflate rows and to receive setResult and finish.
     */
    private Context context;
    private List<ChainCoin> chainCoins;

    public CoinTypeAdapter(Context context, List<ChainCoin> chainCoins) {
        this.context = context;
        this.chainCoins = chainCoins;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coin_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The "ERC20(USDT)" entry is labelled plain "USDT"; every other short name is shown as it
        // is.
        if(chainCoins.get(position).getShortname().equals("ERC20(USDT)")){
            holder.titleView.setText("USDT");
        }else {
            holder.titleView.setText(chainCoins.get(position).getShortname());
        }

        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The USDT case scans the whole list. For each entry named "ERC20(USDT)", it
                // finishes this screen and opens CurrencyReceiveActivity with that coin and the
                // show flag true. With one such entry, one receive screen is opened.
                if (chainCoins.get(position).getShortname().equals("ERC20(USDT)")){

                    for (int i = 0; i<chainCoins.size();i++){
                        if(chainCoins.get(i).getShortname().equals("ERC20(USDT)")){
                            ((Activity)context).finish();
                            CurrencyReceiveActivity.startWithShowFlag((Activity) context, chainCoins.get(i),true);
                        }
                    }
                }else {
                    // Any other coin goes back as extras holding its name, contract address, icon
                    // URL, amount and CNY price.
                    Intent intent = new Intent();
                    intent.putExtra("coinName", chainCoins.get(position).getShortname());
                    intent.putExtra("contractaddress", chainCoins.get(position).getContractaddress());
                    intent.putExtra("url", chainCoins.get(position).getUrl());
                    intent.putExtra("price", chainCoins.get(position).getAmount());
                    intent.putExtra("priceCny", chainCoins.get(position).getPriceCNY());

                    ((Activity) context).setResult(Activity.RESULT_OK, intent);
                    ((Activity) context).finish();
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        return chainCoins.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
