/*
 * Holds one wallet: its name, credentials and an optional per-coin Bean for each supported chain,
 * each Bean carrying its own address and keys. getAddressByShortName and setAddressByShortName
 * route a coin short name to a Bean. They compare the name, ignoring case, with each Bean's
 * coinName in a fixed order, and fall back to the eth Bean for names not listed in
 * sNonEthShortNameList. Setting an address also hands this wallet to WalletHelper as the current
 * wallet. Equality and hashing depend on walletname alone.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import mb.tianxundai.com.toptoken.android.helper.WalletHelper;
import mb.tianxundai.com.toptoken.common.mvp.model.BaseModel;

public class ChainWallet extends BaseModel<ChainWallet> {
    private static final long serialVersionUID = -6838625501343481343L;
    /**
     * Short names that must never fall back to the eth address. Names are upper-cased before the
     * check, matching the equalsIgnoreCase checks that use it.
     */
    private static final List<String> sNonEthShortNameList = new ArrayList<>();

    static {
        sNonEthShortNameList.add("BTC");
        sNonEthShortNameList.add("ETC");
        sNonEthShortNameList.add("DOGE");
        sNonEthShortNameList.add("USDT");
        sNonEthShortNameList.add("LTC");
        sNonEthShortNameList.add("DASH");
        // MOC is not in this list, so a lookup for moc that finds no moc Bean still falls through
        // to the eth address.
        sNonEthShortNameList.add("QTUM");
    }

    /**
     * These three plain address strings are separate from the Bean addresses; the short-name
     * lookup and update never read or write them.
     */
    private String acttaddress;
    private String btcaddress;
    private String ethaddress;
    private String walletname;
    private String mnemonic;
    private String UUID;
    private String password;
    /**
     * Starts at 0 until a caller sets it; nothing in this class interprets the value.
     */
    private int loginType = 0;
    private String has_Center_Wallet;

    public ChainWallet() {
    }

    public ChainWallet(String walletname) {
        this.walletname = walletname;
    }

    public String getAddressByShortName(String shortName) {
        // A null or empty name yields "" before any Bean is consulted.
        if (TextUtils.isEmpty(shortName)) {
            return "";
        } else {
            // Beans are tried in this order and the first whose coinName matches wins; a null Bean
            // is skipped rather than dereferenced. A matched Bean's address is returned as stored,
            // which may itself be null.
            if (null != btc && shortName.equalsIgnoreCase(btc.getCoinName())) {
                return btc.getAddress();
            } else if (null != etc && shortName.equalsIgnoreCase(etc.getCoinName())) {
                return etc.getAddress();
            } else if (null != doge && shortName.equalsIgnoreCase(doge.getCoinName())) {
                return doge.getAddress();
            } else if (null != usdt && shortName.equalsIgnoreCase(usdt.getCoinName())) {
                return usdt.getAddress();
            } else if (null != ltc && shortName.equalsIgnoreCase(ltc.getCoinName())) {
                return ltc.getAddress();
            } else if (null != dash && shortName.equalsIgnoreCase(dash.getCoinName())) {
                return dash.getAddress();
            } else if (null != moc && shortName.equalsIgnoreCase(moc.getCoinName())) {
                return moc.getAddress();
            } else if (null != qtum && shortName.equalsIgnoreCase(qtum.getCoinName())) {
                return qtum.getAddress();
            } else if (null != eth && !sNonEthShortNameList.contains(shortName.toUpperCase(Locale.ROOT))) {
                return eth.getAddress();
            } else {
                return "";
            }
        }
    }

    public void setAddressByShortName(String shortName, String address) {
        // Either argument empty aborts before any Bean changes and before WalletHelper is called.
        if (TextUtils.isEmpty(shortName) || TextUtils.isEmpty(address)) {
            return;
        }
        // Same dispatch order and eth fallback as getAddressByShortName, so an address written for
        // a name is the one later read back for it while the Beans stay the same.
        if (null != btc && shortName.equalsIgnoreCase(btc.getCoinName())) {
            btc.setAddress(address);
        } else if (null != etc && shortName.equalsIgnoreCase(etc.getCoinName())) {
            etc.setAddress(address);
        } else if (null != doge && shortName.equalsIgnoreCase(doge.getCoinName())) {
            doge.setAddress(address);
        } else if (null != usdt && shortName.equalsIgnoreCase(usdt.getCoinName())) {
            usdt.setAddress(address);
        } else if (null != ltc && shortName.equalsIgnoreCase(ltc.getCoinName())) {
            ltc.setAddress(address);
        } else if (null != dash && shortName.equalsIgnoreCase(dash.getCoinName())) {
            dash.setAddress(address);
        } else if (null != moc && shortName.equalsIgnoreCase(moc.getCoinName())) {
            moc.setAddress(address);
        } else if (null != qtum && shortName.equalsIgnoreCase(qtum.getCoinName())) {
            qtum.setAddress(address);
        } else if (null != eth && !sNonEthShortNameList.contains(shortName.toUpperCase(Locale.ROOT))) {
            eth.setAddress(address);
        }

        // Runs whenever both arguments are non-empty, even if no Bean matched and nothing changed,
        // so this instance is still passed to WalletHelper.setCurrentWallet.
        WalletHelper.setCurrentWallet(this);
    }


    public String getHas_Center_Wallet() {
        return has_Center_Wallet;
    }

    public void setHas_Center_Wallet(String has_Center_Wallet) {
        this.has_Center_Wallet = has_Center_Wallet;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public Bean getBtc() {
        return btc;
    }

    public void setBtc(Bean btc) {
        this.btc = btc;
    }

    public Bean getEtc() {
        return etc;
    }

    public void setEtc(Bean etc) {
        this.etc = etc;
    }

    public Bean getDoge() {
        return doge;
    }

    public void setDoge(Bean doge) {
        this.doge = doge;
    }

    public Bean getEth() {
        return eth;
    }

    public void setEth(Bean eth) {
        this.eth = eth;
    }

    public Bean getUsdt() {
        return usdt;
    }

    public void setUsdt(Bean usdt) {
        this.usdt = usdt;
    }

    public Bean getLtc() {
        return ltc;
    }

    public void setLtc(Bean ltc) {
        this.ltc = ltc;
    }

    public Bean getDash() {
        return dash;
    }

    public void setDash(Bean dash) {
        this.dash = dash;
    }

    public Bean getQtum() {
        return qtum;
    }

    public void setQtum(Bean qtum) {
        this.qtum = qtum;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String mnemonic) {
        this.mnemonic = mnemonic;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getWalletname() {
        return walletname;
    }

    public void setWalletname(String walletname) {
        this.walletname = walletname;
    }

    public Bean getMoc() {
        return moc;
    }

    public void setMoc(Bean moc) {
        this.moc = moc;
    }

    public String getActtaddress() {
        return acttaddress;
    }

    public void setActtaddress(String acttaddress) {
        this.acttaddress = acttaddress;
    }

    public String getEthaddress() {
        return ethaddress;
    }

    public void setEthaddress(String ethaddress) {
        this.ethaddress = ethaddress;
    }

    public String getBtcaddress() {
        return btcaddress;
    }

    public void setBtcaddress(String btcaddress) {
        this.btcaddress = btcaddress;
    }

    /**
     * Each coin Bean may be null; the short-name methods check for null before reading its
     * coinName.
     */
    private Bean doge;//狗币

    private Bean btc;//比特币

    private Bean eth;//以太坊

    private Bean etc;//以太经典

    private Bean usdt;

    private Bean ltc;//莱特币

    private Bean dash;//达世币

    private Bean moc;

    private Bean qtum;//量子链

    /**
     * Per-coin record held in the wallet's coin fields; its coinName is what the short-name
     * methods match against. It implements Serializable with a fixed serialVersionUID, which Java
     * serialization checks when reading a stored Bean back.
     */
    public static class Bean implements Serializable {

        private static final long serialVersionUID = 5783386260809402055L;
        private String uuid;
        private String walletname;
        private String coinName;
        private String mnemonic;
        private String privatekey;
        private String address;
        private String password;

        private String tag;
        public String getUuid() {
			return uuid;
		}

		public void setUuid(String uuid) {
			this.uuid = uuid;
		}

		public String getWalletname() {
			return walletname;
		}

		public void setWalletname(String walletname) {
			this.walletname = walletname;
		}

		public String getCoinName() {
            return coinName;
        }

        public void setCoinName(String coinName) {
            this.coinName = coinName;
        }

        public String getMnemonic() {
            return mnemonic;
        }

        public void setMnemonic(String mnemonic) {
            this.mnemonic = mnemonic;
        }

        public String getPrivatekey() {
            return privatekey;
        }

        public void setPrivatekey(String privatekey) {
            this.privatekey = privatekey;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Two wallets are equal when their walletname matches, even if UUID, addresses or Beans
        // differ; two wallets whose names are both null are also equal.
        ChainWallet wallet = (ChainWallet) o;
        return Objects.equals(walletname, wallet.walletname);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field as equals. Changing walletname while a wallet is held in a
        // HashSet, or as a HashMap key, leaves it filed under its old hash and no longer found by
        // lookups.
        return Objects.hash(walletname);
    }
}
