package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A long press on a gallery item: turns selection mode on and selects the pressed item. */
class ItemLongClickListener(private val adapter: GalleryAdapter, private val holder: RecyclerView.ViewHolder) : View.OnLongClickListener {
    /**
     * Returning true consumes the press, so no ordinary click follows it. Selection mode is turned
     * on before the item is selected.
     */
    override fun onLongClick(v: View): Boolean {
        // Read before onSelectionChanged refreshes the list, which leaves no position until layout.
        val position = holder.adapterPosition
        adapter.listener?.onSelectionChanged()
        adapter.listener?.onItemSelected(position)
        return true
    }
}
