/*
 * Shows the user's coins for one quantization zone as a list and lets the user start quantization
 * on a coin or edit a coin that is already running. The zone code "0", "1" or "2" comes from the
 * "type" extra, picks the title and is passed on every presenter call. Rows arrive through
 * showIntelligentList. A child click opens either an amount and password dialog for a new coin or
 * an edit dialog for a running one. selectedIndex carries the tapped row from the dialog callback
 * to the presenter callbacks onTopResult and showIntelligentResult, which reset it to -1 when they
 * finish.
 */
package mb.tianxundai.com.toptoken.android.activity.ai;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.DialogUtils;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.intelligent.IntelligentTradeContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.intelligent.IntelligentPresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.ItelligentBean;
import mb.tianxundai.com.toptoken.android.network.CodeMapper;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.aty.Use.LiangHuaShouYiAty;
import mb.tianxundai.com.toptoken.aty.Use.QuantifiedDetailsAty;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ParseUtils;
import mb.tianxundai.com.toptoken.common.widget.recycler.LinearLayoutManagerEx;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.view.CloseAccountDialog;
import mb.tianxundai.com.toptoken.view.CloseQuantDialog;
import mb.tianxundai.com.toptoken.view.WithdrawDialog;

public class QuantizationListActivity extends BaseTopActivity<IntelligentTradeContract.IntelligentPresenter> implements IntelligentTradeContract.IntelligentView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private QuantizationAdapter adapter;
    /**
     * The code reads rows both from this list and from adapter.getData() with the same position,
     * so the two must stay in step.
     */
    private List<ItelligentBean> itemList = new ArrayList<>();
    private Dialog quantizationDialog;
    /**
     * Row the pending submission belongs to, or -1 when there is none. It is set just before a
     * presenter call and cleared in onTopResult or in the error branch of showIntelligentResult.
     */
    private int selectedIndex = -1;
    private String quantizationType;
    private Dialog inputDialog;
    /**
     * Values from the edit dialog. They are kept so that submitQuantization can send them again
     * unchanged with flag true after the user confirms a close notice.
     */
    private String amount, coinName, remark;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return providePresenter();
    }

    /**
     * type is the zone code, and it ends up as quantizationType.
     */
    public static void start(Activity from, String type) {
        Intent intent = new Intent(from, QuantizationListActivity.class);
        intent.putExtra("type", type);
        from.startActivity(intent);
    }

    /**
     * Code from the last list load. A value of 135 blocks starting quantization in zone "1" for
     * any coin other than MOC.
     */
    private int resultCode; // 返回的code

    @Override
    protected boolean isValidArguments(Bundle arguments) {
        // A missing extra defaults to "0", so the main-zone title is shown.
        quantizationType = arguments.getString("type", "0");
        return super.isValidArguments(arguments);
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setOnTitleBarListener(this);
        // Any other code leaves the title unset but is still sent to the presenter.
        if ("0".equals(quantizationType)) {
            titleBar.setTitle(R.string.lh_zhuliuqu);
        } else if ("1".equals(quantizationType)) {
            titleBar.setTitle(R.string.lh_chuangxinqu);
        } else if ("2".equals(quantizationType)) {
            titleBar.setTitle(R.string.lh_fuhuaqu);
        }
        recyclerView.setLayoutManager(new LinearLayoutManagerEx(this, LinearLayoutManager.VERTICAL, false));

        adapter = new QuantizationAdapter(R.layout.item_quantization_adp, itemList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ItelligentBean bean = itemList.get(position);
                // A row click only navigates for coins already started; unstarted coins go through
                // the child-click button instead.
                if (bean.isSelected()) {
                    openDetails(bean);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ItelligentBean bean = itemList.get(position);
                String coinShortName = bean.getCoinShortName();
                if (bean.isSelected()) {
                    // For a started coin, an edit dialog opens prefilled with the price and coin
                    // name; on submit the inputs are stored and sent by submitQuantization(false).
                    inputDialog = DialogUtils.showTwoButtonDialog(QuantizationListActivity.this,
                            "" + QuantizationListActivity.this.adapter.getData().get(position).getPrice(),
                            QuantizationListActivity.this.adapter.getData().get(position).getCoinShortName(),
                            new CloseAccountDialog.CodeSendListener() {
                        @Override
                        public void onSendCode(String amountInput, String coinNameInput, String remarkInput) {
                            // An empty amount or coin name keeps the dialog open and shows the
                            // message for code "412"; the remark may be empty.
                            if (amountInput.isEmpty() || coinNameInput.isEmpty()) {
                                showToast(CodeMapper.parseCodeMessage("412"));
                                return;
                            }
                            inputDialog.dismiss();
                            amount = amountInput;
                            coinName = coinNameInput;
                            remark = remarkInput;
                            selectedIndex = position;
                            submitQuantization(false);
                        }
                    });
                } else {
                    // In zone "1", a non-MOC coin cannot be started while the last list load
                    // returned 135. The compare ignores case, so "moc" also passes.
                    if ("1".equals(quantizationType) && !"MOC".equalsIgnoreCase(coinShortName)) { // 创新区不是MOC时
                        if (resultCode == 135) {
                            showToast(getResources().getString(R.string.security_fail));
                            return;
                        }
                    }

                    quantizationDialog = new WithdrawDialog(QuantizationListActivity.this,
                            "" + bean.getPrice(),
                            bean.getCoinShortName(),
                            new WithdrawDialog.WithdrawListener() {
                        @Override
                        public void onConfirm(String value, String pwd) {
                            // Checks the USD value, amount times priceUsd, against the coin's
                            // limits. For example, "2" at priceUsd 50 gives 100; with a min of 100
                            // and a max of 1000 it passes, because both compares are strict.
                            if (ParseUtils.parseDouble(value) * bean.getPriceUsd() < bean.getQuantizationMin()) {
                                showToast(getResources().getString(R.string.lianghuaxiao) + bean.getQuantizationMin() + "USD");
                            } else if (ParseUtils.parseDouble(value) * bean.getPriceUsd() > bean.getQuantizationMax()) {
                                showToast(getResources().getString(R.string.lianghuada) + bean.getQuantizationMax() + "USD");
                            } else {
                                // The row is recorded before the request so that onTopResult can
                                // mark it started.
                                selectedIndex = position;
                                presenter.submitIntelligent(
                                        "" + bean.getUserWalletCoinId(), value, pwd, quantizationType);
                            }
                        }
                    });
                    quantizationDialog.show();
                }
            }
        });
    }

    /**
     * flag is sent twice, as the text "true"/"false" and as a boolean: false on the first edit,
     * true after a close notice is confirmed. It reads selectedIndex, so that must be set first.
     */
    private void submitQuantization(boolean flag) {
        presenter.submitIntelligentDetail(
                "" + adapter.getData().get(selectedIndex).getUserWalletCoinId(),
                coinName, remark, amount, flag ? "true" : "false", quantizationType, flag);
    }

    @Override
    protected void initData() {
        super.initData();
        // The list loads once here; showIntelligentList appends, so a second load would add the
        // rows again.
        presenter.loadIntelligent(UserHelper.getWalletId(), quantizationType);
    }

    protected IntelligentTradeContract.IntelligentPresenter providePresenter() {
        return new IntelligentPresenter(this);
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // The earnings screen opens only when AppConfig.isFlagO() is true; otherwise the qidai
        // string is shown.
        if (!AppConfig.isFlagO()) {
            showToast(getResources().getString(R.string.qidai));
            return;
        }
        Intent intent = new Intent(this, LiangHuaShouYiAty.class);
        intent.putExtra("type", quantizationType);
        startActivity(intent);
    }

    @Override
    public void showIntelligentList(TopResult<List<ItelligentBean>> result) {
        // The code is stored even when no data came back, so the 135 check still works for an
        // empty list.
        resultCode = result.getCode();
        if (result.getData() != null && !result.getData().isEmpty()) {
            // Rows are appended to the existing data, not replaced.
            adapter.getData().addAll(result.getData());
            adapter.notifyDataSetChanged();
        } else {
            showMessage(getString(R.string.nodate));
        }
    }

    @Override
    public void onTopResult(TopResult result) {
        // After a successful start the amount dialog is closed and dropped, so the next tap builds
        // a fresh one.
        if (quantizationDialog != null && quantizationDialog.isShowing()) {
            quantizationDialog.dismiss();
            quantizationDialog = null;
        }
        // Ignores results that have no pending row, such as a callback arriving after the index
        // was reset.
        if (selectedIndex < 0 || selectedIndex >= itemList.size()) {
            return;
        }
        // Marking the row started routes later taps to the edit path and lets a row click open the
        // details.
        itemList.get(selectedIndex).setSelected(true);
        adapter.notifyDataSetChanged();
        showToast(getResources().getString(R.string.show202));

        openDetails(itemList.get(selectedIndex));
        selectedIndex = -1;
    }

    @Override
    public void onResult(boolean result) {
        if (result) {
            showToast(getString(R.string.show101));
        }
    }

    @Override
    public void showIntelligentError(TopResult result) {
        showToast(getString(R.string.show101));
    }

    @Override
    public void showIntelligentResult(TopResult<Object> result, boolean error) {
        if (error) {
            showToast(getString(R.string.show203));
            // On error the row's selected flag and the pending index are both cleared.
            adapter.getData().get(selectedIndex).setSelected(false);
            adapter.notifyDataSetChanged();
            selectedIndex = -1;
            return;
        }
        // Codes 204 and 205 each show a close notice with its own text, and confirming resends the
        // edit with flag true. selectedIndex is still set at that point, and other codes do
        // nothing here.
        if (result.getCode() == 204) {
            new CloseQuantDialog(this, getResources().getString(R.string.top_sec_quan_close_notice), new CloseQuantDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    submitQuantization(true);
                }
            }).show();
        } else if (result.getCode() == 205) {
            new CloseQuantDialog(this, getResources().getString(R.string.top_sec_quan_close_notice2), new CloseQuantDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    submitQuantization(true);
                }
            }).show();
        }
    }

    /**
     * The details screen gets the coin name, the wallet-coin id as text and the zone code.
     */
    private void openDetails(ItelligentBean bean) {
        Intent intent = new Intent(this, QuantifiedDetailsAty.class);
        intent.putExtra("name", bean.getCoinShortName());
        intent.putExtra("uid", bean.getUserWalletCoinId() + "");
        intent.putExtra("type", quantizationType);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quantization_list;
    }
}
