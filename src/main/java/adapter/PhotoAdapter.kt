/*
 * Feeds PhonePhoto items into an ArrayAdapter-backed view as square thumbnails whose side is
 * imageSize pixels. For fresh rows, getView inflates item_photo, sizes the ImageView once and
 * keeps it in a PhotoHolder tag. On every call it then loads the photo through Glide.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import model.PhonePhoto
import wpap.poster.maker.style.popart.R

/**
 * Adapter that shows the phone's photos as square thumbnails.
 */
class PhotoAdapter(context: Context, array_Photos: ArrayList<PhonePhoto>, imageSize: Int) : ArrayAdapter<PhonePhoto>(context, R.layout.item_photo, array_Photos) {
    private val inflater: LayoutInflater
    private val itemLayoutId: Int
    private val imageSize: Int

    init {
        itemLayoutId = R.layout.item_photo
        inflater = LayoutInflater.from(context)
        this.imageSize = imageSize
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View
        val holder: PhotoHolder
        if (convertView == null) {
            view = inflater.inflate(itemLayoutId, parent, false)
            holder = PhotoHolder()
            holder.image = view.findViewById<View>(R.id.ivPhonePhoto) as ImageView
            // The size is set only on fresh rows and recycled rows keep it, which is enough
            // because imageSize is fixed at construction.
            holder.image!!.layoutParams.height = imageSize
            holder.image!!.layoutParams.width = imageSize
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as PhotoHolder
        }
        val item: PhonePhoto? = super.getItem(position)
        // A null item skips loading, so a recycled row keeps showing its previous image.
        if (item != null) {
            Glide.with(context)
                .load("file://" + item.path)
                .centerCrop()
                .override(imageSize, imageSize)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.image!!)
        }

        return view
    }

    internal class PhotoHolder {
        var image: ImageView? = null
    }

    override fun getCount(): Int {
        return super.getCount()
    }

    override fun getItem(position: Int): PhonePhoto? {
        return super.getItem(position)
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }
}
