/*
 * Claim success screen: ui inflates its binding and passes it to show.
 */
package sk.renrilin.ewsmartapp.ui.claims

import app.ui.base.GRBaseActivity
import app.ui.base.ui
import sk.renrilin.ewsmartapp.databinding.ClaimSuccessActivityBinding

class ClaimSuccessActivity : GRBaseActivity(ui(ClaimSuccessActivityBinding::inflate, ::show))
