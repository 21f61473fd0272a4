/*
 * The activity that this view's context wraps, as a plain function.
 */
package gr.extensions

import android.view.View
import androidx.appcompat.app.AppCompatActivity

fun View.getActivity(): AppCompatActivity = activity
