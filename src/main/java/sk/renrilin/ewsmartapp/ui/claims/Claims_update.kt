/*
 * Sends claims requests to the claims bridge and parses its answers. The update functions map each
 * message to a POST built by claimsPost and run it with fetch, which tags a failure with the
 * message being handled. They store the result in the matching session atom with load,
 * loadOrUpdate or loadWithPaging. Products found by search are completed with name and image from
 * the product search. A new claim's body is assembled field by field, with attachments read from
 * the base64 files written next to them.
 */
package sk.renrilin.ewsmartapp.ui.claims

import app.AppState
import app.Msg
import app.S
import app.claimDetails
import app.claims
import app.common.extensions.formatDate
import app.common.extensions.getDate
import app.core.client.nay
import app.core.client.parseWithErrors
import app.externalServices
import app.isProductHS
import app.searchInvoiceProducts
import app.searchOrderedProducts
import app.session
import app.submitClaim
import client.claimsUrl
import gr.Atom
import gr.CoroutineMsg
import gr.ErrorWithMsg
import gr.Json
import gr.JsonBuilder
import gr.JsonMismatch
import gr.Result
import gr.element
import gr.execute
import gr.get
import gr.httpGet
import gr.httpPost
import gr.list
import gr.load
import gr.loadOrUpdate
import gr.loadWithPaging
import gr.nullString
import gr.string
import gr.success
import java.io.File
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.coroutineScope
import okhttp3.Headers.Companion.headersOf
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import sk.renrilin.ewsmartapp.Claim
import sk.renrilin.ewsmartapp.ClaimId
import sk.renrilin.ewsmartapp.DocType
import sk.renrilin.ewsmartapp.ExternalService
import sk.renrilin.ewsmartapp.OrderProductsResult
import sk.renrilin.ewsmartapp.ProductId
import sk.renrilin.ewsmartapp.ProductToClaim
import sk.renrilin.ewsmartapp.SubmittedClaim
import sk.renrilin.ewsmartapp.core.readFile
import sk.renrilin.ewsmartapp.gson
import sk.renrilin.ewsmartapp.toClaimStatus
import zoom.at

/** Dates the claims bridge sends and takes. */
private const val CLAIMS_DATE = "yyyy-MM-dd'T'HH:mm:ss"

/** A POST to the claims bridge whose JSON body starts with the auth token. */
internal fun claimsPost(path: String, token: (JsonBuilder) -> Unit = AuthTokenBodyFirst, body: JsonBuilder.() -> Unit = {}): Request =
    httpPost("$claimsUrl$path".toHttpUrl(), JsonBuilder().apply { token(this); body() }.toString()
        .toRequestBody("application/json".toMediaType()), headersOf("Content-Type", "application/json"))

/** The request and error mapping of updateStores; a failure carries the message being handled. */
internal suspend fun <V> OkHttpClient.fetch(request: Request, parse: (Json) -> V): Result<ErrorWithMsg, V> =
    when (val result = execute(request) { parseWithErrors(it, parse) }) {
        is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg]?.msg, result.value))
        is Result.Success -> success(result.value)
    }

/**
 * Each claims message has its own path and session slot: the claim list, services per product, and
 * the home-service flag per product.
 */
suspend fun Atom<AppState>.updateClaims(http: OkHttpClient, msg: Msg.ClaimMsg) = when (msg) {
    // The list request carries only the auth token in its body.
    Msg.ClaimMsg.LoadClaims -> loadOrUpdate(S.session.claims) { http.fetch(claimsPost("claims"), ::parseClaims) }
    is Msg.ClaimMsg.LoadServices ->
        loadOrUpdate(S.session.externalServices.at(msg.productId)) { http.fetch(claimsPost("services/${msg.productId}"), ::parseExternalServices) }
    is Msg.ClaimMsg.GetProductHS -> load(S.session.isProductHS().at(msg.productId)) { http.fetch(claimsPost("home-service/${msg.productId}"), HomeServiceFlagReader) }
}

suspend fun Atom<AppState>.updateClaimDetail(http: OkHttpClient, msg: Msg.ClaimDetailMsg) =
    loadOrUpdate(S.session.claimDetails.at(msg.claimId)) {
        // Two requests in order: the claim itself, then its product by id. A failure of the first
        // fails the whole load.
        when (val claim = http.fetch(claimsPost("claims/${msg.claimId.value}")) { it.parseClaimDetail() }) {
            is Result.Failure -> claim
            // Without the product search the claim still shows, only without name and image.
            is Result.Success -> http.fetch(httpGet(nay("user/product-search/id-or-barcode/${claim.value.productId}")), ClaimWithProductMapper(claim.value))
                // Any result other than success from the product search becomes a detail with null
                // name and image.
                as? Result.Success ?: success(ClaimDetailWithProduct(claim.value, null, null))
        }
    }

suspend fun Atom<AppState>.updateClaimsSearch(http: OkHttpClient, msg: Msg.ClaimSearchMsg) = when (msg) {
    is Msg.ClaimSearchMsg.SearchOrderedProducts ->
        loadWithPaging(S.session.searchOrderedProducts.at(msg.query), hasNext = ClaimsCountCheck, append = ClaimsResultMerge) { offset ->
            when (val page = http.fetch(claimsPost("products/$offset/10") { "query"..msg.query }, ::parseOrderedProducts)) {
                is Result.Failure -> page
                is Result.Success -> page.value.let { success(it.copy(products = http.named(it.products))) }
            }
        }
    is Msg.ClaimSearchMsg.SearchInvoiceProducts -> msg.queryAndDate.let { qd ->
        loadOrUpdate(S.session.searchInvoiceProducts.at(qd)) {
            // The typed number and the date in CLAIMS_DATE form the body. Because
            // parseOrderedProduct is given the query, every found product carries the typed number
            // as its document number.
            when (val found = http.fetch(claimsPost("invoice") { "query"..qd.query; "date"..qd.date.formatDate(CLAIMS_DATE) }) { it.parseOrderedProduct(qd.query) }) {
                is Result.Failure -> found
                is Result.Success -> success(http.named(found.value))
            }
        }
    }
}

