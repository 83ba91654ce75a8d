package mb.tianxundai.com.toptoken.android.mvp.model;

/**
 * 钱包中心
 */

public class WalletCenterListBean {
}
