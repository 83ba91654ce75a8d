/*
 * Lists purchasable machines fetched from the MachineList endpoint and opens
 * UpgradeFineFieldPayActivity for the tapped one. initView builds the ListView with a
 * FineFieldAdapter, wires taps and the back button, then calls loadMachineList. The response fills
 * bodcToUsdt, bodcRelease and fineFieldList. The adapter shows bodcRelease in each row, and the
 * tap handler forwards both values with the tapped item's fields as extras. Until the response
 * arrives both values stay 0.0 and the list is empty.
 */
package mb.tianxundai.com.toptoken.android.activity.accept;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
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
import mb.tianxundai.com.toptoken.android.base.ViewHolder;
import mb.tianxundai.com.toptoken.android.event.BuyFineFieldData;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.network.xUtil.HttpParamsUtils;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.android.network.xUtil.XCallBack;
import mb.tianxundai.com.toptoken.android.rock.presenter.RockContract;
import mb.tianxundai.com.toptoken.android.rock.presenter.RockPresenter;
import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

import org.xutils.http.RequestParams;

/**
 * Acts as its own click listener and as the RockContract.View2 handed to RockPresenter.
 */
public class UpgradeFineFieldActivity extends BaseTopActivity<RockContract.Presenter> implements View.OnClickListener, RockContract.View2 {

    /**
     * Created in initView; it owns the rows the list shows, and the tap handler reads items back
     * from it by position.
     */
    private FineFieldAdapter adapter;

    /**
     * Filled from "bodc_to_usdt" in the response and sent on as the "usdt" extra.
     */
    private double bodcToUsdt;

    // never assigned here; passed on as the "bodm" extra
    private double bodmValue;
    /**
     * Filled from "bodc_release"; it is shown in every row and sent on with the 倍 suffix, e.g. 2.0
     * becomes "2.0倍".
     */
    private double bodcRelease;
    /**
     * Collects the parsed machines and is handed whole to the adapter once the loop ends.
     */
    List<BuyFineFieldData> fineFieldList = new ArrayList<>();

    @Override
    protected MvpContract.Presenter createPresenter() {
        // Delegates to createPresenter4, which builds a RockPresenter with this activity as its
        // view.
        return createPresenter4();
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.iv_back).setOnClickListener(this);


        ListView listView = (ListView) findViewById(R.id.listView);

