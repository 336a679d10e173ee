/*
 * Turns a list of PhoneAlbumInfo into list rows that show each album's name and count, for an
 * ArrayAdapter created with an ActivityAlbum. When no recycled row is offered, getView inflates
 * item_album, caches its two TextViews in an AlbumHolder and stores that holder as the row's tag.
 * On every call it then rebinds the holder to the item at the given position.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import model.PhoneAlbumInfo
import font.FontCache
import wpap.poster.maker.style.popart.R
import wpap.poster.maker.style.popart.activity.ActivityAlbum

/**
 * Adapter that lists albums with their names and item counts.
 */
internal class AlbumAdapter : ArrayAdapter<PhoneAlbumInfo> {
    private val inflater: LayoutInflater
    private val itemLayoutId: Int

    constructor(context: ActivityAlbum, arrayCustomers: ArrayList<PhoneAlbumInfo>) : super(context, R.layout.item_album, arrayCustomers) {
        itemLayoutId = R.layout.item_album
        inflater = LayoutInflater.from(context)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: AlbumHolder
        if (convertView == null) {
            view = inflater.inflate(itemLayoutId, parent, false)
            holder = AlbumHolder()
            holder.albumName = view.findViewById<View>(R.id.tvAlbumName) as TextView
            holder.albumCount = view.findViewById<View>(R.id.tvAlbumCount) as TextView
            // Fonts are applied only when a row is inflated, and recycled rows keep them, so
            // rebinding does not apply them again.
            FontCache.applyFont(holder.albumName!!, "Poppins-Regular.ttf")
            FontCache.applyFont(holder.albumCount!!, "Poppins-Regular.ttf")
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as AlbumHolder
        }
        val album2: PhoneAlbumInfo? = super.getItem(position)
        holder.albumName!!.text = album2!!.name
        // The count is passed through toString because TextView.setText with an Int would be read
        // as a string resource id.
        holder.albumCount!!.text = album2.count.toString()
        return view
    }

    class AlbumHolder {
        var albumName: TextView? = null
        var albumCount: TextView? = null
    }

    override fun getCount(): Int {
        return super.getCount()
    }

    override fun getItem(position: Int): PhoneAlbumInfo? {
        return super.getItem(position)
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }
}
