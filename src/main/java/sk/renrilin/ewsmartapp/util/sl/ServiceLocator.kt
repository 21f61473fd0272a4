package sk.renrilin.ewsmartapp.util.sl

import android.content.Context

/**
 * Holds one instance per service class. Each is built on its first request, through its
 * (Context) constructor with the application context, or else its no-arg constructor.
 */
object ServiceLocator {
    private val services = HashMap<Class<*>, IService>()
    private lateinit var context: Context

    /** Starts a fresh set of services for this application context. */
    @JvmStatic
    @Synchronized
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
        services.clear()
    }

    /** Synchronized and reentrant, so a service constructor may itself request other services. */
    @JvmStatic
    @Synchronized
    operator fun <T : IService> get(serviceClass: Class<T>): T =
        serviceClass.cast(services[serviceClass] ?: create(serviceClass).also { services[serviceClass] = it })

    private fun <T : IService> create(serviceClass: Class<T>): T =
        try {
            serviceClass.getConstructor(Context::class.java).newInstance(context)
        } catch (e: NoSuchMethodException) {
            serviceClass.getConstructor().newInstance()
        }
}
