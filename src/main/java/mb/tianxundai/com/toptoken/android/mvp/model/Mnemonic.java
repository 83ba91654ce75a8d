/*
 * Holds a mnemonic phrase, its word list and a private key for Java serialization. Within this
 * class the word list is written only by setMnemonic, which keeps it in step with the phrase.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Mnemonic implements Serializable {

    private String mnemonic;
    private List<String> mnemonicList;
    private String privateKey;

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String mnemonic) {
        // The phrase is trimmed, then split on runs of whitespace: "  a  b\tc " gives [a, b, c]. A
        // null or blank phrase gives a null list, not an empty one.
        this.mnemonic = mnemonic;
        // The words are read through getMnemonicList (MnemonicExportActivity sets only the phrase).
        this.mnemonicList = mnemonic == null || mnemonic.trim().isEmpty() ? null : new ArrayList<>(Arrays.asList(mnemonic.trim().split("\\s+")));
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
