/*
 * Marks a field with a required string tag. Runtime retention keeps the tag readable through
 * reflection.
 */
package com.seltadex.sdk.v2.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SeltadexSdkDataContentTag {

	String value();

}
