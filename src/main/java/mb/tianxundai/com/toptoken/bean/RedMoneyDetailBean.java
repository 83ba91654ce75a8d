/*
 * Holds a status code, a message and a DataBean that groups one MainBean, a list of DetailBean
 * entries and one OwnerBean. Every class here is a plain mutable holder with no logic: each getter
 * returns the stored field and each setter replaces it, so nothing checks that the parts share a
 * packetId or a coin. Fields that are never set stay at Java defaults: null for objects and lists
 * and 0 for numbers.
 */
package mb.tianxundai.com.toptoken.bean;

import java.util.List;

public class RedMoneyDetailBean {

    /**
     * code and message are kept apart from data, which is null until setData is called.
     */
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the three parts; any of them is null if it was never set, so read each through a null
     * check.
     */
    public static class DataBean {


        /**
         * main holds the single summary object and is null until setMain is called.
         */
        private MainBean main;
        /**
         * getDetail returns this list itself, not a copy, so changes made through it are seen by
         * every holder of this DataBean; the list may also be empty or null.
         */
        private List<DetailBean> detail;
        /**
         * owner is a single OwnerBean held apart from the detail list.
         */
        private OwnerBean owner;

        public MainBean getMain() {
            return main;
        }

        public void setMain(MainBean main) {
            this.main = main;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        public OwnerBean getOwner() {
            return owner;
        }

        public void setOwner(OwnerBean owner) {
            this.owner = owner;
        }

        /**
         * Has the same fields as DetailBean apart from isMax and userName, but keeps id,
         * userWalletCoinId and userId as ints rather than longs, so those three hold at most
         * 2147483647.
         */
        public static class OwnerBean {

            private int id;
            /**
             * userWalletId and packetId are longs even here, so only the three int fields carry
             * that limit.
             */
            private long userWalletId;
            private int userWalletCoinId;
            private int userId;
            private long packetId;
            /**
             * A double, so adding several such amounts can pick up binary rounding, as when 0.1 +
             * 0.2 gives 0.30000000000000004.
             */
            private double robBalance;
            /**
             * sort and coinId are typed Object, so any value is kept as set and a caller must
             * check its type before using it.
             */
            private Object sort;
            private String createTime;
            private Object coinId;
            private String coinShortName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public long getUserWalletId() {
                return userWalletId;
            }

            public void setUserWalletId(long userWalletId) {
                this.userWalletId = userWalletId;
            }

            public int getUserWalletCoinId() {
                return userWalletCoinId;
            }

            public void setUserWalletCoinId(int userWalletCoinId) {
                this.userWalletCoinId = userWalletCoinId;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public long getPacketId() {
                return packetId;
            }

            public void setPacketId(long packetId) {
                this.packetId = packetId;
            }

            public double getRobBalance() {
                return robBalance;
            }

            public void setRobBalance(double robBalance) {
                this.robBalance = robBalance;
            }

            public Object getSort() {
                return sort;
            }

            public void setSort(Object sort) {
                this.sort = sort;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Object getCoinId() {
                return coinId;
            }

            public void setCoinId(Object coinId) {
                this.coinId = coinId;
            }

            public String getCoinShortName() {
                return coinShortName;
            }

            public void setCoinShortName(String coinShortName) {
                this.coinShortName = coinShortName;
            }
        }

        /**
         * Holds the summary values: ids as longs, a type and a count as ints, a title, a total
         * amount as a double, an int flag and two times as unparsed Strings.
         */
        public static class MainBean {

            /**
             * id, userId and userWalletId take and return longs directly, unlike the two int
             * setters below.
             */
            private long id;
            private long userId;
            private String userName;
            private long userWalletId;
            private long userWalletCoinId;
            private long coinId;
            private String coinShortName;
            private int packetType;
            private int packetNumber;
            private String packetTitle;
            /**
             * Held as a double, so it carries binary rounding; round it before display or
             * comparison.
             */
            private double packetAmount;
            /**
             * An int rather than a boolean, so any number can be stored and callers decide which
             * values count as finished.
             */
            private int isFinished;
            /**
             * expiredTime and createTime are Strings; no date parsing or ordering check happens
             * here.
             */
            private String expiredTime;
            private String createTime;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public long getUserWalletId() {
                return userWalletId;
            }

            public void setUserWalletId(long userWalletId) {
                this.userWalletId = userWalletId;
            }

            public long getUserWalletCoinId() {
                return userWalletCoinId;
            }

            /**
             * Takes an int that is widened into the long field, so values above 2147483647 can't
             * be set through here, although getUserWalletCoinId returns a long.
             */
            public void setUserWalletCoinId(int userWalletCoinId) {
                this.userWalletCoinId = userWalletCoinId;
            }

            public long getCoinId() {
                return coinId;
            }

            /**
             * Same int-to-long widening as setUserWalletCoinId, so this setter accepts at most
             * 2147483647.
             */
            public void setCoinId(int coinId) {
                this.coinId = coinId;
            }

            public String getCoinShortName() {
                return coinShortName;
            }

            public void setCoinShortName(String coinShortName) {
                this.coinShortName = coinShortName;
            }

            public int getPacketType() {
                return packetType;
            }

            public void setPacketType(int packetType) {
                this.packetType = packetType;
            }

            public int getPacketNumber() {
                return packetNumber;
            }

            public void setPacketNumber(int packetNumber) {
                this.packetNumber = packetNumber;
            }

            public String getPacketTitle() {
                return packetTitle;
            }

            public void setPacketTitle(String packetTitle) {
                this.packetTitle = packetTitle;
            }

            public double getPacketAmount() {
                return packetAmount;
            }

            public void setPacketAmount(double packetAmount) {
                this.packetAmount = packetAmount;
            }

            public int getIsFinished() {
                return isFinished;
            }

            public void setIsFinished(int isFinished) {
                this.isFinished = isFinished;
            }

            public String getExpiredTime() {
                return expiredTime;
            }

            public void setExpiredTime(String expiredTime) {
                this.expiredTime = expiredTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * Holds one entry of the detail list; all of its ids are longs, and it adds userName and
         * isMax to the fields that OwnerBean also has.
         */
        public static class DetailBean {

            private long id;
            private long userWalletId;
            private long userWalletCoinId;
            private long userId;
            private long packetId;
            /**
             * robBalance is a double with the same rounding behavior as in OwnerBean.
             */
            private double robBalance;
            /**
             * sort and coinId are typed Object as in OwnerBean, while the other ids are longs.
             */
            private Object sort;
            private String createTime;
            private Object coinId;
            private String coinShortName;
            /**
             * An int flag with no range check, so any int value is stored as given.
             */
            private int isMax;
            /**
             * userName is a String and is null if it was never set.
             */
            private String userName;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getUserWalletId() {
                return userWalletId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserWalletId(long userWalletId) {
                this.userWalletId = userWalletId;
            }

            public long getUserWalletCoinId() {
                return userWalletCoinId;
            }

            public void setUserWalletCoinId(long userWalletCoinId) {
                this.userWalletCoinId = userWalletCoinId;
            }

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public long getPacketId() {
                return packetId;
            }

            public void setPacketId(long packetId) {
                this.packetId = packetId;
            }

            public double getRobBalance() {
                return robBalance;
            }

            public void setRobBalance(double robBalance) {
                this.robBalance = robBalance;
            }

            public Object getSort() {
                return sort;
            }

            public void setSort(Object sort) {
                this.sort = sort;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Object getCoinId() {
                return coinId;
            }

            public void setCoinId(Object coinId) {
                this.coinId = coinId;
            }

            public String getCoinShortName() {
                return coinShortName;
            }

            public void setCoinShortName(String coinShortName) {
                this.coinShortName = coinShortName;
            }

            public int getIsMax() {
                return isMax;
            }

            public void setIsMax(int isMax) {
                this.isMax = isMax;
            }
        }
    }
}
