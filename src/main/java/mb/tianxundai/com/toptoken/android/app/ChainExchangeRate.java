/*
 * Eight currency codes for AppConfig's chain exchange-rate setting, which defaults to CNY.
 */
package mb.tianxundai.com.toptoken.android.app;

public enum ChainExchangeRate {
    USD, CNY, EUR, GBP, HKD, MYR, KRW, THB
}
