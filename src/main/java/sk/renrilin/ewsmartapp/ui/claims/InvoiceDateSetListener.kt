/*
 * Turns a date picked in the date picker dialog into a Date and emits it on selectedDate, launched
 * in the activity's lifecycle scope so the emit is tied to that lifecycle.
 */
package sk.renrilin.ewsmartapp.ui.claims

import androidx.lifecycle.lifecycleScope

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import gr.activity

import java.util.Calendar

import kotlinx.coroutines.launch

import sk.renrilin.ewsmartapp.databinding.ClaimsSearchTabInvoiceBinding

internal class InvoiceDateSetListener(
    private val binding: ClaimsSearchTabInvoiceBinding
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // Only year, month and day are set, so the time of day stays at the moment getInstance was
        // called.
        calendar.set(year, monthOfYear, dayOfMonth)
        binding.activity.lifecycleScope.launch {
            selectedDate.emit(calendar.time)
        }
    }
}
