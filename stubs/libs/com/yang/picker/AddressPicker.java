// Stand-in for the com.yang.picker module's AddressPicker (not served by Maven Central): only what this project calls.
package com.yang.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.yang.picker.address.City;
import com.yang.picker.address.County;
import com.yang.picker.address.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog with province, city and county wheels; the city and county wheels follow the
 * level above. OK reports the chosen three (city or county null when that level has none).
 */
public class AddressPicker {

    public interface OnAddressPickedListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final List<Province> provinces;
    private final Dialog dialog;
    private final NumberPicker provinceWheel;
    private final NumberPicker cityWheel;
    private final NumberPicker countyWheel;

    /** The three names pick the wheels' starting entries; null starts at the first. */
    public AddressPicker(Activity activity, ArrayList<Province> provinces, String provinceName, String cityName,
                         String countyName, OnAddressPickedListener listener) {
        this.provinces = provinces == null ? new ArrayList<>() : provinces;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(activity);
        provinceWheel = wheel(row);
        cityWheel = wheel(row);
        countyWheel = wheel(row);
        Button ok = new Button(activity);
        ok.setText(android.R.string.ok);
        root.addView(row);
        root.addView(ok);

        fill(provinceWheel, names(this.provinces), provinceName);
        fillCities(cityName, countyName);
        provinceWheel.setOnValueChangedListener((p, o, n) -> fillCities(null, null));
        cityWheel.setOnValueChangedListener((p, o, n) -> fillCounties(null));

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ok.setOnClickListener(v -> {
            Province province = at(this.provinces, provinceWheel);
            City city = province == null ? null : at(province.getCities(), cityWheel);
            County county = city == null ? null : at(city.getCounties(), countyWheel);
            dialog.dismiss();
            if (listener != null) listener.onAddressPicked(province, city, county);
        });
    }

    private static NumberPicker wheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(row.getContext());
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private void fillCities(String cityName, String countyName) {
        Province province = at(provinces, provinceWheel);
        fill(cityWheel, names(province == null ? null : province.getCities()), cityName);
        fillCounties(countyName);
    }

    private void fillCounties(String countyName) {
        Province province = at(provinces, provinceWheel);
        City city = province == null ? null : at(province.getCities(), cityWheel);
        fill(countyWheel, names(city == null ? null : city.getCounties()), countyName);
    }

    private static List<String> names(List<?> areas) {
        List<String> names = new ArrayList<>();
        if (areas == null) return names;
        for (Object a : areas) {
            String name = a instanceof Province ? ((Province) a).getAreaName()
                    : a instanceof City ? ((City) a).getAreaName() : ((County) a).getAreaName();
            names.add(name == null ? "" : name);
        }
        return names;
    }

    /** An empty level shows one blank entry. */
    private static void fill(NumberPicker wheel, List<String> names, String selected) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(names.size() - 1, 0));
        wheel.setDisplayedValues(names.isEmpty() ? new String[]{""} : names.toArray(new String[0]));
        wheel.setValue(Math.max(names.indexOf(selected), 0));
    }

    private static <T> T at(List<T> list, NumberPicker wheel) {
        return list != null && wheel.getValue() < list.size() ? list.get(wheel.getValue()) : null;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
