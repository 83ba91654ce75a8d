/*
 * Lists the red packet coins for the current wallet. initViews binds the views and attaches an
 * adapter over coinList. initDatas then requests /packet/pocketCoin/list with the inherited
 * userWalletId; on a reply with code 301 it replaces coinList's contents and notifies the adapter.
 * Any other code shows the server message as a toast, and a failed request shows the error
 * message. The back icon reaches onViewClicked through the OnClick binding.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.adapter.RedMoneyPocketCoinAdapter;
import mb.tianxundai.com.toptoken.android.data.GenericApi;
import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.bean.PacketCoinBean;
import mb.tianxundai.com.toptoken.bean.RedMoneyPocketCoinBean;
import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_redmoney_pocketcoin)
public class RenMoneyPocketCoinActivity extends BaseAty {


    @BindView(R.id.rv)
    RecyclerView rv;

    private RedMoneyPocketCoinAdapter adapter;
    /**
     * Created together with the field, so the adapter built in initViews and the response callback
     * share one list that is refilled in place.
     */
    private List<PacketCoinBean> coinList=new ArrayList<>();

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        adapter = new RedMoneyPocketCoinAdapter(this, coinList);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    @Override
    public void initDatas(ParamMap params) {
        // Both callbacks dismiss the dialog shown here.
        LoadingDialog.show(this);
        ApiParam apiParams= new ApiParam.Builder()
                .name("/packet/pocketCoin/list")
                .addParam("userWalletId",userWalletId)
                .build();
        GenericApi.getInstance().requestRaw(apiParams,RedMoneyPocketCoinBean.class, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleCoins((RedMoneyPocketCoinBean) data);
            }

            @Override
            public void onDataFailure(CodeMessage e) {
                LoadingDialog.dismiss();
                Logger.d(e.toString());
                ToastUtils.show(e.getMessage());
            }

            public void handleCoins(RedMoneyPocketCoinBean result){
                LoadingDialog.dismiss();
                // A null result only closes the dialog and leaves the list unchanged.
                if (result!=null){
                    if (result.getCode()==301){
                        List<PacketCoinBean> list = result.getData().getPacketCoin();
                        // Clearing before addAll makes each reply replace the list rather than
                        // extend it.
                        coinList.clear();
                        coinList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }else {
                        toast(result.getMessage());
                    }

                }
            }
        });
    }

    /**
     * Left empty because the back click comes from the OnClick binding.
     */
    @Override
    public void setEvents() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
