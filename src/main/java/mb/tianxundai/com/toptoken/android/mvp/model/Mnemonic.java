package mb.tianxundai.com.toptoken.android.mvp.model;

import java.io.Serializable;
import java.util.List;

public class Mnemonic implements Serializable {

    private String mnemonic;
    private List<String> mnemonicList;
    private String privateKey;

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String mnemonic) {
        this.mnemonic = mnemonic;
    }

    public List<String> getMnemonicList() {
        return mnemonicList;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }
}
