/*
 * An activity built by passing ClaimsActivityBinding's inflate and show functions to
 * GRBaseActivity through ui.
 */
package sk.renrilin.ewsmartapp.ui.claims

import app.ui.base.GRBaseActivity
import app.ui.base.ui
import sk.renrilin.ewsmartapp.databinding.ClaimsActivityBinding

class ClaimsActivity : GRBaseActivity(ui(ClaimsActivityBinding::inflate, ClaimsActivityBinding::show))
