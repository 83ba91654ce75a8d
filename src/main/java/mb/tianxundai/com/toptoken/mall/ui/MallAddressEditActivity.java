/*
 * Form for creating or updating one shipping address, chosen by the type extra: edit, or otherwise
 * add. In edit mode the passed bean prefills the fields, and its id goes with the update. The
 * region label opens a province picker. On first use its data is parsed from a bundled JSON asset
 * on a background thread and kept in provinces for later taps. Saving requires all four fields and
 * a stored token; the presenter's add or update callbacks show a toast and close the screen.
 */
package mb.tianxundai.com.toptoken.mall.ui;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.yang.picker.AddressPicker;
import com.yang.picker.address.City;
import com.yang.picker.address.County;
import com.yang.picker.address.Province;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.MultiLangHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.mall.contract.MallAddressContract;
import mb.tianxundai.com.toptoken.mall.model.MallAddressrBean;
import mb.tianxundai.com.toptoken.mall.presenter.AddressPresenter;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

import org.json.JSONArray;

public class MallAddressEditActivity extends BaseTopActivity<MallAddressContract.AddressPresenter> implements View.OnClickListener, MallAddressContract.AddressView {


    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.ev_phone)
    EditText ev_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_details_address)
    EditText et_details_address;
    @BindView(R.id.tv_add)
    TextView tv_add;


    private MallAddressrBean address;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_add_address;
    }


    /**
     * Filled only by LoadProvincesTask.onPostExecute on the main thread; a non-empty list lets
     * onClick open the picker at once.
     */
    private ArrayList<Province> provinces = new ArrayList<>();

    /**
     * Overwritten in initView from the type extra; the equals calls there and in onClick expect
     * that extra to be present.
     */
    private String type = "add";

    /**
     * True while a load task runs, so repeated taps on the region label do not start a second
     * parse.
     */
    private boolean loadingProvinces;

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        CommonUtils.setThrottledClickListener(tv_address, this);
        CommonUtils.setThrottledClickListener(tv_add, this);
        type = getIntent().getStringExtra("type");

        // For any language value other than zh-Hans, the region label shows a fixed text, and
        // onClick never opens the picker.
        if (!MultiLangHelper.getLanguageValue().equals("zh-Hans")) {
            tv_address.setText(getString(R.string.not_china));
        }
        if (type.equals("edit")) {
            // Edit mode expects the caller to pass the bean under the key address; its id is used
            // later by submitAddressUpdate.
            address = (MallAddressrBean) getIntent().getSerializableExtra("address");
            et_username.setText(address.getName());
            ev_phone.setText(address.getPhone());
            tv_address.setText(address.getDistrict());
            et_details_address.setText(address.getAddress());
        }
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_address:
                if (!MultiLangHelper.getLanguageValue().equals("zh-Hans")) {
                    return;
                }
                // Cached provinces open the picker directly; otherwise a single background load
                // starts, and its completion opens the picker.
                if (provinces.size() > 0) {
                    showAddressPicker();
                } else if (!loadingProvinces) {
                    loadingProvinces = true;
                    new LoadProvincesTask().execute(0);
                }
                break;
            case R.id.tv_add:
                if (!TextUtils.isEmpty(PreferenceUtils.getString4(this, "Token"))) {
                    String district = tv_address.getText().toString();
                    String address = et_details_address.getText().toString();

                    String name = et_username.getText().toString();
                    String phone = ev_phone.getText().toString();

                    // All four values must be non-empty; the region is read from the label text,
                    // whether it was picked, prefilled or set to the fixed text.
                    if (TextUtils.isEmpty(district) || TextUtils.isEmpty(address) || TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
                        ToastUtils.toast(getString(R.string.address_err));
                        return;
                    }
                    if (type.equals("edit")) {
                        presenter.submitAddressUpdate(PreferenceUtils.getString4(this, "Token"), this.address.getId(),
                                name, phone, address, district);
                    } else {
                        presenter.submitAddress(PreferenceUtils.getString4(this, "Token"), name, phone, address, district);
                    }
                }
                break;
        }
    }

    private void showAddressPicker() {

        AddressPicker picker = new AddressPicker(this, provinces, null, null, null, new AddressPicker.OnAddressPickedListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {

                // Joins the available names with no separator, e.g. a province and a city with a
                // null county give just those two names run together.
                StringBuilder sb = new StringBuilder();
                if (province != null && province.getAreaName() != null)
                    sb.append(province.getAreaName());
                if (city != null && city.getAreaName() != null)
                    sb.append(city.getAreaName());
                if (county != null && county.getAreaName() != null)
                    sb.append(county.getAreaName());
                tv_address.setText(sb);
            }
        });

        picker.show();
    }

    protected MallAddressContract.AddressPresenter newPresenter() {
        return new AddressPresenter(this);
    }



    /**
     * Parses into its own parsed list on the worker thread and copies into provinces only in
     * onPostExecute, so the activity's list is only ever changed on the main thread.
     */
    private class LoadProvincesTask extends AsyncTask<Integer, Void, Boolean> {
        private final ArrayList<Province> parsed = new ArrayList<>();

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            return loadProvinces(params);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            provinces.addAll(parsed);
            loadingProvinces = false;
            onProvincesLoaded(aBoolean);
        }

        protected void onProvincesLoaded(Boolean result) {
            // The boolean result is not consulted; the picker opens whenever at least one province
            // was parsed, even after a failed load.
            if (provinces.size() > 0) {
                showAddressPicker();
            }
        }

        protected Boolean loadProvinces(Integer... params) {
            try {

                String jsonData = readAssetText("address.txt");

                // Empty or invalid text makes this throw, so loadProvinces returns false with
                // nothing parsed.
                JSONArray citysArray = new JSONArray(jsonData);
                Gson gson = new Gson();
                // Each element is parsed on its own and a failing one is skipped, so one bad entry
                // does not discard the rest; true is returned even if every entry was skipped.
                for (int i = 0; i < citysArray.length(); i++) {
                    try {
                        Province pro = gson.fromJson(citysArray.getString(i), Province.class);
                        parsed.add(pro);
                    } catch (Exception ee) {
                    }
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }


    /**
     * Returns the asset decoded as UTF-8, or the empty string if opening or reading throws;
     * try-with-resources closes the stream on both paths.
     */
    public String readAssetText(String fileName) {
        String text = "";
        try (InputStream is = getResources().getAssets().open(fileName)) {

            int size = is.available();

            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            text = new String(buffer, "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return text;
    }


    /**
     * This screen never requests a list or a delete, so these two callbacks have nothing to do.
     */
    @Override
    public void showAddressList(List<MallAddressrBean> infoBeans) {
    }

    @Override
    public void onDeleteSuccess() {
    }

    /**
     * Finishing returns to the address list, whose onResume reloads it and shows the saved change.
     */
    @Override
    public void onUpdateSuccess() {
        ToastUtils.toast(getString(R.string.update_success));
        finish();
    }

    @Override
    public void onAddSuccess() {
        ToastUtils.toast(getString(R.string.add_success));
        finish();
    }
}
