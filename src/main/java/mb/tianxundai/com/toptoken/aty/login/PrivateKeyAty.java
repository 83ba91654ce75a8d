/*
 * Creates a fresh secp256k1 key pair when the screen's data is set up, shows its private key as
 * hex, and lets the user copy it or move on to RegisterAty. A mnemonic list received as a
 * parameter is carried forward unchanged, so RegisterAty gets both the words and the key, under
 * "mneList" and "primaryKey". Layout and fullscreen mode come from the class annotations.
 */
package mb.tianxundai.com.toptoken.aty.login;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.android.adapter.MnemonicAdapter.MemoBean;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

import org.bitcoinj.core.ECKey;

@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_private_key)
public class PrivateKeyAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_private_key)
    TextView tvPrivateKey;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private List<MemoBean> mnemonicList;

    private String privateKey = "";

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        // Starts as an empty list, so the submit branch still has a list to send when no "mneList"
        // parameter was given.
        mnemonicList = new ArrayList<>();
        if (null != getParameter() && null != getParameter().get("mneList")) {
            mnemonicList = (List<MemoBean>) getParameter().get("mneList");
        }

    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(ParamMap param) {
        // Sets up bitcoinj's compact log formatting before the key is created.
        org.bitcoinj.utils.BriefLogFormatter.init();
        // A no-argument ECKey draws a new random private key, so each call of initDatas shows a
        // different key.
        ECKey pair = new ECKey();
        privateKey = pair.getPrivateKeyAsHex();

        tvPrivateKey.setText(privateKey);
    }

    @OnClick({R.id.iv_back, R.id.tv_copy, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the displayed text, which is the hex key set in initDatas, not a value
                // read from elsewhere.
                cm.setText(tvPrivateKey.getText());
                toast(getResources().getString(R.string.copysuccess));

                break;
            case R.id.tv_submit:
                Intent intent = new Intent(this, RegisterAty.class);
                Bundle bundle = new Bundle();
                // The list is stored as Serializable, so RegisterAty reads it back with
                // getSerializableExtra under the same key.
                bundle.putSerializable("mneList", (Serializable) mnemonicList);
                bundle.putString("primaryKey", privateKey);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
