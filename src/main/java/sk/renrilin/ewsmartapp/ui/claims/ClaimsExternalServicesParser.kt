/*
 * Adapts parseExternalServices into a function object from Json to a value, and every call is
 * handed straight to it.
 */
package sk.renrilin.ewsmartapp.ui.claims

import gr.Json

/**
 * Delegation by a lambda means invoke only forwards its argument, so the parsing rules live
 * entirely in parseExternalServices.
 */
object ClaimsExternalServicesParser : (Json) -> Any? by { parseExternalServices(it) }
