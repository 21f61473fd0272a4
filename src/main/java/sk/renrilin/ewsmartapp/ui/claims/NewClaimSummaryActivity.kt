/*
 * Inflates the summary layout, passes it and a nullable store Atom to show, and fills that Atom
 * from a returned activity result.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.content.Intent
import android.os.Bundle

import app.ui.base.GRBaseActivity

import gr.Atom

import sk.renrilin.ewsmartapp.gson
import sk.renrilin.ewsmartapp.databinding.ClaimsNewSummaryActivityBinding

class NewClaimSummaryActivity : GRBaseActivity() {

    /**
     * Starts as null until a matching activity result supplies a store.
     */
    private val store = Atom<Store?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ClaimsNewSummaryActivityBinding.inflate(layoutInflater)
            .also { binding ->
                setContentView(binding.root)
                // Posted so that show runs after setContentView, from the view's message queue
                // rather than inside onCreate.
                binding.root.post { show(binding, store) }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Accepts only request code 1 with RESULT_OK and non-null data; the "store" extra is
        // parsed as Store JSON.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            store.update {
                gson.fromJson(data.getStringExtra("store"), Store::class.java)
            }
        }
    }
}
