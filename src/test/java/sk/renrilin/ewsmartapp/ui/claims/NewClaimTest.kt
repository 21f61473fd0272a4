/*
 * Walks the new-claim flow: searching bought products by name or by invoice, the product's service
 * and warranty options, and filling, checking and submitting the claim form. search and
 * productDetail chain openClaims into the product search and the product's claim detail. Each
 * screen is reached by clicking a shown text and reading the next started activity. Dialogs are
 * read as the latest one shown, and results from the file chooser and the store picker are fed
 * back by hand.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.io.File
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import sk.renrilin.ewsmartapp.R

class NewClaimTest : ClaimsAppTest() {
    /**
     * Goes from the claims overview through the new-claim button to the product search.
     */
    private fun search(): ClaimsSearchActivity = openClaims().let { claims ->
        claims.click(claims.string(R.string.claims_new_claim))
        claims.opens(ClaimsSearchActivity::class.java)
    }

    private fun productDetail(name: String): ClaimProductDetailActivity = search().let { search ->
        search.click(name)
        search.opens(ClaimProductDetailActivity::class.java)
    }

    private fun dialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    /**
     * Each form field is a wrapper layout holding an EditText with the id input_edit, so the text
     * is set on that inner field.
     */
    private fun View.edit(id: Int, text: String) = findViewById<View>(id).findViewById<EditText>(R.id.input_edit).setText(text)

    @Test
    fun findsBoughtProductsByNameAndByInvoiceNumberAndDate() {
        val search = search()
        search.waitText("Smartfón Nova X 128 GB", "Ochranné puzdro Nova X")
        search.findViewById<EditText>(R.id.search).setText("slúch")
        search.waitText("Bezdrôtové slúchadlá Sonic Air", "Káblové slúchadlá Basic")
        assertFalse(search.shows("Smartfón Nova X 128 GB"))

        // Selecting the second tab moves the ViewPager2, whose first child is its internal
        // RecyclerView. The invoice page's holder exists only after it has been laid out.
        search.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val pages = search.findViewById<ViewPager2>(R.id.view_pager).getChildAt(0) as RecyclerView
        waitFor { pages.findViewHolderForAdapterPosition(1) != null }
        val invoice = pages.findViewHolderForAdapterPosition(1)!!.itemView
        invoice.findViewById<EditText>(R.id.search).setText("5100000007")
        invoice.findViewById<View>(R.id.search_date).performClick()
        waitFor { search.supportFragmentManager.findFragmentByTag("invoiceDate") != null }
        val picker = search.supportFragmentManager.findFragmentByTag("invoiceDate") as DatePickerDialog
        val bought = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -40) }
        // The picker's listener is called directly with a date 40 days back, as if the user had
        // picked it. Calendar's zero-based month is passed on unchanged.
        picker.onDateSetListener.onDateSet(picker, bought[Calendar.YEAR], bought[Calendar.MONTH], bought[Calendar.DAY_OF_MONTH])
        waitFor { find(invoice, "Smartfón Nova X 128 GB") != null && find(invoice, "Ochranné puzdro Nova X") != null }
    }

    @Test
    fun serviceCentresWarrantyCheckAndHomeService() {
        val search = search()
        fun open(query: String, name: String): ClaimProductDetailActivity {
            search.findViewById<EditText>(R.id.search).setText(query)
            search.click(name)
            return search.opens(ClaimProductDetailActivity::class.java)
        }
        val lite = open("lite", "Smartfón Nova Lite 64 GB")
        lite.waitText("Nova Servis Bratislava", "+421250000001", "servis@nova.example")
        lite.click("Mlynské nivy 10, Bratislava")
        // Tapping the address starts an intent whose data is a navigation URI with the address as
        // its query.
        assertEquals("google.navigation:q=Mlynské nivy 10, Bratislava", shadowOf(lite).nextStartedActivity.data.toString())
        lite.click("servis@nova.example")
        // Tapping the e-mail address opens a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(lite).nextStartedActivity.action)

        val old = open("sonic", "Bezdrôtové slúchadlá Sonic Air")
        old.waitText(old.string(R.string.claims_product_detail_external_services_not_available_message))
        old.click(old.string(R.string.claims_product_detail_claim_button))
        // For this product, the claim button shows the older-than-two-years dialog and starts no
        // screen.
        assertEquals(old.string(R.string.claims_product_detail_home_older_two_years), shadowOf(dialog()).message)
        assertEquals(null, shadowOf(old).nextStartedActivity)

        val coffee = open("kávovar", "Kávovar Barista Mini")
        coffee.click(coffee.string(R.string.claims_product_detail_claim_button))
        // This product offers home service: its dialog appears, and confirming it opens the claim
        // form.
        waitFor { shadowOf(dialog()).title == coffee.string(R.string.claims_product_detail_home_service_dialog_title) }
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val form = coffee.opens(ClaimNewActivity::class.java)
        form.waitText(form.string(R.string.claims_new_go_to_summary))
        // The product numbers section is hidden in the form reached through home service.
        assertFalse(form.findViewById<View>(R.id.product_numbers).isShown)
    }

    /**
     * pickDocument opens a chooser. The picked file comes back as an activity result with request
     * code 3 and the file's URI, and its name must then appear.
     */
    private fun ClaimNewActivity.attach(file: File) {
        pickDocument()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(this).nextStartedActivity.action)
        shadowOf(this).callOnActivityResult(3, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitText(file.name)
    }

    @Test
    fun fillsChecksAndSubmitsAClaimThatThenIsPending() {
        val product = productDetail("Smartfón Nova X 128 GB")
        product.click(product.string(R.string.claims_product_detail_claim_button))
        val form = product.opens(ClaimNewActivity::class.java)
        val toSummary = form.string(R.string.claims_new_go_to_summary)
        form.click(toSummary)
        // Going to the summary with an empty form shows the validation dialog.
        assertEquals(form.string(R.string.claims_new_validation_dialog), shadowOf(dialog()).message)
        form.window.decorView.run {
            edit(R.id.claim_new_desc_input, "Displej bliká")
            edit(R.id.claim_new_additional_input, "Oprava")
        }
        form.findViewById<RadioButton>(R.id.claim_new_status_radio_full).isChecked = true
        form.findViewById<RadioButton>(R.id.claim_new_execution_radio_repair).isChecked = true
        // 11 shl 20 is 11 × 1,048,576 = 11,534,336 bytes. The next summary step must answer it
        // with the attachment-size dialog.
        form.attach(File(form.cacheDir, "velka.pdf").apply { writeBytes(ByteArray(11 shl 20)) })
        form.click(toSummary)
        assertEquals(form.string(R.string.claims_new_attachments_size_dialog_message), shadowOf(dialog()).message)
        // Removing the oversized file clears it from the list before a small one is attached.
        form.findViewById<View>(R.id.attachment_remove_button).performClick()
        waitFor { !form.shows("velka.pdf") }
        form.attach(File(form.cacheDir, "doklad.pdf").apply { writeText("%PDF-1.4 doklad") })
        form.click(toSummary)

        val summary = form.opens(NewClaimSummaryActivity::class.java)
        summary.waitText("Displej bliká", "doklad.pdf")
        // The summary prefills the signed-in user's name.
        assertEquals("Ján Demo", summary.findViewById<EditText>(R.id.name_text).text.toString())
        summary.findViewById<EditText>(R.id.phone_text).setText("+421900111222")
        summary.click(summary.string(R.string.claim_summary_choose_store))
        val stores = summary.opens(ClaimsStoresActivity::class.java)
        stores.click("Bratislava Petržalka")
        // The store screen's result code and intent are passed to the summary by hand with request
        // code 1, and the chosen store must then be shown.
        shadowOf(summary).callOnActivityResult(1, shadowOf(stores).resultCode, shadowOf(stores).resultIntent)
        summary.waitText("Bratislava Petržalka")
        summary.click(summary.string(R.string.claim_summary_submit))

        val success = summary.opens(ClaimSuccessActivity::class.java)
        waitFor { success.findViewById<TextView>(R.id.claim_success_claim_no).text.contains("41000001") }
        // Waits until the claim number text contains the expected digits, then takes its last line
        // as the claim id.
        val id = success.findViewById<TextView>(R.id.claim_success_claim_no).text.lines().last()
        success.waitText("Bratislava Petržalka")
        success.click(success.string(R.string.claim_success_done))
        // Done returns to the claims overview, which now lists the new claim as accepted.
        success.opens(ClaimsActivity::class.java).waitText("Claim $id", "Accepted", "Smartfón Nova X 128 GB")
        assertTrue(id.isNotEmpty())
    }
}
