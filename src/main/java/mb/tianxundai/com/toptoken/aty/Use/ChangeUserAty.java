/*
 * Lists the saved users whose wallet still exists and marks the one whose wallet id matches the
 * current id. From this list the user can switch to another entry, create a new account or import
 * a wallet. initViews binds the views and creates the two lists, initDatas fills them and gives
 * the rows to the adapter, and setEvents wires the header buttons. A tap on a row's state label
 * goes from the holder to the listener built in setupAdapter. That listener looks the user up by
 * position in rowUsers and, if the wallet can be selected, stores that user as current and
 * restarts to the main screen.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.login.MnemonicActivity;
import mb.tianxundai.com.toptoken.android.activity.login.WalletImportActivity;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.helper.WalletHelper;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.bean.UserBean;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.common.widget.recycler.LinearLayoutManagerEx;
import mb.tianxundai.com.toptoken.common.widget.recycler.RecyclerAdapter;
import mb.tianxundai.com.toptoken.realm.UserInfo;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

/**
 * 更改使用者
 * 已废弃
 */
@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_change_user)
@Deprecated
public class ChangeUserAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    private UserChangeAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * These are the display rows and their source user records. initDatas appends to both
     * together, so index i in one matches index i in the other, and onItemSelected relies on that.
     */
    private List<UserBean> userBeans;
    private List<UserInfo> rowUsers;
    @BindView(R.id.btn_create)
    TextView mTvCreate;

    @BindView(R.id.btn_import)
    TextView mTvImport;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        userBeans = new ArrayList<>();
        rowUsers = new ArrayList<>();
    }

    @Override
    public void initDatas(ParamMap params) {
        // A user is shown only if its wallet name is non-empty and a ChainWallet with that name is
        // among the stored wallets. For example, users with wallet names "w1", "" and "w3", where
        // only "w1" is stored, yield a single row at index 0.
        List<UserInfo> users = UserHelper.listUsers();
        List<ChainWallet> wallets = WalletHelper.getAllWallets();
        String walletId = UserHelper.getWalletId();
        if (users != null && wallets != null) {
            for (int i = 0; i < users.size(); i++) {
                String _walletId = users.get(i).getWalletname();
                if (TextUtils.isEmpty(_walletId)) {
                    continue;
                }
                ChainWallet _wallet = new ChainWallet(_walletId);
                if (!wallets.contains(_wallet)) {
                    continue;
                }
                UserBean userBean = new UserBean();
                userBean.setName(users.get(i).getUserName());
                // The current row is the one whose user wallet id equals the id from UserHelper.
                // Its true state makes bindData show the selected look and makes onSelectClick
                // ignore taps on it.
                if (users.get(i).getUserWalletId().equals(walletId)) {
                    userBean.setState(true);
                } else {
                    userBean.setState(false);
                }
                userBeans.add(userBean);
                rowUsers.add(users.get(i));
            }
        }
        // setupAdapter runs only while no adapter exists, so the RecyclerView keeps a single
        // adapter instance.
        if (adapter == null) {
            setupAdapter();
        }
        adapter.setItems(userBeans);
    }

    @Override
    public void setEvents() {
        // Each header button uses a throttled listener. Create and import open their own screens
        // without finishing this one.
        CommonUtils.setThrottledClickListener(ivBack, v -> finish());

        CommonUtils.setThrottledClickListener(mTvCreate, v -> {
            /*新增用户*/
            Intent intent = new Intent(this, MnemonicActivity.class);
            startActivity(intent);
        });

        CommonUtils.setThrottledClickListener(mTvImport, v -> {
            /*导入钱包*/
            Intent intent = new Intent(this, WalletImportActivity.class);
            startActivity(intent);
        });
    }


    /*切换当前使用者*/
    void setupAdapter() {
        rv.setLayoutManager(new LinearLayoutManagerEx(this));
        // Assigning adapter inside the setAdapter call keeps the field and the RecyclerView on the
        // same instance.
        rv.setAdapter(adapter = new UserChangeAdapter(new UserChangeAdapter.ItemActionListener() {
            @Override
            public void onItemSelected(int index, UserBean bean) {
                // index is the adapter position, which lines up with rowUsers because both lists
                // were filled in step.
                UserInfo item = rowUsers.get(index);
                // Nothing changes unless the wallet switch succeeds. Clearing preferences runs
                // before the new wallet id and current user are written, so the clearing cannot
                // remove them; the restart comes last.
                if (WalletHelper.selectWallet(item.getWalletname())) {
                    UserHelper.clearPreferences();
                    PreferenceUtils.putString(ChangeUserAty.this, "userWalletId", item.getUserWalletId());
                    UserHelper.saveCurrentUser(item);
                    AccountHelper.restartToMain();
                }
            }

            @Override
            public void onItemDelete(int index, UserBean bean) {
                // Delete only shows a toast with the row's name; neither list nor any stored user
                // is changed.
                ToastUtils.show("delete " + bean.getName());
            }
        }));
    }

    /**
     * This adapter uses one row layout for every item and passes both row actions to the listener
     * given at construction.
     */
    static class UserChangeAdapter extends RecyclerAdapter<UserBean> {
        ItemActionListener listener;

        public UserChangeAdapter(ItemActionListener listener) {
            this.listener = listener;
        }

        @Override
        protected ViewHolder createViewHolder(View view, int viewType) {
            return new UserChangeAdapter.ViewHolder(view);
        }

        @Override
        public int getItemLayoutId(int position, UserBean bean) {
            return R.layout.item_user_info;
        }

        public interface ItemActionListener {
            /*选中状态返回*/
            void onItemSelected(int index, UserBean bean);

            /*删除操作回调*/
            void onItemDelete(int index, UserBean bean);
        }

        class ViewHolder extends RecyclerAdapter.ViewHolder<UserBean> {
            @BindView(R.id.iv_head)
            ImageView ivHead;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.txt_state)
            TextView txtState;

            public ViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            protected void bindData(UserBean bean) {
                // A selected row shows an empty label on the selected background; any other row
                // shows the select text on the white button background.
                if (bean.isState()) {
                    txtState.setText("");
                    txtState.setBackgroundResource(R.drawable.bg_bitmap_pos_selected);
                } else {
                    txtState.setText(R.string.pos_selected);
                    txtState.setBackgroundResource(R.drawable.btn_selector_white);
                }
                // A null name falls back to a fixed placeholder label.
                if (bean.getName() != null) {
                    tvName.setText(bean.getName());
                } else {
                    tvName.setText("测试账号");
                }
            }

            @OnClick(R.id.txt_state)
            public void onSelectClick(View view) {
                /*OnclickState*/
                if (listener != null) {
                    UserBean bean = this.getData();

                    // Tapping the row that is already current does nothing, so only a switch to
                    // another user reaches the listener.
                    if (bean.isState()) {
                        return;
                    }

                    listener.onItemSelected(getAdapterPosition(), bean);
                }
            }

            @OnClick(R.id.txt_delete)
            public void onDeleteClick(View view) {
                /*onClickDelete*/
                if (listener != null) {
                    // The position and the bound bean are both passed, but the activity's handler
                    // uses only the bean's name.
                    listener.onItemDelete(getAdapterPosition(), this.getData());
                }

            }

        }
    }
}
