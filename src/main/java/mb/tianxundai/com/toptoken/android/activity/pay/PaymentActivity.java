/*
 * Lets the user choose saved payment methods from a list fetched by PaymentPresenter, either to
 * submit with an order or to hand the choice back to the previous screen. initView reads the
 * pay_flag and orderData extras, builds the list with a footer and wires the clicks, and initData
 * asks the presenter for the user's cards. showBankList refills bankList in place. When orderData
 * is present, confirming opens a phone-code dialog, and onBankResult writes the selected ids,
 * types and code into the order before calling acceptOrder. When orderData is null, confirming
 * posts a BankListEvent over EventBus and finishes. EventBus registration runs from onStart to
 * onDestroy, so a true BooleanHolder refetches the list.
 */
package mb.tianxundai.com.toptoken.android.activity.pay;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.accept.MyOrderActivity;
import mb.tianxundai.com.toptoken.android.adapter.PaymentAdapter;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.event.BankListEvent;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.BankContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.PaymentPresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.AcceptOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.BankDataBean;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.BooleanHolder;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.view.LogoutDialog;
import mb.tianxundai.com.toptoken.view.PhoneCodeDialog;
import mb.tianxundai.com.toptoken.view.RecyclerViewLine;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * OTC正常挂单时选择支付方式
 */
public class PaymentActivity extends BaseTopActivity<BankContract.BankPresenter> implements BankContract.BankView{

    @BindView(R.id.payment_rv)
    RecyclerView mRv;

    /**
     * List shared with the adapter; it is cleared and refilled in place, never replaced, so
     * adapter notifications always reflect its contents.
     */
    private List<BankDataBean> bankList = new ArrayList<>();

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    private PhoneCodeDialog passwordDialog;

