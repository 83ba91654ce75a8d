/*
 * Builds its radio rows at run time in onCreate, after the layout inflates, from the lists and
 * start indexes given to the constructor; nothing is read back until confirm. Confirm hands both
 * texts to the listener, if one is set, and then dismisses, so the popup closes even without a
 * listener. The coin list may hold any objects: each is shown and reported through String.valueOf.
 */
package mb.tianxundai.com.toptoken.view;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

import mb.tianxundai.com.toptoken.R;

/**
 * OTC filter: two titled rows of choices (e.g. coin and payment method), one pick per row. Confirm
 * reports both picks (a row without a pick reports its first choice, or "" when it has none) and
 * closes the popup.
 */
public class WOTCFilterPopup extends CenterPopupView {

    public interface OnFilterSelectListener {
        void onSelect(String coin, String payMethod);
    }

    private final String title1;
    private final String title2;
    private final List<?> coins;
    private final List<String> payTypes;
    private final int coinIndex;
    private final int payIndex;
    private OnFilterSelectListener listener;

    /**
     * coinIndex and payIndex are the choices picked at first; -1 (or any index outside the list)
     * picks none.
     */
    public WOTCFilterPopup(Context context, String title1, String title2, List<?> coins, List<String> payTypes,
                           int coinIndex, int payIndex) {
        super(context);
        this.title1 = title1;
        this.title2 = title2;
        this.coins = coins;
        this.payTypes = payTypes;
        this.coinIndex = coinIndex;
        this.payIndex = payIndex;
    }

    /**
     * Overloads View.setOnClickListener with the filter listener; it is read on each confirm
     * click, so it only has to be set before that tap.
     */
    public void setOnClickListener(OnFilterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_wotc_filter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_filter_title1)).setText(title1);
        ((TextView) findViewById(R.id.tv_filter_title2)).setText(title2);
        final RadioGroup group1 = findViewById(R.id.rg_filter1);
        final RadioGroup group2 = findViewById(R.id.rg_filter2);
        fill(group1, coins, coinIndex);
        fill(group2, payTypes, payIndex);
        findViewById(R.id.tv_filter_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(picked(group1), picked(group2));
                }
                dismiss();
            }
        });
    }

    private void fill(RadioGroup group, List<?> items, int checkedIndex) {
        // A null list leaves the row empty, which picked() then reports as "".
        for (int i = 0; items != null && i < items.size(); i++) {
            RadioButton button = new RadioButton(getContext());
            // Generated ids let group.check and getCheckedRadioButtonId identify buttons added in
            // code.
            button.setId(View.generateViewId());
            button.setText(String.valueOf(items.get(i)));
            group.addView(button);
            // Checking only after addView matters: RadioGroup.check looks the id up among the
            // group's children.
            if (i == checkedIndex) {
                group.check(button.getId());
            }
        }
    }

    private static String picked(RadioGroup group) {
        // With nothing checked the id is -1 and findViewById gives null, so the first button's
        // text is reported; an empty row gives "".
        View checked = group.findViewById(group.getCheckedRadioButtonId());
        if (checked == null && group.getChildCount() > 0) {
            checked = group.getChildAt(0);
        }
        return checked == null ? "" : ((TextView) checked).getText().toString();
    }
}
