// Stand-in for the Dorsalin tracking SDK's event/customer properties.
package com.dorsalin.sdk.models

class PropertiesList(val properties: HashMap<String, Any?>) {
    operator fun set(key: String, value: Any?) {
        properties[key] = value
    }
}
