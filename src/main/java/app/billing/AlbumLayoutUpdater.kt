/*
 * Fills the album screen once photos and albums are loaded. photoList and albumList both get the
 * full result, the photo grid gets a PhotoAdapter over albumList, and the album list gets an
 * AlbumAdapter. The first album's name becomes the title, so albums must not be empty.
 */
package app.billing

import android.graphics.Point
import adapter.AlbumAdapter
import adapter.PhotoAdapter
import model.PhoneAlbumInfo
import model.PhonePhoto
import wpap.poster.maker.style.popart.R
import wpap.poster.maker.style.popart.activity.ActivityAlbum

internal class AlbumLayoutUpdater {
    private val activity: ActivityAlbum

    internal constructor(activity: ActivityAlbum) {
        this.activity = activity
    }

    fun populate(result: ArrayList<PhonePhoto>, albums: ArrayList<PhoneAlbumInfo>) {
        val displaySize = Point()
        activity.getWindowManager().getDefaultDisplay().getSize(displaySize)
        // Width for four columns after subtracting 3 pixels, by integer division: a
        // 1080-pixel-wide display gives (1080 - 3) / 4 = 269.
        val width: Int = (displaySize.x - 3) / 4
        // Both lists are cleared first so a repeated call does not duplicate photos; photoList
        // keeps the full set, while albumList is what the grid shows.
        activity.photoList!!.clear()
        activity.albumList!!.clear()
        activity.photoList!!.addAll(result)
        activity.albumList!!.addAll(result)
        activity.albumListAdapter = PhotoAdapter(activity.applicationContext, activity.albumList!!, width)
        activity.mGvPhoto.columnWidth = width
        activity.mGvPhoto.setAdapter(activity.albumListAdapter)
        activity.mTvAlbumName.text = albums.get(0).name
        // album list height; it is computed but not applied to the layout
        val listHeight: Float = if (albums.size < 7) {
            albums.size * activity.getResources().getDimension(R.dimen.album_info_item_height)
        } else {
            activity.getResources().getDimension(R.dimen.album_info_list_max_height)
        }
        activity.mLvAlbumList.setAdapter(AlbumAdapter(activity, albums))
    }
}
