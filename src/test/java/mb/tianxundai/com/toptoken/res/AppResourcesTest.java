/*
 * Checks under Robolectric that the app's shipped resources come out as the screens use them. It
 * covers three resources: the AppTheme's attributes, the page indicator string's formatting and
 * the difference between a tab icon's two states.
 */
package mb.tianxundai.com.toptoken.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mb.tianxundai.com.toptoken.R;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appThemeHasNoActionBarAndTheAppColours() {
        // The returned array holds the values in the order the attributes are listed, so index 0
        // is windowActionBar and index 1 is colorPrimary.
        TypedArray a = new ContextThemeWrapper(app, R.style.AppTheme).obtainStyledAttributes(
                new int[]{android.support.v7.appcompat.R.attr.windowActionBar, android.support.v7.appcompat.R.attr.colorPrimary});
        // The default of true makes a theme that leaves windowActionBar unset fail as well.
        assertFalse(a.getBoolean(0, true));
        assertEquals(app.getResources().getColor(R.color.colorPrimary), a.getColor(1, 0));
        a.recycle();
    }

    @Test
    public void pageIndicatorFormatsItsArguments() {
        assertEquals("2/5", app.getString(R.string.viewpager_indicator, 2, 5));
    }

    @Test
    public void mainTabIconsLookDifferentWhenSelected() {
        Bitmap normal = BitmapFactory.decodeResource(app.getResources(), R.drawable.ic_found_n);
        Bitmap selected = BitmapFactory.decodeResource(app.getResources(), R.drawable.ic_found_y);
        // Only the centre pixel of each bitmap is compared, so icons that differ only away from
        // their centre would fail here.
        assertNotEquals(normal.getPixel(normal.getWidth() / 2, normal.getHeight() / 2),
                selected.getPixel(selected.getWidth() / 2, selected.getHeight() / 2));
    }
}
