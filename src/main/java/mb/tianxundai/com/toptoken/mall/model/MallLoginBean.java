/*
 * Holds no fields or methods, so an instance carries no data beyond its type.
 */
package mb.tianxundai.com.toptoken.mall.model;

public class MallLoginBean {
}
