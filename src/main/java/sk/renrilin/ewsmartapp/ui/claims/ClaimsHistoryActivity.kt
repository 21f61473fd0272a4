/*
 * An activity built by passing ClaimsHistoryBinding's inflate and show functions to GRBaseActivity
 * through ui.
 */
package sk.renrilin.ewsmartapp.ui.claims

import app.ui.base.GRBaseActivity
import app.ui.base.ui
import sk.renrilin.ewsmartapp.databinding.ClaimsHistoryBinding

class ClaimsHistoryActivity : GRBaseActivity(ui(ClaimsHistoryBinding::inflate, ClaimsHistoryBinding::show))
