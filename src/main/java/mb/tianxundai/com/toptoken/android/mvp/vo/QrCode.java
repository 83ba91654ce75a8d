/*
 * Builds and parses receive strings of the form header+address?token=...&amount=...&label=..., and
 * renders them as a 600x600 QR bitmap through QrCodeEncoder. A caller either sets the fields and
 * calls generateReceiveQrAddress or generateReceiveQrBitmap, or calls inflate on a scanned string
 * to fill the same fields. resolveAddress and getQrHeader are static helpers: one pulls query
 * pairs out of any string, the other picks the header for a coin name.
 */
package mb.tianxundai.com.toptoken.android.mvp.vo;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.WriterException;

import java.util.HashMap;
import java.util.Map;

import mb.tianxundai.com.toptoken.common.utils.Logger;

import zxing.QrCodeEncoder;

/**
 * qr生成类
 */

public class QrCode {
    private String mCoinHeader;//币种标示
    private String mCoinAddress;//币种地址
    private String mToken;
    private String mAmount;
    private String mLabel;

    /**
     * Token is always appended, even when null, while amount and label are optional. Example:
     * header ethereum:, address 0xab, token TOP, amount 0 and an empty label give
     * ethereum:0xab?token=TOP, because the amount must parse above zero.
     */
    public String generateReceiveQrAddress() {
        StringBuilder contentSb = new StringBuilder();
        contentSb.append(mCoinHeader);
        contentSb.append(mCoinAddress);
        contentSb.append("?");
        contentSb.append("token=");
        contentSb.append(mToken);
        try {

            // A non-numeric amount throws here; the catch drops only the amount part, and the
            // label step below still runs.
            if (!TextUtils.isEmpty(mAmount) && Double.parseDouble(mAmount) > 0) {
                contentSb.append("&");
                contentSb.append("amount=");
                contentSb.append(mAmount);
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(mLabel)) {
            contentSb.append("&");
            contentSb.append("label=");
            contentSb.append(mLabel);
        }
        return contentSb.toString();
    }

    /**
     * Builds the same text as generateReceiveQrAddress, so any field change shows up in the
     * bitmap.
     */
    public Bitmap generateReceiveQrBitmap() throws WriterException {
        String qrContent = generateReceiveQrAddress();
        Logger.debug("qrContent: " + qrContent);
        return QrCodeEncoder.createQrBitmap(qrContent, 600, 600, null);
    }

    /**
     * Example: ethereum:0xab?token=TOP&amount=1.5 sets header ethereum:, address 0xab, token TOP,
     * amount 1.5 and label null. A key that is missing from the query sets its field to null,
     * replacing any earlier value.
     */
    public QrCode inflate(String address) {
        if (TextUtils.isEmpty(address)) {
            return this;
        }
        int mark = address.indexOf("?");
        // With no query part nothing is changed, so the fields keep whatever they held before.
        if (-1 == mark) {//地址为普通地址
            return this;
        }

        String[] splits = address.split("\\?", -1);
        // Header and address are replaced only when the part before ? contains a colon; a bare
        // address before ? leaves both as they were.
        if (!TextUtils.isEmpty(splits[0]) && splits[0].indexOf(":") != -1) {
            String[] tmp = splits[0].split(":", -1); //ethereum:0x...
            mCoinHeader = tmp[0] + ":";
            mCoinAddress = tmp[1];
        }

        if (!TextUtils.isEmpty(splits[1])) {
            Map<String, String> maps = new HashMap<>();
            String[] infos = splits[1].split("&");
            for (String item : infos) {
                // Pairs without = are skipped, and for a value that itself contains =, only the
                // text up to the next = is kept.
                String[] entry = item.split("=");
                if (entry.length >= 2) {
                    maps.put(entry[0], entry[1]);
                }

            }
            mToken = maps.get("token");
            mAmount = maps.get("amount");
            mLabel = maps.get("label");
        }
        return this;
    }

    /**
     * 主要用于解析钱包地址 ，这是个简单的解析，如果结构复杂，请改用正则
     */
    public static Map<String ,String> resolveAddress(String address){
        // Unlike inflate, this reads only the query part and stores nothing on an instance; a
        // string without ? yields an empty map. Example: x?token=A&label gives {token=A}, since
        // label has no =.
        Map<String ,String> result = new HashMap<>();
        int mark = address.indexOf("?");
        if (mark >= 0){
            String needResolve = address.substring(mark+1);
            String[] entries = needResolve.split("&");
            for (String entry : entries){
                String[] item = entry.split("=");
                if (item.length >= 2){
                    result.put(item[0],item[1]);
                }
            }
        }
        return result;
    }


    /**
     * ETC and USDT map to an empty header and ETH and TOP share ethereum:, while any unlisted name
     * falls through to its lower case plus a colon, so BCH gives bch:.
     */
    public static String getQrHeader(String coinName) {
        String result = "";
        if (coinName.equals("ETH")) {
            result = "ethereum:";
        } else if (coinName.equals("ETC")) {
            result = "";
        } else if (coinName.equals("TOP")) {
            result = "ethereum:";
        } else if (coinName.equals("EOS")) {
            result = "eos:";
        } else if (coinName.equals("DASH")) {
            result = "dash:";
        } else if (coinName.equals("QTUM")) {
            result = "qtum:";
        } else if (coinName.equals("DOGE")) {
            result = "doge:";
        } else if (coinName.equals("XRP")) {
            result = "xrp:";
        } else if (coinName.equals("LTC")) {
            result = "ltc:";
        }else if (coinName.equals("USDT")) {
            result = "";

        }else if (coinName.equals("BTC")) {
            result ="bitcoin:";

        }else{
            result = coinName.toLowerCase().concat(":");
        }
        return result;
    }


    public String getCoinHeader() {
        return mCoinHeader;
    }

    public void setCoinHeader(String coinHeader) {
        mCoinHeader = coinHeader;
    }

    public String getCoinAddress() {
        return mCoinAddress;
    }

    public void setCoinAddress(String coinAddress) {
        mCoinAddress = coinAddress;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String amount) {
        mAmount = amount;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }
}
