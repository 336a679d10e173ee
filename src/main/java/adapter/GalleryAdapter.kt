/*
 * Shows Album items as image previews in a RecyclerView, with an optional selection mode that adds
 * a border and a check icon to each item. The data list is cast to ArrayList<Album> and kept as
 * items without copying, so the caller's list and the adapter hold the same object. Each
 * GalleryHolder attaches click and long-click listeners, built from the adapter and the holder,
 * when it is created. onBindViewHolder reloads the preview through Glide and redraws the selection
 * state on every bind.
 */
package adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import model.Album
import wpap.poster.maker.style.popart.R

/**
 * Adapter that shows gallery images in a RecyclerView; in selection mode each item shows its check state.
 */
class GalleryAdapter(activity: Activity, data: ArrayList<*>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: ArrayList<Album>
    @JvmField
    var selectionMode: Boolean = false
    @JvmField
    var listener: GalleryListener? = null

    interface GalleryListener {
        fun onItemSelected(pos: Int)
        fun onSelectionChanged()
    }

    init {
        items = data as ArrayList<Album>
        activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var itemView = LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false)
        val view = itemView

        return GalleryHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as GalleryHolder
        val item = items[position]

        Glide.with(context)
            .load(item.path)
            .into(holder.preview)

        if (selectionMode) {
            holder.selectedBorder.visibility = View.VISIBLE
            // The icon follows item.isSelected as it is at bind time, so a changed flag shows only
            // after that position is bound again.
            if (item.isSelected) {
                holder.checkIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_album_checked))
            } else {
                holder.checkIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_album_check))
            }
        } else {
            holder.selectedBorder.visibility = View.GONE
        }
    }

    inner class GalleryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val preview: ImageView = view.findViewById<ImageView>(R.id.img_preview)!!
        val checkIcon: ImageView = view.findViewById<ImageView>(R.id.img_check)!!
        val selectedBorder: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.rl_selected_border)!!

        init {
            view.setOnClickListener(ItemClickListener(this@GalleryAdapter, this))
            view.setOnLongClickListener(ItemLongClickListener(this@GalleryAdapter, this))
        }
    }
}
