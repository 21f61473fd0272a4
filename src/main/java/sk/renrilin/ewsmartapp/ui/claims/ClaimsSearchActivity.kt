/*
 * Hosts the claims search screen by handing GRBaseActivity a ui built from ClaimsSearchInflater
 * and ClaimsSearchShower. onCreate adds nothing beyond the base call.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.os.Bundle

import app.ui.base.GRBaseActivity
import app.ui.base.ui

class ClaimsSearchActivity : GRBaseActivity(
				ui(
								binding = ClaimsSearchInflater,
								viewLogic = ClaimsSearchShower
				)) {
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}
}
