/*
 * Write-only pair of amount and symbol strings: both have setters and neither has a getter.
 */
package mb.tianxundai.com.toptoken.bean;

public class TopFeBean {

    private String amount;
    private String symbol;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