/**
 * Uses AuthTokenBodySecond in place of the default token writer, followed by the claim's fields.
 */
suspend fun Atom<AppState>.updateSubmitClaim(http: OkHttpClient, msg: Msg.SubmitClaimMsg) =
    load(S.session.submitClaim) { http.fetch(claimsPost("claims/new", AuthTokenBodySecond, msg.newClaim.body()), ::parseSubmittedClaim) }

/** Name and image of each product from the product search; products it doesn't know are left out. */
private suspend fun OkHttpClient.named(products: List<ProductToClaim>) =
    (coroutineScope { fetchClaimProducts(products, this@named) } as Result.Success).value

/**
 * stateDate is parsed into a date with CLAIMS_DATE and formatted only when shown.
 */
fun parseClaims(json: Json): List<Claim> = json["claims"].list.map {
    Claim(ClaimId(it["id"].string), it["state"].string.toClaimStatus(), it["stateText"].string,
        it["stateDate"].string.getDate(CLAIMS_DATE), ProductId(it["productId"].string))
}

/**
 * Only the name is required; every contact field may be missing.
 */
fun parseExternalServices(json: Json): List<ExternalService> = json["services"].list.map {
    ExternalService(it["name"].string, it["address"].nullString, it["email"].nullString, it["phone"].nullString, it["cell"].nullString, it["url"].nullString)
}

/**
 * An absent element gives null, so the protocol may be null and missing documents are dropped.
 */
private fun Json.attachment() = element()?.let { ClaimAttachment(this["mimeType"].string, this["type"].string, this["name"].string, this["content"].string) }

/**
 * Unlike parseClaims, the state date is turned straight into display text here.
 */
fun Json.parseClaimDetail() = ClaimDetail(
    ClaimId(this["id"].string), this["state"].string.toClaimStatus(), this["stateText"].string,
    this["stateDate"].string.getDate(CLAIMS_DATE).formatDate(), this["productState"].string, this["faultDesc"].string,
    this["name"].string, this["street"].string, this["city"].string, this["postalCode"].string, this["country"].string,
    this["phoneNumber"].string, this["email"].string, this["storeId"].nullString, this["productId"].string,
    this["photos"].list.map { it.string }, this["protocol"].attachment(), this["documents"].list.mapNotNull { it.attachment() })

/** docNo, when given, is the invoice or receipt number the products were found by. */
private fun productToClaim(p: Json, docNo: String?) = ProductToClaim(p["id"].string, p["name"].nullString ?: "", null,
    p["orderNo"].nullString?.let { DocType.Order(it, docNo ?: p["invoiceId"].string, p["position"].string) }
        ?: DocType.Receipt(docNo ?: p["receiptNo"].string, p["position"].string),
    p["boughtAt"].string.getDate(CLAIMS_DATE))

/**
 * count and total come as strings; a non-numeric value makes toInt throw.
 */
fun parseOrderedProducts(json: Json) =
    OrderProductsResult(json["products"].list.map { productToClaim(it, null) }, json["count"].string.toInt(), json["total"].string.toInt())

fun Json.parseOrderedProduct(query: String) = this["products"].list.map { productToClaim(it, query) }

/** This product with the name and first image of the product search's first hit. */
fun ProductToClaim.parseProductToClaim(json: Json) = (json["products"].list.firstOrNull() ?: throw JsonMismatch("no product $id"))
    .let { copy(name = it["name"].string, img = it["images"].list.firstOrNull()?.string) }

/**
 * toBoolean gives true only for "true", in any case; anything else is false.
 */
fun parseSubmittedClaim(json: Json) = SubmittedClaim(ClaimId(json["id"].string), json["isHomeService"].string.toBoolean(), json["storeId"].nullString)

/** An attached file with the base64 text ClaimNewActivity wrote beside it. */
private fun attachment(path: String) = gson.toJson(mapOf("name" to File(path).name, "content" to readFile(File(path + "base64"))))

/**
 * The document type decides which number fields are sent. storeId is left out when null. userData
 * is nested as a JSON string, and each photo and document becomes a JSON string of name and base64
 * content.
 */
private fun NewClaim.body(): JsonBuilder.() -> Unit = {
    "productId"..product.id
    when (val doc = product.docType) {
        is DocType.Order -> { "orderNo"..doc.orderNo; "invoiceId"..doc.invoiceId; "position"..doc.itemIndex }
        is DocType.Receipt -> { "receiptNo"..doc.receiptNo; "position"..doc.itemPosition }
    }
    "saleDate"..saleDate
    "faultDesc"..faultDesc
    "productState"..productState
    "providedAccessories"..providedAccessories
    "resolutionRequestType"..resolutionRequestType
    "note"..note
    "userData"..gson.toJson(userData)
    "originalPackage"..originalPackage
    "serialNumber"..serialNumber
    "imei"..imei
    "isHomeService"..isHomeService
    storeId?.let { "storeId"..it }
    "photos"..photosPaths.map(::attachment)
    "documents"..documentsPaths.map(::attachment)
}