        adapter = new FineFieldAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent fineIntent = new Intent(UpgradeFineFieldActivity.this, UpgradeFineFieldPayActivity.class);
                // position indexes the adapter's items, which are the entries parsed in
                // loadMachineList in response order.
                fineIntent.putExtra("id", adapter.getItems().get(position).getId());
                fineIntent.putExtra("usdt", bodcToUsdt);
                fineIntent.putExtra("bodm", bodmValue);
                fineIntent.putExtra("type", adapter.getItems().get(position).getType());
                fineIntent.putExtra("investment", adapter.getItems().get(position).getMin());
                fineIntent.putExtra("todayNum", adapter.getItems().get(position).getTodayNum());
                // The rate goes on as text with a percent sign, e.g. "5" becomes "5%".
                fineIntent.putExtra("rate", adapter.getItems().get(position).getRate() + "%");
                fineIntent.putExtra("bodc_release", bodcRelease + "倍");
                startActivity(fineIntent);
            }
        });

        loadMachineList();

    }


    @Override
    public void onClick(View v) {

        // Only the back button is registered with this listener.
        if (v.getId() == R.id.iv_back) {
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();


    }


    /**
     * 算力机器
     */
    private void loadMachineList() {
        RequestParams x3Params = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/MachineList");
        // Shown before posting; onAfterFinished and onAfterSuccessErr each dismiss it.
        LoadingDialog.show(this);
        x3Params.addBodyParameter("userWalletId", UserHelper.getWalletId());
        org.xutils.x.http().post(x3Params, new XCallBack() {
            @Override
            public void onAfterFinished() {
                LoadingDialog.dismiss();
            }

            @Override
            public void onAfterSuccessOk(JSONObject dataObj) {

                JSONObject jsonObject = dataObj.getJSONObject("data");

                bodcToUsdt = jsonObject.getDouble("bodc_to_usdt");


                bodcRelease = jsonObject.getDouble("bodc_release");

                JSONArray machineList = jsonObject.getJSONArray("machine_list");
                // An empty list skips setItems, so the adapter keeps whatever it had.
                if (machineList.size() > 0) {
                    for (int i = 0; i < machineList.size(); i++) {
                        JSONObject machineJson = machineList.getJSONObject(i);
                        BuyFineFieldData buyFineFieldData = new BuyFineFieldData();

                        String createTime = machineJson.getString("createTime");
                        String id = machineJson.getString("id");
                        String type = machineJson.getString("type");
                        String price = machineJson.getString("price");
                        String rate = machineJson.getString("rate");
                        // min is a double, so a value like 100 later shows as "100.0".
                        double min = machineJson.getDouble("min");

                        buyFineFieldData.setCreateTime(createTime);
                        buyFineFieldData.setId(id);
                        buyFineFieldData.setType(type);
                        buyFineFieldData.setPrice(price);
                        buyFineFieldData.setRate(rate);
                        buyFineFieldData.setMin(min);

                        fineFieldList.add(buyFineFieldData);
                    }
                    adapter.setItems(fineFieldList);
                }


            }

            @Override
            public void onAfterSuccessErr(JSONObject error, String err) {
                LoadingDialog.dismiss();
            }
        });
    }

    protected RockContract.Presenter createPresenter4() {
        return new RockPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrade_fine_filel;
    }


    /**
     * Inner, not static, so bindItem can read the activity's bodcRelease.
     */
    public class FineFieldAdapter extends ListBaseAdapter<BuyFineFieldData> {


        public FineFieldAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Holders are made only for freshly inflated rows; the new holder is not kept here,
            // and the next line reads it back from the view's tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_upgrade_fine_field, parent, false);
                new FineFieldViewHolder(convertView);
            }
            FineFieldViewHolder holder = (FineFieldViewHolder) convertView.getTag();
            bindItem(holder, getItem(position));

            // The icon depends only on row position: 0 gets ic_d01, 1 gets ic_d02, and every later
            // row gets ic_d03.
            if (position == 0) {
                holder.iconView.setBackgroundResource(R.drawable.ic_d01);
            } else if (position == 1) {
                holder.iconView.setBackgroundResource(R.drawable.ic_d02);
            } else {
                holder.iconView.setBackgroundResource(R.drawable.ic_d03);
            }

            return convertView;
        }

        private void bindItem(FineFieldViewHolder holder, final BuyFineFieldData item) {


            // Type "2" displays as "T2".
            holder.typeView.setText("T" + item.getType());
            holder.investmentView.setText(item.getMin() + "");
            holder.rateView.setText(item.getRate() + "%");
            holder.releaseView.setText(bodcRelease + "倍");


            //动画效果图
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_image);
            // The animation is loaded and restarted on every bind, including rows recycled while
            // scrolling.
            LinearInterpolator interpolator = new LinearInterpolator();
            animation.setInterpolator(interpolator);
            holder.animImage.startAnimation(animation);

        }

        public class FineFieldViewHolder extends ViewHolder {


            public TextView typeView;

            public TextView investmentView;

            public TextView rateView;
            public TextView releaseView;

            public ImageView animImage, iconView;

            /**
             * Looks up the six child views once per inflated row; the rate goes to tv_2 and the
             * release value to tv_3.
             */
            public FineFieldViewHolder(View view) {
                super(view);
                typeView = (TextView) view.findViewById(R.id.tv_type);
                investmentView = (TextView) view.findViewById(R.id.tv_investment);
                rateView = (TextView) view.findViewById(R.id.tv_2);
                releaseView = (TextView) view.findViewById(R.id.tv_3);
                animImage = (ImageView) view.findViewById(R.id.iv_image);
                iconView = (ImageView) view.findViewById(R.id.iv_icon);
            }
        }
    }
}
