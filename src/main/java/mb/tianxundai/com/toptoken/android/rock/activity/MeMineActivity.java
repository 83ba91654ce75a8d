/*
 * Shows the user's mining machines and lets them activate, transfer or sell them through the
 * server's Api endpoints. initView sets up the list and starts loadMachineInfo. That response
 * fills the summary text views, stores the asset strings and activeStatus in fields, and appends
 * records to machineList for MeMineAdapter. A tap on a row with num 1, or on tv_activate when
 * activeStatus is 2, sets actionType and opens showActionDialog, which leads through a password
 * dialog to activateMachine. That call reads actionType and machineId, so both must be set before
 * the dialog opens; transfers and sales go through transferMachine, which closes the screen on
 * success.
 */
package mb.tianxundai.com.toptoken.android.rock.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.base.ListBaseAdapter;
import mb.tianxundai.com.toptoken.android.base.ViewHolder;
import mb.tianxundai.com.toptoken.android.data.SecureStorage;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.MarketContract;
import mb.tianxundai.com.toptoken.android.network.xUtil.HttpParamsUtils;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.android.network.xUtil.XCallBack;
import mb.tianxundai.com.toptoken.android.rock.dialog.CommonDialog;
import mb.tianxundai.com.toptoken.android.rock.dialog.DialogFactory;
import mb.tianxundai.com.toptoken.android.rock.entity.ActiveRecord;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.view.PasswordInputDialog;

import org.xutils.http.RequestParams;

// 我的矿机
public class MeMineActivity extends BaseTopActivity {

    // 可激活矿机价值
    private String activeAssets;
    /**
     * Filled by the last load. showActionDialog passes balanceAssets with activeAssets for
     * actionType 1, and the two total values for actionType 2.
     */
    private String balanceAssets;
    private String totalActiveAssets;
    private String totalBalanceAssets;

