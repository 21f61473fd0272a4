/*
 * Wraps parseClaimDetail as a function object from JSON to an untyped result.
 */
package sk.renrilin.ewsmartapp.ui.claims

import gr.Json

internal class ParseClaimDetailFunction : (Json) -> Any? {
    override fun invoke(json: Json): Any? {
        return json.parseClaimDetail()
    }
}
