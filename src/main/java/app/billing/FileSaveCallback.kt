package app.billing

import android.content.Intent
import android.net.Uri
import wpap.poster.maker.style.popart.util.PictureFolder
import wpap.poster.maker.style.popart.activity.ActivityCamera
import wpap.poster.maker.style.popart.activity.ActivityCrop
import java.io.File

/**
 * Callback for the camera's save of a photo to file. Any non-null result counts as success.
 */
internal class FileSaveCallback : Function1<Any?, Any?> {
    private val camera: ActivityCamera
    private val file: File

    internal constructor(camera: ActivityCamera, file: File) {
        this.camera = camera
        this.file = file
    }

    override fun invoke(result: Any?): Any? {
        // A failed save arrives as null and opens nothing. Otherwise the photo is announced to the
        // media store and goes to the crop screen as the data Uri, with no extras.
        if (result != null) {
            // The media store learns of the file before the crop screen opens it.
            PictureFolder.scan(camera, file)
            camera.startActivity(Intent(camera, ActivityCrop::class.java).setData(Uri.fromFile(file)))
        }
        // Returns Unit whatever the result, so callers learn nothing from the return value.
        return Unit
    }
}
