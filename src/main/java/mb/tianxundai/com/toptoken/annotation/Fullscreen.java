package mb.tianxundai.com.toptoken.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//activity全屏

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Fullscreen {
    // Default false, so annotating a class without enabled = true leaves it windowed.
    boolean enabled() default false;

    // Some screens write @Fullscreen(value = true); it means the same as enabled.
    boolean value() default false;
}
