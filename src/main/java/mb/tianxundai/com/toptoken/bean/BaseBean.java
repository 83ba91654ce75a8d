/*
 * Generic wrapper exposing one data value of type T through a getter only.
 */
package mb.tianxundai.com.toptoken.bean;

public class BaseBean<T> {

    private T data;

    public T getData() {
        return data;
    }
}
