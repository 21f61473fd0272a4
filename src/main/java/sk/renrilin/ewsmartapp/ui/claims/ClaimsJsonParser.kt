/*
 * Adapts parseClaims into a function object from Json to a value, and each call is handed straight
 * to it.
 */
package sk.renrilin.ewsmartapp.ui.claims

import gr.Json

object ClaimsJsonParser : (Json) -> Any? by { parseClaims(it) }
