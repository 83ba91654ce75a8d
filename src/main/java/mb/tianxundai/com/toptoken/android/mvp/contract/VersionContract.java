/*
 * Declares a version check, and a download that takes password, position and version strings. The
 * view receives a Version, a position and version message pair, and an integer status.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import mb.tianxundai.com.toptoken.android.mvp.model.Version;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface VersionContract {
    interface VersionPresenter extends MvpContract.Presenter {
        void checkVersion();
        void downloadVersion(String password, String position, String version);
    }

    interface VersionView extends MvpContract.View2<VersionPresenter> {
        void showVersion(Version version);
        void showVersionMessage(String positiong, String version);
        void showVersionStatus(int status);
    }
}
