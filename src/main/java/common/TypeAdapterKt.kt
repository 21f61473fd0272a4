/*
 * Helpers for Gson polymorphic serialization: one registers any number of adapter factories on a
 * builder and returns that same builder, and another makes a runtime-type factory from a reified
 * type.
 */
package common

import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory

import com.google.gson.typeadapters.RuntimeTypeAdapterFactory

import sk.renrilin.ewsmartapp.DocType

fun GsonBuilder.registerTypes(vararg types: TypeAdapterFactory): GsonBuilder =
        this.also { p: GsonBuilder ->
            types.forEach {
                p.registerTypeAdapterFactory(it)
            }
        }
inline fun <reified T> valueOf(): RuntimeTypeAdapterFactory<T> {
    return RuntimeTypeAdapterFactory.of(T::class.java)
}

/**
 * Only Order and Receipt are registered with this factory, each under its simple class name as the
 * type label.
 */
val docTypeType = valueOf<DocType>()
        .registerSubtype(DocType.Order::class.java)
        .registerSubtype(DocType.Receipt::class.java)
