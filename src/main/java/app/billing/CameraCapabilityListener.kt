/*
 * Shows or hides the camera screen's flash view from the result passed to a: visible when the
 * result, cast to a_2, has b_2.e_2.v in b, invisible otherwise.
 */
package app.billing

import android.view.View
import android.widget.ImageView
import g9.a_2
import u9.b_2
import wpap.poster.maker.style.popart.activity.ActivityCamera
import z9.j_2

internal class CameraCapabilityListener : j_2<Any?> {
    private val camera: ActivityCamera

    internal constructor(camera: ActivityCamera) {
        this.camera = camera
    }

    override fun a(result: Any?) {
        val focusBtn: ImageView
        val visibility: Int
        // Any result that is not an a_2 makes the cast throw; INVISIBLE keeps the view's layout
        // space.
        if ((result as a_2).b.contains(b_2.e_2.v)) {
            focusBtn = camera.getFlashView()
            visibility = View.VISIBLE
        } else {
            focusBtn = camera.getFlashView()
            visibility = View.INVISIBLE
        }
        focusBtn.setVisibility(visibility)
    }
}
