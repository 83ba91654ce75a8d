/*
 * Holds price data for two coins, one Bean under TOP and one under USDT; each Bean carries USD and
 * CNY prices, a short coin name and a percent change.
 */
package mb.tianxundai.com.toptoken.mall.model;

public class MallRateBean {


    /**
     * Either field stays null until set; the getters do no defaulting.
     */
    private Bean TOP;
    private Bean USDT;

    public Bean getTOP() {
        return TOP;
    }

    public void setTOP(Bean TOP) {
        this.TOP = TOP;
    }

    public Bean getUSDT() {
        return USDT;
    }

    public void setUSDT(Bean USDT) {
        this.USDT = USDT;
    }

    /**
     * Static nested, so it can be built without a MallRateBean instance; all four values stay
     * strings, so callers must parse them before any arithmetic.
     */
    public static class Bean{

        private String currentUsd;
        private String currentCny;
        private String coinShortName;
        private String percentChange;

        public String getCurrentUsd() {
            return currentUsd;
        }

        public void setCurrentUsd(String currentUsd) {
            this.currentUsd = currentUsd;
        }

        public String getCurrentCny() {
            return currentCny;
        }

        public void setCurrentCny(String currentCny) {
            this.currentCny = currentCny;
        }

        public String getCoinShortName() {
            return coinShortName;
        }

        public void setCoinShortName(String coinShortName) {
            this.coinShortName = coinShortName;
        }

        public String getPercentChange() {
            return percentChange;
        }

        public void setPercentChange(String percentChange) {
            this.percentChange = percentChange;
        }
    }
}
