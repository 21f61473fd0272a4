/*
 * Helpers that build ListItem values from binding callbacks and pass them to a RecyclerListView.
 * Each show variant maps every element of items through item() and hands the resulting list to the
 * view's own show.
 */
package gr

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * This is an unchecked cast, so it throws ClassCastException if the adapter is not a
 * RecyclerAdapter.
 */
val RecyclerListView.grAdapter get() = adapter as RecyclerAdapter

fun <VB: ViewBinding> item(
    inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    attached: VB.() -> Unit = {},
    show: VB.() -> Unit = {}
): ListItem =
    ListItem(inflate, show, attached)

fun <A> RecyclerListView.show(items: Iterable<A>, transform: (A) -> ListItem) =
    show(items.map(transform))

fun <A, VB : ViewBinding> RecyclerListView.show(
    items: Iterable<A>,
    inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    show: VB.(A) -> Unit
) =
    show(items.map { item(inflate, show = { show(it) }) })

/**
 * The index follows the iteration order of items and starts at zero.
 */
fun <A, VB : ViewBinding> RecyclerListView.showIndexed(
    items: Iterable<A>,
    inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    show: VB.(Int, A) -> Unit
) =
    show(items.mapIndexed { index, a -> item(inflate, show = { show(index, a) }) })
