/*
 * A RecyclerView that supplies a LinearLayoutManager when none is set and always installs a
 * RecyclerAdapter. It holds on to restored instance state so that restoreScroll can apply it a
 * second time later.
 */
package gr

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class RecyclerListView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    private var state: Parcelable? = null

    init {
        if (layoutManager == null)
            layoutManager = LinearLayoutManager(context)
        adapter = RecyclerAdapter()
    }

    /**
     * The state is kept so that restoreScroll can apply it again later.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        this.state = state
    }

    /**
     * The saved state is reapplied at most once, because it is cleared afterwards; further calls
     * do nothing until another restore arrives.
     */
    fun restoreScroll() {
        val current = this.state
        if (current != null) {
            super.onRestoreInstanceState(current)
            this.state = null
        }
    }

    fun show(items: List<ListItem>) {
        (adapter as RecyclerAdapter).show(items)
    }

}
