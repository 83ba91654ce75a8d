/*
 * Data holder for one coin's income figures: its names, several count totals, a percentage and a
 * set of per-currency prices. Each has a plain getter and setter, and there is no logic. Fields
 * are declared between the accessors in no fixed grouping, which Java allows because field order
 * does not affect access. Every numeric field is a primitive double, so an unset value reads as
 * 0.0 rather than as missing.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import mb.tianxundai.com.toptoken.common.mvp.model.BaseModel;

/**
 * 收益
 */

public class Income extends BaseModel<Income> {
    //收益币名:btc
   private String coinName ;
   /**
    * Kept apart from coinName; neither accessor derives one from the other.
    */
   private String coinShortName;

    public String getCoinShortName() {
        return coinShortName;
    }

    public void setCoinShortName(String coinShortName) {
        this.coinShortName = coinShortName;
    }

    //对法币价格
   private double eurPrice;
   private double gbpPrice;

   /**
    * Stored as given; nothing here converts it between a fraction and a percentage.
    */
   private double proceedPercentage;

   /**
    * Like the other counts, a double rather than an integer, so a whole count reads back as a
    * value such as 3.0.
    */
   private double quantizationCount;


   private double linkCount;

   private double nodeCount;

    public double getProceedPercentage() {
        return proceedPercentage;
    }

    public void setProceedPercentage(double proceedPercentage) {
        this.proceedPercentage = proceedPercentage;
    }

    public double getQuantizationCount() {
        return quantizationCount;
    }

    public void setQuantizationCount(double quantizationCount) {
        this.quantizationCount = quantizationCount;
    }

    public double getLinkCount() {
        return linkCount;
    }

    public void setLinkCount(double linkCount) {
        this.linkCount = linkCount;
    }

    public double getNodeCount() {
        return nodeCount;
    }

    public void setNodeCount(double nodeCount) {
        this.nodeCount = nodeCount;
    }

    public double getTopPrice() {
        return topPrice;
    }

    public void setTopPrice(double topPrice) {
        this.topPrice = topPrice;
    }

    private double topPrice;

    private double feeCount;

    public double getFeeCount() {
        return feeCount;
    }

    public void setFeeCount(double feeCount) {
        this.feeCount = feeCount;
    }

    public double getWorldCount() {
        return worldCount;
    }

    public void setWorldCount(double worldCount) {
        this.worldCount = worldCount;
    }

    public double getTodayCount() {
        return todayCount;
    }

    public void setTodayCount(double todayCount) {
        this.todayCount = todayCount;
    }

    public double getAllCount() {
        return allCount;
    }

    public void setAllCount(double allCount) {
        this.allCount = allCount;
    }

    /**
     * worldCount, todayCount and allCount are independent fields; no code here keeps allCount
     * equal to any sum of the others.
     */
    private double worldCount;

   private double todayCount;

   private double allCount;






   /**
    * These price fields, with eurPrice and gbpPrice above, each hold one value with no shared
    * conversion, so updating one price leaves the others unchanged.
    */
   private double usdPrice;

   private double krwPrice;

   private double hkdPrice;

   private double myrPrice;

   private double thbPrice;


   public String getCoinName() {
        return coinName;
   }

   public void setCoinName(String coinName) {
        this.coinName = coinName;
   }


   public double getUsdPrice() {
        return usdPrice;
   }

   public void setUsdPrice(double usdPrice) {
        this.usdPrice = usdPrice;
   }

   public double getKrwPrice() {
        return krwPrice;
   }

   public void setKrwPrice(double krwPrice) {
        this.krwPrice = krwPrice;
   }

   public double getHkdPrice() {
        return hkdPrice;
   }

   public void setHkdPrice(double hkdPrice) {
        this.hkdPrice = hkdPrice;
   }

   public double getMyrPrice() {
        return myrPrice;
   }

   public void setMyrPrice(double myrPrice) {
        this.myrPrice = myrPrice;
   }

   public double getThbPrice() {
        return thbPrice;
   }

   public void setThbPrice(double thbPrice) {
        this.thbPrice = thbPrice;
   }

   public double getEurPrice() {
        return eurPrice;
   }

   public void setEurPrice(double eurPrice) {
        this.eurPrice = eurPrice;
   }

   public double getGbpPrice() {
        return gbpPrice;
   }

   public void setGbpPrice(double gbpPrice) {
        this.gbpPrice = gbpPrice;
   }
}
