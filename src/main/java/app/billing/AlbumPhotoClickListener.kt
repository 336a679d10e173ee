/*
 * Opens the crop screen for a photo tapped in the album grid, passing the photo's path as a file
 * Uri in the Intent data.
 */
package app.billing

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AdapterView
import java.io.File
import model.PhonePhoto
import wpap.poster.maker.style.popart.activity.ActivityAlbum
import wpap.poster.maker.style.popart.activity.ActivityCrop
import wpap.poster.maker.style.popart.util.PictureFolder

internal class AlbumPhotoClickListener : AdapterView.OnItemClickListener {
    private val albumActivity: ActivityAlbum

    internal constructor(albumActivity: ActivityAlbum) {
        this.albumActivity = albumActivity
    }

    override fun onItemClick(parent: AdapterView<*>, v: View, index: Int, id: Long) {
        // createTempFile creates an empty file with a crop.jpg prefix in the cache directory, so
        // the exists check passes and the file is deleted and scanned before the crop screen
        // starts.
        var file: File = File.createTempFile("crop.jpg", null, albumActivity.cacheDir)
        if (file.exists()) {
            file.delete()
            PictureFolder.scan(albumActivity, file)
        }
        // The adapter item must be a PhonePhoto, otherwise the cast throws.
        val item: PhonePhoto = parent.getItemAtPosition(index) as PhonePhoto
        val imageUri = Uri.fromFile(File(item.path))
        val it = Intent(albumActivity, ActivityCrop::class.java)
        it.data = imageUri

        albumActivity.startActivity(it)
    }
}
