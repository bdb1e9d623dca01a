// Stand-in for dylanc ViewBindingKTX's ViewBindingUtil (not served): inflates the ViewBinding class
// that is the type argument of the owner's generic superclass, through its static inflate method.
package com.dylanc.viewbinding.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ViewBindingUtil {
    private ViewBindingUtil() {
    }

    public static <VB extends ViewBinding> VB inflateWithGeneric(Object genericOwner, LayoutInflater layoutInflater) {
        try {
            return invoke(bindingClass(genericOwner), new Class<?>[]{LayoutInflater.class}, layoutInflater);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("There is no inflate method of a ViewBinding type argument on " + genericOwner.getClass(), e);
        }
    }

    public static <VB extends ViewBinding> VB inflateWithGeneric(Object genericOwner, LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        try {
            return invoke(bindingClass(genericOwner), new Class<?>[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                    layoutInflater, parent, attachToParent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("There is no inflate method of a ViewBinding type argument on " + genericOwner.getClass(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <VB extends ViewBinding> VB invoke(Class<?> cls, Class<?>[] types, Object... args) throws ReflectiveOperationException {
        return (VB) cls.getMethod("inflate", types).invoke(null, args);
    }

    private static Class<?> bindingClass(Object owner) throws ClassNotFoundException {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) return (Class<?>) arg;
            }
        }
        throw new ClassNotFoundException("ViewBinding type argument of " + owner.getClass());
    }
}
