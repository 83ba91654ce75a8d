package mb.tianxundai.com.toptoken.android.mvp.model;

public class TypeDesc {

    /** The localized label of a transfer type; a type without a label comes back unchanged. */
    public static String getTransferTypeDesc(String transferType) {
        CenterCurrencyDetailsBean.ListBean bean = new CenterCurrencyDetailsBean.ListBean();
        bean.setTransferType(transferType);
        return bean.getTransferTypeDesc();
    }
}
