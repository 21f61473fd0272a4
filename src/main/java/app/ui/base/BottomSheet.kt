/*
 * Builds a bottom sheet dialog from a binding factory, inflating with the hosting activity's
 * inflater, lets the caller configure the binding and dialog, then shows it expanded.
 */
package app.ui.base

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.dorsalin.sdk.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import gr.getActivity

fun <VB : ViewBinding> ViewBinding.bottomSheet(
    binding: (LayoutInflater) -> VB,
    viewLogic: VB.(BottomSheetDialog) -> Unit
) {
    val dialog = BottomSheetDialog(root.context)
    val viewBinding = binding(getActivity().layoutInflater)
    dialog.setContentView(viewBinding.root)
    // setOnShowListener keeps only one listener, so a show listener set inside viewLogic replaces
    // this expansion.
    dialog.expandOnShow()
    viewLogic(viewBinding, dialog)
    dialog.show()
}

fun BottomSheetDialog.expandOnShow() = setOnShowListener { _ ->
    val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
    bottomSheet?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
}