    @BindView(R.id.title_bar)
    TitleBar mTitlebar;
    /**
     * Its background follows activeStatus, and its clicks reach onViewClicked.
     */
    @BindView(R.id.tv_activate)
    TextView tv_activate;
    // 激活状态
    int activeStatus;
    /**
     * Each successful load appends to this list, and the row click looks records up here by row
     * position.
     */
    List<ActiveRecord> machineList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_mine;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return providePresenter();
    }

    /**
     * Returns null, so createPresenter gives the base class no presenter; every request on this
     * screen is posted directly with xUtils.
     */
    protected MarketContract.MarketPresenter providePresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();

        // The request starts before adapter is created, and its success callback calls
        // adapter.setItems, so the assignment a few lines below must stay in initView.
        loadMachineInfo();

        mTitlebar.setOnTitleBarListener(this);
        ListView listView = findViewById(R.id.listView);
        adapter = new MeMineAdapter(this);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only rows whose record has num 1 react to a tap; rows with num 2 or 3 do
                // nothing. The record's activeAssets holds the server's machineId, and it becomes
                // the machineId that activateMachine posts for actionType 1.
                if (machineList.get(position).getNum() == 1) {
                    actionType = 1;
                    machineId = machineList.get(position).getActiveAssets();
                    showActionDialog();
                }
            }
        });

    }

    /**
     * 获取矿机数据
     */
    private void loadMachineInfo() {
        // Posts userId to Api/userListMachine; the response's data object carries the summary
        // values and a machineList array.
        RequestParams entity = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/userListMachine");
        entity.addBodyParameter("userId", UserHelper.getUserId2());

        org.xutils.x.http().post(entity, new XCallBack() {
            @Override
            public void onAfterSuccessOk(JSONObject jsonObject) {
                JSONObject result = jsonObject.getJSONObject("data");
                // 可激活矿机价值
                activeAssets = result.getString("activeAssets");
                balanceAssets = result.getString("balanceAssets");
                // The server keys for the totals are lower-case (totalactiveAssets,
                // totalbalanceAssets), unlike the field names.
                totalActiveAssets = result.getString("totalactiveAssets");
                totalBalanceAssets = result.getString("totalbalanceAssets");
                // 激活状态
                activeStatus = result.getIntValue("activeStatus");
                // Status 1 and status 2 pick different tv_activate backgrounds, and any other
                // value leaves the background from the layout. Only status 2 lets onViewClicked
                // open the multi-machine dialog.
                switch (activeStatus) {
                    case 1:
                        tv_activate.setBackgroundResource(R.drawable.bg_black_white_angle_0528866dp);
                        break;
                    case 2:
                        tv_activate.setBackgroundResource(R.drawable.bg_black_white_angle_052dp);
                        break;
                }
                // 节点数量
                TextView tvNum = findViewById(R.id.tv_1);
                tvNum.setText(result.getString("machineNum"));
                // 工人月激活量
                TextView tvWorkerPrice = findViewById(R.id.tv_2);
                tvWorkerPrice.setText(result.getString("workerPrice"));
                // 矿机月激活量
                TextView tvMachinePrice = findViewById(R.id.tv_3);
                tvMachinePrice.setText(result.getString("machinePrice"));
                // 投入USDT
                TextView tvWorkerTotalPrice = findViewById(R.id.tv_4);
                tvWorkerTotalPrice.setText(result.getString("workerTotalPrice"));

                JSONArray jsonArray = result.getJSONArray("machineList");
                // Each array element becomes an ActiveRecord appended to machineList. An empty
                // array leaves the adapter's items as they were.
                if (jsonArray.size() > 0) {
                    ActiveRecord mActiveRecord;
                    JSONObject object;
                    for (int i = 0; i < jsonArray.size(); i++) {
                        object = jsonArray.getJSONObject(i);
                        mActiveRecord = new ActiveRecord();
                        // The buy time is kept in the record's userId field, which the adapter
                        // never displays.
                        mActiveRecord.setUserId(object.getString("buyTime"));       // 购买时间
                        mActiveRecord.setMachineName(object.getString("machineName"));
                        // 类型（1-未激活，2-已激活，3-不满3个月激活）
                        mActiveRecord.setNum(object.getIntValue("typeName"));
                        // 激活量
                        mActiveRecord.setActiveMachine(object.getString("activeNum"));
                        // The machineId goes into activeAssets. The row click passes it to
                        // activateMachine, bind shows it in nameView, and a row transfer posts it
                        // as machineId.
                        mActiveRecord.setActiveAssets(object.getString("machineId"));
                        machineList.add(mActiveRecord);
                    }
                    adapter.setItems(machineList);
                }
            }
            // Errors and completion are ignored, so a failed load leaves the previous texts and
            // rows on screen.
            @Override
            public void onAfterSuccessErr(JSONObject jsonObject, String msg) {
            }
            @Override
            public void onAfterFinished() {
            }
        });
    }

    /**
     * Both are held in fields so the nested password listener can dismiss them after confirming.
     */
    CommonDialog actionDialog;
    PasswordInputDialog passwordDialog;
    private int actionType;     // 激活方式 1-单个机器 2-多个机器
    /**
     * actionType must be 1 or 2 before this is called; it picks which balance and asset pair the
     * dialog shows.
     */
    private void showActionDialog() {
        switch (actionType) {
            case 1:
                actionDialog = DialogFactory.createActivateDialog(this, balanceAssets, activeAssets);
                break;
            case 2:
                actionDialog = DialogFactory.createActivateDialog(this, totalBalanceAssets, totalActiveAssets);
                break;
        }
        // The confirm button opens a password dialog. Its listener signs the typed password with
        // SecureStorage.signWithSalt and hands the result to activateMachine.
        actionDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹出输入密码 弹出框
                passwordDialog = new PasswordInputDialog(MeMineActivity.this, new PasswordInputDialog.PasswordInputListener() {
                    @Override
                    public void onConfirm(String password) {
                        // 激活
                        activateMachine(SecureStorage.signWithSalt(password));

                        // Both dialogs close as soon as the request is sent, without waiting for
                        // the result; activateMachine's toast reports the outcome.
                        actionDialog.dismiss();
                        passwordDialog.dismiss();
                    }
                });
                passwordDialog.show();
            }
        });

        actionDialog.show();
    }

    // 用户ID
    // 传用户登录密码
    // 传type=1 则需要传此参数，传机器id
    private void activateMachine(String password) {
        // actionType chooses the endpoint. With 1, Api/oneActiveMachine is posted with machineId;
        // with 2, Api/activeMachine is posted with an empty orderId and num "0". Both add userId
        // and the signed password.
        RequestParams entity = null;
        switch (actionType) {
            case 1:
                // 单激活 oneActiveMachine
                entity = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/oneActiveMachine");
                entity.addBodyParameter("machineId", machineId);
                break;
            case 2:
                // 多个激活 activeMachine
                entity = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/activeMachine");
                entity.addBodyParameter("orderId", "");
                entity.addBodyParameter("num", "0");
                break;
        }
        entity.addBodyParameter("userId", UserHelper.getUserId2());
        entity.addBodyParameter("password", password);

        org.xutils.x.http().post(entity, new XCallBack() {
            @Override
            public void onAfterSuccessOk(JSONObject jsonObject) {
                // On success, the server message is shown, the adapter's items are cleared and
                // loadMachineInfo runs again, so rows and statuses reflect the activation.
                ToastUtils.show(jsonObject.getString("message"));

                // The clear and reload run only when the adapter currently holds items; with no
                // rows, the method returns right after the toast.
                if (!((adapter.getItems().size() > 0) && (adapter.getItems() != null))) {
                    return;
                }
                adapter.getItems().clear();

                loadMachineInfo();

            }
            @Override
            public void onAfterSuccessErr(JSONObject jsonObject, String msg) {
                ToastUtils.show(msg);
            }
            @Override
            public void onAfterFinished() {
            }
        });
    }

    MeMineAdapter adapter;
    /**
     * Set from the tapped row just before showActionDialog, and read by activateMachine when
     * actionType is 1.
     */
    private String machineId;
    /**
     * Renders each ActiveRecord as a row with a state label, the activation amount, the machine id
     * and a transfer button.
     */
    public class MeMineAdapter extends ListBaseAdapter<ActiveRecord> {

        public MeMineAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MeMineViewHolder viewHolder = null;
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.item_me_mine, parent, false);
                viewHolder = new MeMineViewHolder(convertView);
            }
            // A row is inflated only when no recycled view is given; in both cases the holder is
            // read back from the row's tag, so a recycled row reuses the holder made when it was
            // first inflated.
            viewHolder = (MeMineViewHolder) convertView.getTag();

            bind(viewHolder, getItem(position));

            return convertView;
        }

        private void bind(MeMineViewHolder viewHolder, ActiveRecord item) {

            // num picks the state label. With 1 (not activated), text166 is shown in color_FF416E
            // and the transfer button is visible; with 2 or 3, text150 or text151 is shown and the
            // button is hidden. Any other value skips the switch, so a recycled row keeps its
            // previous look.
            switch (item.num) {
                case 1:
                    viewHolder.stateView.setText(getResources().getString(R.string.text166));
                    viewHolder.stateView.setBackgroundResource(R.drawable.bg_black_white_angle_05888dp);
                    viewHolder.stateView.setTextColor(getResources().getColor(R.color.color_FF416E));
                    viewHolder.transferView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    viewHolder.stateView.setText(getResources().getString(R.string.text150));
                    viewHolder.stateView.setTextColor(getResources().getColor(R.color.color_000000));
                    viewHolder.stateView.setBackgroundResource(R.drawable.bg_black_white_angle_050dp);
                    viewHolder.transferView.setVisibility(View.GONE);
                    break;
                case 3:
                    viewHolder.stateView.setText(getResources().getString(R.string.text151));
                    viewHolder.stateView.setTextColor(getResources().getColor(R.color.color_C2B592));
                    viewHolder.stateView.setBackgroundResource(R.drawable.bg_black_white_angle_050dp);
                    viewHolder.transferView.setVisibility(View.GONE);
                    break;
            }
            // timeView shows the activation amount kept in activeMachine, and nameView shows the
            // machine id kept in activeAssets.
            viewHolder.timeView.setText(item.activeMachine);
            viewHolder.nameView.setText(item.activeAssets);
            // The click listener is replaced on every bind, so a recycled row always transfers the
            // record it currently shows.
            viewHolder.transferView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final CommonDialog dialog = DialogFactory.createZhuangrangDialog(context);
                    dialog.show();
                    dialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            // The password is signed as in activation. et_input holds the
                            // receiver's phone or email, sent as nickName. item.activeAssets is
                            // passed as machineId, with num "1" for a single-machine transfer.
                            EditText etPassword = dialog.findViewById(R.id.et_password);
                            EditText etInput = dialog.findViewById(R.id.et_input);
                            // 用户ID
                            // 传密码
                            // 收方手机号或邮箱
                            // 数量（只转让时传）
                            // 传机器id
                            transferMachine(item.activeAssets, UserHelper.getUserId2(), SecureStorage.signWithSalt(etPassword.getText().toString())
                                    , etInput.getText().toString(), "1");

                        }
                    });
                }
            });
        }



        /**
         * Looks up the four row views once for each inflated row.
         */
        public class MeMineViewHolder extends ViewHolder {

            public TextView stateView;
            public TextView timeView;
            public TextView nameView;
            public TextView transferView;

            public MeMineViewHolder(View convertView) {
                super(convertView);

                stateView = convertView.findViewById(R.id.tv_state);        // 状态
                timeView = convertView.findViewById(R.id.tv_time);          // 激活量
                nameView = convertView.findViewById(R.id.tv_name);
                transferView = convertView.findViewById(R.id.tv_zhuanrang);   // 转让
            }

        }
    }

    /**
     * tv_activate opens the multi-machine activation only when the last load reported activeStatus
     * 2; any other status ignores the tap. tv_buy reuses the transfer dialog with a quantity field
     * and sends machineId "0".
     */
    @OnClick({R.id.tv_activate, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_activate:
                switch (activeStatus) {
                    case 2:
                        // 多个机器激活
                        actionType = 2;
                        showActionDialog();
                        break;
                }
                break;
            case R.id.tv_buy:
                // 出售矿机
                final CommonDialog dialog = DialogFactory.createZhuangrangDialog(this);
                dialog.show();
                // The quantity field is shown only here. A row transfer leaves it untouched and
                // always sends num "1", while this path sends the typed text as num.
                final EditText numEdit = dialog.findViewById(R.id.et_num);
                numEdit.setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        EditText etPassword = dialog.findViewById(R.id.et_password);
                        EditText etInput = dialog.findViewById(R.id.et_input);
                        // 用户ID
                        // 传密码
                        // 收方手机号或邮箱
                        // 数量（只转让时传）
                        // 传机器id
                        transferMachine("0", UserHelper.getUserId2(), SecureStorage.signWithSalt(etPassword.getText().toString())
                                , etInput.getText().toString(), numEdit.getText().toString());

                    }
                });
                break;
        }
    }

    /**
     * @param machineId 传0是转让矿机
     * @param num 1只转让传机器ID 2转让比例传比例
     */
    private void transferMachine(String machineId, String userId, String password, String nickName, String num) {

        // On success, the server message is shown and the screen closes. The error callback shows
        // the error message, and the screen stays open.
        RequestParams entity = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/transferMachine");
        // All five values go as body parameters of a single POST; callers pass the password
        // already signed.
        entity.addBodyParameter("machineId", machineId);
        entity.addBodyParameter("userId", userId);
        entity.addBodyParameter("password", password);
        entity.addBodyParameter("nickName", nickName);
        entity.addBodyParameter("num", num);

        org.xutils.x.http().post(entity, new XCallBack() {
            @Override
            public void onAfterSuccessOk(JSONObject jsonObject) {
                ToastUtils.show(jsonObject.getString("message"));

                finish();
            }
            @Override
            public void onAfterSuccessErr(JSONObject jsonObject, String msg) {
                ToastUtils.show(msg);
            }
            @Override
            public void onAfterFinished() {
            }
        });

    }

}
