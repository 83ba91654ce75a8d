/*
 * Serializable model base with a null-safe equality helper, where equals(null, "a") is false, and
 * a static double parser that delegates to ParseUtils.
 */
package mb.tianxundai.com.toptoken.common.mvp.model;

import java.io.Serializable;

import mb.tianxundai.com.toptoken.common.utils.ParseUtils;

/**
 * 基类，提供判断两个值是否相等的辅助方法
 */
public class BaseModel<T> implements Serializable {

    protected boolean equals(Object left, Object right) {
        return left == right || (left != null && left.equals(right));
    }

    public static double parseDouble(String value) {
        return ParseUtils.parseDouble(value);
    }

}
