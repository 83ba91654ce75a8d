/*
 * Order confirmation screen that runs in two modes chosen by the "type" extra. In "default" mode
 * it turns a list of cart entries into detail rows, takes a delivery address from
 * MallAddressActivity, then calls presenter.createOrder; showMessage2 then treats its argument as
 * the new order id and opens payment. In "other" or "pending" mode it shows one existing order,
 * loads its saved address and pays it directly with payOrder. The click handler and presenter
 * callbacks share orderType, orderId, addressId and payType, and hideLoading3 and showLoading2
 * close the screen after posting EventBus events.
 */
package mb.tianxundai.com.toptoken.mall.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.event.IntEvent;
import mb.tianxundai.com.toptoken.android.event.SwitchEvent;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.mall.adapter.OrderDetailsAdapter;
import mb.tianxundai.com.toptoken.mall.contract.OrderConfirmContract;
import mb.tianxundai.com.toptoken.mall.model.MallAddressrBean;
import mb.tianxundai.com.toptoken.mall.model.MallOrder;
import mb.tianxundai.com.toptoken.mall.model.MallShopCarBean;
import mb.tianxundai.com.toptoken.mall.model.OrderDetailsBean;
import mb.tianxundai.com.toptoken.mall.model.OrderListBean;
import mb.tianxundai.com.toptoken.mall.presenter.OrderPresenter;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;
import mb.tianxundai.com.toptoken.view.CloseQuantDialog;
import mb.tianxundai.com.toptoken.view.PayPasswordDialog;

/**
 * 创建订单页面
 */
