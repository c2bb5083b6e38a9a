package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source-only meta-annotation holding a set of int values and two flags.
 */
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface ViewIds {
    int[] ids() default {};
    boolean optional() default false;
    boolean nullable() default false;
}
