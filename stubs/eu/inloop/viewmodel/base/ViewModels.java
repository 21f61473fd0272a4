// Helper of the eu.inloop:androidviewmodel stand-in: creates a screen's model from the model class in its generic superclass.
package eu.inloop.viewmodel.base;

import android.os.Bundle;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import eu.inloop.viewmodel.AbstractViewModel;

/**
 * Builds the first view-model class found among the type arguments of the screen's superclasses
 * with its no-argument constructor, then calls onCreate, and returns null if there is none.
 */
final class ViewModels {
    private ViewModels() {
    }

    @SuppressWarnings("unchecked")
    static <M extends AbstractViewModel<?>> M create(Object screen, Bundle arguments, Bundle savedInstanceState) {
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (!(t instanceof ParameterizedType)) continue;
            for (Type a : ((ParameterizedType) t).getActualTypeArguments()) {
                if (a instanceof Class && AbstractViewModel.class.isAssignableFrom((Class<?>) a)) {
                    try {
                        M model = (M) ((Class<?>) a).getDeclaredConstructor().newInstance();
                        model.onCreate(arguments, savedInstanceState);
                        return model;
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot create " + a, e);
                    }
                }
            }
        }
        return null;
    }
}
