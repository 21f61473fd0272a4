// Stand-in for the Dorsalin tracking SDK's customer ids (id type -> id).
package com.dorsalin.sdk.models

class CustomerIds {
    val ids = HashMap<String, String>()

    fun withId(type: String, id: String): CustomerIds = apply { ids[type] = id }
}
