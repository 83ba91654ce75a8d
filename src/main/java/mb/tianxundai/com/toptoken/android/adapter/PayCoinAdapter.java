/*
 * Lists payment coins as selectable chips, each inflated from item_pay_coin. The holder colors a
 * chip white on a blue background when its coin is selected and gray on a gray outline otherwise,
 * then shows the coin name. Selection is read from each PayOrder.PayCoin only at bind time, so a
 * change shows only after the row is rebound.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.mvp.model.PayOrder;
import mb.tianxundai.com.toptoken.common.widget.recycler.RecyclerAdapter;

/**
 * 支付的币种列表
 */

public class PayCoinAdapter extends RecyclerAdapter<PayOrder.PayCoin>{

    @Override
    protected RecyclerAdapter.ViewHolder<PayOrder.PayCoin> createViewHolder(View view, int viewType) {
        // Routes through newViewHolder so a subclass can supply its own holder type.
        return newViewHolder(view, viewType);
    }

    protected PayCoinAdapter.ViewHolder newViewHolder(View view, int viewType){
        return new PayCoinAdapter.ViewHolder(view);
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<PayOrder.PayCoin>{

        @BindView(R.id.txt_pay_coin)
        TextView txt_pay_coin;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void bindData(PayOrder.PayCoin payCoin) {
            // Both branches set text color and background, so a recycled chip never keeps the look
            // of its previous coin.
            if(payCoin.isSelected()){
                txt_pay_coin.setTextColor(getContext().getResources().getColor(R.color.white));
                txt_pay_coin.setBackground(getContext().getResources().getDrawable(R.drawable.shape_corners_blue_2));
            }else{
                txt_pay_coin.setTextColor(getContext().getResources().getColor(R.color.home_grey));
                txt_pay_coin.setBackground(getContext().getResources().getDrawable(R.drawable.shape_corners_stroke_gray_2));
            }
            txt_pay_coin.setText(payCoin.getCoinName());
        }
    }

    @Override
    public int getItemLayoutId(int viewType, PayOrder.PayCoin payCoin) {
        // Every coin uses the same layout whatever the viewType.
        return R.layout.item_pay_coin;
    }

}
