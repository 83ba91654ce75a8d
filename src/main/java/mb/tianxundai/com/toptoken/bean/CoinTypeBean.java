/*
 * Pairs a list of PacketCoinBean entries with one InnerData of int limits (max, min) and a packet
 * type. Every field is read-only through getters.
 */
package mb.tianxundai.com.toptoken.bean;

import java.util.List;

public class CoinTypeBean {

    private List<PacketCoinBean> packetCoin;
    private InnerData packetConfig;

    public List<PacketCoinBean> getPacketCoin() {
        return packetCoin;
    }

    public InnerData getPacketConfig() {
        return packetConfig;
    }

    public static class InnerData {

        /**
         * Ints default to 0, so an unfilled config reads max 0 and min 0.
         */
        private int max;
        private int min;
        private int packetType;

        public int getMax() {
            return max;
        }

        public int getMin() {
            return min;
        }

        public int getPacketType() {
            return packetType;
        }
    }
}
