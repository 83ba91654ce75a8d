package mb.tianxundai.com.toptoken.common.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that may run only once the listed runtime permissions are granted. The
 * permissions may be written as value or as permissions; both lists count.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionRequest {

    String[] value() default {};

    String[] permissions() default {};
}
