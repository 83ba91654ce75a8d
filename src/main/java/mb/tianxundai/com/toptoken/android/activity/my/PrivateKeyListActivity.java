/*
 * Lists exportable private keys passed in as a parcelable list and opens the export screen for a
 * chosen one. start packs the list, and isValidArguments refuses to continue when the list is
 * absent or empty. initView hands the list to PrivateKeyListAdapter, which colours each row by
 * status and forwards taps on rows whose status is "1" back to the activity. The activity then
 * looks up that row's PrivateKeyVo and launches PrivateKeyExportActivity with its short name and
 * key.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.mvp.vo.PrivateKeyVo;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

/**
 * 导出私钥 - 列表
 */
public class PrivateKeyListActivity extends BaseTopActivity<MvpContract.Presenter> {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    private PrivateKeyListAdapter adapter;
    /**
     * Filled only from the "privateKeyVOs" extra. This same list object is passed to the adapter,
     * and the click callback indexes it with the adapter position.
     */
    private List<PrivateKeyVo> privateKeys;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_key_list;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return null;
    }

    public static void start(@NonNull Activity activity, @NonNull ArrayList<PrivateKeyVo> datas) {
        Intent intent = new Intent(activity, PrivateKeyListActivity.class);
        intent.putParcelableArrayListExtra("privateKeyVOs", datas);
        activity.startActivity(intent);
    }

    @Override
    protected boolean isValidArguments(Bundle bundle) {
        if (null != bundle) {
            privateKeys = bundle.getParcelableArrayList("privateKeyVOs");
        }
        // The check also runs when the bundle is null, because privateKeys then stays null and
        // fails here, so a null bundle is rejected as well.
        if (null == privateKeys || privateKeys.isEmpty()) {
            showMessage(getString(R.string.bundle_param_error));
            return false;
        }
        return super.isValidArguments(bundle);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        initAdapter();
    }

    private void initAdapter() {
        adapter = new PrivateKeyListAdapter(R.layout.item_private_key_export, privateKeys);
        if (null != mRecyclerView) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setAdapter(adapter);
            if (privateKeys.size() == 0)
                adapter.setHeaderAndEmpty(true);
            // The callback receives a position only for rows whose status is "1"; taps on other
            // rows stop inside the adapter.
            adapter.setOnItemClickListener(new PrivateKeyListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    PrivateKeyVo privateKeyVo = privateKeys.get(pos);
                    PrivateKeyExportActivity.start(PrivateKeyListActivity.this, privateKeyVo.getShortname(), privateKeyVo.getPrivatekey());
                }
            });

        }
    }

    /**
     * Binds each PrivateKeyVo to a row and reports qualifying row taps through its own
     * OnItemClickListener interface, which is set via setOnItemClickListener.
     */
    public static class PrivateKeyListAdapter extends BaseQuickAdapter<PrivateKeyVo, BaseViewHolder> {

        private OnItemClickListener onItemClickListener;

        public interface OnItemClickListener {
            void onItemClick(int pos);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        protected void convert(BaseViewHolder helper, PrivateKeyVo item) {
            bindItem(helper, item);
        }

        public PrivateKeyListAdapter(int layoutResId, @Nullable List<PrivateKeyVo> data) {
            super(layoutResId, data);
        }

        /**
         * Status "1" rows get a white background and respond to taps. Every other status,
         * including null, gets grey and ignores taps; "1".equals handles a null status without
         * throwing.
         */
        protected void bindItem(final BaseViewHolder holder, PrivateKeyVo item) {
            //状态为"1"的条目用白色背景，其余用灰色
            if ("1".equals(item.getStatus())) {
                holder.setBackgroundColor(R.id.list_item_root, Color.parseColor("#FFFFFF"));
            } else {
                holder.setBackgroundColor(R.id.list_item_root, Color.parseColor("#DDDDDD"));
            }
            holder.setText(R.id.tv_name, item.getShortname());
            Glide.with(mContext).load(item.getUrl()).into((ImageView) holder.getView(R.id.iv_head));

            CommonUtils.setThrottledClickListener(holder.itemView, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at click time rather than capturing it at bind time, so a
                    // row that moved after binding still resolves to its current item in
                    // getData().
                    int position = holder.getAdapterPosition();
                    PrivateKeyVo privateKeyVO = getData().get(position);
                    //只有状态为"1"的条目响应点击
                    if ("1".equals(privateKeyVO.getStatus())) {
                        // The listener is called without a null check, so setOnItemClickListener
                        // must be called before any status "1" row can be tapped.
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }
}
