/*
 * Checks that the user can reproduce a 12-word mnemonic by tapping the words in order. The
 * mnemonic arrives as a Serializable extra and is checked in isValidArguments. initData wraps each
 * word in a MemoBean, shuffles the words only in the formal API environment and sets up two grids:
 * rvDianji shows the full pool held in sourceWords, and rv shows the picks held in selectedWords.
 * Both lists hold the same MemoBean objects, whose check flag marks a word as already picked.
 * Tapping the pool appends a pick, the refresh button removes the last pick, and submit compares
 * the picks against the original order.
 */
package mb.tianxundai.com.toptoken.android.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.adapter.MnemonicAdapter;
import mb.tianxundai.com.toptoken.android.adapter.MnemonicSubmitAdapter;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.mvp.model.Mnemonic;
import mb.tianxundai.com.toptoken.android.network.ApiEnv;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.DensityUtils;
import mb.tianxundai.com.toptoken.common.utils.ScreenUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class MnemonicConfirmActivity extends BaseTopActivity<MvpContract.Presenter> {

	@BindView(R.id.title_bar)
	TitleBar mTitleBar;
	@BindView(R.id.rv)
	RecyclerView rv;
	@BindView(R.id.rv_dianji)
	RecyclerView rvDianji;

	private MnemonicAdapter wordAdapter;
	private List<MnemonicAdapter.MemoBean> sourceWords = new ArrayList<>();
	/**
	 * This list holds the same MemoBean instances as sourceWords, never copies. The undo step
	 * relies on that when it compares by identity.
	 */
	private List<MnemonicAdapter.MemoBean> selectedWords = new ArrayList<>();
	private MnemonicSubmitAdapter submitAdapter;

	private Mnemonic mnemonic;

	public static void start(Activity activity, Mnemonic mnemonic) {
		Intent i = new Intent(activity, MnemonicConfirmActivity.class);
		i.putExtra("mnemonic", (Serializable)mnemonic);
		activity.startActivity(i);
	}

	@Override
	protected boolean isValidArguments(Bundle bundle) {
		// A null bundle skips the check and goes straight to the base method, leaving mnemonic
		// null. initData then builds an empty pool.
		if (bundle != null) {
			mnemonic = (Mnemonic)bundle.getSerializable("mnemonic");
			if (mnemonic == null || mnemonic.getMnemonicList() == null || mnemonic.getMnemonicList().size() != 12) {
				showMessage(getString(R.string.bundle_param_error));
				return false;
			}
		}
		return super.isValidArguments(bundle);
	}

	@Override
	protected MvpContract.Presenter createPresenter() {
		return null;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mnemonic_confir;
	}

	@Override
	protected void initData() {
		super.initData();
		mTitleBar.setOnTitleBarListener(this);
		if (mnemonic != null) {
			for (int i = 0; i < mnemonic.getMnemonicList().size(); i++) {
				sourceWords.add(new MnemonicAdapter.MemoBean(mnemonic.getMnemonicList().get(i), false));
			}
		}
		// Outside the formal environment the pool keeps the original word order, so the correct
		// answer is laid out in sequence.
		if (AppConfig.apiEnv == ApiEnv.FORMAL) {
			Collections.shuffle(sourceWords);
		}
		initWordAdapter();
		initSubmitAdapter();
	}

	private void initWordAdapter() {
		wordAdapter = new MnemonicAdapter(R.layout.item_text_view, selectedWords);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		rv.setLayoutManager(gridLayoutManager);
		rv.setAdapter(wordAdapter);
		// This grid uses a 60dp margin instead of 93dp. On a 1080 px screen where dp2px(60) gives
		// 180, each cell is (1080 - 180) / 3 = 300 px.
		wordAdapter.itemWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(60.0F)) / 3;
		wordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
				// Tapping a picked word only redraws that cell and does not remove it. Removal
				// goes through the refresh button.
				wordAdapter.notifyItemChanged(i);
			}
		});
	}

	@OnClick({R.id.iv_shuaxin, R.id.tv_submit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_shuaxin:
				int size = selectedWords.size();
				if(size > 0){
					int i = size - 1;
					// undo the last selection: make that exact word selectable again
					for(MnemonicAdapter.MemoBean memoBean : sourceWords){
						// The comparison uses == rather than equals. If the mnemonic holds the
						// same word twice, only the bean that was actually picked is unchecked.
						// For example, with picks [a, b, a], undo frees the second a's bean, not
						// the first.
						if(memoBean == selectedWords.get(i)){
							memoBean.setCheck(false);
						}
					}
					selectedWords.remove(i);
				}
				// Both grids are redrawn because the pool shows the check flags and the pick grid
				// shows the list. With no picks, pressing refresh only redraws.
				submitAdapter.notifyDataSetChanged();
				wordAdapter.notifyDataSetChanged();
				break;
			case R.id.tv_submit:
				// Picks must match the list position by position. Picking all 12 words with two of
				// them swapped fails with the same toast as picking too few.
				if (selectedWords.size() != 12) {
					showToast(getResources().getString(R.string.shuru_ci));
				} else {
					boolean isSame = true;
					for (int index = 0; index < selectedWords.size(); index++) {
						if (!selectedWords.get(index).getMemo().equals(mnemonic.getMnemonicList().get(index))) {
							isSame = false;
							break;
						}
					}
					if (isSame) {
						// On a match, PrivateKeyActivity opens with the original Mnemonic, and
						// this screen stays open underneath.
						PrivateKeyActivity.start( this,mnemonic );


					} else {
						showToast(getResources().getString(R.string.shuru_ci));
					}
				}
				break;
		}
	}


	void initSubmitAdapter() {
		submitAdapter = new MnemonicSubmitAdapter(R.layout.item_text_view_yuan, sourceWords);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		rvDianji.setLayoutManager(gridLayoutManager);
		rvDianji.setAdapter(submitAdapter);
		submitAdapter.itemWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(93.0F)) / 3;
		submitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
				// A picked word ignores further taps, so each bean enters selectedWords at most
				// once and at most 12 picks are possible.
				if(sourceWords.get(i).isCheck()){
					return;
				}
				sourceWords.get(i).setCheck(true);
				selectedWords.add(sourceWords.get(i));
				submitAdapter.notifyDataSetChanged();
				wordAdapter.notifyDataSetChanged();

			}
		});
	}

	@Override
	protected boolean isFullScreen() {
		return true;
	}
}
