/*
 * Holds a user's lock-position figures as plain fields with getters and setters, plus one current
 * lock-position record and a list of records, each in a nested class. Several values come in pairs
 * of an amount and a matching Max field, and three upgrade totals sit beside them. No method
 * computes or checks anything. Any relation between a value and its Max, or between the outer and
 * nested isRevoke fields, is left to callers. Every class here extends BaseModel typed with
 * itself.
 */
package mb.tianxundai.com.toptoken.bean;

import java.util.List;

import mb.tianxundai.com.toptoken.common.mvp.model.BaseModel;

public class UserLockInfoBean extends BaseModel<UserLockInfoBean> {

    /**
     * chuji and chujiMax form a value and ceiling pair. The zj, gj, cj and zhuijia fields repeat
     * that pattern further down; unset primitives read as 0.
     */
    private double chuji;
    private double chujiMax;

    public double getChuji() {
        return chuji;
    }

    public void setChuji(double chuji) {
        this.chuji = chuji;
    }

    public double getChujiMax() {
        return chujiMax;
    }

    public void setChujiMax(double chujiMax) {
        this.chujiMax = chujiMax;
    }

    public double getZj() {
        return zj;
    }

    public void setZj(double zj) {
        this.zj = zj;
    }

    public double getZjMax() {
        return zjMax;
    }

    public void setZjMax(double zjMax) {
        this.zjMax = zjMax;
    }

    public double getGj() {
        return gj;
    }

    public void setGj(double gj) {
        this.gj = gj;
    }

    public double getGjMax() {
        return gjMax;
    }

    public void setGjMax(double gjMax) {
        this.gjMax = gjMax;
    }

    public double getCj() {
        return cj;
    }

    public void setCj(double cj) {
        this.cj = cj;
    }

    public double getCjMax() {
        return cjMax;
    }

    public void setCjMax(double cjMax) {
        this.cjMax = cjMax;
    }

    public double getLc() {
        return lc;
    }

    public void setLc(double lc) {
        this.lc = lc;
    }

    /**
     * These fields back the getters above. lc has no Max partner, unlike zj, gj and cj.
     */
    private double zj;
    private double zjMax;
    private double gj;
    private double gjMax;
    private double cj;
    private double cjMax;
    private double lc;




    /**
     * Another amount and Max pair, declared around its accessors; field order has no effect on
     * behaviour.
     */
    private double  zhuijia;

    public double getZhuijia() {
        return zhuijia;
    }

    public void setZhuijia(double zhuijia) {
        this.zhuijia = zhuijia;
    }

    public double getZhuijiaMax() {
        return zhuijiaMax;
    }

    public void setZhuijiaMax(double zhuijiaMax) {
        this.zhuijiaMax = zhuijiaMax;
    }

    private double zhuijiaMax;

    /**
     * The three upgrade figures are doubles even where a name suggests a count, so a whole number
     * comes back as, for example, 3.0.
     */
    private double upgradeRecommendNum;

    public double getUpgradeRecommendNum() {
        return upgradeRecommendNum;
    }

    public void setUpgradeRecommendNum(double upgradeRecommendNum) {
        this.upgradeRecommendNum = upgradeRecommendNum;
    }

    public double getUpgradeNodeNum() {
        return upgradeNodeNum;
    }

    public void setUpgradeNodeNum(double upgradeNodeNum) {
        this.upgradeNodeNum = upgradeNodeNum;
    }

    public double getUpgradeAssetsTotal() {
        return upgradeAssetsTotal;
    }

    public void setUpgradeAssetsTotal(double upgradeAssetsTotal) {
        this.upgradeAssetsTotal = upgradeAssetsTotal;
    }

    private double upgradeNodeNum;

    private double upgradeAssetsTotal;

    /**
     * The single current record is null until set, so callers must check it before reading its
     * fields.
     */
    private TopLockPositionInfoBean topLockPositionInfo;

    /**
     * isRevoke is an int flag here and again in both nested classes. Each copy is set on its own
     * and nothing keeps them equal.
     */
    private int isRevoke;

    public TopLockPositionInfoBean getTopLockPositionInfo() {
        return topLockPositionInfo;
    }

    public void setTopLockPositionInfo(TopLockPositionInfoBean topLockPositionInfo) {
        this.topLockPositionInfo = topLockPositionInfo;
    }

    public int getIsRevoke() {
        return isRevoke;
    }

    public void setIsRevoke(int isRevoke) {
        this.isRevoke = isRevoke;
    }

    /**
     * The record list is null until set, and no code here ties it to topLockPositionInfo.
     */
    private List<TopLockPositionRecordEntityListBean> topLockPositionRecordEntityList;

    public List<TopLockPositionRecordEntityListBean> getTopLockPositionRecordEntityList() {
        return topLockPositionRecordEntityList;
    }

    public void setTopLockPositionRecordEntityList(List<TopLockPositionRecordEntityListBean> topLockPositionRecordEntityList) {
        this.topLockPositionRecordEntityList = topLockPositionRecordEntityList;
    }

    /**
     * Current lock position: ids as ints, amount and balance as doubles, status and node type as
     * int codes.
     */
    public static class TopLockPositionInfoBean extends BaseModel<TopLockPositionInfoBean> {

        private int id;
        private int userId;
        private double lockPositionAmount;
        private double topBalance;
        private int status;
        private int nodeType;
        private int isRevoke;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public double getLockPositionAmount() {
            return lockPositionAmount;
        }

        public void setLockPositionAmount(double lockPositionAmount) {
            this.lockPositionAmount = lockPositionAmount;
        }

        public double getTopBalance() {
            return topBalance;
        }

        public void setTopBalance(double topBalance) {
            this.topBalance = topBalance;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getNodeType() {
            return nodeType;
        }

        public void setNodeType(int nodeType) {
            this.nodeType = nodeType;
        }

        public int getIsRevoke() {
            return isRevoke;
        }

        public void setIsRevoke(int isRevoke) {
            this.isRevoke = isRevoke;
        }
    }

    /**
     * One list entry. Unlike TopLockPositionInfoBean, it carries create and update times and no
     * balance.
     */
    public static class TopLockPositionRecordEntityListBean extends BaseModel<TopLockPositionRecordEntityListBean> {

        private int id;
        private int userId;
        /**
         * The amount is a String here but a double in TopLockPositionInfoBean. Summing or
         * comparing entries needs parsing first, e.g. "12.5" to 12.5, and a non-numeric string
         * would fail that parse.
         */
        private String lockPositionAmount;
        private int status;
        private int nodeType;
        /**
         * Times are kept as raw strings; this class applies no format and does no parsing.
         */
        private String createTime;
        private String updateTime;
        private int isRevoke;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getLockPositionAmount() {
            return lockPositionAmount;
        }

        public void setLockPositionAmount(String lockPositionAmount) {
            this.lockPositionAmount = lockPositionAmount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getNodeType() {
            return nodeType;
        }

        public void setNodeType(int nodeType) {
            this.nodeType = nodeType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getIsRevoke() {
            return isRevoke;
        }

        public void setIsRevoke(int isRevoke) {
            this.isRevoke = isRevoke;
        }
    }
}
