/*
 * Thin reflection helper that the adapters use to call SDK methods by class name, method name and
 * exact parameter types.
 */
package com.android.link.ad;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 反射调用广告SDK
 */
final class ReflectUtil {
    private ReflectUtil() {
    }

    /**
     * 调用方法, target 为 null 时调用静态方法, className 为空时取 target 自身的类
     */
    static Object invoke(String className, Object target, String methodName,
                         Class<?>[] parameterTypes, Object[] args) throws Exception {
        // When className is empty, target supplies the class, so target must then be non-null or
        // getClass throws.
        Class<?> clazz = TextUtils.isEmpty(className) ? target.getClass() : Class.forName(className);
        // getMethod finds only public methods, including inherited ones, and the parameter types
        // must match exactly; primitive types such as boolean.class are matched as declared.
        Method method = clazz.getMethod(methodName, parameterTypes);
        // A null target works only for a static method. An exception thrown by the called method
        // arrives wrapped in InvocationTargetException.
        return method.invoke(target, args);
    }

    static Object invokeStatic(String className, Object target, String methodName,
                               Class<?>[] parameterTypes, Object[] args) throws Exception {
        // This simply delegates, so target is passed through and nothing checks that the method is
        // static.
        return invoke(className, target, methodName, parameterTypes, args);
    }
}
