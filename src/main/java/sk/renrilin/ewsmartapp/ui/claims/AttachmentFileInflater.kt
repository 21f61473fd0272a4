/*
 * Wraps ItemAttachmentFileBinding.inflate as a (LayoutInflater, ViewGroup?, Boolean) function
 * value, passing all three arguments through unchanged, so it can serve as a binding factory.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.view.LayoutInflater
import android.view.ViewGroup

import sk.renrilin.ewsmartapp.databinding.ItemAttachmentFileBinding

private object AttachmentFileInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemAttachmentFileBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemAttachmentFileBinding =
            ItemAttachmentFileBinding.inflate(inflater, parent, attachToParent)
}
