/*
 * Shows a wallet's profit summary and its list of profit entries. initData starts the loading
 * animation on an image, wires the back icon, sends the request and then attaches a list adapter.
 * loadProfitData posts the wallet id to the ProfitDetail list path; on success it writes four
 * summary amounts, each formatted by AppHelper.formatString with 3 as its second argument, into
 * the header views and turns every entry of profit_list into a ProfitBean added to profitList.
 * That list is then handed to EarningsAdapter, whose rows show the type name, the time and the
 * amount with a PAP suffix.
 */
package mb.tianxundai.com.toptoken.android.activity.accept;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.base.ListBaseAdapter;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.network.xUtil.HttpParamsUtils;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.android.network.xUtil.XCallBack;
import mb.tianxundai.com.toptoken.android.rock.bean.ProfitBean;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

import org.xutils.http.RequestParams;

public class EarningsActivity extends BaseTopActivity<MvpContract.Presenter>{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_earnings;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return null;
    }
    /**
     * Filled only by the success callback; it is not cleared there, so each successful response
     * appends its entries after any already held.
     */
    List<ProfitBean> profitList= new ArrayList<ProfitBean>();

    @Override
    protected void initData() {
        super.initData();
        ImageView mProgressBar = (ImageView) findViewById(R.id.imageview);
        Animation operatingAnim = AnimationUtils.loadAnimation(this,R.anim.anim_image);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the animation at a constant rate, with no easing at its
        // start or end.
        operatingAnim.setInterpolator(lin);
        mProgressBar.startAnimation(operatingAnim);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The request is sent before adapter is assigned two lines below; the success callback
        // reads adapter, so it depends on the response being delivered after initData has
        // returned.
        loadProfitData();
        ListView listView = (ListView) findViewById(R.id.listView);
        adapter = new EarningsAdapter(this);
        listView.setAdapter(adapter);
    }

    private EarningsAdapter adapter;


    private void loadProfitData(){
        RequestParams params = HttpParamsUtils.getX3Params(XApi.getBodcApi() +"Api/ProfitDetail/list");
        // The dialog is shown before the request is posted and dismissed by the callbacks once the
        // call ends.
        LoadingDialog.show(this);
        params.addBodyParameter("userWalletId", UserHelper.getWalletId());
        org.xutils.x.http().post(params, new XCallBack() {
            @Override
            public void onAfterFinished() {
                LoadingDialog.dismiss();
            }
            @Override
            public void onAfterSuccessOk(JSONObject jsonObject) {
                JSONObject data = jsonObject.getJSONObject("data");
                String redeem_amount = data.getString("redeem_amount");
                String remain_released = data.getString("remain_released");
                String total_amount = data.getString("total_amount");
                String static_profit = data.getString("static_profit");
                ((TextView) findViewById(R.id.tv_1)).setText(AppHelper.formatString(total_amount, 3));
                ((TextView) findViewById(R.id.tv_2)).setText(AppHelper.formatString(static_profit, 3));
                ((TextView) findViewById(R.id.tv_3)).setText(AppHelper.formatString(remain_released, 3));
                ((TextView) findViewById(R.id.tv_4)).setText(AppHelper.formatString(redeem_amount, 3));
                // When profit_list is empty the adapter is not given the list, so the list view
                // stays as it was.
                JSONArray profits = data.getJSONArray("profit_list");
                if(profits.size()>0) {
                    for (int i = 0; i < profits.size(); i++) {
                        JSONObject item = profits.getJSONObject(i);
                        ProfitBean serverPass=new ProfitBean();
                        serverPass.setChangeAssets(item.getString("changeAssets"));
                        serverPass.setCreateTime(item.getString("createTime"));
                        serverPass.setTypeName(item.getString("typeName"));
                        profitList.add(serverPass);

                    }
                    adapter.setItems(profitList);
                }

            }

            @Override
            public void onAfterSuccessErr(JSONObject jsonObject, String errMsg) {
                LoadingDialog.dismiss();
            }
        });
    }

    public class EarningsAdapter extends ListBaseAdapter<ProfitBean> {

        public EarningsAdapter(Context context) {
            super(context);
        }

        /**
         * A row is inflated only when no recycled view is offered; a reused view already carries
         * its holder as its tag, so both paths end in bindItem.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_earnings, parent, false);
                // the base holder stores itself as the view's tag
                new ViewHolder(convertView);
            }
            bindItem((ViewHolder) convertView.getTag(), getItem(position));
            return convertView;
        }
        private void bindItem(ViewHolder holder, final ProfitBean profit) {
            holder.tvState.setText(profit.getTypeName());
            holder.tvTime.setText(profit.getCreateTime());
            // The amount is shown with PAP appended, so "12.5" becomes "12.5PAP".
            holder.tvMoney.setText(profit.getChangeAssets()+"PAP");
        }
        /**
         * Looks up the three row TextViews once per inflated row, so rebinding a recycled row
         * needs no further findViewById calls.
         */
        public class ViewHolder extends mb.tianxundai.com.toptoken.android.base.ViewHolder {
            public TextView tvState;
            public TextView tvTime;
            public TextView tvMoney;
            public ViewHolder(View view) {
                super(view);
                tvState = (TextView) view.findViewById(R.id.tv_state);
                tvTime = (TextView) view.findViewById(R.id.tv_time);
                tvMoney = (TextView) view.findViewById(R.id.tv_money);
            }
        }
    }
}
