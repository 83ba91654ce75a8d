/*
 * Hosts the app's four-tab home screen and runs the in-app update check. initView builds a bottom
 * bar from parallel icon and title arrays and ties it to a pager of four fragments. initData
 * registers a local broadcast receiver that switches tabs, then asks the VersionPresenter to check
 * the version. The presenter answers through showVersion, which stores feature flags in AppConfig
 * and, when the server version is newer, shows a dialog whose confirm button starts a download.
 * Progress arrives through showVersionStatus, and the finished file through showVersionMessage,
 * which launches the system installer; back must be pressed twice within three seconds to leave.
 */
package mb.tianxundai.com.toptoken.android.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.bottom.PageNavigationView;
import com.bottom.NavigationController;
import com.bottom.item.BaseTabItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.BroadcastSender;
import mb.tianxundai.com.toptoken.android.app.StorageHelper;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.fragment.CenterWalletFragment;
import mb.tianxundai.com.toptoken.android.fragment.ChainCentreFragment;
import mb.tianxundai.com.toptoken.android.fragment.FineFieldFragment;
import mb.tianxundai.com.toptoken.android.fragment.MyFragment;
import mb.tianxundai.com.toptoken.android.mvp.contract.VersionContract;
import mb.tianxundai.com.toptoken.android.mvp.model.Version;
import mb.tianxundai.com.toptoken.android.mvp.presenter.VersionPresenterImpl;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.AppInfo;
import mb.tianxundai.com.toptoken.common.utils.ParseUtils;
import mb.tianxundai.com.toptoken.view.BottomItemTab;
import mb.tianxundai.com.toptoken.view.NoSrcollViewPage;
import mb.tianxundai.com.toptoken.view.VersionDialog;

public class MainActivity extends BaseTopActivity<VersionContract.VersionPresenter> implements VersionContract.VersionView {

    @BindView(R.id.activity_main_bottom_bar)
    PageNavigationView mMainBottomBar;
    @BindView(R.id.activity_main_vp)
    NoSrcollViewPage mMainViewPager;


    /**
     * Built from the bottom bar in initView; both the tab receiver and the pager change the
     * selected tab through it.
     */
    private NavigationController bottomController;
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver tabReceiver;
    /**
     * Created once in initView on a 0–100 scale; the download callbacks reuse it, so they rely on
     * initView having run first.
     */
    private ProgressDialog progressDialog;

    /**
     * Supplies the presenter that createPresenter hands to the base class, bound to this activity
     * as its VersionView.
     */
    protected VersionContract.VersionPresenter newPresenter() {
        return new VersionPresenterImpl(this);
    }

