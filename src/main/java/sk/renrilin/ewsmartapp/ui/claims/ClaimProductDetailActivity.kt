/*
 * Claim product detail screen, built by ui from its binding and show. It forwards each
 * onActivityReenter result to an assignable callback, which does nothing while null.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.content.Intent
import app.ui.base.GRBaseActivity
import app.ui.base.ui
import sk.renrilin.ewsmartapp.databinding.ClaimsProductDetailActivityBinding

class ClaimProductDetailActivity : GRBaseActivity(ui(ClaimsProductDetailActivityBinding::inflate, ::show)) {

    var onActivityReenter: ((Intent?) -> Unit)? = null

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        onActivityReenter?.invoke(data)
    }
}
