/*
 * Shows a freshly generated word list for a new wallet and lets the user request another list or
 * move on to confirming it. initData binds the title bar, sets up a three-column grid over
 * mnemonicWords, asks the presenter for a mnemonic and colours the hint text. The presenter
 * answers through showMnemonic, which replaces the grid contents and keeps the Mnemonic. Submit
 * goes forward only once such a Mnemonic has arrived.
 */
package mb.tianxundai.com.toptoken.android.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.adapter.Mnemonic2Adapter;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.mvp.contract.MnemonicContract;
import mb.tianxundai.com.toptoken.android.mvp.model.Mnemonic;
import mb.tianxundai.com.toptoken.android.mvp.presenter.MnemonicPresenter;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.DensityUtils;
import mb.tianxundai.com.toptoken.common.utils.ScreenUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class MnemonicActivity extends BaseTopActivity<MnemonicContract.MnemonicPresenter> implements MnemonicContract.MnemonicView {

	@BindView(R.id.title_bar)
	TitleBar mTitleBar;
	@BindView(R.id.rv)
	RecyclerView rv;
	@BindView(R.id.tv_hit)
	TextView tv_hit;

	private Mnemonic2Adapter wordAdapter;
	/**
	 * This list object is shared with the adapter, so it is changed in place and followed by a
	 * notify call rather than replaced.
	 */
	private ArrayList<String> mnemonicWords = new ArrayList<>();
	private Mnemonic mnemonic;

	@Override
	protected MvpContract.Presenter createPresenter() {
		return createMnemonicPresenter();
	}

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, MnemonicActivity.class));
	}

	@Override
	protected void initData() {
		super.initData();
		mTitleBar.setOnTitleBarListener(this);
		initWordAdapter();
		// The adapter is built before the request, so showMnemonic has an adapter to notify even
		// if the presenter answers at once.
		requestMnemonic();
		String text1 = getResources().getString(R.string.text1);
		SpannableStringBuilder spannable = new SpannableStringBuilder(text1);
		ForegroundColorSpan yellowSpan = new ForegroundColorSpan(Color.parseColor("#FFA201"));
		ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));
		// text1 must be at least 46 characters long, because setSpan rejects ranges past the end.
		// The first 5 characters are yellow and characters 5 to 46 are white.
		spannable.setSpan(yellowSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(whiteSpan, 5, 46, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		tv_hit.setText(spannable);
	}

	private void initWordAdapter() {
		wordAdapter = new Mnemonic2Adapter(R.layout.item_text_view, mnemonicWords);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		rv.setLayoutManager(gridLayoutManager);
		rv.setAdapter(wordAdapter);
		// Three cells share the screen width minus a 93dp margin. For example, on a 1080 px screen
		// where dp2px(93) gives 279, each cell is (1080 - 279) / 3 = 267 px, using integer
		// division.
		wordAdapter.itemWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(93.0F)) / 3;
	}

	protected MnemonicContract.MnemonicPresenter createMnemonicPresenter() {
		return new MnemonicPresenter(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mnemonic;
	}

	private void requestMnemonic() {
		presenter.loadMnemonic();
	}

	@Override
	protected boolean isFullScreen() {
		return true;
	}

	@Override
	public void showMnemonic(Mnemonic mnemonic) {
		// The stored Mnemonic, not the word list, is what submit passes on to the confirmation
		// screen.
		this.mnemonic = mnemonic;
		mnemonicWords.clear();
		mnemonicWords.addAll(mnemonic.getMnemonicList());
		wordAdapter.notifyDataSetChanged();
	}

	@OnClick({R.id.iv_shuaxin, R.id.tv_submit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_shuaxin:
				// Refreshing replaces the words through a new presenter request, and the grid
				// updates when showMnemonic runs.
				requestMnemonic();
				break;
			case R.id.tv_submit:
				// Until the first mnemonic has been shown, tapping submit does nothing.
				if (mnemonic != null) {
					MnemonicConfirmActivity.start(this, mnemonic);
				}
				break;
		}
	}
}
