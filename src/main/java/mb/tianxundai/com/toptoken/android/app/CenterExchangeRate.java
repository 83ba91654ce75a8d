/*
 * Eight currency codes for AppConfig's center exchange-rate setting, which defaults to CNY.
 */
package mb.tianxundai.com.toptoken.android.app;

public enum CenterExchangeRate {
    USD, CNY, EUR, GBP, HKD, MYR, KRW, THB
}
