/*
 * The activity holding this binding's root view, as a plain function.
 */
package gr

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

fun ViewBinding.getActivity(): AppCompatActivity = activity
