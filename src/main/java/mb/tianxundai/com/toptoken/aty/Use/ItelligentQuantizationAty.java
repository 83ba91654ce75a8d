/*
 * Shows the coins of a wallet and lets the user start or stop a quantization on each one through
 * server requests. loadCoinList fills dataList and quantizationData from the server. The first
 * successful load builds the RecyclerView adapter, and later loads only refresh it. A row click
 * opens details for a selected coin, or an amount dialog that calls openQuantization for an
 * unselected one. A child-view click runs a two-step close for a selected coin: a request with
 * isSure "false" must return 204 or 205 before a confirm dialog calls closeQuantization with
 * isSure "true".
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.data.GenericApi;
import mb.tianxundai.com.toptoken.android.data.SecureStorage;
import mb.tianxundai.com.toptoken.android.event.BooleanEvent;
import mb.tianxundai.com.toptoken.android.helper.DialogUtils;
import mb.tianxundai.com.toptoken.android.mvp.activity.BoolErrorCallbacks;
import mb.tianxundai.com.toptoken.android.network.CodeMapper;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.bean.ItelligentBean;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.common.utils.ParseUtils;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.StringAdapterFactory;
import mb.tianxundai.com.toptoken.view.CloseAccountDialog;
import mb.tianxundai.com.toptoken.view.CloseQuantDialog;
import mb.tianxundai.com.toptoken.view.WithdrawDialog;

/**
 * Implements BoolCallback so that onResult can report a boolean outcome to this screen.
 */
