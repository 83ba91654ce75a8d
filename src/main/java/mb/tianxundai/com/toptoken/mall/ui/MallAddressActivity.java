/*
 * Lists the shipping addresses for the stored token and lets the user pick, edit, add or delete
 * them. Each onResume asks the presenter for the list, and showAddressList refills the addresses
 * list that the adapter renders. Adapter callbacks send edits to MallAddressEditActivity and
 * deletes to the presenter, recording the row so that onDeleteSuccess can drop it locally. When
 * the intype extra is BuildOrderActivity, tapping a row returns that address as the result.
 */
package mb.tianxundai.com.toptoken.mall.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.mall.adapter.MallAddressAdapter;
import mb.tianxundai.com.toptoken.mall.contract.MallAddressContract;
import mb.tianxundai.com.toptoken.mall.model.MallAddressrBean;
import mb.tianxundai.com.toptoken.mall.presenter.AddressPresenter;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

public class MallAddressActivity extends BaseTopActivity<MallAddressContract.AddressPresenter> implements MallAddressContract.AddressView, MallAddressAdapter.OnAddressEditListener {


    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.lv_address)
    ListView lv_address;

    private MallAddressAdapter adapter;
    /**
     * Backing list shared with the adapter; showAddressList and onDeleteSuccess change it in
     * place, pass it back to the adapter and then notify it.
     */
    private ArrayList<MallAddressrBean> addresses = new ArrayList<>();

    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    /**
     * Index recorded by onDelete; onDeleteSuccess removes the entry at this index when the
     * presenter reports success.
     */
    private int selectedPosition = 0;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }


    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        adapter = new MallAddressAdapter(addresses, this);
        lv_address.setAdapter(adapter);
        adapter.setOnClickItemEditListener(this);

        lv_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only acts when the caller passed intype equal to BuildOrderActivity; from any
                // other caller a tap does nothing. The tapped bean goes back under the key address
                // with RESULT_OK.
                if (getIntent().getStringExtra("intype") != null && getIntent().getStringExtra("intype").equals("BuildOrderActivity")) {
                    Intent intent = new Intent();
                    intent.putExtra("address", (Serializable) addresses.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });

        CommonUtils.setThrottledClickListener(ll_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MallAddressActivity.this, MallAddressEditActivity.class);
                intent.putExtra("type", "add");
                startActivity(intent);

            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the edit screen after an add or update
        // shows the server's current list; with no stored token nothing is requested.
        if (!TextUtils.isEmpty(PreferenceUtils.getString4(this, "Token"))) {

            presenter.requestAddressList(PreferenceUtils.getString4(this, "Token"));
        }
    }

    @Override
    public void onEdit(int position) {
        Intent intent = new Intent(MallAddressActivity.this, MallAddressEditActivity.class);
        intent.putExtra("type", "edit");
        intent.putExtra("address", addresses.get(position));
        startActivity(intent);
    }

    @Override
    public void onDelete(int position) {
        // Ignores positions outside the current list, e.g. position 3 when only 3 entries (indexes
        // 0 to 2) exist.
        if (addresses != null && addresses.size() > 0 && position < addresses.size()) {
            selectedPosition = position;
            presenter.requestAddress(PreferenceUtils.getString4(this, "Token"),
                    addresses.get(position).getId());

        }
    }

    protected MallAddressContract.AddressPresenter newPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    public void showAddressList(List<MallAddressrBean> infoBeans) {
        // Clearing first makes each load replace the list rather than append to it, since onResume
        // requests it repeatedly.
        addresses.clear();

        addresses.addAll(infoBeans);
        adapter.setAddresses(addresses);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteSuccess() {
        addresses.remove(selectedPosition);
        adapter.setAddresses(addresses);
        adapter.notifyDataSetChanged();
        ToastUtils.toast(getString(R.string.delete_success));
    }

    @Override
    public void onUpdateSuccess() {

    }

    @Override
    public void onAddSuccess() {

    }

    @Override
    public void onBackPressed() {
        // With no addresses, an empty bean is still returned with RESULT_OK, so the caller gets a
        // result instead of a cancel.
        if (addresses == null || addresses.size() <= 0) {
            Intent intent = new Intent();
            MallAddressrBean address = new MallAddressrBean();
            intent.putExtra("address", address);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }
}
