/*
 * Generates a new mnemonic and shows its first six words in a three-column grid. The showWords
 * list is handed to the adapter once, and generateWords refills that same list, so
 * notifyDataSetChanged is enough to redraw after a refresh. Submit stores the six-word string
 * under "zhujici" and passes the full twelve-word list to SubmitMnemonicAty.
 */
package mb.tianxundai.com.toptoken.aty.login;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.adapter.Mnemonic2Adapter;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.DensityUtil;
import mb.tianxundai.com.toptoken.uitl.MnemonicUtils;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;
import mb.tianxundai.com.toptoken.uitl.SecureRandomHolder;

import org.bitcoinj.crypto.MnemonicCode;

@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_mnemonic)
public class MnemonicAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_shuaxin)
    ImageView ivShuaxin;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * All twelve generated words. This full list is what submit forwards.
     */
    List<String> words;
    /**
     * The same instance is shared with the adapter. It must be cleared and refilled, never
     * replaced.
     */
    private List<String> showWords;
    private Mnemonic2Adapter adapter;
    /**
     * The first six words joined by MnemonicUtils, not the full twelve.
     */
    private String mnemonic;
    private String memo = "";

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Created here so the list exists before initDatas calls generateWords.
        showWords = new ArrayList<>();
    }

    @Override
    public void initDatas(ParamMap paramMap) {
        // A generation failure is only logged, and the grid is still set up with whatever
        // showWords holds.
        try {
            generateWords(me);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter == null) {
            setupRecyclerView();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setEvents() {

    }

    public void generateWords(Context context) throws Exception {
        // The word list is read from the english.txt asset. Passing null as the digest makes
        // bitcoinj skip verifying that list.
        MnemonicCode mnemonicCode = new MnemonicCode(context.getAssets().open("english.txt") , null);
        SecureRandom sr = SecureRandomHolder.getSecureRandom();
        // 16 bytes give 128 bits of entropy. Adding a 4-bit checksum makes 132 bits, which split
        // into 12 words of 11 bits each.
        byte[] buf = new byte[16];
        sr.nextBytes(buf);
        words = mnemonicCode.toMnemonic(buf);
        // showWords is cleared only after exactly twelve words come back, so a failed run leaves
        // the previous grid untouched.
        if (words != null && words.size() == 12) {
            showWords.clear();
            for (int i = 0; i < words.size(); i++) {
                if (i >= 6) {//需要显示前6个单词
                    break;
                }
                showWords.add(i, words.get(i));
            }
            mnemonic = MnemonicUtils.joinWords(showWords);
        } else {
            throw new RuntimeException("generate word error");
        }
    }

    void setupRecyclerView() {
        adapter = new Mnemonic2Adapter(R.layout.item_text_view, showWords);
        rv.setLayoutManager(new GridLayoutManager(me, 3){
            @Override
            public boolean canScrollVertically() {
                // the word grid never scrolls on its own
                return false;
            }
        });
        rv.setAdapter(adapter);
        // Column width is the display width minus 93dp, split three ways. For example, on a 1080px
        // screen at density 3, 93dp is 279px, so each column is (1080 - 279) / 3 = 267px.
        adapter.itemWidth= (me.getDisPlayWidth()-DensityUtil.dp2px(me,93.0F))/3;
    }

    @OnClick({R.id.iv_back, R.id.iv_shuaxin, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shuaxin:
                try {
                    generateWords(me);
                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                    e.printStackTrace();
                }
                // After a refresh failure this redraws the unchanged list, because generateWords
                // throws before clearing it.
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_submit:
                // Saves only the six-word string, while the intent below carries all twelve words
                // under "wd".
                PreferenceUtils.putString(this, "zhujici", mnemonic);
                jump(SubmitMnemonicAty.class, new ParamMap().put("wd",words));
                break;
            default:
                break;
        }
    }
}
