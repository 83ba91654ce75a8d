/*
 * Shows the stored mnemonic phrase as a non-scrolling three-column word grid and copies the whole
 * phrase to the clipboard on submit. initViews binds the views and creates the word list.
 * initDatas then reads the comma-separated phrase stored under zhujici and fills the list, and the
 * grid adapter is built only on the first fill. When nothing is stored, a toast with
 * R.string.login appears and the grid stays empty.
 */
package mb.tianxundai.com.toptoken.aty.login;

import android.content.ClipboardManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.adapter.Mnemonic2Adapter;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.DensityUtil;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_beifen_mnemonic)
public class BeiFenMnemonicAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private Mnemonic2Adapter adapter;
    private List<String> words;
    String mnemonic;

    @Override
    public void setEvents() {
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        words = new ArrayList<>();
    }

    @Override
    public void initDatas(ParamMap params) {
        if(PreferenceUtils.getString4(this,"zhujici")!=null){
            mnemonic = PreferenceUtils.getString4(this,"zhujici");
            String[] wordsp = mnemonic.split(",");
            for (String word : wordsp) {
                // The cap keeps the list no longer than the split array. On a repeat call with a
                // 12-word phrase, 12 entries are already present, so nothing is appended.
                if (words.size() >= wordsp.length)
                    break;
                words.add(word);
            }

            // Later fills only notify the existing adapter, which was built with this same words
            // list.
            if (adapter == null) {
                initRecycler();
            } else {
                adapter.notifyDataSetChanged();
            }
        }else{
            toast(getResources().getString(R.string.login));
        }
    }

    void initRecycler() {
        adapter = new Mnemonic2Adapter(R.layout.item_text_view, words);
        rv.setLayoutManager(new GridLayoutManager(me, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv.setAdapter(adapter);
        // Each column is the screen width minus 93 dp in pixels, divided by three with integer
        // division. If dpToPx gives 279 on a 1080-pixel screen, each item is (1080 - 279) / 3 =
        // 267.
        int width = (me.getDisPlayWidth() - DensityUtil.dpToPx(me, 31 * 3)) / 3;
        adapter.itemWidth = width;
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                //设置内容到粘贴板
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cm.setText(mnemonic);
                toast(getResources().getString(R.string.beifen));
                break;
        }
    }
}
