/*
 * Seeds WalletCache with two coins, BTC at 8 USD and ETH at 4 USD, then opens SettingMoneyAty and
 * checks the converted amount and the input limits on the amount field. The picker test drives the
 * coin dialog without ids: it walks the dialog's view tree to the first NumberPicker and clicks
 * the first view whose text is "确定", so it depends on the dialog's layout.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import mb.tianxundai.com.toptoken.android.helper.WalletCache;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin;

@RunWith(RobolectricTestRunner.class)
public class SettingMoneyAtyTest {

    private SettingMoneyAty screen;

    /**
     * Every coin gets the same CNY price of "1", so the USD price is the only thing that differs
     * between them.
     */
    private static ChainCoin coin(String name, String usd) {
        ChainCoin coin = new ChainCoin(name);
        coin.setPriceCNY("1");
        coin.setPriceUSD(usd);
        return coin;
    }

    @Before
    public void openScreen() {
        // Set before the activity is built so the screen opens with these prices. BTC comes first
        // in the list, which is why the screen starts on it.
        WalletCache.getInstance().setCoins(Arrays.asList(coin("BTC", "8"), coin("ETH", "4")));
        screen = Robolectric.buildActivity(SettingMoneyAty.class).setup().get();
    }

    /**
     * Depth-first search that returns the first NumberPicker at or under the view, or null if
     * there is none. A view that is not a ViewGroup ends the loop at once.
     */
    private static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker) return (NumberPicker) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The coin picker the screen builds hands the chosen coin back to the screen. */
    @Test
    public void coinChosenInThePickerRepricesTheAmount() {
        screen.mEtMoney.setText("10");
        // 10 at 8 USD per BTC gives 10 / 8 = 1.25, shown with six decimals.
        assertEquals("1.250000", screen.mEtPass.getText().toString());

        screen.mTvBizhong.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's debounce enable clicks again
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        // Index 1 is ETH, the second coin seeded in openScreen.
        wheel(root).setValue(1);
        ArrayList<View> submit = new ArrayList<>();
        root.findViewsWithText(submit, "确定", View.FIND_VIEWS_WITH_TEXT);
        submit.get(0).performClick();

        assertEquals("ETH", screen.mTvBizhong.getText().toString());
        assertEquals("ETH ≈ 4USD", screen.mTvDialogRelieve.getText().toString());
        // The same amount of 10 at ETH's 4 USD gives 10 / 4 = 2.5, which shows the amount is
        // repriced from the newly chosen coin.
        assertEquals("2.500000", screen.mEtPass.getText().toString());
    }

    /** TextLimitHelper keeps the amount a decimal with at most eight places. */
    @Test
    public void amountFieldKeepsAtMostEightDecimals() {
        screen.mEtMoney.setText("1.1234567891");
        String text = screen.mEtMoney.getText().toString();
        // Counts the digits after the point. "1.1234567891" has ten, and the field must cut them
        // to eight. The message prints the text if the assertion fails.
        assertEquals(text, 8, text.length() - text.indexOf('.') - 1);
        screen.mEtMoney.setText("1.5.");
        // A second decimal point is dropped, and a lone point leaves the field empty.
        assertEquals("1.5", screen.mEtMoney.getText().toString());
        screen.mEtMoney.setText(".");
        assertEquals("", screen.mEtMoney.getText().toString());
    }
}
