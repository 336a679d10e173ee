/*
 * Receives a bitmap from a Glide load and exports it as a JPEG. The image is scaled by the chosen
 * size level, passed through the edit screen's preview and blur filters, and rendered by an
 * EditingSession. It is then optionally stamped with the app logo and written to the picture
 * folder under a timestamped name. State is shared through the held ActivityEdit: the filters and
 * the watermark and ads flags are read, mDisplayFile is written and mExportDialog is cleared. Each
 * return path dismisses the export dialog with !!, so it must be set before the bitmap arrives.
 */
package app.billing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.util.Log
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.crop.EditingSession
import app.crop.FilterRenderer
import media.MediaScanRunnable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import wpap.poster.maker.style.popart.ApplicationDelegate
import wpap.poster.maker.style.popart.R
import wpap.poster.maker.style.popart.activity.ActivityBase
import wpap.poster.maker.style.popart.activity.ActivityEdit
import wpap.poster.maker.style.popart.util.PictureFolder

internal class PhotoSaveTask : CustomTarget<Bitmap> {
    public override fun onResourceReady(out: Bitmap, transition: Transition<in Bitmap>?) {
        val scale : Float
        // Only 0 and 1 reduce the size: level 0 gives 0.5, level 1 gives 0.75, and any other value
        // keeps 1.0; a 2000x1500 bitmap at level 0 becomes 1000x750.
        scale = (if (sizeLevel == 0) 0.5 else (if (sizeLevel == 1) 0.75 else 1.toDouble())).toFloat()
        var name: String
        var fos: FileOutputStream?
        val m = Matrix()
        m.postScale(scale, scale)
        val p: Bitmap = Bitmap.createBitmap(out, 0, 0, out.width, out.height, m, false)
        val outWidth = out.width
        val outHeight = out.height
        // The longer side of the scaled bitmap is the renderer size, so 1000x750 gives 1000.
        val maxSize = Math.max(p.width, p.height)
        // Filters are chained: the preview filter's output is the blur filter's input, and the
        // blur output is what the session renders.
        val filterRendererPreview = FilterRenderer.from(p, maxSize)
        filterRendererPreview.filter = editActivity.previewFilter
        val preview: Bitmap = filterRendererPreview.asBitmap()
        val blurRenderer = FilterRenderer.from(preview, maxSize)
        blurRenderer.filter = editActivity.blurFilter
        val blur: Bitmap = blurRenderer.asBitmap()
        // This renderer is built from the shared ActivityBase.imageState rather than from a
        // bitmap; its context backs the EditingSession below.
        val renderer = FilterRenderer(ApplicationDelegate.instance, ActivityBase.imageState, null, maxSize)
        // A render failure yields null: the export dialog is closed and nothing gets written.
        val bitmapYou : Bitmap = (try {
            val session = EditingSession(renderer.context)
            val program = renderer.createProgram(blur, null)
            session.load(blur, program)
            val bitmap = session.render(true)
            bitmap
        } catch (ex: Exception) {
            Log.e("PhotoSaveTask", "render failed", ex)
            null
        }) ?: run {
            editActivity.mExportDialog!!.dismiss()
            editActivity.mExportDialog = null
            return
        }
        // check if watermark is unlocked
        if (! editActivity.mIsWatermarkUnlocked) {
            // decode app logo
            val options = BitmapFactory.Options()
            val image = BitmapFactory.decodeResource(editActivity.resources, (R.drawable.app_logo), options)
            // The Canvas draws straight into bitmapYou, so the rendered bitmap must be mutable or
            // drawing throws.
            val c = Canvas(bitmapYou)
            val m1 = Matrix()
            // The logo is scaled to one sixth of the output width: for a 1200-pixel-wide image and
            // a 300-pixel logo, s is 200 / 300, about 0.67.
            var s = (bitmapYou.width / 6.0f) / image.width
            m1.postScale(s, s)
            val b2 = Bitmap.createBitmap(image, 0, 0, image.width, image.height, m1, false)
            image.recycle()
            val m2 = Matrix()
            // Translating by the size difference puts the logo's bottom-right corner on the
            // image's bottom-right corner.
            m2.setTranslate((bitmapYou.width - b2.width).toFloat(), (bitmapYou.height - b2.height).toFloat())
            val p = Paint()
            p.setFilterBitmap(true)
            c.drawBitmap(b2, m2, p)
            b2.recycle()
        }
        // Names have one-second resolution and Locale.US keeps the digits ASCII; two exports in
        // the same second map to the same file, which FileOutputStream then overwrites.
        val df = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
        val currentTime = df.format(Date())

        val outputDir = PictureFolder.get()
        name = "$currentTime.jpg"
        val filepath = File(outputDir, name)
        try {
            // createNewFile returns false when the file already exists, and its IOException is
            // only logged; opening the stream below decides whether saving goes on.
            filepath.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            fos = FileOutputStream(filepath)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            // Nothing can be written: the export dialog is closed.
            editActivity.mExportDialog!!.dismiss()
            editActivity.mExportDialog = null
            return
        }

        // Quality 100 is the highest JPEG quality setting.
        bitmapYou.compress(Bitmap.CompressFormat.JPEG, 100, fos!!)
        val mediaScanner = MediaScanRunnable(2, editActivity, filepath)
        // The scan runs on its own thread, so this method goes on while it works.
        val thread = Thread(mediaScanner)
        thread.start()
        try {
            fos!!.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        bitmapYou.recycle()
        PictureFolder.scan(editActivity, filepath)
        // The saved file is stored on the activity before the next screen opens, and it is scanned
        // again at the end.
        editActivity.mDisplayFile = (filepath)
        editActivity.mExportDialog!!.dismiss()
        editActivity.mExportDialog = null
        // Without removed ads and with a connection, ShowInterstitialTask runs on its own thread instead of
        // opening the display here; offline falls back to openDisplay.
        if (! editActivity.mAdsRemoved) {
            val manager = editActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // check network connection
            val networkInfo = manager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                val interstitialTask = ShowInterstitialTask(editActivity)
                val thread1 = Thread(interstitialTask)
                thread1.start()
            } else {
                editActivity.openDisplayScreen()
            }
        } else {
            // open display area
            editActivity.openDisplayScreen()
        }


        PictureFolder.scan(editActivity, editActivity.mDisplayFile)
        preview.recycle()
        blur.recycle()
        bitmapYou.recycle()
    }

    override fun onLoadCleared(drawable: Drawable?) {
        Log.d("test", "test")
    }

    private val sizeLevel: Int
    /**
     * Edit screen that supplies the filters and flags and receives the saved file and the dialog
     * reset.
     */
    private val editActivity: ActivityEdit

    internal constructor(sizeLevel: Int, editActivity: ActivityEdit) {
        this.sizeLevel = sizeLevel
        this.editActivity = editActivity
    }
}
