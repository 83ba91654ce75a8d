/*
 * Reply shape with an int code, a message and a DataBean wrapping a list of PacketCoinBean
 * entries, all read-only.
 */
package mb.tianxundai.com.toptoken.bean;

import java.util.List;

public class RedMoneyPocketCoinBean {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {

        private List<PacketCoinBean> packetCoin;

        public List<PacketCoinBean> getPacketCoin() {
            return packetCoin;
        }
    }
}
