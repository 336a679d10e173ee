package wpap.poster.maker.style.popart.activity

import android.app.Dialog
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ActionDialog
import app.dialog.ColorPickerDialog

class ActivityEdit {
    internal class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets( rect: Rect,  view: View,  recyclerview: RecyclerView,  state: RecyclerView.State
        ) {
            rect[4, 0, 4] = 0
        }
    }

    internal class ScrollStateListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged( recyclerview: RecyclerView,  newState: Int) {
        }
    }

    internal class DismissDialogListener : ActionDialog.ActionListener {
        @Override
        override fun onAction( dialog: Dialog) {
            dialog.dismiss()
        }
    }

    internal class ColorPickedListener constructor(colorIndex: Int, edit: ActivityEdit) : ActionDialog.ActionListener {
        val edit: ActivityEdit
        val colorIndex: Int

        @Override
        override fun onAction( dialog: Dialog) {
            dialog.dismiss()
            val colorPickerDialog: ColorPickerDialog = dialog as ColorPickerDialog
            val color: Int = colorPickerDialog.colorPicker.getColor()
            when (colorIndex) {
                1 -> {
                    edit.mColorParameter[0]!!.color = color
                    edit.mBzimgvColor1ProMode.setColorFilter(color)
                }
                2 -> {
                    edit.mColorParameter[1]!!.color = color
                    edit.mBzimgvColor2ProMode.setColorFilter(color)
                }
                3 -> {
                    edit.mColorParameter[2]!!.color = color
                    edit.mBzimgvColor3ProMode.setColorFilter(color)
                }
                4 -> {
                    edit.mColorParameter[3]!!.color = color
                    edit.mBzimgvColor4ProMode.setColorFilter(color)
                }
            }
            edit.saveColorPreferences()
            edit.refreshImage()
        }

        init {
            this.edit = edit
            this.colorIndex = colorIndex
        }
    }
}
