package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A tap on a gallery item: hands its position to the adapter's listener. */
class ItemClickListener(private val adapter: GalleryAdapter, private val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    /**
     * Read at tap time, not at bind time, so moves since binding are followed.
     */
    override fun onClick(v: View) {
        adapter.listener?.onItemSelected(holder.adapterPosition)
    }
}
