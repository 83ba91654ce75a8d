/*
 * Has no fields or methods; an instance carries only its type.
 */
package mb.tianxundai.com.toptoken.secondphase.bean;

public class CommitCoinOrderBean {
}
