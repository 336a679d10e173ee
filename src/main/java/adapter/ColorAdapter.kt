/*
 * Shows a fixed palette as selectable color swatches in a RecyclerView and reports taps to an
 * OnColorClickListener. Each bind paints a swatch with colors[position], stores that position in
 * the row's tag_index tag and sets its masks from selectedPosition. A tap reads the tag back,
 * makes that position the selection, rebinds every row and then calls the listener with the tapped
 * view. The palette is in the companion object, so all instances share its size and contents.
 */
package adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import wpap.poster.maker.style.popart.R

class ColorAdapter(private val onitemclicklistener : OnColorClickListener) : RecyclerView.Adapter<ColorAdapter.ColorHolder>() {

    init {
        // setHasStableIds is only allowed before any observer registers, so it is called from
        // init, before any observer can attach to the new adapter.
        if (hasObservers()) {
            throw IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.")
        }
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(viewgroup: ViewGroup, viewType: Int): ColorHolder {
        val itemView = LayoutInflater.from(viewgroup.context)
            .inflate(R.layout.page_color, viewgroup, false)
        itemView.setOnClickListener { v ->
            selectedPosition = Integer.parseInt(v.getTag(R.id.tag_index).toString())
            // A full refresh is used because both the old and the new selected rows must swap
            // masks; the listener runs afterwards, so it already sees the new selectedPosition.
            notifyDataSetChanged()
            onitemclicklistener.onColorClick(v)
        }
        return ColorHolder(itemView)
    }

    override fun onBindViewHolder(holder: ColorHolder, position: Int) {
        // The selected swatch hides imgv_mask_below and shows imgv_mask, and every other swatch
        // does the reverse, so only one row has the selected look while selectedPosition is in
        // range.
        if (selectedPosition == position) {
            holder.maskBelow.visibility = View.GONE
            holder.mask.visibility = View.VISIBLE
        } else {
            holder.maskBelow.visibility = View.VISIBLE
            holder.mask.visibility = View.GONE
        }
        holder.index = position
        holder.itemView.setTag(R.id.tag_index, position)
        holder.itemView.setBackgroundColor(colors[position])
        holder.color = colors[position]
    }

    override fun getItemCount(): Int = colors.size

    inner class ColorHolder(view: View) : RecyclerView.ViewHolder(view) {
        var color : Int = 0
        val top: View = view.findViewById<View>(R.id.top)!!
        val bottom : View = view.findViewById<View>(R.id.bottom)!!
        var maskBelow : ImageView = view.findViewById<View>(R.id.imgv_mask_below) as ImageView
        var mask : ImageView = view.findViewById<View>(R.id.imgv_mask) as ImageView
        var index = 0
    }

    override fun getItemId(position: Int): Long {
        // With stable IDs on, the id is the color value itself, so the palette entries must stay
        // distinct for the ids to stay unique.
        return colors[position].toLong()
    }

    /**
     * Starts at index 12, so that swatch is marked as selected before any tap; a value outside 0
     * until colors.size leaves no swatch marked.
     */
    var selectedPosition = 12

    companion object {
        val colors = arrayOf(
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#000000"),
            Color.parseColor("#680081"),
            Color.parseColor("#9b00c5"),
            Color.parseColor("#ce00fe"),
            Color.parseColor("#f900e2"),
            Color.parseColor("#c90080"),
            Color.parseColor("#f700a7"),
            Color.parseColor("#f70086"),
            Color.parseColor("#DB0065"),
            Color.parseColor("#980047"),
            Color.parseColor("#B50032"),
            Color.parseColor("#EA013F"),
            Color.parseColor("#F71C68"),
            Color.parseColor("#b71010"),
            Color.parseColor("#d60707"),
            Color.parseColor("#9d0909"),
            Color.parseColor("#F87D3E"),
            Color.parseColor("#B3400C"),
            Color.parseColor("#a15e0a"),
            Color.parseColor("#ec8714"),
            Color.parseColor("#fac33a"),
            Color.parseColor("#edac17"),
            Color.parseColor("#9c720d"),
            Color.parseColor("#94830d"),
            Color.parseColor("#bab090"),
            Color.parseColor("#7c755f"),
            Color.parseColor("#ebce19"),
            Color.parseColor("#fbe239"),
            Color.parseColor("#fcfc3a"),
            Color.parseColor("#eded1b"),
            Color.parseColor("#afda15"),
            Color.parseColor("#d6ff2b"),
            Color.parseColor("#43ff42"),
            Color.parseColor("#30cf29"),
            Color.parseColor("#1e8b1b"),
            Color.parseColor("#186f4d"),
            Color.parseColor("#2aa977"),
            Color.parseColor("#43feb2"),
            Color.parseColor("#45fccc"),
            Color.parseColor("#2ba98b"),
            Color.parseColor("#1A705C"),
            Color.parseColor("#1b6d72"),
            Color.parseColor("#2ea4ab"),
            Color.parseColor("#47effc"),
            Color.parseColor("#43d7fe"),
            Color.parseColor("#2b93ae"),
            Color.parseColor("#196376"),
            Color.parseColor("#2881b2"),
            Color.parseColor("#3dbafd"),
            Color.parseColor("#3995fe"),
            Color.parseColor("#266abe"),
            Color.parseColor("#16457b"),
            Color.parseColor("#06123a"),
            Color.parseColor("#5b00b2"),
            Color.parseColor("#7f02f8"),
            Color.parseColor("#9a14fe"),
            Color.parseColor("#ebebeb"),
            Color.parseColor("#d7d7d7"),
            Color.parseColor("#c2c2c2"),
            Color.parseColor("#959595"),
            Color.parseColor("#636363"),
            Color.parseColor("#363636")
        )
    }

    interface OnColorClickListener {
        fun onColorClick(view : View)
    }
}
