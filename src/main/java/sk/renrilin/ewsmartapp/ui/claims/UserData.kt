/*
 * Immutable record of a user's name, address, phone and email, all defaulting to empty.
 */
package sk.renrilin.ewsmartapp.ui.claims

/**
 * Data class: equality, hashCode and copy() compare or copy field by field.
 */
data class UserData (
        val userName: String = "",
        val street: String = "",
        val city: String = "",
        val postCode: String = "",
        val cellPhone: String = "",
        val email: String = ""
)
