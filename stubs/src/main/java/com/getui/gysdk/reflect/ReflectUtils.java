// Stand-in for the Getui verification SDK's reflection helper (com.getui.gysdk.reflect.ReflectUtils).
package com.getui.gysdk.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectUtils {
    private ReflectUtils() {
    }

    public static String getInterfaceDescriptor(Object binderInterface) throws Exception {
        Method method = binderInterface.getClass().getMethod("asBinder");
        Object binder = method.invoke(binderInterface);
        return (String) binder.getClass().getMethod("getInterfaceDescriptor").invoke(binder);
    }

    public static int getIntField(Object owner, String name) throws Exception {
        Class<?> type = owner.getClass();
        while (type != null) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.getInt(null);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }
}
