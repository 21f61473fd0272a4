/*
 * Resends the message carried by a NextPage.Error when clicked; a null msg sends nothing, and any
 * other NextPage type fails the cast.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.view.View

import gr.NextPage

import sk.renrilin.ewsmartapp.send

class LoadMoreErrorClick(private val next: NextPage) : (View) -> Unit {
    override fun invoke(view: View) {
        (next as NextPage.Error).e.msg?.let { send(it) }
    }
}
