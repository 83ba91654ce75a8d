/*
 * Lets the user pick one redeemable medium-node block from a grid and returns that block's number
 * and an amount to the screen that opened it. initData asks the presenter for node status, and the
 * presenter answers through showBlockInfo, which builds the adapter and wires its item clicks.
 * Clicks keep selectedPosition, totalAmount and the total label in step. The confirm button reads
 * the adapter's selection, sets the result and closes the screen. The other contract callbacks do
 * nothing here.
 */
package mb.tianxundai.com.toptoken.android.activity.node;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.adapter.MediumBlockAdapter;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.node.MediumNodeContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.NodePresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.MediumNodeBlockInfoBean;
import mb.tianxundai.com.toptoken.android.mvp.model.MediumNodeInfoBean;
import mb.tianxundai.com.toptoken.android.mvp.model.MediumNodeRecordBean;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

/**
 * 选择可赎回的中型节点区块
 */
public class MediumSelectActivity extends BaseTopActivity<MediumNodeContract.MediumNodePresenter> implements MediumNodeContract.MediumNodeView {

  @BindView(R.id.title_bar)
  TitleBar mTitleBar;
  @BindView(R.id.rv)
  RecyclerView rv;
  @BindView(R.id.tv_ok)
  TextView tv_ok;
  @BindView(R.id.tv_totalAmount)
  TextView tv_totalAmount;
  private List<MediumNodeBlockInfoBean> blockList;
  private MediumNodeBlockInfoBean selectedBlock;
  private MediumBlockAdapter blockAdapter;
  private GridLayoutManager layoutManager;
  private int blockNumber = 0;
  /**
   * Amount shown in the total label and returned to the caller; it is 0 while nothing is selected.
   */
  private double totalAmount = 0;
  /**
   * -1 means no block is selected. It mirrors the adapter's selected position so that a second tap
   * on the same block can be detected.
   */
  private int selectedPosition = -1;

  @Override
  protected MvpContract.Presenter createPresenter() {
    return newPresenter();
  }

  /**
   * Opened for a result with request code 123. The caller gets RESULT_OK with the int extra
   * blockNumber and the double extra totalAmount only when a block was chosen.
   */
  public static void start(Activity from) {
    Intent starter = new Intent(from, MediumSelectActivity.class);
    from.startActivityForResult(starter, 123);
  }

  @Override
  protected boolean isValidArguments(Bundle savedInstanceState) {
    return super.isValidArguments(savedInstanceState);
  }

  @Override
  protected void initView() {
    super.initView();
    mTitleBar.setOnTitleBarListener(this);
  }

  @Override
  protected void initData() {
    super.initData();
    // The user id is stored as text and parsed here, so a non-numeric id throws
    // NumberFormatException.
    presenter.loadNodeStatus(Integer.parseInt(UserHelper.getUserId2()));

    CommonUtils.setThrottledClickListener(tv_ok, view -> {
      Intent intent = new Intent();
      // the adapter only exists once a non-empty block list has arrived
      selectedBlock = blockAdapter != null ? blockAdapter.getSelectedItem() : null;
      // With no selection setResult is never called, so the caller receives the default cancelled
      // result.
      if (selectedBlock != null) {
        blockNumber = selectedBlock.getBlockNumber();
        intent.putExtra("blockNumber", blockNumber);
        intent.putExtra("totalAmount", totalAmount);
        setResult(Activity.RESULT_OK, intent);
      }

      finish();
    });
  }


  @Override
  public void onLeftClick(View v) {
    super.onLeftClick(v);
    finish();
  }

  @Override
  public void onRightClick(View v) {
    super.onRightClick(v);
  }

  @Override
  public void showBlockInfo(List<MediumNodeBlockInfoBean> blocks) {
    blockList = blocks;
    // A null or empty list leaves the grid without an adapter, and the confirm button then returns
    // no selection.
    if (blockList != null && blockList.size() != 0) {
      blockAdapter = new MediumBlockAdapter(this, blockList);
      blockAdapter.setOnItemClickListener(new MediumBlockAdapter.ItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
          // Taps on blocks that cannot be redeemed are ignored entirely, and the current selection
          // and total stay as they were.
          if (blockList.get(position).isCanRedeem()) {
            // Tapping the selected block again clears the selection. For example, tapping position
            // 2 selects it, tapping 2 again sets -1 and a total of 0, and tapping 4 afterwards
            // moves the selection there.
            if (selectedPosition == position) {
              blockAdapter.setSelectedPosition(-1);
              selectedPosition = -1;
              totalAmount = 0;
            } else {
              blockAdapter.setSelectedPosition(position);
              selectedPosition = position;
              // The total is the tapped block's getPeopleNumber value and replaces any earlier
              // total rather than adding to it.
              totalAmount = blockList.get(position).getPeopleNumber();
            }
            // "ACTT" is appended directly, with no space, to the two-decimal text.
            tv_totalAmount.setText(AppHelper.formatDouble(totalAmount, 2) + "ACTT");
          }
        }
      });
      // Blocks are laid out three per row.
      layoutManager = new GridLayoutManager(this, 3);
      rv.setLayoutManager(layoutManager);
      rv.setAdapter(blockAdapter);
    }

  }

  @Override
  public void showNodeInfo(MediumNodeInfoBean nodeInfo) {

  }

  @Override
  public void showRecords(List<MediumNodeRecordBean> records) {

  }

  @Override
  public void showEmptyState() {

  }

  protected MediumNodeContract.MediumNodePresenter newPresenter() {
    return new NodePresenter(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_medium_select;
  }

  @Override
  public void showWallets(List<Wallet> wallets) {

  }

  @Override
  public void hideNodeLoading() {

  }

  @Override
  public void showNodeError() {

  }
}
