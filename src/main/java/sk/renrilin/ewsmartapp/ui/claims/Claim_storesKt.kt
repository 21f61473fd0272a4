/*
 * Lets the user pick a store for a claim. The caller starts the picker activity for a result. The
 * screen sends Msg.StoresMsg to ask for the list, then renders the state under S.session.stores as
 * loading, an error or a list of rows. updateStores fetches the list over HTTP and turns each kind
 * of failure into an ApiError. It parses the JSON into Store objects sorted by name and hands the
 * outcome to loadOrUpdate at S.session.stores2. Tapping a row returns that store as JSON in the
 * result intent and closes the screen.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.app.Activity
import android.content.Intent
import app.AppState
import app.Msg
import app.NaySession
import app.NaySessionZoom
import app.S
import app.common.extensions.getDayOrder
import app.common.utils.string
import app.core.client.nay
import app.core.client.parseWithErrors
import app.session
import app.stores
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import gr.ApiError
import gr.Atom
import gr.CoroutineMsg
import gr.ErrorWithMsg
import gr.Json
import gr.JsonRoot
import gr.ListItem
import gr.Result
import gr.State
import gr.activity
import gr.await
import gr.bind
import gr.get
import gr.httpGet
import gr.item
import gr.keys
import gr.list
import gr.loadOrUpdate
import gr.log
import gr.nullString
import gr.nullableOptional
import gr.show
import gr.string
import gr.success
import gr.extensions.activity
import gr.extensions.debounceClick
import gr.extensions.drawable
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Date
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import okhttp3.Headers.Companion.headersOf
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.databinding.ClaimStoresActivityBinding
import sk.renrilin.ewsmartapp.databinding.ClaimStoresItemBinding
import sk.renrilin.ewsmartapp.gson
import sk.renrilin.ewsmartapp.rest.model.Location
import sk.renrilin.ewsmartapp.rest.model.apiHelper.OpenHours
import sk.renrilin.ewsmartapp.send
import zoom.Optional
import zoom.compose

/**
 * Starts the store picker for a result, so the chosen store comes back to this activity's
 * onActivityResult with STORES_REQUEST_CODE.
 */
fun Activity.startClaimStoresActivity() {
    val intent = Intent(this, ClaimsStoresActivity::class.java)
    startActivityForResult(intent, STORES_REQUEST_CODE)
}

internal fun ClaimStoresActivityBinding.show() {
    // Requests the store list as soon as the screen is shown; the retry button and pull-to-refresh
    // send the same message.
    send(Msg.StoresMsg)

    toolbar.toolbarTitle.text =
        string(R.string.claim_summary_store_selection)

    toolbar.activityToolbar.apply {
        navigationIcon =
            root.drawable(R.drawable.ic_arrow_back)
        setNavigationOnClickListener {
            root.activity.finish()
        }
    }

    error.tryAgain.debounceClick {
        send(Msg.StoresMsg)
    }

    swipeRefresh.setOnRefreshListener {
        send(Msg.StoresMsg)
    }

    bind(S.session.stores) {
        // A null state is skipped, leaving the views as they are.
        it ?: return@bind

        it.show(loading,
                error.root,
                swipeRefresh,
                {
                    // On failure the refresh spinner is stopped before the error text is set, so a
                    // failed pull-to-refresh does not keep spinning.
                    swipeRefresh.isRefreshing = false
                    error.errorText.text =
                            string(R.string.claim_summary_load_stores_failed)
                },
                { value, update ->
                    recycler.show(value.map(::storeItem))
                    // The spinner stays on while an update is pending over already loaded data,
                    // and stops once update is null.
                    swipeRefresh.isRefreshing = update != null
                })
    }
}

fun storeItem(store: Store): ListItem =
        item(ClaimStoresItemBinding::inflate) {
            name.text = store.name
            address.text =
                    "${store.addressStreet}, ${store.addressCity}, " +
                    "${store.addressZip}"
            // Today's hours are looked up by the day order from getDayOrder turned into a string
            // key, matching the keys parseStores reads from openHours; a day missing from the map
            // yields null.
            openingHours.text = store.openHours.openHours[Date().getDayOrder().toString()]

            root.debounceClick {
                activity.apply {
                    val returnIntent = Intent().apply {
                        // The whole store travels back as JSON under the "store" extra, so the
                        // receiver has to parse it back into the same Store shape.
                        putExtra("store", gson.toJson(store))
                    }
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                }
            }
        }

