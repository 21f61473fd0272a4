// Stand-in for eu.inloop:androidviewmodel's AbstractViewModel: holds the bound view; a no-op proxy stands in while none is bound.
package eu.inloop.viewmodel;

import android.os.Bundle;

import java.lang.reflect.Array;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

/**
 * While no view is bound, getViewOptional returns one cached proxy of the subclass's type argument
 * (else IView) whose methods return zero, false or null. bindView calls onBindView, and clearView
 * does not call anything.
 */
public abstract class AbstractViewModel<T extends IView> {
    private T mView;
    private T mNoOpView;

    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
    }

    public void onBindView(T view) {
    }

    public void onDestroy() {
    }

    public T getView() {
        return mView;
    }

    @SuppressWarnings("unchecked")
    public T getViewOptional() {
        if (mView != null) return mView;
        if (mNoOpView == null) {
            Class<?> type = viewType();
            mNoOpView = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                Class<?> r = method.getReturnType();
                return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
            });
        }
        return mNoOpView;
    }

    public void bindView(T view) {
        mView = view;
        onBindView(view);
    }

    public void clearView() {
        mView = null;
    }

    private Class<?> viewType() {
        for (Class<?> c = getClass(); c != AbstractViewModel.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == AbstractViewModel.class) {
                Type v = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (v instanceof Class) return (Class<?>) v;
            }
        }
        return IView.class;
    }
}
