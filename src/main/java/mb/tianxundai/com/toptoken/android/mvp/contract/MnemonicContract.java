/*
 * Links a mnemonic view to a presenter whose argument-free, void loadMnemonic can only hand its
 * Mnemonic back through a callback such as showMnemonic.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import mb.tianxundai.com.toptoken.android.mvp.model.Mnemonic;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

/**
 * 助记词查看
 */
public interface MnemonicContract {
    interface MnemonicView extends MvpContract.View2<MnemonicPresenter>{
        void showMnemonic(Mnemonic mnemonic);
    }

    interface MnemonicPresenter extends MvpContract.Presenter{
        void loadMnemonic();
    }
}