suspend
fun Atom<AppState>.updateStores(httpClient: OkHttpClient): Unit? {
    // Without a session or a drsId nothing is fetched and null is returned; otherwise Unit is
    // returned after loadOrUpdate is called.
    state().session?.drsId ?: return null

    loadOrUpdate(S.session.stores2) {
        val request = httpGet(
                nay("user/stores"),
                headersOf("Content-Type", "application/json"))

        // Declared outside the try so the catch branches can report whatever status code, headers
        // and body text were reached before the failure.
        var response: Response? = null
        var body: ResponseBody? = null
        var bodyString: String? = null
        val result: Result<ApiError, List<Store>> = try {
            response = httpClient.newCall(request).await()
            body = response.body
            if (response.isSuccessful) {
                // The body is read only for successful responses; a null body makes the !! throw,
                // and the catch turns that into BadResponse through its else branch.
                bodyString = body!!.string()
                val element = JsonParser.parseString(bodyString)
                parseWithErrors(JsonRoot(element)) { json -> parseStores(json) }
            } else {
                // Error statuses are reported with the path, code and headers but no body text.
                Result.Failure(ApiError.BadResponse(
                        request.url.encodedPath, response.code, response.headers, "null", ""))
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of being recorded as a
            // failed load.
            if (e is CancellationException) throw e
            // Map parse and transport failures to an ApiError
            val apiError = when (e) {
                is JsonSyntaxException -> ApiError.BadResponse(
                        request.url.encodedPath,
                        response?.code ?: 0,
                        response?.headers ?: headersOf(),
                        bodyString ?: e.message ?: "null",
                        e.toString())
                is SocketTimeoutException -> ApiError.Timeout(e.message ?: "")
                is IOException ->
                    if (e is UnknownHostException || e is ConnectException) {
                        // SocketTimeoutException is itself an IOException, so the earlier timeout
                        // branch must stay above this one; unknown host and refused connection
                        // both count as no connection.
                        ApiError.NoConnection(e.message ?: "")
                    } else {
                        // Any other I/O failure keeps the request details, with the body text when
                        // it was read, else the exception message.
                        ApiError.IOException(
                                request.url.encodedPath,
                                response?.code ?: 0,
                                response?.headers ?: headersOf(),
                                bodyString ?: e.message ?: "null",
                                e.toString())
                    }
                else -> ApiError.BadResponse(
                        request.url.encodedPath,
                        response?.code ?: 0,
                        response?.headers ?: headersOf(),
                        bodyString ?: e.message ?: "null",
                        e.toString())
            }
            val failure = Result.Failure(apiError)
            failure.log("http execute error")
            failure
        } finally {
            // Runs on success and on failure alike, closing the body whether or not it was read.
            body?.close()
        }

        // This value is the result of the loadOrUpdate block; an ApiError is wrapped with the
        // message from the coroutine context's CoroutineMsg element, or null when the context has
        // none.
        when (result) {
            is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg]?.msg, result.value))
            is Result.Success -> success(result.value)
        }
    }
    return Unit
}

/**
 * Reads id, name, lat and lon with string, while the address parts and note use nullString. The
 * list is sorted by name, so stores named C, A, B come out as A, B, C.
 */
fun parseStores(json: Json): List<Store> =
        json.get("stores").list.map { store ->
            val storeId = store.get("id").string
            val storeName = store.get("name").string
            val addressStreet = store.get("address").get("street").nullString
            val addressCity = store.get("address").get("city").nullString
            val addressZip = store.get("address").get("zip").nullString
            // Every key under openHours becomes a day entry with its string value, giving the map
            // that storeItem indexes with today's day order.
            val openingHours = store.get("openHours").keys.map { day ->
                day to store.get("openHours").get(day).string
            }.toMap().let { OpenHours(it) }
            val location = Location(store.get("location").get("lat").string, store.get("location").get("lon").string)
            val note = store.get("note").nullString

            Store(storeId, storeName, addressStreet, addressCity, addressZip, openingHours, location, note)
        }.sortedBy { it.name }

/**
 * Focuses the stores field of a NaySession; setting it copies the session with stores replaced.
 */
val NaySessionZoom.stores2: Optional<NaySession, State<ErrorWithMsg, List<Store>>>
    get() = nullableOptional(NaySession::stores) { a, state -> a.copy(stores = state) }

/**
 * Lets any optional that reaches a NaySession reach further into its stores state, as
 * S.session.stores2 does in updateStores.
 */
val <A> Optional<A, NaySession>.stores2: Optional<A, State<ErrorWithMsg, List<Store>>>
    get() = compose(NaySessionZoom.stores2)

/**
 * Request code passed to startActivityForResult; the caller matches it against the request code
 * when the result arrives.
 */
const val STORES_REQUEST_CODE = 1
