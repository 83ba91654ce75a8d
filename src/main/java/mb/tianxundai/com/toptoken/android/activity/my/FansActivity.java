/*
 * Lists the current user's fans, with team totals shown above the list. initData attaches a
 * FansAdapter to the list view and calls loadFans, which posts the user id to Api/MyFans. On
 * success, the first element of the response's data array fills the two total text views. Each
 * further element becomes a TeamMemberEntry that is appended to fans, and the list is then handed
 * to the adapter. The error and finish callbacks do nothing, so a failed request leaves the screen
 * empty.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.base.ListBaseAdapter;
import mb.tianxundai.com.toptoken.android.base.ViewHolder;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.EmptyContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.PendingPresenter;
import mb.tianxundai.com.toptoken.android.network.xUtil.HttpParamsUtils;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.android.network.xUtil.XCallBack;
import mb.tianxundai.com.toptoken.android.rock.entity.TeamMemberEntry;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

import org.xutils.http.RequestParams;

public class FansActivity extends BaseTopActivity<EmptyContract.EmptyPresenter> implements EmptyContract.EmptyView {

    private FansAdapter adapter;
    /**
     * Built up by loadFans and passed whole to adapter.setItems; entries are only appended, never
     * removed.
     */
    List<TeamMemberEntry> fans = new ArrayList<>();

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }
    /**
     * Starts this screen from activity and puts userId into the intent under the key userId.
     */
    public static void start(Activity activity, String userId) {
        final Intent intent = new Intent(activity, FansActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);

    }
    /**
     * createPresenter returns this, a PendingPresenter bound to this view; a subclass can override
     * it to supply another presenter.
     */
    protected EmptyContract.EmptyPresenter newPresenter() {
        return new PendingPresenter(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.aty_my_fans;
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initData() {
        super.initData();

        // The adapter must be set before loadFans runs, because the success callback calls
        // adapter.setItems on it.
        ListView listView = (ListView) findViewById(R.id.listView);
        adapter = new FansAdapter(this);
        listView.setAdapter(adapter);
        loadFans();

    }

    /**
     * FansActivity_ViewBinding attaches this to the back button; the id check lets only iv_back
     * finish the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    private void loadFans() {

        // The request goes to the base from XApi.getBodcApi() plus Api/MyFans, and the only body
        // parameter added here is the id from UserHelper.getUserId2.
        RequestParams params = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/MyFans");
        params.addBodyParameter("userId", UserHelper.getUserId2());
        org.xutils.x.http().post(params, new XCallBack() {
            @Override
            public void onAfterSuccessOk(JSONObject jsonObject) {
                JSONArray data = jsonObject.getJSONArray("data");
                TextView tv = (TextView) findViewById(R.id.tv_teamTotalAmount);
                TextView tv_teamRelease = (TextView) findViewById(R.id.tv_teamRelease);
                // the first entry holds the team totals, the rest are the fans
                tv.setText(data.getJSONObject(0).getString("total_principal"));
                tv_teamRelease.setText(data.getJSONObject(0).getString("unreleased_mine"));
                data.getJSONObject(0).getString("unreleased_mine");
                if (data.size() > 0) {
                    // For example, a data array of three objects gives totals from index 0 and
                    // rows from indexes 1 and 2; a one-element array gives totals and an unchanged
                    // list.
                    for (int i = 1; i < data.size(); i++) {
                        JSONObject memberJson = data.getJSONObject(i);
                        TeamMemberEntry entry = new TeamMemberEntry();
                        entry.setUserName(memberJson.getString("user_name"));
                        entry.setTotalPrincipal(memberJson.getString("total_principal"));
                        entry.setUnreleasedMine(memberJson.getString("unreleased_mine"));
                        fans.add(entry);
                    }
                    adapter.setItems(fans);
                }
            }

            @Override
            public void onAfterSuccessErr(JSONObject jsonObject, String stateMsg) {

            }

            @Override
            public void onAfterFinished() {
            }
        });
    }

    public class  FansAdapter extends ListBaseAdapter<TeamMemberEntry>{
        public FansAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView is reused as it is, and only a new row is inflated. The new
            // FansViewHolder is not stored here, so getTag must return it for the cast below to
            // work.
            View view = convertView;
            if (view == null) {
                view = inflater.inflate(R.layout.item_fans, parent, false);
                new FansViewHolder(view);
            }
            bindItem((FansViewHolder) view.getTag(), getItem(position));
            return view;
        }


        /**
         * Copies the three TeamMemberEntry fields into the row's text views as they are, with no
         * formatting.
         */
        private void bindItem(FansViewHolder holder, TeamMemberEntry item) {
            holder.nameText.setText(item.userName);
            holder.principalText.setText(item.totalPrincipal);
            holder.releaseText.setText(item.unreleasedMine);
        }


        public class FansViewHolder extends ViewHolder {
            public TextView nameText;

            public TextView principalText;
            public TextView releaseText;


            /**
             * In item_fans, tv_1, tv_2 and tv_3 hold the name, total principal and unreleased
             * amount in that order, matching bindItem.
             */
            public FansViewHolder(View view) {
                super(view);
                nameText = (TextView) view.findViewById(R.id.tv_1);
                principalText = (TextView) view.findViewById(R.id.tv_2);
                releaseText = (TextView) view.findViewById(R.id.tv_3);
            }

        }

    }

}
