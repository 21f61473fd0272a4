/*
 * Dialog button listener that opens the app settings screen from the binding's activity, ignoring
 * both the dialog passed in and which button was pressed.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.content.DialogInterface
import gr.getActivity
import sk.renrilin.ewsmartapp.databinding.ClaimDetailActivityBinding
import sk.renrilin.ewsmartapp.util.extensions.openAppSettings

internal class OpenSettingsListener(
        private val binding: ClaimDetailActivityBinding
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        binding.getActivity().openAppSettings()
    }
}
