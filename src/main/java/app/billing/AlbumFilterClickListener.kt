/*
 * Filters the album screen's photo grid when an album is picked from its list. The picked
 * PhoneAlbumInfo name becomes the title, albumList is refilled from photoList, and the grid
 * adapter is told to refresh. The album list is then hidden and the arrow is set to its down icon.
 * photoList holds every photo and albumList only what the grid shows, so photoList must be filled
 * first.
 */
package app.billing

import android.view.View
import android.widget.AdapterView
import model.PhoneAlbumInfo
import model.PhonePhoto
import wpap.poster.maker.style.popart.R
import wpap.poster.maker.style.popart.activity.ActivityAlbum

internal class AlbumFilterClickListener : AdapterView.OnItemClickListener {
    private val albumActivity: ActivityAlbum

    internal constructor(albumActivity: ActivityAlbum) {
        this.albumActivity = albumActivity
    }

    override fun onItemClick(parent: AdapterView<*>, v: View, index: Int, id: Long) {
        val name: String = (parent.getItemAtPosition(index) as PhoneAlbumInfo).name
        albumActivity.mTvAlbumName.text = name
        albumActivity.albumList!!.clear()
        // The all-photos entry is matched by its localized label, so a bucket whose name equals
        // that label would also show every photo.
        if (name == albumActivity.getString(R.string.album_list_all_photos)) {
            albumActivity.albumList!!.addAll(albumActivity.photoList!!)
        } else {
            val photos: Iterator<PhonePhoto> = albumActivity.photoList!!.iterator()
            while (photos.hasNext()) {
                val p = photos.next()
                // bucketName!! throws for a photo without a bucket name; matching is exact and
                // case-sensitive.
                if (p.bucketName!! == name) {
                    albumActivity.albumList!!.add(p)
                }
            }
        }
        albumActivity.albumListAdapter!!.notifyDataSetChanged()
        albumActivity.getAlbumListLayout().visibility = View.INVISIBLE
        albumActivity.mIvArrow.setImageDrawable(
            albumActivity.getResources().getDrawable(R.drawable.ic_arrow_down, albumActivity.theme)
        )
    }
}
