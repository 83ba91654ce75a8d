/*
 * Collects an enterprise's verification data (country, legal owner name, enterprise name, taxpayer
 * number, owner ID number, region and detailed address) and hands it to
 * EnterpriseAuthPicUploadActivity. An Enterprise passed to start becomes authDto in
 * isValidArguments and prefills the form in initData. The country comes back from PickAty under
 * request code 1 and clears region and address. For a domestic country, tapping or focusing the
 * region field loads provinces from the address.txt asset on a background task, once, then shows
 * an address picker that writes the chosen names into that field. Next validates the form and
 * copies the trimmed values into authDto.
 */
package mb.tianxundai.com.toptoken.android.activity.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.yang.picker.address.City;
import com.yang.picker.address.County;
import com.yang.picker.address.Province;

import java.io.InputStream;
import java.util.ArrayList;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.listener.SimpleTextWatcher;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.mvp.dto.EnterpriseAuthDto;
import mb.tianxundai.com.toptoken.android.mvp.model.Enterprise;
import mb.tianxundai.com.toptoken.aty.login.PickAty;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.IdCardUtils;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.utils.StreamUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

import org.json.JSONArray;

public class EnterpriseAuthActivity extends BaseTopActivity<MvpContract.Presenter> {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.txt_country)
    TextView txtCountry;        // 国籍
    @BindView(R.id.edt_e_area)
    EditText edtArea;           // 企业所在地
    @BindView(R.id.edt_owner_id_no)
    EditText edtOwnerIdNo;      // 法人身份证号
    @BindView(R.id.edt_taxpayer_no)
    EditText edtTaxpayerNo;     // 纳税人识别号
    @BindView(R.id.edt_enterprise_name)
    EditText edtEnterpriseName; // 企业名称
    @BindView(R.id.edt_owner_name)
    EditText edtOwnerName;      // 法人名称
    @BindView(R.id.edt_details_address)
    EditText edtDetailsAddress; // 详细地址
    @BindView(R.id.btn_next)
    TextView btnNext;           // 下一步
    @BindView(R.id.txt_area_arrow)
    TextView areaArrow;         // 地区选择指示器

    /**
     * Built on first use around the provinces list and reused afterwards.
     */
    private com.yang.picker.AddressPicker areaPicker;     // 地址选择器
    /**
     * Filled by the load task and read by the picker; an empty list is the signal to load again.
     */
    private ArrayList<Province> provinces = new ArrayList<>();
    private EnterpriseAuthDto authDto;          // 认证信息实体
    /**
     * Holds the chosen country's name, not a code. It is null or empty until a country is picked
     * or restored from authDto, and Next refuses to proceed while it is empty.
     */
    private String nationCode;                  // 所选国家
    /**
     * Non-null once a load has started; while its status is not FINISHED, further picker requests
     * are ignored.
     */
    private AddressLoadTask addressLoadTask;    // 地址加载任务


    /**
     * The Enterprise goes in as an extra under key enterprise and is read back with
     * getSerializable in isValidArguments.
     */
    public static void start(@NonNull Activity context, Enterprise enterprise) {
        Intent intent = new Intent(context, EnterpriseAuthActivity.class);
        intent.putExtra("enterprise", enterprise);
        context.startActivity(intent);
    }


    @Override
    protected boolean isValidArguments(Bundle arguments) {
        // Expects a non-null bundle; when it holds no enterprise, authDto stays null and is
        // created on the first Next tap.
        Enterprise enterprise = (Enterprise) arguments.getSerializable("enterprise");
        if (enterprise != null) {
            authDto = new EnterpriseAuthDto();
            authDto.inflateByEnterprise(enterprise);
        }
        return super.isValidArguments(arguments);
    }


    @Override
    protected void initView() {
        super.initView();
        titleBar.setOnTitleBarListener(this);

        CommonUtils.setThrottledClickListener(txtCountry, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtArea.clearFocus();
                Intent intent = new Intent(EnterpriseAuthActivity.this, PickAty.class);
                // Request code 1 is the one onActivityResult treats as a country pick.
                startActivityForResult(intent, 1);
            }
        });

        CommonUtils.setThrottledClickListener(edtArea, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The region picker is offered only for a domestic country; otherwise the region
                // is typed freely. Click and focus both ask for it, and showAreaPickerDelayed
                // drops the request when the picker is already showing or addresses are still
                // loading.
                if (nationCode != null && Enterprise.isDomesticEnterprise(nationCode)) {
                    showAreaPickerDelayed();
                }
            }
        });

        edtArea.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && nationCode != null && Enterprise.isDomesticEnterprise(nationCode)) {
                    showAreaPickerDelayed();
                }
            }
        });


        CommonUtils.setThrottledClickListener(btnNext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // authDto is created lazily so a form opened without an enterprise can still
                // proceed; a failed validation leaves it unchanged.
                if (authDto == null) authDto = new EnterpriseAuthDto();
                if (!validateForm()) return;
                authDto.setNation(nationCode);
                authDto.setLegalPerson(edtOwnerName.getText().toString().trim());
                authDto.setCompanyName(edtEnterpriseName.getText().toString().trim());
                authDto.setTaxNo(edtTaxpayerNo.getText().toString().trim());
                authDto.setIdCardNo(edtOwnerIdNo.getText().toString().trim());
                authDto.setRegion(edtArea.getText().toString().trim());
                authDto.setAddress(edtDetailsAddress.getText().toString().trim());

                EnterpriseAuthPicUploadActivity.start(EnterpriseAuthActivity.this, authDto);
            }

        });


        // 默认不显示指示器
        areaArrow.setVisibility(View.INVISIBLE);

        bindTextWatchers();

    }


    @Override
    protected void initData() {
        super.initData();

        // nationCode is restored along with the fields so the domestic checks and validation work
        // without picking the country again; txtCountry shows that same name.
        if (authDto != null) {
            nationCode = authDto.getNation();
            txtCountry.setText(authDto.getNation());
            edtOwnerName.setText(authDto.getLegalPerson());
            edtEnterpriseName.setText(authDto.getCompanyName());
            edtTaxpayerNo.setText(authDto.getTaxNo());
            edtOwnerIdNo.setText(authDto.getIdCardNo());
            edtArea.setText(authDto.getRegion());
            edtDetailsAddress.setText(authDto.getAddress());
        }

    }


    private void bindTextWatchers() {
        // 法人名称不能输入数字
        edtOwnerName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // setText below fires afterTextChanged again, but the second pass finds nothing to
                // strip and stops, so there is no loop. Example: typing Li3 Wei becomes Li Wei,
                // with the cursor moved to the end.
                String initial = s.toString();
                String filtered = initial.replaceAll("\\d", "");
                if (!initial.equals(filtered)) {
                    edtOwnerName.setText(filtered);
                    edtOwnerName.setSelection(filtered.length());
                }
            }
        });


        // 纳税人识别号只能输入a-z A-Z数字
        edtTaxpayerNo.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String initial = s.toString();
                // Everything but ASCII letters and digits is removed, so 91-AB 12 becomes 91AB12;
                // accented letters and full-width digits are stripped too.
                String filtered = initial.replaceAll("[^A-Za-z0-9]", "");
                if (!initial.equals(filtered)) {
                    edtTaxpayerNo.setText(filtered);
                    edtTaxpayerNo.setSelection(filtered.length());
                }
            }
        });


        // 法人身份证号只能输入a-z A-Z数字
        edtOwnerIdNo.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String initial = s.toString();
                // Same filter as the taxpayer number, so an ID such as 1101-0119 X is reduced to
                // 11010119X before the format check in validateForm.
                String filtered = initial.replaceAll("[^A-Za-z0-9]", "");
                if (!initial.equals(filtered)) {
                    edtOwnerIdNo.setText(filtered);
                    edtOwnerIdNo.setSelection(filtered.length());
                }
            }
        });

    }


    /**
     * Checks run in form order and stop at the first failure, showing only that message;
     * whitespace-only input counts as empty.
     */
    private boolean validateForm() {
        if (TextUtils.isEmpty(nationCode)) {
            showMessage(getString(R.string.label_select_country_hint));
            return false;
        }

        if (TextUtils.isEmpty(edtOwnerName.getText().toString().trim())) {
            showMessage(getString(R.string.label_e_owner_name_invalid));
            return false;
        }

        if (TextUtils.isEmpty(edtEnterpriseName.getText().toString().trim())) {
            showMessage(getString(R.string.label_e_name_invalid));
            return false;
        }

        if (TextUtils.isEmpty(edtTaxpayerNo.getText().toString().trim())) {
            showMessage(getString(R.string.label_e_taxpayer_no_invalid));
            return false;
        }

        if (TextUtils.isEmpty(edtOwnerIdNo.getText().toString().trim())) {
            showMessage(getString(R.string.label_e_owner_id_no_null));
            return false;
        }

        // The ID card format is checked only for a domestic country; for others, any non-empty run
        // of letters and digits passes.
        if (Enterprise.isDomesticEnterprise(nationCode) && !IdCardUtils.isValidIdCard(edtOwnerIdNo.getText().toString().trim())) {
            showMessage(getString(R.string.label_e_owner_id_no_invalid));
            return false;
        }

        if (TextUtils.isEmpty(edtArea.getText().toString().trim())) {
            showMessage(getString(R.string.label_e_area_invalid));
            return false;
        }

        if (TextUtils.isEmpty(edtDetailsAddress.getText().toString().trim())) {
            showMessage(getString(R.string.label_e_address_invalid));
            return false;
        }

        return true;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_auth;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return null;
    }


    /**
     * 地址加载任务
     */
    private class AddressLoadTask extends AsyncTask<Integer, Integer, Boolean> {

        /**
         * onPreExecute empties provinces on the main thread, doInBackground refills it on a worker
         * thread, and onPostExecute shows the picker back on the main thread.
         */
        @Override
        protected void onPreExecute() {
            provinces.clear();
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            return loadAddresses(params);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            showPickerIfLoaded(result);
        }


        /**
         * Decides from the list size, not from result, so a partly parsed file still opens the
         * picker and an empty list shows nothing.
         */
        protected void showPickerIfLoaded(Boolean result) {
            if (provinces.size() > 0) {
                showAreaPicker();
            }
        }


        /**
         * 加载地址
         */
        protected Boolean loadAddresses(Integer... params) {
            // readAssetFile returns an empty string on a read error, which JSONArray rejects, so
            // that failure ends in the outer catch and returns false.
            try {
                String content = readAssetFile("address.txt");
                JSONArray array = new JSONArray(content);
                Gson gson = new Gson();
                for (int i = 0; i < array.length(); i++) {
                    // Each province is parsed on its own; an element that fails is skipped
                    // silently, so the list may hold fewer provinces than the file.
                    try {
                        Province province = gson.fromJson(array.getString(i), Province.class);
                        provinces.add(province);
                    } catch (Exception e) {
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
     * 地址选择
     */
    private void showAreaPickerDelayed() {
        // Runs after 150 ms. If the picker is not showing and no load is pending or running,
        // cached provinces open it at once; otherwise a load starts and its onPostExecute opens
        // the picker.
        AppHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (areaPicker == null || !areaPicker.isShowing()) {
                    if (addressLoadTask != null && addressLoadTask.getStatus() != AsyncTask.Status.FINISHED) {
                        return;
                    }
                    if (provinces.size() > 0) {
                        showAreaPicker();
                    } else {
                        addressLoadTask = new AddressLoadTask();
                        addressLoadTask.execute(0);
                    }
                }

            }
        }, 150L);
    }


    /**
     * 地址选择器
     */
    private synchronized void showAreaPicker() {
        // The listener joins the picked parts into one string with no separators, leaving out any
        // null part or name, and moves the cursor to its end; province A with city B and no county
        // gives AB.
        if (areaPicker == null) {
            areaPicker = new com.yang.picker.AddressPicker(this, provinces, null, null, null,
                    new com.yang.picker.AddressPicker.OnAddressPickedListener() {
                        @Override
                        public void onAddressPicked(Province province, City city, County county) {
                            StringBuilder builder = new StringBuilder();
                            builder.append(province != null && province.getAreaName() != null ? province.getAreaName() : "");
                            builder.append(city != null && city.getAreaName() != null ? city.getAreaName() : "");
                            builder.append(county != null && county.getAreaName() != null ? county.getAreaName() : "");
                            edtArea.setText(builder.toString());
                            edtArea.setSelection(builder.length());
                        }
                    });
        }

        // Keeps show from being called while the picker is already on screen.
        if (!areaPicker.isShowing()) {  // 判断是否显示
            areaPicker.show();
        }
    }


    /**
     * 文件读取
     */
    public String readAssetFile(String filename) {
        // Sizes the buffer from available(), fills it with one read and decodes it as UTF-8; any
        // exception leaves the result empty, and the stream is closed in finally.
        String content = "";
        InputStream is = null;
        try {
            is = this.getResources().getAssets().open(filename);
            int len = is.available();
            byte[] buffer = new byte[len];
            is.read(buffer);

            content = new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamUtils.closeIO(is);
        }
        return content;
    }


    /**
     * 地区选择界面回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only for a successful country pick; the country arrives as JSON under key
        // country, and only its name is kept.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {// pick country
            String country = data.getStringExtra("country");
            com.sahooz.library.Country selected = com.sahooz.library.Country.fromJson(country);
            nationCode = selected.name;
            txtCountry.setText(nationCode);
            // A new country invalidates region and address, so both are cleared; the arrow shows
            // whether the region picker applies.
            edtArea.setText("");
            edtDetailsAddress.setText("");
            if (Enterprise.isDomesticEnterprise(nationCode)) {
                areaArrow.setVisibility(View.VISIBLE);
            } else {
                areaArrow.setVisibility(View.INVISIBLE);
            }
            Logger.log("Selected Country: " + nationCode);
        }

    }


}
