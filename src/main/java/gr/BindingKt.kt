package gr

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.AppState
import gr.extensions.activity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import sk.renrilin.ewsmartapp.select
import zoom.Optional

val ViewBinding.activity: AppCompatActivity
    get() = root.activity

/** Runs f on the main thread for each value, until the binding's activity is destroyed. */
fun <A> ViewBinding.bind(flow: Flow<A>, f: (A) -> Unit) {
    activity.lifecycleScope.launch { flow.collect { f(it) } }
}

/** Runs f with the focused part of the app state each time it changes (null while absent). */
fun <A> ViewBinding.bind(ref: Optional<AppState, A>, f: (A?) -> Unit) = bind(select { ref.get(this) }, f)
