/*
 * Screen where the user confirms a mnemonic by tapping words back in the right order. The first
 * nine entries of the "wd" parameter are shuffled into a lower grid. Each tap marks a word as
 * checked and appends it to the selection shown in the upper grid, up to six words. The refresh
 * icon undoes the last pick. Submit accepts the selection only when the six picks match the first
 * six words in order, then jumps to PrivateKeyAty. Both lists share the same MemoBean objects, so
 * a bean's check flag is visible in both grids.
 */
package mb.tianxundai.com.toptoken.aty.login;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.adapter.MnemonicAdapter;
import mb.tianxundai.com.toptoken.adapter.SubmitMnemonicAdapter;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.android.adapter.MnemonicAdapter.MemoBean;
import mb.tianxundai.com.toptoken.uitl.DensityUtil;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

/**
 * < 确认助记词
 */
@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_submit_mnemonic)
public class SubmitMnemonicAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.rv_dianji)
    RecyclerView rvDianji;

    private MnemonicAdapter mnemonicAdapter;
    private SubmitMnemonicAdapter submitAdapter;

    /**
     * shuffledMemos holds the nine candidate beans. selectedMemos holds references to some of
     * those same beans, in the order they were tapped.
     */
    private List<MemoBean> shuffledMemos;
    private List<MemoBean> selectedMemos;
    private String placeholder = "";
    /**
     * If no "wd" parameter arrives, words stays empty and no words can be picked, so submit only
     * ever shows the shuri_ci toast.
     */
    List<String> words;

    @BindView(R.id.iv_shuaxin)
    ImageView mIvShuaxin;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        shuffledMemos = new ArrayList<>();
        selectedMemos = new ArrayList<>();
        words = new ArrayList<>();
        if (getParameter() != null) {
            if (getParameter().get("wd") != null) {
                // The list must hold at least nine entries, or words.get throws during the loop.
                words = (List<String>) getParameter().get("wd");
                for (int i = 0; i < 9; i++) {
                    MemoBean bean = new MemoBean();
                    bean.setCheck(false);
                    bean.setMemo(words.get(i));
                    shuffledMemos.add(bean);
                }
                // 随机打乱助记词 shuffledMemos 中的助记词顺序
                Collections.shuffle(shuffledMemos);
            }
        }
    }

    /**
     * < 初始化选中的助记词RV
     */
    void initMnemonicRecycler() {
        // The upper grid is built lazily by the first tap in the lower grid, and it shows
        // selectedMemos directly.
        mnemonicAdapter = new MnemonicAdapter(R.layout.item_text_view, selectedMemos);
        // Vertical scrolling is disabled, so all six picks are laid out in a fixed three-column
        // grid.
        rv.setLayoutManager(new GridLayoutManager(me, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv.setAdapter(mnemonicAdapter);
        // Example: if getDisPlayWidth gives 1080 and dip2px gives 279 for 93, each item is (1080 -
        // 279) / 3 = 267 px wide, and integer division drops the remainder.
        mnemonicAdapter.itemWidth = (me.getDisPlayWidth() - DensityUtil.dip2px(me, 93.0F)) / 3;
        mnemonicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a picked word only redraws it and does not remove it. Removal happens
                // through the refresh icon instead.
                mnemonicAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void setEvents() {
    }

    @Override
    public void initDatas(ParamMap param) {
        // The first call builds the lower grid, and later calls only refresh it from
        // shuffledMemos.
        if (submitAdapter == null) {
            initSubmitRecycler();
        } else {
            submitAdapter.notifyDataSetChanged();
        }
    }

    /**
     * < 初始化随机排列的的助记词RV
     */
    void  initSubmitRecycler() {
        submitAdapter = new SubmitMnemonicAdapter(R.layout.item_text_view_yuan, shuffledMemos);
        rvDianji.setLayoutManager(new GridLayoutManager(me, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvDianji.setAdapter(submitAdapter);
        // A 20 dp margin is used here, against 93 dp for the upper grid, so these items are wider.
        submitAdapter.itemWidth = (me.getDisPlayWidth() - DensityUtil.dip2px(me, 20.0F)) / 3;
        submitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //选中 状态的不能再次点击
                if (shuffledMemos.get(position).isCheck()) return;

                // Once six words are picked, further taps leave both lists unchanged but still
                // refresh the upper grid below.
                if (selectedMemos.size() < 6) {
                    shuffledMemos.get(position).setCheck(true);
                    selectedMemos.add(shuffledMemos.get(position));

                    if(submitAdapter != null){
                        submitAdapter.notifyDataSetChanged();
                    }else {
                        initSubmitRecycler();
                    }
                    if(mnemonicAdapter != null){
                        mnemonicAdapter.notifyDataSetChanged();
                    }
                }
                // The first accepted tap creates the upper grid, and later taps refresh it.
                if (mnemonicAdapter == null) {
                    initMnemonicRecycler();
                } else {
                    mnemonicAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_shuaxin, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_shuaxin:
                // With nothing picked there is nothing to undo.
                if (selectedMemos.size() == 0) return;
                for (int i = 0; i < shuffledMemos.size(); i++) {
                    // The last pick is matched by its text, and the first bean in shuffledMemos
                    // with the same text is unchecked.
                    if (shuffledMemos.get(i).getMemo().equals(selectedMemos.get(selectedMemos.size() - 1).getMemo())) {
                        shuffledMemos.get(i).setCheck(false);
                        break;
                    }
                }
                if (submitAdapter != null) submitAdapter.notifyDataSetChanged();
                // The removal comes after the lookup, because the lookup reads the last element of
                // selectedMemos.
                selectedMemos.remove(selectedMemos.size() - 1);
                if (mnemonicAdapter != null) mnemonicAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_submit:

                // Fewer than six picks, or more, gives the same toast as a wrong order.
                if (selectedMemos.size() != 6) {
                    toast(me.getResources().getString(R.string.shuru_ci));
                    return;
                }
                // Each pick is compared with the word at the same index. For example, with words
                // starting a, b, c, the picks a, b, d fail at index 2.
                boolean isFit = (selectedMemos.get(0).getMemo().equals(words.get(0)) &&
                        selectedMemos.get(1).getMemo().equals(words.get(1)) &&
                        selectedMemos.get(2).getMemo().equals(words.get(2)) &&
                        selectedMemos.get(3).getMemo().equals(words.get(3)) &&
                        selectedMemos.get(4).getMemo().equals(words.get(4)) &&
                        selectedMemos.get(5).getMemo().equals(words.get(5)));
                if (!isFit) {
                    toast(me.getResources().getString(R.string.shuru_ci));
                    return;
                }
                // The selectedMemos list itself is passed on as "mneList".
                jump(PrivateKeyAty.class, new ParamMap().put("mneList", selectedMemos));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }
}
