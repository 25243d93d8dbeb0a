/*
 * Copies values from a fastjson JSONObject into a bean by reflection, looking up each public
 * field's key in its JsonFieldAnnotation and recursing into fields typed as a BaseModel subclass.
 */
package com.sollelia.domain.model;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.lang.reflect.Field;

@SuppressWarnings("serial")
public class BaseModel implements Serializable{
	
	private static final String LOG = "BASE_MODEL";
	
	/**
	 * @Description:将字符串JSON转换成实体类
	 * @param:JSONObject:需要进行类型转换的字符串JSON
	 * @param:Object: 类型转换结果存放的实体类
	*/
	public void JsonToModel(JSONObject obj , Object bean) {
		
		if (null == obj || null == bean) {
			return;
		}
		try {
			Class<?> myClass = Class.forName(bean.getClass().getName());
			Field[] fields = myClass.getFields();
			for (Field field : fields) {
				JsonFieldAnnotation annotation = field.getAnnotation(JsonFieldAnnotation.class);
				Object o = obj.get(annotation.jsonField());
				if (field.getType() == int.class) {
					field.set(bean, o);
				} else if (field.getType() == String.class) {
					field.set(bean, (String)o);
				} else if (field.getType() == boolean.class) {
					field.set(bean, (Boolean)o);
				} else if(field.getType() == long.class){
					// A Number is narrowed with longValue, so a BigDecimal 3.7 becomes 3L; any
					// other value is passed on unchanged.
					field.set(bean, o instanceof Number ? (Object)((Number)o).longValue() : o);
				} else if(BaseModel.class.isAssignableFrom(field.getType())){
					// If o is null, the recursive call returns at once, and an empty instance is
					// still assigned to the field.
					BaseModel bm = (BaseModel)field.getType().newInstance();
					JsonToModel((JSONObject)o, bm);
					field.set(bean, bm);
				}
			}
		} catch (Exception e) {
			// Any failure ends the loop; fields set earlier keep their new values and nothing is
			// rethrown.
			Log.i(BaseModel.LOG, "类型转换错误，请检查注解是否和Json字段相对应！！");
			e.printStackTrace();
		} 
	}
	
    @Override  
    public String toString() { 
        return super.toString();  
    } 

}
