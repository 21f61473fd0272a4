/*
 * Runs the product search where a claim starts, with a "my products" tab and an invoice tab in a
 * ViewPager. Each tab turns its text field into a flow of text, waits 300 ms after typing stops,
 * and drops repeats. For each new query it sends a search message, then follows only that query's
 * result in the session. The invoice tab also combines the text with the date in selectedDate.
 * Paged results end in a load-more row that requests the next page once per resume token. A logout
 * dialog clears local data and returns to sign-in.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.app.Activity
import app.Msg
import app.common.extensions.formatDate
import app.common.utils.string
import com.google.android.material.tabs.TabLayoutMediator
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import gr.Content
import gr.ErrorWithMsg
import gr.State
import gr.ListItem
import gr.NextPage
import gr.RecyclerAdapter
import gr.Resume
import gr.activity
import gr.bind
import gr.extensions.debounceClick
import gr.extensions.drawable
import gr.extensions.string
import gr.extensions.visibleIf
import gr.item
import gr.show
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.WeakHashMap
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import sk.renrilin.ewsmartapp.ProductToClaim
import sk.renrilin.ewsmartapp.QueryAndDate
import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.activity.LoginActivity
import sk.renrilin.ewsmartapp.databinding.ClaimsSearchActivityBinding
import sk.renrilin.ewsmartapp.databinding.ClaimsSearchTabBinding
import sk.renrilin.ewsmartapp.databinding.ClaimsSearchTabInvoiceBinding
import sk.renrilin.ewsmartapp.select
import sk.renrilin.ewsmartapp.send
import sk.renrilin.ewsmartapp.service.DatabaseService
import sk.renrilin.ewsmartapp.service.NAYFirebaseMessagingService
import sk.renrilin.ewsmartapp.util.DialogUtil
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator

/** The purchase date of the invoice search, set by its date picker. */
internal val selectedDate = MutableStateFlow(Date())

/**
 * Tab titles follow the adapter order: the first is my products, the second the invoice.
 */
fun ClaimsSearchActivityBinding.show() {
    toolbarTitle.text = string(R.string.claims_search_title)
    activityToolbar.navigationIcon = root.drawable(R.drawable.ic_arrow_back)
    activityToolbar.setNavigationOnClickListener { activity.finish() }
    // Both tabs are list items whose show actions bind the two tab screens.
    viewPager.adapter = RecyclerAdapter().apply {
        show(listOf(item(ClaimsSearchTabInflater, show = ShowMyProductsAction), item(ClaimsSearchTabInvoiceInflater, show = ShowInvoiceOrderAction)))
    }
    TabLayoutMediator(tabLayout, viewPager) { tab, i ->
        tab.text = string(if (i == 0) R.string.claims_search_my_products else R.string.claims_search_invoice)
    }.attach()
}

/** The "my products" tab: the ordered products matching the typed text, a page at a time. */
internal fun showMyProducts(binding: ClaimsSearchTabBinding) = with(binding) {
    // Clearing fires the text watcher, so an empty query is searched like any other.
    searchInputClear.debounceClick { search.setText("") }
    emptyLayout.loadingProgressText.text = string(R.string.claims_search_no_products)
    // The current text is sent at once so the tab searches without typing. awaitClose removes the
    // watcher when collection stops.
    bind(callbackFlow {
        val watcher = SearchTextWatcher(binding, this)
        search.addTextChangedListener(watcher)
        trySend(search.string)
        awaitClose(RemoveProductSearchWatcher(binding, watcher))
    }.debounce(300).distinctUntilChanged().flatMapLatest { query ->
        send(Msg.ClaimSearchMsg.SearchOrderedProducts(query))
        // Pull-to-refresh repeats whichever query is current.
        swipeRefresh.setOnRefreshListener(ReloadOrderedProductsListener(query))
        // The session has no entry until the search runs, so nulls are skipped; the query travels
        // with each state for the handlers.
        QueryFlow(select { session?.searchOrderedProducts?.get(query) }.filterNotNull(), query)
    }) { (state, query) -> state.show(loading, error.root, swipeRefresh, MyProductsErrorHandler(binding, query), MyProductsPageRenderer(binding)) }
}

