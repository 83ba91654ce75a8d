/*
 * Shows a wallet mnemonic, passed in as one string extra, as a three-column grid of words that
 * does not scroll. start() puts the string under the "mnemonic" key. isValidArguments parses it
 * into the mnemonic field and turns the screen down unless that yields exactly 12 words. initView
 * then builds the grid from that word list. No presenter is created, because the screen does
 * nothing beyond display.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.adapter.Mnemonic2Adapter;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.mvp.model.Mnemonic;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.DensityUtils;
import mb.tianxundai.com.toptoken.common.utils.ScreenUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class MnemonicExportActivity extends BaseTopActivity<MvpContract.Presenter> {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.rv)
    RecyclerView rv;

    private Mnemonic2Adapter mnemonicAdapter;
    /**
     * Filled in by isValidArguments and read by initRecycler, so argument checking has to come
     * before view setup.
     */
    private Mnemonic mnemonic = new Mnemonic();

    public static void start(@NonNull Activity activity, @NonNull String mnemonic) {
        Intent starter = new Intent(activity, MnemonicExportActivity.class);
        starter.putExtra("mnemonic", mnemonic);
        activity.startActivity(starter);
    }

    @Override
    protected boolean isValidArguments(Bundle args) {
        if (args != null) {
            String mnemonicStr = args.getString("mnemonic", "");
            mnemonic.setMnemonic(mnemonicStr);
            // Any word count other than 12 shows the bundle error message and returns false
            // instead of deferring to the base check.
            if (mnemonic == null || mnemonic.getMnemonicList() == null || mnemonic.getMnemonicList().size() != 12) {
                showMessage(getString(R.string.bundle_param_error));
                return false;
            }
        }
        return super.isValidArguments(args);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);

        initRecycler();
    }

    private void initRecycler() {
        mnemonicAdapter = new Mnemonic2Adapter( R.layout.item_text_view, mnemonic.getMnemonicList());
        // Three columns give four rows for 12 words. Turning off vertical scrolling lets the grid
        // lay out at full height inside the page rather than scroll on its own.
        rv.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv.setAdapter(mnemonicAdapter);
        // Each cell gets a third of the screen width left after 93dp is taken off. For example, on
        // a 1080px-wide screen at density 3, 93dp is 279px, so (1080 - 279) / 3 = 267px per item.
        mnemonicAdapter.itemWidth = (ScreenUtils.getScreenWidth()-DensityUtils.dp2px(93.0F))/3;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mnemonic_export;
    }
}
