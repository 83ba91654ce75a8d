/*
 * Holds one page of transaction-detail records together with its paging counters, as filled in by
 * whatever deserializes the response. Each record keeps its transfer type as the raw server
 * string. getTransferTypeDesc turns the known types into localized labels read from the app's
 * string resources through the application context, so that context must be available when it is
 * called.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.TopApp;

/**
 * 交易明细
 */

public class CenterCurrencyDetailsBean {


    /**
     * The four paging counters are stored as given. Nothing here checks that currPage stays within
     * totalPage or that the list size matches pageSize.
     */
    private int totalCount;
    private int pageSize;
    private int totalPage;
    private int currPage;
    /**
     * Null until set, so callers iterating it must check for null.
     */
    private List<ListBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One transaction line. Every field is a String, including amount and dateTime, so no parsing
     * happens here.
     */
    public static class ListBean {

        private String id;
        private String coinName;
        private String address;
        /**
         * Compared by exact string equality in getTransferTypeDesc, so any difference in spacing
         * or wording falls through to the raw value.
         */
        private String transferType;
        private String amount;
        private String dateTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCoinName() {
            return coinName;
        }

        public void setCoinName(String coinName) {
            this.coinName = coinName;
        }

        public String getTransferType() {
            return transferType;
        }

        public void setTransferType(String transferType) {
            this.transferType = transferType;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        /**
         * Walks a chain of exact matches from the top: the first literal equal to transferType
         * picks its string resource, and if none matches, the raw transferType is returned
         * unchanged. For example, "闪兑" reaches R.string.shandui, while "闪兑手续费" stops earlier at
         * R.string.jy_shandui, because equals compares whole strings, not prefixes. A new type
         * needs its own branch and resource.
         */
        public String getTransferTypeDesc() {
            String typeDesc = transferType;
            // The literal is the receiver of equals, so a null transferType matches no branch and
            // the method returns null instead of throwing.
            if ("综合费".equals(transferType)) {
                // Each branch calls TopApp.getContext() at call time, so the label follows the
                // resources of that context when the method runs.
                typeDesc = TopApp.getContext().getString(R.string.jy_zhf);
            } else if (
                    "交易佣金".equals(transferType)) {
                typeDesc = TopApp.getContext().getString(R.string.jy_yongjin);
            } else if ("兑出".equals(transferType)) {
                typeDesc = TopApp.getContext().getString(R.string.jy_duichu);
            } else if (
                    "闪兑手续费".equals(transferType)) {
                typeDesc = TopApp.getContext().getString(R.string.jy_shandui);
            } else if ("量化收益".equals(transferType)) {
                typeDesc = TopApp.getContext().getString(R.string.jy_liangh);
            } else if (
                    "节点奖励".equals(transferType)) {
                typeDesc = TopApp.getContext().getString(R.string.jy_jiedian);
            } else if ("链接收益".equals(transferType)) {
                typeDesc = TopApp.getContext().getString(R.string.jy_lianjie);
            } else if (
                    "辅导奖励".equals(transferType)) {
                typeDesc = TopApp.getContext().getString(R.string.jy_pudou);
            } else if ("兑入".equals(transferType)) {
                typeDesc = TopApp.getContext().getString(R.string.jy_duiru);
            } else if (
                    "交易收益".equals(transferType)) {
                typeDesc = TopApp.getContext().getString(R.string.jy_shouyi);
            } else if ("无限节点奖励".equals(transferType)) {
                typeDesc = TopApp.getContext().getString(R.string.jy_wuxian);
            } else if (
                    "手动打款".equals(transferType)) {
                typeDesc = TopApp.getContext().getString(R.string.jy_shoudong);
            } else if ("全球合伙人分红".equals(transferType)) {
                typeDesc = TopApp.getContext().getString(R.string.jy_quanqiu);
            } else if (
                    "零钱包充值".equals(transferType)) {
                typeDesc = TopApp.getContext().getString(R.string.jy_lingqian);
            } else if ("多充扣款".equals(transferType)) {
                typeDesc = TopApp.getContext().getString(R.string.jy_duochong);
            } else if (
                    "承兑商保证金".equals(transferType)) {
                typeDesc = TopApp.getContext().getString(R.string.jy_chengduis);
            } else if ("证券收益".equals(transferType)) {
                typeDesc = TopApp.getContext().getString(R.string.jy_zhengquan);
            } else if (
                    "证券链接收益".equals(transferType)) {
                typeDesc = TopApp.getContext().getString(R.string.jy_zhengquanlj);
            } else if ("证券节点奖励".equals(transferType)) {
                typeDesc = TopApp.getContext().getString(R.string.jy_zhengquanjd);
            } else if (
                    "用户报名".equals(transferType)) {
                typeDesc = TopApp.getContext().getString(R.string.jy_baoming);
            } else if ("闪兑".equals(transferType)) {
                typeDesc = TopApp.getContext().getString(R.string.shandui);
            } else if (
                    "转账".equals(transferType)) {
                typeDesc = TopApp.getContext().getString(R.string.zhuanzhang);
            } else if ("收款".equals(transferType)) {
                typeDesc = TopApp.getContext().getString(R.string.shoukuan);
            } else if (
                    "付款".equals(transferType)) {
                typeDesc = TopApp.getContext().getString(R.string.fukuan);
            } else if ("商家收款".equals(transferType)) {
                typeDesc = TopApp.getContext().getString(R.string.income_shop_receive);
            } else if (
                    "商城支付".equals(transferType)) {
                typeDesc = TopApp.getContext().getString(R.string.income_shop_pay);
            }
            // Holds either a localized label or the original transferType, which may be null.
            return typeDesc;
        }
    }
}