@Deprecated
@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_itelligent_quantization)
public class ItelligentQuantizationAty extends BaseAty implements BoolErrorCallbacks
        .BoolCallback
{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Stays null until the first accepted list response. loadCoinList uses that null to decide
     * between setupList and a refresh. openQuantization and closeQuantization use the adapter
     * without a check because they are only reached from the adapter's own listeners.
     */
    private CoinSelectAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place,
     * never replaced. Right after a load it holds the same entries as quantizationData.getData(),
     * which is why positions from the adapter index both.
     */
    private List<ItelligentBean.DataBean> dataList;

    /**
     * Rebuilt on every child click. Only its size is read: it counts how many coins are currently
     * selected.
     */
    private List<String> selectedFlags = new ArrayList<>();
    /**
     * The last accepted list response, parsed whole. The amount checks read priceUsd,
     * quantizationMin and quantizationMax from it by adapter position.
     */
    ItelligentBean quantizationData;
    /**
     * Recreated each time an amount dialog opens. The confirm callbacks call show again after a
     * failed range check, and openQuantization dismisses it only on code 202.
     */
    private WithdrawDialog priceDialog;
    private Dialog verifyDialog;
    private CloseQuantDialog tipDialog;
    /**
     * Null until a list load is accepted, then either "101" or "136", the only two codes that set
     * it. The close flow reads it to refuse closing the last selected coin when it is "136".
     */
    private String lastCode;


    @Override
    public void initViews()
    {
        // Binding must happen before any view field is touched. dataList is created here so
        // loadCoinList can clear it when its response arrives.
        ButterKnife.bind(this);
        dataList = new ArrayList<>();
    }

    /**
     * Posts userWalletId and dismisses the loading dialog on every response before checking it. A
     * network error or a reply without a code leaves the list unchanged and shows nothing. Codes
     * 101 and 136 replace the list; any other code toasts the message CodeMapper gives for it.
     */
    void loadCoinList()
    {
        LoadingDialog.show(this);

        GenericApi.getInstance().request("/Api/Quantization/getUserWalletCoinList",
                new Parameter().add("userWalletId", userWalletId), new ResponseCallback()
        {
            @Override
            public void onResponse(String response, Exception error)
            {
                LoadingDialog.dismiss();
                if (error == null)
                {
                    Map<String, String> map = JsonMapParser.parseResponse(response);

                    if (map == null || map.get("code") == null)
                    {
                        return;
                    }
                    if (map.get("code").equals("101") || map.get("code").equals("136"))
                    {
                        lastCode = map.get("code");
                        // StringAdapterFactory is registered so Gson parses the full body into
                        // ItelligentBean with the project's string handling.
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new StringAdapterFactory<>()).create();
                        quantizationData = gson.fromJson(response, ItelligentBean.class);
                        dataList.clear();
                        dataList.addAll(quantizationData.getData());
                        // The first accepted response creates the adapter; later responses only
                        // notify it, because dataList was refilled in place.
                        if (adapter == null)
                        {
                            setupList();
                        } else
                        {
                            adapter.notifyDataSetChanged();
                        }
                    }else {
                        toast(CodeMapper.parseCodeMessage(map.get("code")));
                    }
                }
            }
        });
    }

    @Override
    public void initDatas(ParamMap paramMap)
    {
        // Starts the first load. The list and its click handlers only exist once this response has
        // been accepted.
        loadCoinList();
    }

    @Override
    public void setEvents()
    {

    }


    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            // The back button closes the screen.
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // The right button does nothing beyond a "qidai" toast unless AppConfig.isFlagO()
                // is true. Otherwise it opens LiangHuaShouYiAty with type "0".
                if (AppConfig.isFlagO()==false){
                    toast(getResources().getString(R.string.qidai));
                    return;
                }
                Intent intent = new Intent(this, LiangHuaShouYiAty.class);
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
        }
    }



    /**
     * index is a position in dataList. The password is passed through SecureStorage.signWithSalt
     * before it is sent. On 202 the coin is marked selected, priceDialog is dismissed, the list is
     * refreshed and QuantifiedDetailsAty opens with the same extras as a row click on a selected
     * coin. On 201 or any other code, only a toast is shown and priceDialog is not dismissed.
     */
    void openQuantization(int index, String amount, String password)
    {
        LoadingDialog.show(this);
        GenericApi.getInstance().request("/Api/Quantization/center/openQuantization",
                new Parameter().add("amount", amount).add("password", SecureStorage.signWithSalt(password))
                        .add("userWalletCoinId",
                                dataList.get(index).getUserWalletCoinId() + ""), new ResponseCallback()
        {
            @Override
            public void onResponse(String response, Exception error)
            {
                LoadingDialog.dismiss();
                if (error == null)
                {
                    Map<String, String> map = JsonMapParser.parseResponse(response);

                    if (map == null || map.get("code") == null)
                    {
                        return;
                    }
                    if (map.get("code").equals("202"))
                    {
                        dataList.get(index).setSelected(true);
                        toast(ItelligentQuantizationAty.this.me.getResources().getString(R.string.show202));
                        priceDialog.dismiss();
                        adapter.notifyDataSetChanged();

                        Intent intent = new Intent(ItelligentQuantizationAty.this, QuantifiedDetailsAty.class);
                        intent.putExtra("name", dataList.get(index).getCoinShortName());
                        intent.putExtra("uid", dataList.get(index).getUserWalletCoinId() + "");
                        intent.putExtra("type", "0");

                        startActivity(intent);

                    } else if (map.get("code").equals("201"))
                    {
                        toast(ItelligentQuantizationAty.this.me.getResources().getString(R.string.show201));
                    } else
                    {
                        toast(CodeMapper.parseCodeMessage(map.get("code")));
                    }
                }
            }
        });
    }

    /**
     * Second step of the close flow, sent with isSure "true" and the credentials captured in the
     * first step. Unlike the other requests it shows no loading dialog. On 203 the coin is
     * unselected and the list refreshed. With no error and a code present, verifyDialog is
     * dismissed whatever the code.
     */
    void closeQuantization(int index, String password, String mobile, String smsCode,
                           String validateType)
    {

        GenericApi.getInstance().request("/Api/Quantization/center/closeQuantization",
                new Parameter().add("userWalletCoinId",
                        dataList.get(index).getUserWalletCoinId() + "").add("isSure", "true")
                        .add("password", SecureStorage.signWithSalt(password))
                        .add("mobile", mobile).add("validateType", validateType)
                        .add("smscode", smsCode), new ResponseCallback()
        {
            @Override
            public void onResponse(String response, Exception error)
            {

                Map<String, String> map = JsonMapParser.parseResponse(response);

                if (error == null)
                {
                    if (map == null || map.get("code") == null)
                    {
                        return;
                    }
                    if (map.get("code").equals("203"))
                    {
                        toast(ItelligentQuantizationAty.this.me.getResources().getString(R.string.guanbi));
                        dataList.get(index).setSelected(false);
                        adapter.notifyDataSetChanged();

                    } else
                    {
                        toast(CodeMapper.parseCodeMessage(map.get("code")));
                    }

                    verifyDialog.dismiss();
                }
            }
        });
    }

    void setupList()
    {
        // Called once, from the first accepted load. Both listeners registered below read dataList
        // and quantizationData by position at click time, so they see later reloads.
        adapter = new CoinSelectAdapter(R.layout.item_quantization_adp, dataList);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position)
            {
                // A selected row opens the details screen. An unselected row opens an amount
                // dialog checked only against the USD range.
                if (dataList.get(position).isSelected())
                {
                    if (dataList != null && dataList.size() > 0)
                    {
                        Intent intent = new Intent(ItelligentQuantizationAty.this, QuantifiedDetailsAty.class);
                        intent.putExtra("name", dataList.get(position).getCoinShortName());
                        intent.putExtra("uid", dataList.get(position).getUserWalletCoinId() + "");
                        intent.putExtra("type", "0");
                        startActivity(intent);
                    }
                } else
                {
                    priceDialog = new WithdrawDialog(me, dataList.get(position).getPrice() + "",
                            dataList.get(position).getCoinShortName(),
                            new WithdrawDialog.WithdrawListener()
                            {
                                @Override
                                public void onConfirm(String amount, String password)
                                {
                                    // The amount is converted to USD and compared with the coin's
                                    // range. For example, amount "2" with priceUsd 50 gives 100.
                                    // If quantizationMin is 200, the toast ends in "200USD" and
                                    // the dialog is shown again instead of sending the request.
                                    if (ParseUtils.parseDouble(amount) *
                                            quantizationData.getData().get(position)
                                                    .getPriceUsd() < quantizationData.getData()
                                            .get(position).getQuantizationMin())
                                    {
                                        toast(ItelligentQuantizationAty.this.getResources().getString(R.string.lianghuaxiao) + quantizationData.getData().get(position).getQuantizationMin() + "USD");
                                        priceDialog.show();
                                    } else if (ParseUtils.parseDouble(amount) *
                                            quantizationData.getData().get(position)
                                                    .getPriceUsd() > quantizationData.getData()
                                            .get(position).getQuantizationMax())
                                    {
                                        toast(ItelligentQuantizationAty.this.getResources().getString(R.string.lianghuada) + quantizationData.getData().get(position).getQuantizationMax() + "USD");

                                        priceDialog.show();
                                    } else
                                    {
                                        openQuantization(position, amount, password);
                                    }
                                }
                            });
                    priceDialog.show();
                }
            }
        });

        // Child-view clicks drive both directions: closing for a selected coin and opening, with
        // an extra balance check, for an unselected one.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view,
                                         final int position)
            {
                // Counts selected coins by adding one entry per selected bean, so
                // selectedFlags.size() equals that count.
                selectedFlags.clear();
                for (ItelligentBean.DataBean bean : dataList)
                {
                    if (bean.isSelected())
                    {
                        selectedFlags.add("true");
                    }
                }
                if (dataList.get(position).isSelected())
                {
                    // When the last load returned "136", the single remaining selected coin cannot
                    // be closed; only a toast is shown.
                    if (selectedFlags.size() == 1 && "136".equals(lastCode))
                    {
                        toast(getResources().getString(R.string.top_should_close_secu));
                        return;
                    }
                    // The verification dialog collects SMS code, password and account. The first
                    // close request is sent only when both the SMS code and the password are
                    // non-empty.
                    verifyDialog = DialogUtils.showTwoButtonDialog(ItelligentQuantizationAty.this.me,
                            dataList.get(position).getPrice() + "",
                            dataList.get(position).getCoinShortName(),
                            new CloseAccountDialog.CodeSendListener()
                            {
                                @Override
                                public void onSendCode(final String smsCode, final String password, final String mobile)
                                {
                                    if (!TextUtils.isEmpty(smsCode) && !TextUtils
                                            .isEmpty(password))
                                    {
                                        LoadingDialog.show(ItelligentQuantizationAty.this);

                                        // an account containing "@" is an e-mail address
                                        final String validateType = mobile != null && mobile
                                                .indexOf("@") > 0 ? "1" : "0";

                                        // First close request, with isSure "false". Its 204 or 205
                                        // reply only leads to a confirm dialog; nothing is closed
                                        // on the client yet.
                                        GenericApi.getInstance().request("/Api/Quantization/center/closeQuantization",
                                                new Parameter().add("userWalletCoinId",
                                                        dataList.get(position)
                                                                .getUserWalletCoinId() + "")
                                                        .add("isSure", "false")
                                                        .add("password", SecureStorage.signWithSalt(password))
                                                        .add("mobile", mobile)
                                                        .add("validateType", validateType)
                                                        .add("smscode", smsCode),
                                                new ResponseCallback()
                                                {
                                                    @Override
                                                    public void onResponse(String response,
                                                                           Exception error)
                                                    {
                                                        LoadingDialog.dismiss();
                                                        if (error == null)
                                                        {
                                                            Map<String, String> map = JsonMapParser.parseResponse(response);
                                                            String toastMsg = TopApp.mToastMap.get(lastCode + "");

                                                            if (map == null || map.get("code") == null)
                                                            {
                                                                return;
                                                            }
                                                            // Codes 204 and 205 take the same path: dismiss
                                                            // verification, then ask for confirmation. They
                                                            // differ only in the message string shown.
                                                            if (map.get("code").equals("204"))
                                                            {
                                                                verifyDialog.dismiss();
                                                                tipDialog = new CloseQuantDialog(me,
                                                                        getResources().getString(R.string.show204),
                                                                        new CloseQuantDialog.ConfirmListener()
                                                                        {
                                                                            @Override
                                                                            public void onConfirm()
                                                                            {
                                                                                // Confirming reuses the captured position, password,
                                                                                // account, SMS code and validateType, so the user
                                                                                // does not enter them again.
                                                                                closeQuantization(position, password, mobile, smsCode, validateType);

                                                                            }
                                                                        });
                                                                tipDialog.show();

                                                            } else if (map.get("code").equals("205"))
                                                            {
                                                                verifyDialog.dismiss();
                                                                tipDialog = new CloseQuantDialog(me,
                                                                        getResources().getString(R.string.show205),
                                                                        new CloseQuantDialog.ConfirmListener()
                                                                        {
                                                                            @Override
                                                                            public void onConfirm()
                                                                            {
                                                                                closeQuantization(position, password, mobile, smsCode, validateType);

                                                                            }
                                                                        });
                                                                tipDialog.show();
                                                            } else
                                                            {
                                                                toast(CodeMapper.parseCodeMessage(map.get("code")));
                                                            }
                                                        }
                                                    }
                                                });
                                    } else
                                    {
                                        // Empty SMS code or password shows the toast stored under
                                        // key "412" in TopApp.mToastMap.
                                        toast(TopApp.mToastMap.get(412+ ""));
                                    }
                                }
                            });

                } else
                {
                    priceDialog = new WithdrawDialog(me, dataList.get(position).getPrice() + "",
                            dataList.get(position).getCoinShortName(),
                            new WithdrawDialog.WithdrawListener()
                            {
                                @Override
                                public void onConfirm(String amount, String password)
                                {
                                    // Unlike a row click, this path first requires the amount not
                                    // to exceed the coin's price field. For example, price 10 and
                                    // amount "12" toasts true_money and re-shows the dialog. A
                                    // failed USD range check on this path does not re-show it.
                                    if (!(dataList.get(position).getPrice() >= ParseUtils
                                            .parseDouble(amount)))
                                    {
                                        toast(me.getResources().getString(R.string.true_money));
                                        priceDialog.show();
                                    } else
                                    {
                                        if (ParseUtils.parseDouble(amount) *
                                                quantizationData.getData().get(position)
                                                        .getPriceUsd() < quantizationData.getData()
                                                .get(position).getQuantizationMin())
                                        {
                                            toast(ItelligentQuantizationAty.this.getResources().getString(R.string.lianghuaxiao) + quantizationData.getData().get(position).getQuantizationMin() + "USD");

                                        } else if (ParseUtils.parseDouble(amount) *
                                                quantizationData.getData().get(position)
                                                        .getPriceUsd() > quantizationData.getData()
                                                .get(position).getQuantizationMax())
                                        {
                                            toast(ItelligentQuantizationAty.this.getResources().getString(R.string.lianghuada) + quantizationData.getData().get(position).getQuantizationMax() + "USD");
                                        } else
                                        {
                                            openQuantization(position, amount, password);
                                        }
                                    }
                                }
                            });
                    priceDialog.show();

                }

                // The list is refreshed after every child click, before any server reply arrives.
                ItelligentQuantizationAty.this.adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // After the activity is destroyed, a BooleanEvent(true) goes to the default EventBus so
        // subscribers elsewhere can react to this screen closing.
        EventBus.getDefault().post(new BooleanEvent(true));
    }

    @Override
    public void onResult(boolean success)
    {
        // Only a successful result produces feedback, a show101 toast; failure is ignored.
        if (success)
        {
            ToastUtils.show(getString(R.string.show101));
        }
    }
}
