package com.sollelia.domain.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @description Json字符串和Model之间的注解类
 */

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonFieldAnnotation {
	
	/**
	 * @Description:Json字符串对应的字段名
	*/
	String jsonField();
	
}
