package sk.renrilin.ewsmartapp.util.sl;

/**
 * Marker for classes that ServiceLocator builds and hands out as singletons.
 */
public interface IService {
}
