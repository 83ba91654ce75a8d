/*
 * Shows a market list of coins fetched from Api/MarketList. initData sets up the title bar and
 * starts loadMarket. Only when a successful response arrives is the ListView given a new
 * MarketAdapter2, which is then filled with TeamAchieve records built from the data array. Each
 * row shows an icon loaded with Glide, the symbol, a price, a USD price, and a 24h change whose
 * sign picks its background.
 */
package mb.tianxundai.com.toptoken.android.rock.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.base.ListBaseAdapter;
import mb.tianxundai.com.toptoken.android.base.ViewHolder;
import mb.tianxundai.com.toptoken.android.mvp.contract.MarketContract;
import mb.tianxundai.com.toptoken.android.network.xUtil.HttpParamsUtils;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.android.network.xUtil.XCallBack;
import mb.tianxundai.com.toptoken.android.rock.entity.TeamAchieve;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

import org.xutils.http.RequestParams;

public class RockMarketActivity extends BaseTopActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitlebar;

    /**
     * Each successful response appends to this list, and nothing here clears it.
     */
    List<TeamAchieve> marketList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rock_market;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return providePresenter();
    }

    /**
     * Returns null, so no presenter is used; loadMarket posts the request directly.
     */
    protected MarketContract.MarketPresenter providePresenter() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();

        mTitlebar.setOnTitleBarListener(this);

        loadMarket();

    }

    private void loadMarket() {
        // Unlike the other screens, no userId is added to this request.
        RequestParams entity = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/MarketList");

        org.xutils.x.http().post(entity, new XCallBack() {
            @Override
            public void onAfterSuccessOk(JSONObject jsonObject) {
                JSONArray array = jsonObject.getJSONArray("data");

                // The adapter is created inside the success callback, so rows appear only after a
                // successful response, and a failed request leaves the ListView with no adapter.
                ListView listView = findViewById(R.id.listView);
                adapter = new MarketAdapter2(RockMarketActivity.this);
                listView.setAdapter(adapter);

                if (array.size() > 0) {
                    TeamAchieve mTeamAchieve;
                    JSONObject item;
                    for (int i = 0; i < array.size(); i++) {
                        item = array.getJSONObject(i);
                        mTeamAchieve = new TeamAchieve();
                        // TeamAchieve fields carry market data under unrelated names. teamName
                        // holds the 24h change, directActiveNum the price, achieveAmount the
                        // symbol, groupActiveNum the websiteSlug used as the icon source, and
                        // teamId the usdprice. volume24h is stored in groupMachineNum and never
                        // displayed.
                        mTeamAchieve.setTeamName(item.getString("percentChange24h"));
                        mTeamAchieve.setDirectActiveNum(item.getString("price"));
                        mTeamAchieve.setAchieveAmount(item.getString("symbol"));
                        mTeamAchieve.setGroupMachineNum(item.getString("volume24h"));
                        mTeamAchieve.setGroupActiveNum(item.getString("websiteSlug"));
                        mTeamAchieve.setTeamId(item.getString("usdprice"));
                        marketList.add(mTeamAchieve);
                    }
                    adapter.setItems(marketList);
                }


            }

            @Override
            public void onAfterSuccessErr(JSONObject jsonObject, String msg) {
            }

            @Override
            public void onAfterFinished() {
            }
        });
    }

    MarketAdapter2 adapter;
    public class MarketAdapter2 extends ListBaseAdapter<TeamAchieve> {

        public MarketAdapter2(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MarketViewHolder viewHolder = null;
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.item_rock_market_list, parent, false);
                viewHolder = new MarketViewHolder(convertView);
            }
            viewHolder = (MarketViewHolder) convertView.getTag();

            bind(viewHolder, getItem(position));

            return convertView;
        }

        private void bind(MarketViewHolder viewHolder, TeamAchieve item) {


            // The websiteSlug string is passed to Glide as the image source for the icon.
            Glide.with(context).load(item.getGroupActiveNum())
                    .into(viewHolder.iconView);
            viewHolder.nameView.setText(item.getAchieveAmount());
            viewHolder.priceView.setText("\uffe5" + item.getDirectActiveNum());
            // volumeView (tv_meiyuan) shows the usdprice value, not the volume.
            viewHolder.volumeView.setText(item.getTeamId());
            // 涨跌
            if (item.teamName.startsWith("-")) {
                viewHolder.changeView.setBackgroundResource(R.drawable.bg_black_white_angle_3dp);
                viewHolder.changeView.setText(item.getTeamName()  + "%");
            } else {
                viewHolder.changeView.setBackgroundResource(R.drawable.bg_black_white_angle_2dp);
                viewHolder.changeView.setText("+" + item.getTeamName()  + "%");
            }
        }


        /**
         * Looks up the five row views once for each inflated row.
         */
        public class MarketViewHolder extends ViewHolder {

            public ImageView iconView;
            public TextView nameView;
            public TextView priceView;
            public TextView changeView;
            public TextView volumeView;


            public MarketViewHolder(View convertView) {
                super(convertView);

                iconView = convertView.findViewById(R.id.iv_head);
                nameView = convertView.findViewById(R.id.item_tv_name);
                priceView = convertView.findViewById(R.id.tv_renminbi);
                changeView = convertView.findViewById(R.id.tv_zd);
                volumeView = convertView.findViewById(R.id.tv_meiyuan);

            }

        }
    }
}
