/*
 * Shows the stored accounts in a list and lets the user switch to one, create or import a wallet,
 * or delete an account after a password check. initData loads the accounts from AccountHelper and
 * hands them to the adapter, building the list on first use. A row tap calls activateUser, which
 * selects the wallet and saves it as current, then announces the change by broadcast and EventBus.
 * Deleting stores the row in pendingUser and sends the password to the presenter. onResult later
 * finishes the removal, so pendingUser links each request to its answer.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.login.MnemonicActivity;
import mb.tianxundai.com.toptoken.android.activity.login.WalletImportActivity;
import mb.tianxundai.com.toptoken.android.app.BroadcastSender;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.event.UserEvent;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.DialogUtils;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.helper.WalletHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.transfer.TransferCallbacks;
import mb.tianxundai.com.toptoken.android.mvp.presenter.register.PasswordPresenter;
import mb.tianxundai.com.toptoken.android.view.PasswordDialog;
import mb.tianxundai.com.toptoken.bean.UserBean;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.recycler.LinearLayoutManagerEx;
import mb.tianxundai.com.toptoken.common.widget.recycler.RecyclerAdapter;
import mb.tianxundai.com.toptoken.realm.UserInfo;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;

public class ChangeUserActivity extends BaseTopActivity<TransferCallbacks.TransferPresenterCallback> implements
        TransferCallbacks.TransferViewCallback {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_create)
    TextView mTvCreate;
    @BindView(R.id.btn_import)
    TextView mTvImport;
    /**
     * Created once, by setupRecyclerView, on the first initData; later initData calls only replace
     * its items.
     */
    private UserChangeAdapter adapter;
    /**
     * Row awaiting the presenter's password answer; set in the dialog callback, read and then
     * cleared in onResult.
     */
    private UserBean pendingUser;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    public static void start(@NonNull Activity activity) {
        activity.startActivity(new Intent(activity, ChangeUserActivity.class));
    }

    @Override
    protected void initView() {
        super.initView();

        CommonUtils.setThrottledClickListener(ivBack, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        CommonUtils.setThrottledClickListener(mTvCreate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MnemonicActivity.start(ChangeUserActivity.this);
            }
        });
        CommonUtils.setThrottledClickListener(mTvImport, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChangeUserActivity.this,WalletImportActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        List<UserBean> data = AccountHelper.getUserBeans();

        if (adapter == null) {
            setupRecyclerView();
        }
        adapter.setItems(data);
    }

    void setupRecyclerView() {

        rv.setLayoutManager(new LinearLayoutManagerEx(this));
        rv.setAdapter(adapter = new UserChangeAdapter(new UserChangeAdapter.UserActionListener() {
                    @Override
                    public void onSelect(int position, UserBean user) {
                        // Active flags move only when switching succeeds; on failure the list is
                        // still redrawn and the screen still closes.
                        if (activateUser(user)) {
                            for(UserBean item : adapter.getItems()){
                                item.setState(false);
                            }
                            user.setState(true);
                        }
                        adapter.notifyDataSetChanged();
                        finish();
                    }

                    @Override
                    public void onDelete(int position, final UserBean user) {
                        DialogUtils.showTradePwdDialog(ChangeUserActivity.this, new PasswordDialog.OnPasswordListener() {
                            @Override
                            public void onPasswordEntered(String password) {
                                // The row is kept before the request because onResult receives
                                // only the outcome, not which account it concerns.
                                pendingUser = user;
                                if (pendingUser != null) {
                                    // The password is checked against the wallet id returned by
                                    // UserHelper.getWalletId(), not against the row's own wallet
                                    // id.
                                    presenter
                                            .onComplete(UserHelper.getWalletId(), password);
                                }
                            }
                        });
                    }
                }
        ));
    }

    /**
     * Returns true only when an account is found for the row's wallet id and
     * WalletHelper.selectWallet accepts its wallet name. Only then are stored preferences cleared,
     * the id written to preferences and the user saved as current.
     */
    private boolean activateUser(UserBean walletInfo) {
        boolean success = false;
        UserInfo user = UserHelper.loadUser(walletInfo.getUserWalletId());

        if (user != null) {
            if (WalletHelper.selectWallet(user.getWalletname())) {
                UserHelper.clearPreferences();
                PreferenceUtils.putString(this, "userWalletId", user.getUserWalletId());
                mb.tianxundai.com.toptoken.android.helper.UserHelper.saveCurrentUser(user);
                success = true;
            }
        }
        // The broadcast and the UserEvent go out even when switching failed, so listeners are
        // notified in both cases.
        BroadcastSender.sendCurrUserChange();
        UserEvent event = new UserEvent(true, true);
        EventBus.getDefault().post(event);
        return success;
    }

    protected TransferCallbacks.TransferPresenterCallback newPresenter() {
        return new PasswordPresenter(this);
    }

    /**
     * Called by the presenter with the password check result; on failure only a message is shown
     * and the list is left unchanged.
     */
    @Override
    public void onResult(String label, String message, boolean success) {
        if (success) {
            showToast(getString(R.string.delete_success));
            // List.remove(Object) drops the first element equal to pendingUser.
            adapter.getItems().remove(pendingUser);

            UserHelper.saveCredentials(pendingUser.getName(), pendingUser.getUserWalletId());
            WalletHelper.removeWallet(pendingUser.getWalletname());

            // With no accounts left there is nothing to switch to, so the session is cleared and
            // restartToLogin is called.
            if (adapter.getItems().isEmpty()) {
                UserHelper.clearSession();
                AccountHelper.restartToLogin();
            } else {
                if (pendingUser.isState()) { // 如果删除的是当前用户, 激活另一个
                    // The first remaining row takes over; for example, deleting the active second
                    // of three accounts activates the first.
                    UserBean nextUser = adapter.getItems().get(0);
                    nextUser.setState(true);
                    activateUser(nextUser);
                } else {
                    // The active account is unchanged, but listeners are still told through a
                    // UserEvent.
                    EventBus.getDefault().post(new UserEvent(true, true));
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            showMessage(getString(R.string.wrong_pwd));
        }
        // Cleared on both outcomes, so a later result cannot act on a stale row.
        pendingUser = null;
    }

    /**
     * Binds UserBean rows to item_user_info and hands row taps to the listener given at
     * construction.
     */
    static class UserChangeAdapter extends RecyclerAdapter<UserBean> {

        UserChangeAdapter.UserActionListener itemListener;

        public UserChangeAdapter(UserChangeAdapter.UserActionListener listener) {
            itemListener = listener;
        }

        @Override
        public int getItemLayoutId(int viewType, UserBean bean) {
            return R.layout.item_user_info;
        }

        @Override
        protected RecyclerAdapter.ViewHolder<UserBean> createViewHolder(View v, int viewType) {
            return new UserChangeAdapter.ViewHolder(v);
        }

        public interface UserActionListener {
            void onSelect(int position, UserBean user);

            void onDelete(int position, UserBean user);

        }

        class ViewHolder extends RecyclerAdapter.ViewHolder<UserBean> {
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.ll_1)
            LinearLayout ll_1;
            @BindView(R.id.txt_state)
            TextView txtState;
            @BindView(R.id.iv_head)
            ImageView ivHead;

            public ViewHolder(View itemView) {
                super(itemView);
            }

            /**
             * The state badge gets the selected drawable for the active account and a plain
             * background color otherwise; a null name shows a fixed placeholder text.
             */
            @Override
            protected void bindData(UserBean item) {
                if (item.isState()) {
                    txtState.setBackgroundResource(R.drawable.bg_bitmap_pos_selected);
                } else {
                    txtState.setBackgroundResource(R.color.bg2);
                }
                if (item.getName() != null) {
                    tvName.setText(item.getName());
                } else {
                    tvName.setText("测试账号");
                }
            }

            /**
             * Tapping the already active account does nothing, so onSelect never runs for it and
             * the screen stays open.
             */
            @OnClick(R.id.ll_1)
            public void onSelectClick(View view) {
                if (itemListener != null) {
                    UserBean user = getData();
                    if (user.isState()) {
                        return;
                    }
                    itemListener.onSelect(getAdapterPosition(), user);
                }
            }

            /**
             * Delete is offered for every row, including the active one.
             */
            @OnClick(R.id.txt_delete)
            public void onDeleteClick(View view) {
                if (itemListener != null) {
                    itemListener.onDelete(getAdapterPosition(), getData());
                }
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_user;
    }
}
