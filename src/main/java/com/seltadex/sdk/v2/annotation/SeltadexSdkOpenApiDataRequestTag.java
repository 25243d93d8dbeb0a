/*
 * Marks a type with request settings readable at runtime. The bean class and uri are required,
 * while userLevel defaults to true, isArrayBean to false and serviceType to 0.
 */
package com.seltadex.sdk.v2.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SeltadexSdkOpenApiDataRequestTag {
	
	Class<?> bean();

	boolean userLevel() default true;
	
	boolean isArrayBean() default false;

	String uri();

	int serviceType() default 0;

}
