/*
 * Lists the user's feedback entries alongside the replies they received. initData sets up the
 * title bar, starts loadReplies, then creates ReplyAdapter and attaches it to the ListView. The
 * success callback builds replyList from the response's data array and hands it to the adapter,
 * which shows each entry's content above its reply.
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
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.PrivateKeyContract;
import mb.tianxundai.com.toptoken.android.network.xUtil.HttpParamsUtils;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.android.network.xUtil.XCallBack;
import mb.tianxundai.com.toptoken.android.rock.entity.ActiveRecord;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

import org.xutils.http.RequestParams;

public class ReplyListActivity extends BaseTopActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * Stays null until a response with at least one entry arrives, and each such response builds a
     * new list.
     */
    List<ActiveRecord> replyList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reply_list;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return providePresenter();
    }

    /**
     * Returns null, so no presenter is used; the request is posted directly.
     */
    protected PrivateKeyContract.PrivateKeyPresenter providePresenter() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();

        mTitleBar.setOnTitleBarListener(this);

        // The request starts before adapter is assigned below, and its callback calls
        // adapter.setItems, so both steps must stay in initData.
        loadReplies();

        ListView listView = findViewById(R.id.listView);
        adapter = new ReplyAdapter(this);
        listView.setAdapter(adapter);
    }

    private void loadReplies() {
        // Posts userId to Api/replyContent; the response's data is an array of feedback entries.
        RequestParams entity = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/replyContent");
        entity.addBodyParameter("userId", UserHelper.getUserId2());

        org.xutils.x.http().post(entity, new XCallBack() {
            @Override
            public void onAfterSuccessOk(JSONObject jsonObject) {
                JSONArray array = jsonObject.getJSONArray("data");
                // An empty array leaves the adapter without items, so the list stays blank.
                if (array.size() > 0) {
                    replyList = new ArrayList<>();
                    ActiveRecord mActiveRecord;
                    JSONObject item;
                    for (int i = 0; i < array.size(); i++) {
                        item = array.getJSONObject(i);
                        mActiveRecord = new ActiveRecord();
                        // ActiveRecord fields carry the entry under other names. content goes into
                        // balanceAssets and replyContent into machineType, the two that bind
                        // reads; userId, updateTime and createTime are stored but not shown.
                        mActiveRecord.setOrderId(item.getString("userId"));
                        mActiveRecord.setBalanceAssets(item.getString("content"));     // 反馈内容
                        mActiveRecord.setMachineType(item.getString("replyContent"));       // 回复
                        mActiveRecord.setStatus(item.getString("updateTime"));
                        mActiveRecord.setRemark(item.getString("createTime"));
                        replyList.add(mActiveRecord);
                    }
                    adapter.setItems(replyList);
                }
            }

            // Errors are ignored, so a failed request simply shows no entries.
            @Override
            public void onAfterSuccessErr(JSONObject jsonObject, String msg) {
            }

            @Override
            public void onAfterFinished() {
            }
        });

    }

    ReplyAdapter adapter;
    public class ReplyAdapter extends ListBaseAdapter<ActiveRecord> {

        public ReplyAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ReplyViewHolder viewHolder = null;
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.item_reply, parent, false);
                viewHolder = new ReplyViewHolder(convertView);
            }
            // The holder is read back from the row's tag, so recycled rows reuse the holder
            // created at inflation.
            viewHolder = (ReplyViewHolder) convertView.getTag();

            bind(viewHolder, getItem(position));

            return convertView;
        }

        /**
         * The feedback text goes in the first line and the reply in the second.
         */
        private void bind(ReplyViewHolder viewHolder, ActiveRecord item) {

            viewHolder.titleView.setText(item.getBalanceAssets());
            viewHolder.replyView.setText(item.getMachineType());

        }

        /**
         * Looks up the two text views once for each inflated row.
         */
        public class ReplyViewHolder extends ViewHolder {

            public TextView titleView;
            public TextView replyView;

            public ReplyViewHolder(View convertView) {
                super(convertView);

                titleView = convertView.findViewById(R.id.tv_1);        // 反馈内容
                replyView = convertView.findViewById(R.id.tv_2);        // 回复内容

            }

        }
    }

}
