/*
 * Holds the app's one state atom and a bounded message inbox, with helpers around them. Callers
 * change state only by sending messages into the inbox. Readers watch the state as a flow,
 * narrowed and deduplicated through select. setCurrentUser is one such sender, and initDorsalin
 * sets up the Dorsalin SDK by brand.
 */
@file:JvmName("AppKt")

package sk.renrilin.ewsmartapp

import android.app.Application
import app.AppState
import app.Msg
import app.NaySession
import com.dorsalin.sdk.Dorsalin
import com.dorsalin.sdk.models.DorsalinConfiguration
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import common.docTypeType
import common.registerTypes
import gr.Atom
import gr.BaseMsg
import gr.flow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import sk.renrilin.ewsmartapp.util.BrandUtil

internal val privateAppState = Atom(AppState())

/**
 * With capacity 512, the 513th unread message makes send throw.
 */
internal val messageInbox = Channel<BaseMsg>(
        capacity = 512
)

@get:JvmName("appStateValue")
val appState = privateAppState.flow

@get:JvmName("gsonValue")
val gson = GsonBuilder()
    .registerTypes(
        docTypeType
    )
    .create()

fun send(msg: BaseMsg) {

    // trySend never suspends. Once 512 messages sit unread it returns false, and this throws rather
    // than silently dropping the message.
    val result = messageInbox.trySend(msg).isSuccess

    if (!result) {
        throw RuntimeException("Armageddon, message channel is full!")
    }
}

fun getAppState() = appState

/**
 * distinctUntilChanged compares with equals, so a state change that leaves the selected value
 * equal emits nothing.
 */
fun <A> select(getter: AppState.() -> A): Flow<A> = appState.map { it.getter() }.distinctUntilChanged()
fun <B> (AppState.() -> B).getFlow() = select(this)
/**
 * Null selections are dropped, not emitted.
 */
fun <B: Any> (AppState.() -> B?).getNotNullFlow() = getFlow().filterNotNull()

fun getGson() : Gson = gson

/**
 * A null id clears the session; any other id replaces it with a new session holding that id and
 * null.
 */
fun setCurrentUser(drsId: String?) = send(Msg.ChangeState {
    copy(session = drsId?.let { NaySession(it, null) })
})

/**
 * The authorization, project token and base URL are picked by BrandUtil.isNayBrand(); the push
 * icon is the same for every brand.
 */
internal fun Application.initDorsalin() {
    val dorsalinConfig = DorsalinConfiguration()
    dorsalinConfig.authorization = if (BrandUtil.isNayBrand()) {
        "Token <DORSALIN_AUTH_TOKEN_NAY>"
    } else {
        "Token <DORSALIN_AUTH_TOKEN_OTHER>"
    }
    dorsalinConfig.projectToken = if (BrandUtil.isNayBrand()) {
        "<DORSALIN_PROJECT_TOKEN_NAY>"
    } else {
        "<DORSALIN_PROJECT_TOKEN_OTHER>"
    }
    dorsalinConfig.baseURL = if (BrandUtil.isNayBrand()) {
        "https://nay-api.dorsalin.com"
    } else {
        "https://nay-api.dorsalin.com"
    }
    dorsalinConfig.pushIcon = R.drawable.push_logo_small
    Dorsalin.init(this, dorsalinConfig)
}
