/*
 * Lists the addresses recorded for one wallet coin and returns the address the user taps to the
 * calling screen. initViews reads the wallet coin id from the launch parameters. initDatas fetches
 * the records from ADDRESS_RECORDS and fills the shared addresses list. The adapter is created on
 * the first successful load and only refreshed after that. Tapping a row hands the address back,
 * both as a ParamMap response and as an "address" extra with RESULT_OK, then closes the screen.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.api.ApiUrls2;
import mb.tianxundai.com.toptoken.adapter.AddressAdapter;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.base.HttpClient;
import mb.tianxundai.com.toptoken.bean.AddressBean;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.StringAdapterFactory;

@LayoutId(layoutRes = R.layout.aty_adress)
@Fullscreen(enabled = true)
public class AdressJiLuAty extends BaseAty {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private AddressAdapter addressAdapter;
    /**
     * A single list created in initViews and shared with the adapter; it is cleared and refilled
     * in place, so the adapter always sees the same object.
     */
    private List<AddressBean.DataBean> addresses;
    /**
     * Stays null when the launch parameters lack it.
     */
    private String userWalletCoinId;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        addresses = new ArrayList<>();
        if (null != getParameter() && null != getParameter().get("userWalletCoinId"))
            userWalletCoinId = getParameter().get("userWalletCoinId").toString();
    }

    @Override
    public void initDatas(ParamMap paramMap) {

        // Fetches the records for userWalletCoinId. Any code other than "101" shows the mapped
        // message and leaves the list unchanged.
        HttpClient.request(me, ApiUrls2.ADDRESS_RECORDS, new Parameter()
                        .add("userWalletCoinId", userWalletCoinId),
                new ResponseCallback() {
                    @Override
                    public void onResponse(String response, Exception e) {

                        if (e == null) {

                            Map<String, String> map = JsonMapParser.parseResponse(response);
                            if (map.get("code") == null)
                                return;
                            if (!map.get("code").equals("101")) {// 请求错误
                                toast(TopApp.mToastMap.get(map.get("code")));
                                return;
                            } else {

                                if (map.get("code") == null)
                                    return;
                                // The whole response is parsed with a Gson instance that has
                                // StringAdapterFactory registered, and its data array becomes the
                                // list content.
                                AddressBean bean = new GsonBuilder()
                                        .registerTypeAdapterFactory(new StringAdapterFactory<>())
                                        .create()
                                        .fromJson(response, AddressBean.class);
                                // Clearing before adding replaces the previous rows, so a reload
                                // never duplicates entries.
                                addresses.clear();
                                addresses.addAll(bean.getData());
                                // The adapter is built lazily on the first successful response;
                                // later responses only notify it.
                                if (addressAdapter == null) {
                                    initAdapter();
                                } else {
                                    addressAdapter.notifyDataSetChanged();
                                }

                            }
                        } else {
                            // 数据请求异常
                            toast(me.getResources().getString(R.string.inter_error));
                            return;
                        }
                    }
                });
    }

    @Override
    public void setEvents() {

    }

    void initAdapter() {
        addressAdapter = new AddressAdapter(R.layout.item_address, addresses);
        mRv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter displays, so it maps directly to the
                // tapped record.
                String address = addresses.get(position).getAddress();
                // The address is handed to setResponse as a ParamMap and to setResult as an Intent
                // extra, both under the key "address".
                setResponse(new ParamMap().put("address", address));
                Intent data = new Intent();
                data.putExtra("address", address);
                //返回结果
                AdressJiLuAty.this.setResult(Activity.RESULT_OK, data);

                finish();

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Closes without setting a result, so the caller receives the platform's cancelled result.
        finish();
    }
}
