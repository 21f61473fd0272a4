/*
 * Singleton function that inflates an attachment item binding, handing the inflater, optional
 * parent and attach flag straight to the generated inflate method.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.view.LayoutInflater
import android.view.ViewGroup
import sk.renrilin.ewsmartapp.databinding.ItemAttachmentFileBinding

internal object ItemAttachmentFileInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemAttachmentFileBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, b: Boolean) = ItemAttachmentFileBinding.inflate(inflater, parent, b)
}
