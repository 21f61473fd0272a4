/*
 * Lets a RecyclerView view holder carry a ViewBinding for its item view.
 */
package gr

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingHolder(itemView: View, val binding: ViewBinding) : RecyclerView.ViewHolder(itemView)
