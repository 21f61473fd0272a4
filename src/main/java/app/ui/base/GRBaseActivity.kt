package app.ui.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base activity to extend functionality for inheritance
 */

open class GRBaseActivity(private val init: GRBaseActivity.() -> Unit = {}) :
    AppCompatActivity() {

    /**
     * Override onBack() using a lambda callback instead of a function.
     *
     * When this callback returns false, the default back behaviour is skipped.
     * So its possible to delay Activity.finish() using this.
     *
     */
    var onBackCallback: (() -> Boolean)? = null

    /**
     * Callback is invoked after the default behaviour of onBack() is called.
     *
     */
    var afterOnBackCallback: (() -> Unit)? = null
    // Resume, intent and result listeners accumulate, while pause, back and bundle callbacks hold
    // one slot and are replaced.
    var onIntentChange: MutableList<(Intent) -> Unit>? = null
    var onActivityResult: MutableList<(Int, Intent?) -> Unit>? = null
    var onResume: MutableList<() -> Unit> = mutableListOf()
    var saveBundle: ((Bundle) -> Unit)? = null
    var restoreBundle: ((Bundle) -> Unit)? = null
    var onPause: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so callbacks registered here are in place before the
        // first onResume.
        init()
    }

    override fun onBackPressed() {
        onBackCallback?.let {
            // A false result consumes the press, so neither the default behaviour nor
            // afterOnBackCallback runs.
            if (it()) {
                super.onBackPressed()
                afterOnBackCallback?.invoke()
            }
        } ?: run {
            super.onBackPressed()
            afterOnBackCallback?.invoke()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        onIntentChange?.forEach { it(intent) }
        // Listeners run before setIntent, so getIntent() inside them still returns the previous
        // intent.
        setIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only RESULT_OK results reach listeners, and they receive the request code, not the
        // result code.
        if (resultCode == RESULT_OK) onActivityResult?.forEach { it(requestCode, intent) }
    }

    override fun onPause() {
        super.onPause()
        onPause?.invoke()
    }

    override fun onResume() {
        super.onResume()
        onResume.forEach { it() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveBundle?.invoke(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        restoreBundle?.invoke(savedInstanceState)
    }

}
