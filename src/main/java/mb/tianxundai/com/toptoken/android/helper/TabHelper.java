package mb.tianxundai.com.toptoken.android.helper;

import android.content.Context;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import mb.tianxundai.com.toptoken.R;

/**
 * The phone / email tabs of the verification dialogs: tab 0 is the phone, tab 1 the email.
 */
public class TabHelper {

    /**
     * Fills the tabs and selects initialTab without calling the listener.
     */
    public static void setupPhoneEmailTabs(Context context, SegmentTabLayout tabLayout,
                                           OnTabSelectListener listener, int initialTab) {
        tabLayout.setTabData(new String[]{
                context.getString(R.string.label_phone),
                context.getString(R.string.label_email)});
        tabLayout.setOnTabSelectListener(listener);
        tabLayout.setCurrentTab(initialTab);
    }
}
