/*
 * Implements the Json parsing function type by forwarding each call to parse.
 */
package sk.renrilin.ewsmartapp.ui.claims

import gr.Json
import sk.renrilin.ewsmartapp.OrderProductsResult

class PostJsonParserB(
    parse: (Json) -> OrderProductsResult?
) : (Json) -> OrderProductsResult? by parse
