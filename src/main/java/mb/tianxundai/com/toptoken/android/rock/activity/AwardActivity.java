/*
 * Shows a ranked list of reward recipients for one of two reward types, picked with two tab-like
 * text views. initData attaches a RewardAdapter to the list view and fetches type 1. A tab click
 * restyles both tabs and the background, sets rewardType to 1 or 2, empties the adapter if it
 * holds items, and fetches again. loadRewards posts the type to the rewardUser endpoint and turns
 * each entry of the response's data array into a TeamMemberRecord. Each record is appended to the
 * shared rewards list, which then goes to the adapter. Rows show name and amount; the first three
 * get medal drawables and later rows their 1-based rank.
 */
package mb.tianxundai.com.toptoken.android.rock.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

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
import mb.tianxundai.com.toptoken.android.rock.entity.TeamMemberRecord;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

import org.xutils.http.RequestParams;

public class AwardActivity extends BaseTopActivity implements View.OnClickListener {
    /**
     * Lives for the whole activity: each successful response appends to this one list, and this
     * same list is what the adapter is given.
     */
    List<TeamMemberRecord> rewards =new ArrayList<>();
    /**
     * Sent as the type body field; 1 goes with the tv_zhitui tab and 2 with tv_tuijian, and the
     * screen starts on 1.
     */
    private int rewardType =1;
    @BindView(R.id.title_bar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_zhitui)
    TextView tv_zhitui;
    @BindView(R.id.tv_tuijian)
    TextView tv_tuijian;
    @BindView(R.id.rl)
    RelativeLayout rl;
    private RewardAdapter rewardAdapter;

    protected MarketContract.MarketPresenter providePresenter() {
        return null;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return providePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_award;
    }

    @Override
    protected void initData() {
        super.initData();
        // The list view is looked up by id here rather than through a bound field, so
        // activity_award must contain R.id.listView.
        ListView lv = findViewById(R.id.listView);
        rewardAdapter = new RewardAdapter(this);
        lv.setAdapter(rewardAdapter);
        // The first fetch runs with the starting rewardType of 1.
        loadRewards();
        findViewById(R.id.tv_zhitui).setOnClickListener(this);
        findViewById(R.id.tv_tuijian).setOnClickListener(this);
        mTitlebar.setOnTitleBarListener(this);
    }

    @Override
    public void onClick(View view) {
        // The selected tab gets the circle drawable and the other tab the circle2 variant, and the
        // rl background color switches to match.
        switch (view.getId()) {
            case R.id.tv_zhitui:
                tv_zhitui.setBackgroundResource(R.drawable.bg_set_four_sides_bootm_circle);
                tv_tuijian.setBackgroundResource(R.drawable.bg_set_four_sides_bootm_circle2);
                rewardType=1;
                rl.setBackgroundResource(R.color.lvse13);
                break;
            case R.id.tv_tuijian:
                tv_zhitui.setBackgroundResource(R.drawable.bg_set_four_sides_bootm_circle2);
                tv_tuijian.setBackgroundResource(R.drawable.bg_set_four_sides_bootm_circle);
                rewardType=2;
                rl.setBackgroundResource(R.color.lvse12);
                break;
        }
        // The old rows are cleared before the new request goes out, so the list is blank until the
        // response arrives; the null and size checks skip the redraw when there is nothing to
        // clear.
        if(rewardAdapter.getItems()!=null&&rewardAdapter.getItems().size()>0){
            rewardAdapter.clearItems();
            rewardAdapter.notifyDataSetChanged();
        }
        loadRewards();
    }
    private void loadRewards() {

        // The type goes out as a string body field, for example "2" after the tv_tuijian tab is
        // tapped.
        RequestParams params = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/rewardUser");
        params.addBodyParameter("type",""+rewardType);
        org.xutils.x.http().post(params, new XCallBack() {
            @Override
            public void onAfterFinished() {
            }

            @Override
            public void onAfterSuccessOk(JSONObject jsonObject) {
                JSONArray data = jsonObject.getJSONArray("data");
                // An empty data array leaves the adapter as it is, so after a tab switch the list
                // stays blank.
                if(data.size()>0){
                    for (int i=0;i<data.size();i++){
                        JSONObject object =data.getJSONObject(i);
                        TeamMemberRecord record = new TeamMemberRecord();
                        // The row shows "userName" as nickName and "assets" as activeNum.
                        record.setActiveNum(object.getString("assets"));
                        record.setNickName(object.getString("userName"));
                        rewards.add(record);
                    }

                    // The adapter receives the activity's own rewards list, not a new list built
                    // for this response.
                    rewardAdapter.setItems(rewards);
                }
            }

            // An error response changes nothing on screen, so a list cleared by a tab switch stays
            // empty.
            @Override
            public void onAfterSuccessErr(JSONObject jsonObject, String msg) {


            }
        });
    }
    /**
     * Renders one TeamMemberRecord per row; its items are set from loadRewards through the
     * setItems method of ListBaseAdapter.
     */
    public class RewardAdapter extends ListBaseAdapter<TeamMemberRecord> {

        public RewardAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            RewardViewHolder viewHolder;

            // Only a newly inflated row view gets a holder built for it; recycled views reuse the
            // holder read back from the tag below.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_row, parent, false);
                new RewardViewHolder(convertView);
            }

            // The cast assumes the row view's tag is the RewardViewHolder built for that view.
            viewHolder = (RewardViewHolder) convertView.getTag();
            bindItem(viewHolder, getItem(position));
            // Text and background are reset on every bind because a recycled row may still carry a
            // medal or a number from another position.
            viewHolder.rankView.setText("");
            // Example: positions 0, 1 and 2 show ic_1, ic_2 and ic_3 with empty text; position 3
            // has no background and shows "4".
            if (position == 0) {
                viewHolder.rankView.setBackgroundResource(R.drawable.ic_1);
            } else if (position == 1) {
                viewHolder.rankView.setBackgroundResource(R.drawable.ic_2);
            } else if (position == 2) {
                viewHolder.rankView.setBackgroundResource(R.drawable.ic_3);
            }else {
                viewHolder.rankView.setBackgroundResource(0);
                viewHolder.rankView.setText(""+(position+1));
            }
            return convertView;
        }

        /**
         * Reads the record's nickName and activeNum fields directly and puts them into the name
         * and money views.
         */
        private void bindItem(RewardViewHolder viewHolder, TeamMemberRecord item) {
            viewHolder.nameView.setText(item.nickName);
            viewHolder.moneyView.setText(item.activeNum);
        }

        /**
         * Holds the three text views of an item_row layout so getView does not look them up again
         * for recycled rows.
         */
        public class RewardViewHolder extends ViewHolder {

            public TextView rankView;
            public TextView nameView;
            public TextView moneyView;

            public RewardViewHolder(View view) {
                super(view);
                rankView = (TextView) view.findViewById(R.id.tv_image);
                nameView = (TextView) view.findViewById(R.id.tv_name);
                moneyView = (TextView) view.findViewById(R.id.tv_money);
            }
        }
    }
}
