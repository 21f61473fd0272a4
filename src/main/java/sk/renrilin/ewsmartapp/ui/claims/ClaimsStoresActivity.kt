/*
 * Passes the ClaimStoresActivityBinding inflater and its show function to the base activity
 * through ui.
 */
package sk.renrilin.ewsmartapp.ui.claims

import app.ui.base.GRBaseActivity
import app.ui.base.ui
import sk.renrilin.ewsmartapp.databinding.ClaimStoresActivityBinding

class ClaimsStoresActivity : GRBaseActivity(ui(ClaimStoresActivityBinding::inflate, ClaimStoresActivityBinding::show))
