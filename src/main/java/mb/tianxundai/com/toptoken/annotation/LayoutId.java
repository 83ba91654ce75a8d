/*
 * Runtime-retained annotation that attaches a layout resource id to a class; layoutRes is -1 when
 * the annotation does not set it.
 */
package mb.tianxundai.com.toptoken.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * activity布局
 **/
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface LayoutId {
    int layoutRes() default -1;
}