    @BindView(R.id.btn_confirm)
    TextView btnComfirm;
    private PaymentAdapter adapter;
    /**
     * Value of the pay_flag extra, which initView expects to be set. "1" shows the add footer,
     * hides confirm and makes item taps do nothing; any other value enables selection.
     */
    private String payFlag;
    /**
     * When non-null, confirm goes through the code dialog and order submission; when null, the
     * selection is returned over EventBus.
     */
    private AcceptOrderData orderData;
    /**
     * Code captured by the dialog's onSubmit and copied into the order in onBankResult.
     */
    private String password="";
    private boolean hasSelected = false;
    /**
     * Filled with the chosen beans when confirm is pressed without an order; the shown code only
     * appends to it.
     */
    private List<BankDataBean> selectedList = new ArrayList<>();
    /**
     * Empty-state text inside the footer, shown when a fetch returns a null or empty list.
     */
    private TextView emptyView;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return providePresenter();
    }

    protected BankContract.BankPresenter providePresenter() {
        return new PaymentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_payment;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        Intent intent = getIntent();
        if(intent!=null){
            payFlag = intent.getStringExtra("pay_flag");
            orderData = (AcceptOrderData) intent.getSerializableExtra("orderData");
        }
        // The footer holds the add-entry row and the empty text; it is attached after the adapter
        // is set on the RecyclerView.
        View footView = View.inflate(this, R.layout.aty_payment_foot, null);
        LinearLayout llFoot =  footView.findViewById(R.id.ll_foot);
        emptyView = footView.findViewById(R.id.payment_tv_ex);
        LinearLayout llAdd = footView.findViewById(R.id.payment_ll_add);
        if(payFlag.equals("1")){
            btnComfirm.setVisibility(View.GONE);
            llFoot.setVisibility(View.VISIBLE);
        }else{
            btnComfirm.setVisibility(View.VISIBLE);
            llFoot.setVisibility(View.GONE);
        }
        initPasswordDialog();
        mRv.setHasFixedSize(true);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new RecyclerViewLine(this, 1));
        // The adapter receives the same bankList instance, so in-place changes plus
        // notifyDataSetChanged update the rows.
        adapter = new PaymentAdapter(R.layout.otc_payment_adapter_item, bankList,payFlag);
        mRv.setAdapter(adapter);
        adapter.addFooterView(footView);
        // A long press asks for confirmation, then deletes the card by id through the presenter
        // and drops it from bankList; returning false leaves the event unconsumed.
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        //删除
                        LogoutDialog logoutDialog = new LogoutDialog(PaymentActivity.this, new LogoutDialog.LogoutListener() {
                            @Override
                            public void onConfirm() {
                                // The id is read before the removal, so position still points at
                                // the pressed card.
                                presenter.deleteBankCard(bankList.get(position).getId());
                                bankList.remove(position);
                            }
                        });
                        logoutDialog.show();
                return false;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // found and foundIndex persist in the listener across taps; found is cleared after
            // each selection pass.
            private boolean found = false;
            private int foundIndex =-1;
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(payFlag.equals("1")){

                }else{
                    // Keeps at most one selected entry per type. For example, with a type-1 card
                    // selected at index 0, tapping a type-1 card at index 2 deselects index 0 and
                    // selects index 2, while tapping a type-2 card adds it alongside.
                    if(!bankList.get(position).isSelect()){
                        int currType = bankList.get(position).getType();
                        for (int i = 0; i < bankList.size(); i++) {
                            if(bankList.get(i).isSelect()){
                                if(bankList.get(i).getType()==currType){
                                    found = true;
                                    foundIndex = i;
                                    break;
                                }
                            }
                        }
                        if(!found){
                            bankList.get(position).setSelect(true);
                        }else{
                            bankList.get(foundIndex).setSelect(false);
                            bankList.get(position).setSelect(true);
                        }
                        found=false;
                    }else{
                        // Tapping an already selected entry only deselects it.
                        bankList.get(position).setSelect(false);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        CommonUtils.setThrottledClickListener(llAdd, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PaymentActivity.this,AddPaymentAty.class));
            }
        });
        CommonUtils.setThrottledClickListener(btnComfirm, view -> {
            if(orderData!=null){
                hasSelected = false;
                // hasSelected is reset on each press and set as soon as any entry is selected;
                // with none selected, a toast asks for a choice.
                for (BankDataBean bankDataBean : bankList) {
                    if(bankDataBean.isSelect()){
                        hasSelected = true;
                        break;
                    }
                }
                if(hasSelected){
                    passwordDialog.show();
                }else{
                    showToast(getString(R.string.wotc_select_zhifu));
                }
            }else{
                // Builds a comma-joined id list, e.g. ids 5 and 9 give "5,9,"; the trailing comma
                // is cut before posting.
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < bankList.size(); i++) {
                    if(bankList.get(i).isSelect()){
                        buffer.append(bankList.get(i).getId());
                        buffer.append(",");
                        selectedList.add(bankList.get(i));
                    }
                }
                String bankIds = "";
                // With nothing selected, an empty id string and a null list are posted instead.
                if(TextUtils.isEmpty(buffer.toString())) {
                    EventBus.getDefault().post(new BankListEvent(bankIds,null));
                }else {
                    bankIds = buffer.substring(0, buffer.length() - 1);
                    EventBus.getDefault().post(new BankListEvent(bankIds,selectedList));
                }
                finish();
            }

        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests the current user's cards; the list arrives in showBankList.
        presenter.queryBankCard(UserHelper.getUserId2());
    }
    private void initPasswordDialog(){
        // onSendCode requests a code for the stored mobile, and onSubmit stores the dialog's code
        // as password before calling verifyCode.
        passwordDialog = new PhoneCodeDialog(this, UserHelper.getMobile2(), "0",new PhoneCodeDialog.PhoneCodeListener(){
            @Override
            public void onSendCode(String mobile) {
                presenter.sendCode(UserHelper.getMobile2());
            }

            @Override
            public void onSubmit(String phone, String code) {
                password = code;
                presenter.verifyCode(UserHelper.getMobile2(),phone);
            }

            @Override
            public void onCancel() {
                passwordDialog.dismiss();
            }
        });
    }
    @Override
    public void showBankList(TopResult<List<BankDataBean>> topResult) {
        List<BankDataBean> result = topResult.getData();
        // A null or empty result keeps the previous list and shows the empty text.
        if(result!=null&& result.size()>0){
            bankList.clear();
            bankList.addAll(result);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
        }else{
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {
        adapter.notifyDataSetChanged();
    }


    @Override
    protected boolean isFullScreen() {
        return true;
    }

    /**
     * Any true BooleanHolder posted on EventBus triggers a refetch for the current user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListRefreshEvent(BooleanHolder event) {
        if(event.getValue())
            presenter.queryBankCard(UserHelper.getUserId2());
    }

    @Override
    public void selectBankIndex(int index) {
    }

    /**
     * Selected ids in bankList order with the trailing comma stripped, e.g. "3,7";
     * getSelectedTypes walks the same order, so ids and types line up by position.
     */
    private String getSelectedIds(){
        StringBuffer buffer = new StringBuffer();
        for (BankDataBean bankDataBean : bankList) {
            if(bankDataBean.isSelect()){
                buffer.append(bankDataBean.getId());
                buffer.append(",");
            }
        }
        return buffer.substring(0, buffer.length() - 1);
    }

    private String getSelectedTypes(){
        StringBuffer buffer = new StringBuffer();
        for (BankDataBean bankDataBean : bankList) {
            if(bankDataBean.isSelect()){
                buffer.append(bankDataBean.getType());
                buffer.append(",");
            }
        }
        return buffer.substring(0, buffer.length() - 1);
    }
    @Override
    public void refreshBankList() {
        // Closes the top two activities, then shows the toast and opens the order list.
        finishTopActivities(2);
        showToast(getString(R.string.wotc_gaudan_succ));
        MyOrderActivity.start(this);
    }

    @Override
    public void onBankResult(TopResult topResult) {
        orderData.setSupportPay(getSelectedIds());
        orderData.setSupportPayType(getSelectedTypes());
        orderData.setPassword(password);
        presenter.acceptOrder(orderData);
        passwordDialog.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps repeated onStart calls from registering twice.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
