package mb.tianxundai.com.toptoken;

import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.common.db.DbManager;

/**
 * The real TopApp for tests and the start class. Robolectric calls Application.onTerminate after
 * every test, which Android never does on a device; TopApp's onTerminate ends the process
 * (System.exit), which would end the test JVM. Here it only closes the databases.
 */
public class TestTopApp extends TopApp {

    @Override
    public void onTerminate() {
        DbManager.destroy();
    }
}
