/*
 * Keeps one Bundle across recreation: onCreate copies in the saved nested bundle and calls
 * onRestore, while onSaveInstanceState lets onSave fill it first.
 */
package sk.renrilin.ewsmartapp.core

import android.os.Bundle
import androidx.fragment.app.Fragment

class BundleSaver: Fragment() {
	private val state = Bundle()

	var onSave: (Bundle) -> Unit = {}
	var onRestore: (Bundle) -> Unit = {}
		set(value) {
			field = value
			// A restorer assigned after onCreate still runs at once on the already-restored state.
			value(state)
		}

	override fun onCreate(savedInstanceState: Bundle?) {
		if(savedInstanceState != null)
			savedInstanceState.getBundle("BundleSaver")?.also { state.putAll(it) }
		super.onCreate(savedInstanceState)
		onRestore(state)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		onSave(state)
		outState.putBundle("BundleSaver", state)
	}
}
