// Stand-in for LitePal (org.litepal.annotation.Column), not served by any registry: column options
// of a LitePalSupport field.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /**
     * LitePal's Column also offers defaultValue, which this stub lacks.
     */
    boolean unique() default false;

    boolean nullable() default true;

    /** Not stored when true. */
    boolean ignore() default false;
}
