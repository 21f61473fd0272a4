/*
 * Extension helpers let an activity register back, resume, pause, new-intent, result and
 * saved-state callbacks by storing lambdas in GRBaseActivity fields, which its lifecycle overrides
 * invoke. Each cast throws ClassCastException when the receiver is not a GRBaseActivity.
 * Single-field helpers replace the earlier lambda, while the resume, intent and result helpers
 * append to lists.
 */
package app.ui.base

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import gr.extensions.fullscreen

/**
 * Runs the action only on a destroy caused by finishing, not on one from a configuration change,
 * where isFinishing is false.
 */
fun AppCompatActivity.addOnFinish(action: () -> Unit) {
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY && isFinishing) action()
    })
}

fun <VB : ViewBinding> ui(
    binding: (LayoutInflater) -> VB,
    viewLogic: VB.() -> Unit
): Activity.() -> Unit = {
    val viewBinding = binding(layoutInflater)
    setContentView(viewBinding.root)
    viewBinding.root.post {
        // Deferred with post, so viewLogic runs on a later main-thread message after
        // setContentView has returned.
        viewLogic(viewBinding)
    }
}

fun AppCompatActivity.onBackCallback(block: () -> Boolean) {
    (this as GRBaseActivity).onBackCallback = block
}

/**
 * Writes the same field as onBackCallback, so whichever runs last wins.
 */
fun AppCompatActivity.isOnBackEnabled(block: () -> Boolean) {
    (this as GRBaseActivity).onBackCallback = block
}

fun AppCompatActivity.doOnBack(block: () -> Unit) {
    (this as GRBaseActivity).afterOnBackCallback = block
}

fun AppCompatActivity.doOnResume(block: () -> Unit) {
    (this as GRBaseActivity).onResume.add(block)
}

fun AppCompatActivity.doOnPause(block: () -> Unit) {
    (this as GRBaseActivity).onPause = block
}

fun AppCompatActivity.doOnIntentChange(block: (Intent) -> Unit) {
    with(this as GRBaseActivity) {
        if (onIntentChange == null) onIntentChange = mutableListOf()
        onIntentChange?.add(block)
    }
}

fun AppCompatActivity.doOnActivityResult(block: (Int, Intent?) -> Unit) {
    with(this as GRBaseActivity) {
        // The list is created on first use, and GRBaseActivity calls every entry in order, only
        // for RESULT_OK.
        if (onActivityResult == null) onActivityResult = mutableListOf()
        onActivityResult?.add(block)
    }
}

fun AppCompatActivity.doOnSaveInstanceState(block: (Bundle) -> Unit) {
    (this as GRBaseActivity).saveBundle = block
}

fun AppCompatActivity.doOnRestoreInstanceState(block: (Bundle) -> Unit) {
    (this as GRBaseActivity).restoreBundle = block
}

fun AppCompatActivity.translucent() {
    fullscreen()
    setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
    window.statusBarColor = Color.TRANSPARENT
}

private fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
    val win = activity.window
    val winParams = win.attributes
    // Example: flags 0b0110 with bits 0b0100 stay 0b0110 when on and become 0b0010 when off.
    if (on) winParams.flags = winParams.flags or bits
    else winParams.flags = winParams.flags and bits.inv()
    win.attributes = winParams
}

const val VIDEO_DATA_RESULT = 1
