/*
 * Lists quantization items for the current wallet and lets the user open, activate or close each
 * one. initView asks the presenter for the list; showItelligentList stores it, builds the adapter
 * and attaches both click handlers. A row or child click records clickedPosition and
 * currentAdapter. It then opens the details screen, a purchase dialog that validates the amount
 * before calling queryItelligentByIds, or a close dialog that stores three inputs and calls
 * submitBuy. The presenter answers through showItelligentError, showItelligentResult and onResult.
 * These read clickedPosition, currentAdapter, payDialog and the stored inputs, so a click must
 * have happened before the replies are handled.
 */
package mb.tianxundai.com.toptoken.android.activity.ai;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.adapter.QuantizationAdapter;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.event.BooleanEvent;
import mb.tianxundai.com.toptoken.android.helper.DialogUtils;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.IntelligentContract;
import mb.tianxundai.com.toptoken.android.mvp.model.ItelligentBean;
import mb.tianxundai.com.toptoken.android.mvp.presenter.IntelligentPresenterImpl;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.aty.Use.LiangHuaShouYiAty;
import mb.tianxundai.com.toptoken.aty.Use.QuantifiedDetailsAty;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.view.CloseAccountDialog;
import mb.tianxundai.com.toptoken.view.CloseQuantDialog;
import mb.tianxundai.com.toptoken.view.WithdrawDialog;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class NegotiableSecuritiesActivity extends BaseTopActivity<IntelligentContract.IntelligentPresenter> implements IntelligentContract.IntelligentView{
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.rv)
    RecyclerView  rv;

    private QuantizationAdapter adapter;
    /**
     * Latest list from the server. It is used for the empty check, and the child-click handler
     * reads selection and price from it by position.
     */
    private List<ItelligentBean>  itelligentList;
    /**
     * Backing list for the adapter; adapter positions index into it.
     */
    private List<ItelligentBean> itemList=new ArrayList<>();
    private String userWalletId;
    private WithdrawDialog payDialog;
    private Dialog inputDialog;
    /**
     * Row index of the last click. The presenter callbacks use it to update and navigate, so it
     * must be set before a request goes out.
     */
    private int clickedPosition=0;
    /**
     * firstInput, secondInput and thirdInput keep the close dialog's values, so a confirmed
     * 204/205 retry can resend them.
     */
    private String firstInput;
    private String secondInput;
    private String thirdInput;
    private CloseQuantDialog noticeDialog;
    /**
     * Adapter that fired the last click; the callbacks notify it after changing item state.
     */
    private BaseQuickAdapter currentAdapter;
    /**
     * Code from the list response. Code 135 blocks every action on items whose coin is not MOC.
     */
    private int resultCode;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return buildPresenter();
    }

    /**
     * createPresenter delegates here, so the concrete presenter is chosen in one protected method.
     */
    protected IntelligentContract.IntelligentPresenter buildPresenter() {
        return new IntelligentPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_negotiavle_securities;
    }

    @Override
    public void showItelligentList(TopResult<List<ItelligentBean>> toptopResult) {
        // The code is stored before the empty check, so it is kept even when the list is empty.
        resultCode=toptopResult.getCode();
        itelligentList = toptopResult.getData();
        // Null or empty data shows a toast and returns before an adapter is set, so no click
        // handlers are attached.
        if(itelligentList==null||itelligentList.isEmpty()){
            showToast(getString(R.string.nodate));
            return;
        }
        itemList.addAll(toptopResult.getData());
        adapter = new QuantizationAdapter(R.layout.item_quantization_adp, itemList);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                clickedPosition=position;
                currentAdapter=adapter;
                // equalsIgnoreCase lets "MOC" in any case bypass the 135 restriction.
                if(!itemList.get(position).getCoinShortName().equalsIgnoreCase("MOC")) {
                    if (resultCode == 135) {
                        showToast(getResources().getString(R.string.security_fail));
                        return;
                    }
                }
                // A selected item is already active, so the click opens its details with the coin
                // name, the wallet coin id as a string and type "1".
                if (itemList.get(position).isSelected()) {
                    if(itemList!=null&&itemList.size()>0){
                        Intent intent = new Intent(NegotiableSecuritiesActivity.this,
                                QuantifiedDetailsAty.class);
                        intent.putExtra("name", itemList.get(position).getCoinShortName());
                        intent.putExtra("uid", "" + itemList.get(position).getUserWalletCoinId());
                        intent.putExtra("type", "1");
                        startActivity(intent);

                    }
                } else {
                    payDialog = new WithdrawDialog(NegotiableSecuritiesActivity.this,
                            itemList.get(position).getPrice()+"",
                            itemList.get(position).getCoinShortName(),
                            new WithdrawDialog.WithdrawListener() {
                                @Override
                                public void onConfirm(String mount, String pwd) {
                                    //判断限额
                                    if(Double.parseDouble(mount)*itemList.get(position).getPriceUsd()<itemList.get(position).getQuantizationMin()){
                                        showToast(getResources().getString(R.string.lianghuaxiao)+itemList.get(position).getQuantizationMin()+"USD");
                                        payDialog.show();
                                        return;
                                    }if(Double.parseDouble(mount)*itemList.get(position).getPriceUsd()>itemList.get(position).getQuantizationMax()){
                                        showToast(getResources().getString(R.string.lianghuada)+itemList.get(position).getQuantizationMax()+"USD");
                                        payDialog.show();
                                        return;
                                    }

                                    // Sends the wallet coin id, amount, password and "1"; the
                                    // reply comes back through the presenter callbacks.
                                    presenter.queryItelligentByIds(""+itemList.get(position).getUserWalletCoinId(),mount, pwd,"1");

                                }
                            });
                    payDialog.show();
                }
                //购买成功的回调在方法,首先先刷新数据做完成提示
                currentAdapter.notifyDataSetChanged();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                clickedPosition=position;
                currentAdapter=adapter;
                if(!itemList.get(position).getCoinShortName().equalsIgnoreCase("MOC")) {
                    if (resultCode == 135) {
                        showToast(getResources().getString(R.string.security_fail));
                        return;
                    }
                }
                //判断买了之后的状态
                if (itelligentList.get(position).isSelected()) {
                    //已买的状态

                    inputDialog=DialogUtils.showTwoButtonDialog(NegotiableSecuritiesActivity.this,
                            itemList.get(position).getPrice()+"",
                            itemList.get(position).getCoinShortName(),  new CloseAccountDialog.CodeSendListener() {
                                @Override
                                public void onSendCode(String payNum, String periodNum, String hold) {
                                    // Pay and period amounts are required, but the third field may
                                    // be empty. The toast text comes from TopApp.mToastMap under
                                    // key "412".
                                    if(payNum.isEmpty()||periodNum.isEmpty()){
                                        showToast(TopApp.mToastMap.get("412"));
                                        return;
                                    }

                                    // Stored before submitBuy because it reads these fields, and a
                                    // later 204/205 confirmation reads them again.
                                    firstInput=payNum;
                                    secondInput=periodNum;
                                    thirdInput=hold;
                                    submitBuy(false);
                                    inputDialog.dismiss();
                                }

                            });

                } else {
                    //未买的状态

                    payDialog = new WithdrawDialog(NegotiableSecuritiesActivity.this,
                            itemList.get(position).getPrice()+"",
                            itemList.get(position).getCoinShortName(),
                            itemList.get(position).getQuantizationSum(),
                            new WithdrawDialog.WithdrawListener() {
                                @Override
                                public void onConfirm(String mount, String pwd) {
                                    //判断资产量
                                    if(!(itelligentList.get(position).getPrice()>=Double.parseDouble(mount))){
                                        showToast(getResources().getString(R.string.true_money));
                                        payDialog.show();
                                        return;
                                    }
                                     if(!(Double.parseDouble(mount)>=500)){
                                         showToast(getResources().getString(R.string.show208));
                                         return;
                                    }

                                    presenter.queryItelligentByIds(""+itemList.get(position).getUserWalletCoinId(),mount, pwd,"1");
                                }
                            });
                    payDialog.show();
                }
                //购买成功的回调在方法,首先先刷新数据做完成提示
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showItelligentError(TopResult toptopResult) {
        // Only code 202 is handled: the purchase dialog closes, the clicked row is marked selected
        // and its details screen opens. Any other code does nothing here.
        if (toptopResult.getCode() == 202) {
            payDialog.dismiss();
            itemList.get(clickedPosition).setSelected(true);
            currentAdapter.notifyDataSetChanged();
            showToast(getResources().getString(R.string.show202));
            adapter.notifyDataSetChanged();
            Intent intent = new Intent(NegotiableSecuritiesActivity.this,
                    QuantifiedDetailsAty.class);
            intent.putExtra("name", itemList.get(clickedPosition).getCoinShortName());
            intent.putExtra("uid", "" + itemList.get(clickedPosition).getUserWalletCoinId());
            intent.putExtra("type", "1");
            startActivity(intent);

        }
    }

    @Override
    public void onItemChanged(int position) {

    }

    @Override
    public void showItelligentResult(TopResult toptopResult,boolean val) {
        // When val is true the close was submitted with confirmation, so the clicked row is
        // deselected.
        int code = toptopResult.getCode();
        if(val){
            itemList.get(clickedPosition).setSelected(false);
            currentAdapter.notifyDataSetChanged();
        }else{
            // Codes 204 and 205 each show a confirmation with its own text; confirming resends the
            // stored inputs with submitBuy(true). Other codes are ignored.
            if (code == 204) {
                noticeDialog = new CloseQuantDialog(NegotiableSecuritiesActivity.this, getResources().getString(R.string.top_sec_quan_close_notice), new CloseQuantDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        submitBuy(true);
                    }
                });
                noticeDialog.show();
            } else if (code == 205) {
                noticeDialog = new CloseQuantDialog(NegotiableSecuritiesActivity.this, getResources().getString(R.string.top_sec_quan_close_notice2), new CloseQuantDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        submitBuy(true);
                    }
                });
                noticeDialog.show();
            }
        }
    }

    /**
     * Passes the stored inputs in the order period, hold, pay. The string "true"/"false" mirrors
     * val, and val itself is passed too so showItelligentResult can tell the two submits apart.
     */
    private void submitBuy(boolean val) {
            if(val){
                presenter.submitItelligentOrder(""+itemList.get(clickedPosition).getUserWalletCoinId(), secondInput, thirdInput, firstInput, "true","1",val);
            }else{
                presenter.submitItelligentOrder(""+itemList.get(clickedPosition).getUserWalletCoinId(), secondInput, thirdInput, firstInput, "false","1",val);
            }
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        userWalletId= UserHelper.getWalletId();
        // Loads the list for the current wallet; showItelligentList receives the result.
        presenter.queryItelligent(userWalletId);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }


    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // When AppConfig.isFlagO() is false, the earnings screen stays closed and a toast is
        // shown.
        if(!AppConfig.isFlagO()){
            showToast(getResources().getString(R.string.qidai));
            return;
        }
        Intent intent = new Intent(NegotiableSecuritiesActivity.this, LiangHuaShouYiAty.class);
        intent.putExtra("type", "1");
        startActivity(intent);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts BooleanEvent(true) to EventBus subscribers when this screen is destroyed.
        EventBus.getDefault().post(new BooleanEvent(true));
    }

    @Override
    public void onResult(boolean isSuccess) {
        // Only success shows a toast; a false result is silent here.
        if(isSuccess){
            showToast(getString(R.string.show101));
        }

    }
}