    /**
     * Set for three seconds after a first back press; a second press while it is set closes the
     * screen.
     */
    private boolean backPressArmed = false;



    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;

    }

    public static void start(@NonNull Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Parallel to selectedIcons and the titles built in initView: index i of each belongs to the
     * same tab, and the loop in initView reads all three up to this array's length.
     */
    private int[] normalIcons = new int[]{
            R.drawable.ic_found_n,
            R.drawable.ic_wallt_n,
            R.drawable.ic_min_n,
            R.drawable.ic_me_n};

    private int[] selectedIcons = new int[]{
            R.drawable.ic_found_y,
            R.drawable.ic_wallt_y,
            R.drawable.ic_min_y,
            R.drawable.ic_me_y};

    /**
     * 创建一个Tab Item
     */
    private BaseTabItem createTabItem(int normalIcon, int selectedIcon, String title) {
        // Each tab view gets both icons and its title, so it can draw itself in the selected or
        // unselected state.
        BottomItemTab normalItemView = new BottomItemTab(this);
        normalItemView.setItemContent(normalIcon, selectedIcon, title);
        return normalItemView;

    }


    @Override
    protected void initView() {
        super.initView();
        PageNavigationView.CustomBuilder builder = mMainBottomBar.custom();
        String[] tabItemTitles = new String[]{
                getString(R.string.faxian),
                getString(R.string.qianbao_shou),
                getString(R.string.text91),
                getString(R.string.myde)};

        // Tabs are added in the same order as the fragment list below, so the two orders must
        // match for each tab to show its own page.
        for (int i = 0; i < normalIcons.length; i++) {
            builder.addItem(createTabItem(normalIcons[i], selectedIcons[i],
                    tabItemTitles[i]));
        }
        bottomController = builder.build();

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CenterWalletFragment());//钱包
        fragments.add(new ChainCentreFragment());//区块链
        fragments.add(new FineFieldFragment());//精选
        fragments.add(new MyFragment());//个人中心
        MainPagerAdapter adapter = new MainPagerAdapter(fragments, getSupportFragmentManager());
        mMainViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all four fragments alive, so switching tabs does
        // not destroy and rebuild their views.
        mMainViewPager.setOffscreenPageLimit(fragments.size());
        bottomController.setupWithViewPager(mMainViewPager);


        //初始化进度条
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Neither back nor an outside touch can close it; in this class only showVersionMessage
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("更新升级");
        progressDialog.setMax(100);

    }

    @Override
    protected void initData() {
        super.initData();
        tabReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing tabIndex extra selects the first tab; an index below 0 or not below
                // the pager's current child count is also reset to 0, e.g. 7 becomes 0.
                int toTabIndex = intent.getIntExtra("tabIndex", 0);
                if (toTabIndex < 0 || toTabIndex >= mMainViewPager.getChildCount()) {
                    toTabIndex = 0;
                }
                bottomController.setSelect(toTabIndex);
            }
        };
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Unregistered in onDestroy; the null check there covers a destroy that comes before this
        // registration.
        localBroadcastManager.registerReceiver(tabReceiver, BroadcastSender.homeTabChangeFilter());


        presenter.checkVersion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (localBroadcastManager != null && tabReceiver != null) {
            localBroadcastManager.unregisterReceiver(tabReceiver);
        }
    }


    @Override
    public void showVersion(Version version) {
        if (version == null) {
            return;
        }
        // The flags are stored before the version test, so they update on every response even when
        // no update is offered; FlagP holds the inverse of isOpenWorldCancel.
        AppConfig.setFlagN(version.isOpenExchange());
        AppConfig.setFlagO(version.isOpenQuantization());
        AppConfig.setFlagP(!version.isOpenWorldCancel());
        String localVersionName = AppInfo.getVersionName();
        // The version compared and shown in the dialog is the one from getVersionForce.
        String versionServer = version.getVersionForce();
        if (!isNewerVersion(localVersionName, versionServer)) {
            return;
        }
        // Confirming downloads the package into the app files directory under
        // AppConfig.apkFileName, and the presenter then reports through showVersionStatus and
        // showVersionMessage.
        VersionDialog versionDialog = new VersionDialog(this, versionServer, version.getTips(), new VersionDialog.VersionListener() {
            @Override
            public void onConfirm() {

                presenter.downloadVersion(AppConfig.apkDownloadUrl, StorageHelper.getFilesDirPath(), AppConfig.apkFileName);
            }
        });
        //是否强制更新   1强制更新
        versionDialog.setCancelable(!"1".equals(version.getIsForceUpdating()));
        // The line above lets back close the dialog unless the force flag is "1" (null counts as
        // not forced); outside touches never close it.
        versionDialog.setCanceledOnTouchOutside(false);
        versionDialog.show();
    }

    /**
     * Returns true only when the server version is strictly higher, comparing dot-separated parts
     * left to right via ParseUtils.parseInt and treating a missing part as 0. For example, local
     * 1.2 against server 1.10 compares 1 with 1, then 2 with 10, and returns true; 1.2 against
     * 1.2.0 finds every part equal and returns false. An empty or null string on either side gives
     * false, so no update is offered.
     */
    private boolean isNewerVersion(String versionCurrent, String versionServer) {
        if (TextUtils.isEmpty(versionCurrent) || TextUtils.isEmpty(versionServer)) {
            return false;
        }
        // split takes a regex, so the dot must be escaped; an unescaped dot would match every
        // character.
        String[] currentParts = versionCurrent.split("\\.");
        String[] serverParts = versionServer.split("\\.");
        int length = Math.max(currentParts.length, serverParts.length);
        for (int i = 0; i < length; i++) {
            String currentPart = i < currentParts.length ? currentParts[i] : "0";
            String serverPart = i < serverParts.length ? serverParts[i] : "0";
            if (isVersionLower(currentPart, serverPart)) {
                return true;
            }
            if (isVersionLower(serverPart, currentPart)) {
                return false;
            }
        }
        return false;
    }

    /**
     * True when other is numerically greater than version; equal parts give false both ways, so
     * the loop moves on to the next part.
     */
    private boolean isVersionLower(String version, String other) {
        return ParseUtils.parseInt(other) > ParseUtils.parseInt(version);
    }

    @Override
    public void showVersionStatus(int type) {
        // type is used as the percentage on the 0–100 scale set in initView; each update sets the
        // bar and shows the same dialog.
        progressDialog.setProgress(type);
        progressDialog.show();
    }

    @Override
    public void showVersionMessage(String path, String name) {
        progressDialog.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // path and name are joined by plain concatenation, so path must already end with a
            // separator.
            Uri apkUri = FileProvider.getUriForFile(MainActivity.this, getPackageName()+".provider", new File(path + name));
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            startActivity(install);

        } else {
            // 执行具体的安装
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(path + name)), "application/vnd.android" +
                    ".package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // The first press arms the flag, shows a hint and schedules a reset after 3000 ms; only a
        // press while the flag is set reaches the default back handling.
        if (!backPressArmed) {
            backPressArmed = true;
            showToast(getResources().getString(R.string.str_again_click));
            AppHelper.postDelayed(() -> backPressArmed = false, 3000L);
            return;
        }
        super.onBackPressed();
    }


    //底部ViewPager页面
    class MainPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Replaced by the caller's list in the constructor unless that list is null, in which case
         * the adapter has no pages; the list is kept by reference, not copied.
         */
        private List<Fragment> fragments = new ArrayList<>();

        public MainPagerAdapter(List<Fragment> fragments, FragmentManager fragmentManager) {
            super(fragmentManager);
            if (null != fragments) {
                this.fragments = fragments;
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
