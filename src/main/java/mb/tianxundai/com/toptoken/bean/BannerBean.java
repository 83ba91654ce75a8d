/*
 * Declares no members, so an instance carries no data.
 */
package mb.tianxundai.com.toptoken.bean;

public class BannerBean {
}
