/*
 * Ties a slice of AppState to a BundleSaver fragment: saving serializes the lens value to JSON,
 * and restoring parses it and sends a ChangeState message that writes it back through the lens.
 */
package sk.renrilin.ewsmartapp.core

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.AppState
import app.Msg
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import sk.renrilin.ewsmartapp.appState
import sk.renrilin.ewsmartapp.send
import zoom.Lens

val gson = Gson()

inline fun <reified A> AppCompatActivity.saveAndRestore(ref: Lens<AppState, A>) {
	val bundleSaver = getOrCreate<BundleSaver>()

	bundleSaver.apply {
		onSave = { bundle ->
			runBlocking {
				appState.map{ref.get(it)}.first().also {
					bundle.putString("state", gson.toJson(it))
				}
			}
		}

		onRestore = { bundle ->
			bundle.getString("state").run {
				gson.fromJson<A>(this, A::class.java)
			}?.also {
				send(Msg.ChangeState { ref.set(this, it) })
			}
		}
	}
}


inline fun  <reified F: Fragment> AppCompatActivity.getOrCreate(): F {
	val fm: FragmentManager = this.supportFragmentManager
	// Uses the class name as the tag; commitNow adds the fragment synchronously, so the second
	// lookup finds it.
	val fragment = fm.findFragmentByTag(F::class.java.name)
		?: fm.beginTransaction().add(F::class.java.newInstance(), F::class.java.name).commitNow()
			.run { fm.findFragmentByTag(F::class.java.name)!! }

	@Suppress("UNCHECKED_CAST")
	return fragment as F

}

inline fun <reified A> name() = A::class.java.name
