/*
 * Joins a claim with product data from a JSON reply, taking the first image and the name of the
 * first entry in "products". Every step is null-safe, so a missing or empty list leaves those
 * fields null.
 */
package sk.renrilin.ewsmartapp.ui.claims

import gr.Json
import gr.get
import gr.getList
import gr.getNullString
import gr.getString
import gr.list
import gr.nullString
import gr.string

internal class ClaimWithProductMapper(private val claim: ClaimDetail): (Json) -> ClaimDetailWithProduct {
    override fun invoke(json: Json): ClaimDetailWithProduct {
        return ClaimDetailWithProduct(
                claim,
                json["products"]?.list?.firstOrNull()?.get("images")?.list?.firstOrNull()?.string,
                json["products"]?.list?.firstOrNull()?.get("name")?.nullString
        )
    }
}