public class BuildOrderActivity extends BaseTopActivity<OrderConfirmContract.OrderConfirmPresenter> implements View.OnClickListener, OrderConfirmContract.OrderConfirmView {


    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.tv_show_price_usd)
    TextView tv_show_price_usd;

    @BindView(R.id.tv_payment)
    TextView tv_payment;

    @BindView(R.id.lv_goods)
    ListView mListView;

    @BindView(R.id.rl_bottom)
    LinearLayout rl_bottom;

    @BindView(R.id.ll_address)
    LinearLayout ll_address;

    private CheckBox blendCheckBox;
    private CheckBox usdtCheckBox;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_info)
    RelativeLayout tv_info;

    private OrderDetailsAdapter adapter;
    /**
     * Read from the "type" extra in initView and switched to "pending" by showMessage2, which
     * routes later payment taps to payOrder instead of createOrder.
     */
    private String orderType = "default";//默认default，其他other,待付款 pending
    /**
     * The adapter holds this same list, so it is only cleared and refilled in place, followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<OrderDetailsBean.DetailsOrder> orderDetails = new ArrayList<>();
    private boolean usdtSelected = true;
    private MallAddressrBean address = null;
    /**
     * Empty until the intent supplies one or showMessage2 receives the id of a newly created
     * order; used by payOrder and cancelOrder.
     */
    private String orderId = "";
    /**
     * Empty means no address chosen, and the payment button refuses to proceed; set from an
     * existing order, the picker result or showAddress.
     */
    private String addressId = "";
    /**
     * "0" pays with USDT only and "1" with the blended option, matching the two footer checkboxes;
     * sent as-is to payOrder.
     */
    private String payType = "0";

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_build_order;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        // Read before the adapter is built, because its "default" check decides the adapter's mode
        // and every later branch.
        orderType = getIntent().getStringExtra("type");
        mTitleBar.getRightView().setVisibility(View.GONE);

        // The payment-choice checkboxes live in a list footer rather than the main layout, so they
        // are looked up on the inflated view instead of being bound by Butter Knife.
        View view = View.inflate(this, R.layout.build_order_footer, null);
        blendCheckBox = (CheckBox) view.findViewById(R.id.ck_blend);
        usdtCheckBox = (CheckBox) view.findViewById(R.id.ck_usdt);
        // Added before setAdapter, since older ListView versions reject footers added after an
        // adapter is set.
        mListView.addFooterView(view);

        CommonUtils.setThrottledClickListener(ll_address, this);
        CommonUtils.setThrottledClickListener(tv_info, this);
        CommonUtils.setThrottledClickListener(tv_payment, this);
        blendCheckBox.setOnClickListener(this);
        usdtCheckBox.setOnClickListener(this);
        // The third argument is true only in default (cart) mode.
        adapter = new OrderDetailsAdapter(this, orderDetails, orderType.equals("default"));
        mListView.setAdapter(adapter);

        if (address == null) {
            ll_address.setVisibility(View.GONE);
            tv_info.setVisibility(View.VISIBLE);
        } else {
            ll_address.setVisibility(View.VISIBLE);
            tv_info.setVisibility(View.GONE);
        }
        if (usdtSelected) {
            blendCheckBox.setChecked(false);
            usdtCheckBox.setChecked(true);
        } else {
            usdtCheckBox.setChecked(false);
            blendCheckBox.setChecked(true);
        }
    }

    @Override
    protected void initData() {
        // Cart mode: the "orders" extra must be an ArrayList of cart entries; each one becomes one
        // detail row.
        if (orderType.equals("default")) {
            ArrayList<MallShopCarBean.ListBean> serializable = (ArrayList<MallShopCarBean.ListBean>) getIntent().getSerializableExtra("orders");

            orderDetails.clear();
            for (MallShopCarBean.ListBean order : serializable) {
                OrderDetailsBean.DetailsOrder bean = new OrderDetailsBean.DetailsOrder();
                bean.setCnyPrice(order.getCnyPrice());
                bean.setPrice(order.getPrice());
                // Count and id are turned into strings by concatenation because the detail row and
                // MallOrder store them as strings.
                bean.setCount("" + order.getCount());
                bean.setComputerId("" + order.getComputerId());
                bean.setImage(order.getImage());
                bean.setName(order.getComName());
                bean.setMingle(order.getPrice() + "USDT");
                // Empty or null specs leave the row's specs unset rather than storing an empty
                // string.
                if(!TextUtils.isEmpty(order.getSpecs())){
                    bean.setSpecs(order.getSpecs());
                }

                OrderDetailsBean.DetailsOrder.Function function = new OrderDetailsBean.DetailsOrder.Function();
                // The rebate is copied only when both the discount object and its rebate are
                // present; otherwise the row still gets an empty Function.
                if(order.getTopDiscount()!=null){
                    if(order.getTopDiscount().getRebate()!=null)
                        function.setRebate(order.getTopDiscount().getRebate());
                }
                bean.setTopDiscount(function);
                orderDetails.add(bean);
            }
            adapter.notifyDataSetChanged();
            // The shown total comes from the intent, not from the rows just built.
            showTotalPrice();

        } else if (orderType.equals("other") || orderType.equals("pending")) {
            // Existing-order mode: one OrderListBean and its id come from the intent; a missing
            // bean leaves the list empty.
            orderId = getIntent().getStringExtra("orderid");
            OrderListBean serializable = (OrderListBean) getIntent().getSerializableExtra("orders");
            if(serializable==null) return;
            addressId = serializable.getAddressId();
            // Quantity is total price divided by unit price, truncated, e.g. 25 / 10 gives 2.5 and
            // then 2; a unit price of 0 gives 0 instead of dividing. Both strings must parse as
            // numbers or parseDouble throws.
            int count=Double.parseDouble(serializable.getOnePrice())==0? 0 : (int)(Double.parseDouble(serializable.getPrice())/Double.parseDouble(serializable.getOnePrice()));
            OrderDetailsBean.DetailsOrder bean = new OrderDetailsBean.DetailsOrder();
            bean.setCnyPrice(serializable.getCnyPrice());
            bean.setPrice(serializable.getPrice());
            bean.setCount("" + count);
            bean.setImage(serializable.getImage());
            bean.setName(serializable.getName());
            bean.setMingle(serializable.getPrice() + " USDT");
            if(!TextUtils.isEmpty(serializable.getSpecs())){
                bean.setSpecs(serializable.getSpecs());
            }

            OrderDetailsBean.DetailsOrder.Function function = new OrderDetailsBean.DetailsOrder.Function();
            if(serializable.getTopDiscount()!=null){
                if(serializable.getTopDiscount().getRebate()!=null)
                    function.setRebate(serializable.getTopDiscount().getRebate());
            }
            bean.setTopDiscount(function);
            orderDetails.clear();
            orderDetails.add(bean);
            adapter.notifyDataSetChanged();
            showTotalPrice();

            // An empty or "0" address id means the order has none, so the pick-address prompt
            // shows; otherwise the address is fetched and arrives in showAddress.
            if (TextUtils.isEmpty(addressId) || addressId.equals("0")) {
                ll_address.setVisibility(View.GONE);
                tv_info.setVisibility(View.VISIBLE);
            } else {
                presenter.loadAddress(PreferenceUtils.getString4(this, "Token"), addressId);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ck_blend://混合支付按钮
                // The two checkboxes behave as a radio pair: ticking one clears the other, and
                // usdtSelected and payType follow.
                usdtCheckBox.setChecked(false);
                blendCheckBox.setChecked(true);
                usdtSelected = false;
                payType = "1";
                break;
            case R.id.ck_usdt:
                blendCheckBox.setChecked(false);
                usdtCheckBox.setChecked(true);
                usdtSelected = true;
                payType = "0";
                break;
            case R.id.ll_address:
            case R.id.tv_info:
                // Only cart mode lets the user change the address; request code 1 is what
                // onActivityResult checks for.
                if (orderType.equals("default"))
                    startActivityForResult(new Intent(this, MallAddressActivity.class).putExtra("intype", "BuildOrderActivity"), 1);
                break;
            case R.id.tv_payment:
                // With no address id, neither creating nor paying goes ahead.
                if (TextUtils.isEmpty(addressId)) {
                    ToastUtils.show(getString(R.string.choose_address));
                    return;
                }
                if (orderType.equals("default")) {
                    // Each row becomes a MallOrder of count, computer id and specs, sent with the
                    // address and wallet id.
                    ArrayList<MallOrder> list = new ArrayList<>();
                    for (OrderDetailsBean.DetailsOrder order : orderDetails){
                        list.add(new MallOrder(order.getCount(), order.getComputerId(), order.getSpecs()));
                    }
                    presenter.createOrder(PreferenceUtils.getString4(this, "Token"), addressId, UserHelper.getWalletId(), list);
                } else {
                    // Existing orders skip creation: the entered password, the stored orderId and
                    // the current payType go straight to payOrder.
                    new PayPasswordDialog(this, "isqian", new PayPasswordDialog.PayPasswordListener() {
                        @Override
                        public void onPasswordEntered(String password) {
                            presenter.payOrder(PreferenceUtils.getString4(BuildOrderActivity.this, "Token"), orderId, password, payType);
                        }
                    }).show();
                }
                break;
        }
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);//cancel
        // Asks for confirmation before cancelling; in cart mode orderId is still empty until
        // showMessage2 has set it.
        new CloseQuantDialog(this, getString(R.string.sure_cancel), new CloseQuantDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.cancelOrder(PreferenceUtils.getString4(BuildOrderActivity.this, "Token"), orderId);
            }
        }).show();
    }

    private void showTotalPrice() {
        // Reads the precomputed "tatal_cny" extra (0.0 when absent), passes it to
        // AppHelper.formatDouble with 2, trims trailing zeros and appends " TOP".
        double tatal_cny = getIntent().getDoubleExtra("tatal_cny", 0.0);
        tv_show_price_usd.setText(NumberFormatUtils.trimTrailingZeros(AppHelper.formatDouble(tatal_cny, 2)) + " TOP");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the address picker started with request code 1; a cancelled pick leaves the
        // current address untouched.
        if (resultCode == RESULT_OK && requestCode == 1) {
            address = null;
            address = (MallAddressrBean) data.getExtras().getSerializable("address");
            // A missing address, or one without a name, hides the address panel but keeps the
            // previous addressId.
            if (address == null || TextUtils.isEmpty(address.getName())) {
                ll_address.setVisibility(View.GONE);
                tv_info.setVisibility(View.VISIBLE);
                return;
            }
            ll_address.setVisibility(View.VISIBLE);
            tv_info.setVisibility(View.GONE);
            tv_name.setText(getString(R.string.consignee) + ": " + address.getName());
            // Masks the phone as its first three characters, four stars and its last four, e.g.
            // 12345678901 becomes 123****8901; a phone shorter than four characters makes
            // substring throw.
            String s = address.getPhone().substring(0, 3) + "****" + address.getPhone().substring(address.getPhone().length() - 4, address.getPhone().length());
            tv_phone.setText(s);
            tv_address.setText(address.getDistrict() + address.getAddress());
            addressId = address.getId();
            if (address == null) {
                ll_address.setVisibility(View.GONE);
                tv_info.setVisibility(View.VISIBLE);
            } else {
                ll_address.setVisibility(View.VISIBLE);
                tv_info.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showAddress(MallAddressrBean mB) {
        address = mB;
        tv_name.setText(getString(R.string.consignee) + ": " + mB.getName());
        String s = mB.getPhone().substring(0, 3) + "****" + mB.getPhone().substring(mB.getPhone().length() - 4, mB.getPhone().length());
        tv_phone.setText(s);
        tv_address.setText(mB.getDistrict() + mB.getAddress());
        ll_address.setVisibility(View.VISIBLE);
        tv_info.setVisibility(View.GONE);
        addressId = address.getId();
    }

    @Override
    public void showLoading2() {
        ToastUtils.show(getString(R.string.show120));
        EventBus.getDefault().post(new SwitchEvent(true));
        finish();
    }

    @Override
    public void showMessage2(final String msg) {
        orderId = msg;
        orderType = "pending";//待付款
        EventBus.getDefault().post(new SwitchEvent(true));
        EventBus.getDefault().post(new IntEvent(0));
        // Pays by msg rather than orderId, though both hold the same id at this point.
        new PayPasswordDialog(this, "isqian", new PayPasswordDialog.PayPasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                presenter.payOrder(PreferenceUtils.getString4(BuildOrderActivity.this, "Token"), msg, password, payType);
            }
        }).show();
    }

    @Override
    public void hideLoading3() {
        ToastUtils.show(getString(R.string.pay_success));
        EventBus.getDefault().post(new IntEvent(0));
        EventBus.getDefault().post(new SwitchEvent(true));
        finish();
    }

    /**
     * Called by createPresenter; returns an OrderPresenter wired to this view.
     */
    protected OrderConfirmContract.OrderConfirmPresenter newPresenter() {
        return new OrderPresenter(this);
    }
}
