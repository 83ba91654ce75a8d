/*
 * Shows a team summary and the list of direct members for the user whose id comes in the launching
 * Intent. initData sets the title from the "name" extra, attaches a TeamAdapter to the list view
 * and starts loadTeamData, which posts that userId to the team endpoint. On success the reply's
 * data object fills four summary labels, and each entry of directList becomes a TeamMemberEntry
 * appended to teamList. That list is then handed to the adapter, which inflates item_team_manage
 * rows and reuses a TeamViewHolder stored on each row.
 */
package mb.tianxundai.com.toptoken.android.rock.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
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
import mb.tianxundai.com.toptoken.android.rock.entity.TeamMemberEntry;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

import org.xutils.http.RequestParams;

public class AloneTeamManageActivity extends BaseTopActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitlebar;
    private TeamAdapter adapter;
    /**
     * Grows with each successful load; entries are appended and never removed in this class.
     */
    List<TeamMemberEntry> teamList = new ArrayList<TeamMemberEntry>();

    @Override
    protected MvpContract.Presenter createPresenter() {
        return providePresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        mTitlebar.setOnTitleBarListener(this);
        mTitlebar.setTitle(getIntent().getStringExtra("name"));
        ListView listView = (ListView) findViewById(R.id.listView);
        adapter = new TeamAdapter(this);
        listView.setAdapter(adapter);
        // Runs after the adapter is attached, so the callback has an adapter to fill.
        loadTeamData();
    }

    private void loadTeamData() {
        RequestParams x3Params = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/userGroup");
        x3Params.addBodyParameter("userId", getIntent().getStringExtra("userId"));
        org.xutils.x.http().post(x3Params, new XCallBack() {
            @Override
            public void onAfterSuccessOk(JSONObject json) {
                // All four summary values are read from data as strings and shown as they are.
                JSONObject jsonObject = json.getJSONObject("data");
                ((TextView) (findViewById(R.id.tv_1))).setText(jsonObject.getString("smallAchieve"));
                ((TextView) (findViewById(R.id.tv_2))).setText(jsonObject.getString("directActiveNum"));
                ((TextView) (findViewById(R.id.tv_3))).setText(jsonObject.getString("groupActiveNum"));
                ((TextView) (findViewById(R.id.tv_4))).setText(jsonObject.getString("groupMachineNum"));
                JSONArray jsonArray = jsonObject.getJSONArray("directList");
                // An empty directList skips setItems and leaves the adapter unchanged.
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // Only nickName, userId, activeNum and smallMachineNum are copied from
                        // each member object.
                        TeamMemberEntry t = new TeamMemberEntry();
                        t.setNickName(object.getString("nickName"));
                        t.setUserId(object.getString("userId"));
                        t.setActiveNum(object.getString("activeNum"));
                        t.setSmallMachineNum(object.getString("smallMachineNum"));
                        teamList.add(t);
                    }
                    // The whole list is passed once after the loop rather than once per item.
                    adapter.setItems(teamList);
                }
            }

            @Override
            public void onAfterFinished() {

            }

            @Override
            public void onAfterSuccessErr(JSONObject json, String code) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_manage;
    }

    protected MarketContract.MarketPresenter providePresenter() {
        return null;
    }

    /**
     * 团队成员列表适配器
     */
    public class TeamAdapter extends ListBaseAdapter<TeamMemberEntry> {


        public TeamAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no recycled view is offered; a recycled row already
            // carries its holder as its tag, so the text views are looked up once per row.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_team_manage, parent, false);
                // ViewHolder 构造时将自身设为 convertView 的 tag
                new TeamViewHolder(convertView);
            }
            bindItem((TeamViewHolder) convertView.getTag(), getItem(position));
            return convertView;
        }

        /**
         * Copies the entry's name, time and state into the row's three text views.
         */
        private void bindItem(TeamViewHolder holder, TeamMemberEntry team) {
            holder.nameView.setText(team.name);
            holder.timeView.setText(team.time);
            holder.stateView.setText(team.state);
        }

        /**
         * Caches one row's three text views so that binding does not look them up again.
         */
        public class TeamViewHolder extends ViewHolder {
            public TextView nameView;
            public TextView timeView;
            public TextView stateView;

            public TeamViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.tv_name);
                timeView = (TextView) itemView.findViewById(R.id.tv_time);
                stateView = (TextView) itemView.findViewById(R.id.tv_state);
            }
        }
    }
}