/** The "invoice" tab: the products of the invoice or receipt with the typed number and the picked date. */
internal fun showInvoiceOrder(binding: ClaimsSearchTabInvoiceBinding) = with(binding) {
    searchInputClear.debounceClick { search.setText("") }
    emptyLayout.loadingProgressText.text = string(R.string.claims_search_no_invoice)
    // Not focusable, so a tap opens the date picker instead of the keyboard.
    searchDate.isFocusable = false
    searchDate.debounceClick {
        // The picker starts at the current selection and stops at today, so no future date can be
        // picked.
        DatePickerDialog.newInstance(InvoiceDateSetListener(binding), Calendar.getInstance().apply { time = selectedDate.value })
            .apply { maxDate = Calendar.getInstance() }.show(activity.supportFragmentManager, "invoiceDate")
    }
    // Same text flow as the other tab, debounced but not yet deduplicated.
    val query = callbackFlow {
        val watcher = InvoiceSearchTextWatcher(binding, this)
        search.addTextChangedListener(watcher)
        trySend(search.string)
        awaitClose(RemoveInvoiceSearchWatcher(binding, watcher))
    }.debounce(300)
    // Either a new number or a new date gives a new pair; equal pairs are dropped.
    bind(combine(query, selectedDate) { q, d -> QueryAndDate(q, d) }.distinctUntilChanged().flatMapLatest { qd ->
        searchDate.setText(qd.date.formatDate())
        swipeRefresh.setOnRefreshListener(InvoiceRefreshListener(qd))
        // A blank number sends no request.
        if (qd.query.isNotBlank()) send(Msg.ClaimSearchMsg.SearchInvoiceProducts(qd))
        // A blank number searches nothing and shows an empty list.
        QueryDateFlow(select<State<ErrorWithMsg, List<ProductToClaim>>?> { if (qd.query.isBlank()) Content(emptyList()) else session?.searchInvoiceProducts?.get(qd) }
            .filterNotNull(), qd)
    }) { (state, qd) -> state.show(loading, error.root, swipeRefresh, InvoiceLoadErrorHandler(binding, qd), InvoiceProductsRenderer(binding, qd)) }
}

/**
 * Resume tokens already sent, held weakly so they can be collected along with their pages. A
 * load-more row that is attached again does not request the same page twice.
 */
private val resumed = Collections.newSetFromMap(WeakHashMap<Resume, Boolean>())

/** The row after a page: loads the next page once it is shown, or offers a retry when that failed. */
internal fun NextPage.loadMoreItem(): List<ListItem> = if (this == NextPage.None) emptyList() else listOf(
    item(ClaimsLoadMoreItemInflater, attached = {
        val next = this@loadMoreItem
        if (next is NextPage.Available && resumed.add(next.resume)) send(next.resume)
    }) {
        // A spinner while the next page loads; after a failure, the error and its retry instead.
        loading.visibleIf(this@loadMoreItem !is NextPage.Error)
        pagingError.visibleIf(this@loadMoreItem is NextPage.Error)
        if (this@loadMoreItem is NextPage.Error) pagingRetry.debounceClick(LoadMoreErrorClick(this@loadMoreItem))
    })

/** The server refused the sign-in: asks to sign in again, dropping the local session data. */
fun Activity.logoutDialog() = DialogUtil.showInfo(this, R.string.bad_token_logout) { _, _ ->
    NAYFirebaseMessagingService.deleteToken()
    // The local database is cleared before the login screen opens.
    ServiceLocator.get(DatabaseService::class.java).clear()
    LoginActivity.call(this)
}
