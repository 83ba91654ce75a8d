/*
 * Shows the stored private key and copies it to the clipboard on demand. initViews binds the
 * views, sets the title to R.string.beifensiyao, hides the submit button and takes an optional
 * mneList parameter. initDatas then reads the key stored under primaryKey into the text view.
 */
package mb.tianxundai.com.toptoken.aty.login;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_private_key)
public class BeiFenPrivateKeyAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_private_key)
    TextView tvPrivateKey;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_tiitle)
    TextView tvTiitle;

    private List<String> mnemonicWords;

    @Override
    public void setEvents() {


    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        mnemonicWords = new ArrayList<>();
        tvTiitle.setText(getResources().getString(R.string.beifensiyao));
        tvSubmit.setVisibility(View.GONE);
        // The list keeps its empty default unless the parameter map exists and has a mneList
        // entry; the cast checks only the raw List type.
        if(getParameter()!=null&&getParameter().get("mneList")!=null){
            mnemonicWords = (List<String>) getParameter().get("mneList");
        }
    }

    @Override
    public void initDatas(ParamMap params) {
        if(PreferenceUtils.getString4(this,"primaryKey")!=null){
            tvPrivateKey.setText(PreferenceUtils.getString4(this, "primaryKey"));
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_copy, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the text view's current content, so when no key was stored it copies
                // whatever text the view already held.
                cm.setText(tvPrivateKey.getText());
                toast(getResources().getString(R.string.copysuccess));
                break;

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs the base creation first and then binds again. Each bind builds a new binding object
        // that reassigns the annotated fields and click listeners.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

}
