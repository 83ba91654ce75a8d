/*
 * Opens SubmitMnemonicAty with a twelve-word list handed over through BaseActivity.prepareJump and
 * reads the words shown in the offered list rvDianji. It then taps one of them and checks that it
 * lands in the picked grid rv. After each step the main looper is idled, so posted layout and
 * adapter work has run before any view is read.
 */
package mb.tianxundai.com.toptoken.aty.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.base.BaseActivity;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

@RunWith(RobolectricTestRunner.class)
public class SubmitMnemonicAtyTest {

    /**
     * Reads the tv_guanjian text of each attached child in child order, so it sees only rows the
     * RecyclerView has actually laid out.
     */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_guanjian)).getText().toString());
        }
        return texts;
    }

    /** SubmitMnemonicAdapter shows the nine offered words; a tapped word goes to MnemonicAdapter's grid. */
    @Test
    public void offeredWordsAreListedAndATappedOneIsPicked() {
        List<String> words = Arrays.asList("apple", "brick", "cloud", "delta", "eagle", "flame",
                "grape", "house", "ivory", "joker", "kite", "lemon");
        // Queued before the activity is built, so the screen created next can find the word list
        // under the key "wd".
        BaseActivity.prepareJump(SubmitMnemonicAty.class, new ParamMap().put("wd", words), null);
        SubmitMnemonicAty screen = Robolectric.buildActivity(SubmitMnemonicAty.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> offered = texts(screen.rvDianji);
        assertEquals(9, offered.size());
        // Only the first nine of the twelve words are expected, and their order is not checked, so
        // the screen may show them in any order.
        assertTrue(offered.containsAll(words.subList(0, 9)));

        // The tap position comes from the word's text, which keeps the test working whatever order
        // the words appear in.
        int at = offered.indexOf("cloud");
        screen.rvDianji.getChildAt(at).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.rv.getAdapter());
        assertEquals(Arrays.asList("cloud"), texts(screen.rv));
    }
}
