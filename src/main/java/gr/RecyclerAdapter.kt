/*
 * Shows a list of ListItem values in a RecyclerView, keeping them in a mutable list that show
 * replaces and updateItem changes one item at a time. Each view type is the hash of an item's
 * inflate function, so items with the same inflate share one kind of holder.
 */
package gr

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class RecyclerAdapter : RecyclerView.Adapter<BindingHolder>() {
    val items: ArrayList<ListItem> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        // Builds the holder from the first item whose inflate hash matches the view type, and
        // throws if no item matches.
        items.first { it.inflate.hashCode() == viewType }.let { item ->
            val binding = item.inflate(LayoutInflater.from(parent.context), parent, false)
            return BindingHolder(binding.root, binding)
        }
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        items[position].show(holder.binding)
    }

    override fun onViewAttachedToWindow(holder: BindingHolder) {
        // getOrNull covers a holder whose adapter position is no longer in the list.
        items.getOrNull(holder.adapterPosition)?.attached(holder.binding)
    }

    fun show(items: List<ListItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun updateItem(position: Int, block: ListItem.() -> ListItem) {
        // Negative positions are ignored.
        if (position >= 0) {
            items.removeAt(position).run { items.add(position, block()) }
            notifyItemChanged(position)
        }
    }

    /**
     * The id is just the position, so ids follow places in the list rather than the items.
     */
    override fun getItemId(position: Int) = position.toLong()
    override fun getItemViewType(position: Int) = items[position].inflate.hashCode()
    override fun getItemCount(): Int = items.size
}
