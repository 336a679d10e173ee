/*
 * Runs a pop-art photo editor. It renders the bitmap from ActivityBase.imageState through a filter
 * group on mCImageView and lets the user change eight colors, contrast, blur, border width and
 * strip angle. The option tiles set mOptionType, which decides what the shared intensity seek bar
 * and the scrolling color selector change. Most changes go into the first FilterProcessor of
 * mFilter, are written through the single mPrefEditor and end with refreshImage, while contrast
 * and blur re-render a private copy of the starting bitmap. onResume reads the purchase flags, may
 * load an interstitial and then re-randomizes the whole look through onBtnRandom.
 */
package wpap.poster.maker.style.popart.activity

import adapter.ColorAdapter as AdapterColor
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import wpap.poster.maker.style.popart.util.PictureFolder
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ActionDialog
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.dialog.CancelDialog
import app.dialog.ColorPickerDialog
import app.dialog.ProgressDialog
import app.dialog.QualityDialog
import app.crop.FilterGroup
import filter.FilterProcessor
import filter.SimpleFilter
import font.FontCache
import app.crop.FilterRenderer
import app.crop.IntUniformSetter as FilterEffect
import java.io.File
import java.util.Random
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import listener.ConfirmListener
import listener.DismissListener
import listener.ExportListener
import listener.HighHandler
import listener.InterstitialLoadListener
import listener.MediumHandler
import app.billing.PhotoSaveTask
import listener.SmallHandler
import palette.ColorParameter
import palette.PaletteUtil
import wpap.poster.maker.style.popart.R
import wpap.poster.maker.style.popart.imageprocess.CImageView
import wpap.poster.maker.style.popart.view.BezelImageView
import wpap.poster.maker.style.popart.view.ScrollingSelectionView

/**
 * Serves as its own coroutine scope backed by mScope, so coroutines launched from it run on the
 * main thread and are cancelled in onDestroy.
 */
class ActivityEdit : ActivityBase(), AdapterColor.OnColorClickListener, View.OnTouchListener, CoroutineScope {
    /**
     * Set in onResume from the purchase flags or the remote config value; while it is false,
     * onResume starts an interstitial load.
     */
    var mAdsRemoved: Boolean = false

    var mInterstitialAd: InterstitialAd? = null
    val mScope = MainScope()
    /**
     * Message code that the handler built at the end of onCreate reacts to.
     */
    val mMessageWhat = 1

    override val coroutineContext: CoroutineContext
        get() = mScope.coroutineContext

    var mColorAdapter: AdapterColor? = null
    var mViewTransformer: ScrollingSelectionView.ViewTransformer? = null
    var mScrollListener: ScrollStateListener? = null

    var mExportDialog: ProgressDialog? = null

    /**
     * Created in onCreate and shared by both palette draws and the coin flips for the fourth color
     * in onBtnRandom.
     */
    var mRand: Random? = null
    /**
     * Four main colors: index 0 to 3 feed the color1 to color4 filter parameters and the
     * PREF_PARAM_COLOR_1 to _4 keys, and the pro-mode tiles edit them as picker colors 1 to 4.
     */
    lateinit var mColorParameter: Array<ColorParameter?>
    /**
     * Second color set: index 0 feeds color5, 1 strip1, 2 strip2 and 3 the border; the color
     * selector writes index 3 in border mode and index 2 in strip mode.
     */
    lateinit var mColorParameter2: Array<ColorParameter?>
    /**
     * Contrast seek bar value on a 0 to 200 scale; onCreate starts it at 50.
     */
    var mContrastProgress: Int = 0
    /**
     * Blur seek bar value on a 0 to 200 scale; onCreate starts it at 0.
     */
    var mBlurProgress: Int = 0
    /**
     * Border width in filter units, taken as progress / 20: 0 to 5 from the seek bar, whose max is
     * 100, and 0 to 1 from onBtnRandom.
     */
    var mBorderWidth: Float = 0.toFloat()
    /**
     * Strip angle in whole degrees from 0 to 360, turned into radians as degrees * 6.28 / 360
     * before it reaches the filter.
     */
    var mStripAngle: Int = 0
    /**
     * 0 contrast, 1 blur, 2 border, 3 strip. The color tiles and the cancel button leave it
     * unchanged, so the seek bar and the color selector keep acting on the last of these four that
     * was chosen.
     */
    var mOptionType: Int = 0
    /**
     * Copy of the bitmap that was current when the screen opened; contrast and blur always rebuild
     * from it, so repeated changes do not pile on each other.
     */
    var mOriginalBitmap: Bitmap? = null

    var mIsPremium: Boolean = false
    /**
     * When true, Done exports at once with a density of 2 and skips the quality dialog.
     */
    var mIsResolutionUnlocked: Boolean = false
    var mIsWatermarkUnlocked: Boolean = false

    /**
     * Must be set before openDisplayScreen runs, because that method reads its path with !!.
     */
    var mDisplayFile: File? = null

    @BindView(R.id.loading_panel)
    lateinit var loadingPanel: ViewGroup

    /**
     * Main filter group. Every reader casts its first filter to FilterProcessor, and that
     * processor holds the color, strip, angle and border parameters.
     */
    var mFilter: FilterGroup? = null
    /**
     * One editor shared by every method; its puts reach storage only when commit is called, which
     * most change paths do right after their puts.
     */
    var mPrefEditor: SharedPreferences.Editor? = null


    @BindView(R.id.bzimgv_border)
    lateinit var mBzimgvBorder: BezelImageView

    @BindView(R.id.bzimgv_color1_pro_mode)
    lateinit var mBzimgvColor1ProMode: BezelImageView

    @BindView(R.id.bzimgv_color2_pro_mode)
    lateinit var mBzimgvColor2ProMode: BezelImageView

    @BindView(R.id.bzimgv_color3_pro_mode)
    lateinit var mBzimgvColor3ProMode: BezelImageView

    @BindView(R.id.bzimgv_color4_pro_mode)
    lateinit var mBzimgvColor4ProMode: BezelImageView

    @BindView(R.id.bzimgv_strip)
    lateinit var mBzimgvStrip: BezelImageView

    @BindView(R.id.color_selector)
    lateinit var mColorSelector: ScrollingSelectionView

    @BindView(R.id.frOverlayView)
    lateinit var mFrOverlay: FrameLayout

    @BindView(R.id.imgv_origin)
    lateinit var mImgvOrigin: ImageView

    @BindView(R.id.ll_store)
    lateinit var mLlStore: LinearLayout

    @BindView(R.id.rl_blur)
    lateinit var mRlBlur: RelativeLayout

    @BindView(R.id.rl_border)
    lateinit var mRlBorder: RelativeLayout

    @BindView(R.id.rl_color1_pro_mode)
    lateinit var mRlColor1ProMode: RelativeLayout

    @BindView(R.id.rl_color2_pro_mode)
    lateinit var mRlColor2ProMode: RelativeLayout

    @BindView(R.id.rl_color3_pro_mode)
    lateinit var mRlColor3ProMode: RelativeLayout

    @BindView(R.id.rl_color4_pro_mode)
    lateinit var mRlColor4ProMode: RelativeLayout

    @BindView(R.id.rl_contrast)
    lateinit var mRlContrast: RelativeLayout

    @BindView(R.id.rl_effect)
    lateinit var mRlEffect: FrameLayout

    @BindView(R.id.rl_option)
    lateinit var mRlOption: RelativeLayout

    @BindView(R.id.rl_option_extra)
    lateinit var mRlOptionExtra: RelativeLayout

    @BindView(R.id.rl_strip)
    lateinit var mRlStrip: RelativeLayout

    @BindView(R.id.sb_option_intensity)
    lateinit var mSbOptionIntensity: SeekBar

    @BindView(R.id.tv_done)
    lateinit var mTvDone: TextView

    @BindView(R.id.tv_option_name)
    lateinit var mTvOptionName: TextView

    @BindView(R.id.tv_progress)
    lateinit var mTvProgress: TextView

    @BindView(R.id.tv_start_over)
    lateinit var mTvStartOver: TextView

    @BindView(R.id.tv_store)
    lateinit var mTvStore: TextView

    @BindView(R.id.tv_title)
    lateinit var mTvTitle: TextView


    /**
     * Passes the touch point to the processor and redraws; with no filter group it only redraws.
     */
    override fun onPointDown(x: Float, y: Float) {
        mFilter?.run {
            (filters.getAt(0) as FilterProcessor).setPoint(x, y)
        }

        refreshImage()
    }

    /**
     * Same as onPointDown for each move event, so the processor's point follows the finger.
     */
    override fun onPointMove(x: Float, y: Float) {
        mFilter?.run {
            (filters.getAt(0) as FilterProcessor).setPoint(x, y)
        }

        refreshImage()
    }

    /**
     * The last point stays in the processor after the finger lifts.
     */
    override fun onPointUp(x: Float, y: Float) {
        mFilter?.run {
            (filters.getAt(0) as FilterProcessor).setPoint(x, y)
        }

        refreshImage()
    }

    override fun onMultiTouch() {}

    /**
     * Requests another frame from the surface view, so parameter changes made before this call
     * show on the next draw.
     */
    override fun refreshImage() {
        mCImageView.surfaceView.requestRender()
    }

    /**
     * Returns all eight option tiles to the normal background and clears the option label; callers
     * then mark the one tile that is active.
     */
    fun resetOptionBackgrounds() {
        mRlContrast.background = resources.getDrawable(R.drawable.bkg_option_normal)
        mRlBlur.background = resources.getDrawable(R.drawable.bkg_option_normal)
        mRlBorder.background = resources.getDrawable(R.drawable.bkg_option_normal)
        mRlStrip.background = resources.getDrawable(R.drawable.bkg_option_normal)
        mRlColor1ProMode.background = resources.getDrawable(R.drawable.bkg_option_normal)
        mRlColor2ProMode.background = resources.getDrawable(R.drawable.bkg_option_normal)
        mRlColor3ProMode.background = resources.getDrawable(R.drawable.bkg_option_normal)
        mRlColor4ProMode.background = resources.getDrawable(R.drawable.bkg_option_normal)
        optionNameView.text = ""
    }

    /**
     * Shows a progress dialog marked not cancelable. Glide then loads the current image URI as a
     * bitmap into PhotoSaveTask together with screenDensity; onNavMenu passes 2 here when the
     * resolution is unlocked.
     */
    fun exportImage(screenDensity: Int) {
        mExportDialog = ProgressDialog(this)
        mExportDialog!!.setCancelable(false)
        mExportDialog!!.messageView?.text = "Exporting...! Please wait!"
        mExportDialog!!.show()

        val requestBuilder = Glide.with(this).asBitmap().load(ActivityBase.imageState.imageUri)
        requestBuilder.into(PhotoSaveTask(screenDensity, this))
    }

    /**
     * Getters over the bound views, used by the option, random and seek bar code.
     */
    val colorSelector: ScrollingSelectionView
        get() = mColorSelector

    val optionLayout: RelativeLayout
        get() = mRlOption

    val optionExtraLayout: RelativeLayout
        get() = mRlOptionExtra

    val intensitySeekBar: SeekBar
        get() = mSbOptionIntensity

    val optionNameView: TextView
        get() = mTvOptionName

    val progressView: TextView
        get() = mTvProgress

    /**
     * paramIdx counts from 1: on OK, ColorPickedListener stores the chosen color in
     * mColorParameter[paramIdx - 1], and CANCEL only closes the dialog. For the third color the
     * title reads PICK COLOR 3.
     */
    fun showColorPicker(paramIdx: Int, color: Int) {
        val picker = ColorPickerDialog(this)
        picker.setOnDismissListener(DismissListener(this))

        val title = "PICK COLOR " + paramIdx
        picker.setTitle(title)
        picker.colorPicker.setColor(color)

        val cancel = DismissDialogListener()
        picker.setNegativeButton("CANCEL", cancel)

        val confirm = ColorPickedListener(paramIdx, this)
        picker.setPositiveButton("OK", confirm)
        picker.show()
    }

    /**
     * Asks before leaving the editor: Cancel only closes the dialog, and Confirm hands control to
     * ConfirmListener.
     */
    fun showCloseConfirm() {
        val dlg = CancelDialog(this)
        dlg.setTitle("Close Editor?")
        dlg.messageView!!.text = "The photo is being edited now.\nAre you sure you want to cancel?"
        dlg.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
        val confirm = ConfirmListener(this)
        dlg.setPositiveButton("Confirm", confirm)

        dlg.show()
    }

    /**
     * Pushes all eight colors into the processor, then persists them. Red and green come from
     * ColorParameter.red() and green(), while blue is the low byte of the packed color, so
     * 0xFF3366CC gives 204.0. commit writes synchronously and also saves any puts made earlier on
     * mPrefEditor without a commit.
     */
    fun saveColorPreferences() {
        /** Refresh all color values....  */
        mFilter!!.run {
            val r = mColorParameter[0]!!.red()
            val g = mColorParameter[0]!!.green()
            val b = (mColorParameter[0]!!.color and 0x000000ff).toFloat()

            (filters.getAt(0) as FilterProcessor).run {
                setParam(color1Red, r)
                setParam(color1Green, g)
                setParam(color1Blue, b)
            }
        }

        mFilter!!.run {
            val r = mColorParameter[1]!!.red()
            val g = mColorParameter[1]!!.green()
            val b = (mColorParameter[1]!!.color and 0x000000ff).toFloat()

            (filters.getAt(0) as FilterProcessor).run {
                setParam(color2Red, r)
                setParam(color2Green, g)
                setParam(color2Blue, b)
            }
        }

        mFilter!!.run {
            val r = mColorParameter[2]!!.red()
            val g = mColorParameter[2]!!.green()
            val b = (mColorParameter[2]!!.color and 0x000000ff).toFloat()

            (filters.getAt(0) as FilterProcessor).run {
                setParam(color3Red, r)
                setParam(color3Green, g)
                setParam(color3Blue, b)
            }
        }

        mFilter!!.run {
            val r = mColorParameter[3]!!.red()
            val g = mColorParameter[3]!!.green()
            val b = (mColorParameter[3]!!.color and 0x000000ff).toFloat()

            (filters.getAt(0) as FilterProcessor).run {
                setParam(color4Red, r)
                setParam(color4Green, g)
                setParam(color4Blue, b)
            }
        }

        // The second set follows the same per-channel steps and fills color5, strip1, strip2 and
        // border in that order.
        mFilter!!.run {
            val r = mColorParameter2[0]!!.red()
            val g = mColorParameter2[0]!!.green()
            val b = (mColorParameter2[0]!!.color and 0x000000ff).toFloat()

            (filters.getAt(0) as FilterProcessor).run {
                setParam(color5Red, r)
                setParam(color5Green, g)
                setParam(color5Blue, b)
            }
        }

        mFilter!!.run {
            val r = mColorParameter2[1]!!.red()
            val g = mColorParameter2[1]!!.green()
            val b = (mColorParameter2[1]!!.color and 0x000000ff).toFloat()

            (filters.getAt(0) as FilterProcessor).run {
                setParam(strip1Red, r)
                setParam(strip1Green, g)
                setParam(strip1Blue, b)
            }
        }

        mFilter!!.run {
            val r = mColorParameter2[2]!!.red()
            val g = mColorParameter2[2]!!.green()
            val b = (mColorParameter2[2]!!.color and 0x000000ff).toFloat()

            (filters.getAt(0) as FilterProcessor).run {
                setParam(strip2Red, r)
                setParam(strip2Green, g)
                setParam(strip2Blue, b)
            }
        }

        mFilter!!.run {
            val r = mColorParameter2[3]!!.red()
            val g = mColorParameter2[3]!!.green()
            val b = (mColorParameter2[3]!!.color and 0x000000ff).toFloat()

            (filters.getAt(0) as FilterProcessor).run {
                setParam(borderRed, r)
                setParam(borderGreen, g)
                setParam(borderBlue, b)
            }
        }

        // Stores the same three values per color that were just sent to the filter.
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_1_R", mColorParameter[0]!!.red())
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_1_G", mColorParameter[0]!!.green())
        mPrefEditor!!.putFloat(
            "PREF_PARAM_COLOR_1_B",
            (mColorParameter[0]!!.color and 0x000000ff).toFloat()
        )
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_2_R", mColorParameter[1]!!.red())
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_2_G", mColorParameter[1]!!.green())
        mPrefEditor!!.putFloat(
            "PREF_PARAM_COLOR_2_B",
            (mColorParameter[1]!!.color and 0x000000ff).toFloat()
        )
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_3_R", mColorParameter[2]!!.red())
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_3_G", mColorParameter[2]!!.green())
        mPrefEditor!!.putFloat(
            "PREF_PARAM_COLOR_3_B",
            (mColorParameter[2]!!.color and 0x000000ff).toFloat()
        )
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_4_R", mColorParameter[3]!!.red())
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_4_G", mColorParameter[3]!!.green())
        mPrefEditor!!.putFloat(
            "PREF_PARAM_COLOR_4_B",
            (mColorParameter[3]!!.color and 0x000000ff).toFloat()
        )
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_5_R", mColorParameter2[0]!!.red())
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_5_G", mColorParameter2[0]!!.green())
        mPrefEditor!!.putFloat(
            "PREF_PARAM_COLOR_5_B",
            (mColorParameter2[0]!!.color and 0x000000ff).toFloat()
        )
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_STRIP1_R", mColorParameter2[1]!!.red())
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_STRIP1_G", mColorParameter2[1]!!.green())
        mPrefEditor!!.putFloat(
            "PREF_PARAM_COLOR_STRIP1_B",
            (mColorParameter2[1]!!.color and 0x000000ff).toFloat()
        )
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_STRIP2_R", mColorParameter2[2]!!.red())
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_STRIP2_G", mColorParameter2[2]!!.green())
        mPrefEditor!!.putFloat(
            "PREF_PARAM_COLOR_STRIP2_B",
            (mColorParameter2[2]!!.color and 0x000000ff).toFloat()
        )
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_BORDER_R", mColorParameter2[3]!!.red())
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_BORDER_G", mColorParameter2[3]!!.green())
        mPrefEditor!!.putFloat(
            "PREF_PARAM_COLOR_BORDER_B",
            (mColorParameter2[3]!!.color and 0x000000ff).toFloat()
        )
        mPrefEditor!!.commit()
    }

    /**
     * Home asks for confirmation. Done first calls applyFilter(null) and redraws, then exports.
     * Without the resolution unlock, a QualityDialog offers the sizes through SmallHandler,
     * MediumHandler and HighHandler and exports through ExportListener.
     */
    fun onNavMenu(v: View) {
        when (v.id) {
            R.id.ll_home ->
                showCloseConfirm()
            R.id.ll_done -> {
                applyFilter(null)
                refreshImage()

                if (mIsResolutionUnlocked) {
                    exportImage(2)
                } else {
                    val picker = QualityDialog(this)
                    picker.setTitle("CHOSE EXPORT SIZE")

                    picker.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                    val confirm = ExportListener(picker, this)
                    picker.setPositiveButton("Export", confirm)
                    val handler1 = SmallHandler(picker)
                    picker.setNeutralButton(handler1)
                    val handler2 = MediumHandler(picker)
                    picker.setSecondPositiveButton(handler2)
                    val handler3 = HighHandler(picker, this)
                    picker.setExtraButton(handler3)
                    picker.show()
                }
            }

            else -> {
            }
        }
    }

    /**
     * Shows the seek bar for one setting or opens a color picker. max is set before progress
     * because SeekBar clamps progress to the current max: going from border (max 100) to strip
     * with an angle of 300 would otherwise set 100. Setting progress also calls onProgressChanged,
     * which writes that value back into the field.
     */
    fun onOption(view: View) {
        resetOptionBackgrounds()

        when (view.id) {
            R.id.rl_contrast -> {
                mOptionType = 0
                optionLayout.visibility = View.VISIBLE
                optionExtraLayout.visibility = View.GONE
                mRlContrast.background = resources.getDrawable(R.drawable.bkg_option_active)
                intensitySeekBar.max = 200
                intensitySeekBar.progress = mContrastProgress
                // Whole percent of 200: a progress of 50 shows 25%.
                progressView.text = (mContrastProgress * 100 / 200).toString() + "%"
                optionNameView.text = "contrast"
            }

            R.id.rl_blur -> {
                mOptionType = 1
                optionLayout.visibility = View.VISIBLE
                optionExtraLayout.visibility = View.GONE
                mRlBlur.background = resources.getDrawable(R.drawable.bkg_option_active)
                intensitySeekBar.max = 200
                intensitySeekBar.progress = mBlurProgress
                progressView.text = (mBlurProgress * 100 / 200).toString() + "%"
                optionNameView.text = "blur"
            }

            R.id.rl_border -> {
                mOptionType = 2
                optionLayout.visibility = View.VISIBLE
                optionExtraLayout.visibility = View.VISIBLE
                mRlBorder.background = resources.getDrawable(R.drawable.bkg_option_active)
                intensitySeekBar.max = 100
                // Border progress is width * 100 / 5, that is width * 20, the inverse of the
                // listener's progress / 20; a width of 0.5 gives 10.
                intensitySeekBar.progress = (mBorderWidth * 100 / 5).toInt()
                progressView.text = String.format("%.2f", mBorderWidth)
                optionNameView.text = "border"
            }

            R.id.rl_strip -> {
                mOptionType = 3
                optionLayout.visibility = View.VISIBLE
                optionExtraLayout.visibility = View.VISIBLE
                mRlStrip.background = resources.getDrawable(R.drawable.bkg_option_active)
                intensitySeekBar.max = 360
                intensitySeekBar.progress = mStripAngle
                progressView.text = mStripAngle.toString() + "°"
                optionNameView.text = "strip"
            }

            // Hides both panels; mOptionType keeps its last value.
            R.id.imgv_option_cancel -> {
                optionLayout.visibility = View.GONE
                optionExtraLayout.visibility = View.GONE
                optionNameView.text = ""
            }

            // Color tiles hide the seek bar panels and leave mOptionType as it was; the picker
            // opens on the current first color.
            R.id.rl_color1_pro_mode -> {
                optionLayout.visibility = View.GONE
                optionExtraLayout.visibility = View.GONE
                mRlColor1ProMode.background = resources.getDrawable(R.drawable.bkg_option_active)
                showColorPicker(1, mColorParameter[0]!!.color)
                optionNameView.text = "color 1"
            }
            R.id.rl_color2_pro_mode -> {
                optionLayout.visibility = View.GONE
                optionExtraLayout.visibility = View.GONE
                mRlColor2ProMode.background = resources.getDrawable(R.drawable.bkg_option_active)
                showColorPicker(2, mColorParameter[1]!!.color)
                optionNameView.text = "color 2"
            }
            R.id.rl_color3_pro_mode -> {
                optionLayout.visibility = View.GONE
                optionExtraLayout.visibility = View.GONE
                mRlColor3ProMode.background = resources.getDrawable(R.drawable.bkg_option_active)
                showColorPicker(3, mColorParameter[2]!!.color)
                optionNameView.text = "color 3"
            }
            R.id.rl_color4_pro_mode -> {
                optionLayout.visibility = View.GONE
                optionExtraLayout.visibility = View.GONE
                mRlColor4ProMode.background = resources.getDrawable(R.drawable.bkg_option_active)
                showColorPicker(4, mColorParameter[3]!!.color)
                optionNameView.text = "color 4"
            }

            else -> {
            }
        }
    }

    /**
     * The premium icon opens the store; coming back runs onResume, which re-reads the purchase
     * flags.
     */
    fun onUIControl(v: View) {
        when (v.id) {
            R.id.imgv_premium -> {
                val premiumIntent = Intent(this, ActivityStore::class.java)
                startActivity(premiumIntent)
            }
        }
    }

    /**
     * Replaces all colors, the strip angle, the strip flag and the border width with random
     * values, applies them and commits them. The fourth color of each set is the palette's fourth
     * entry half the time, its fifth a quarter of the time and white otherwise, so each palette
     * needs at least five entries. v is not read, so onResume can pass null.
     */
    fun onBtnRandom(v: View?) {
        // Shows the rendered view again in case a compare touch left the plain bitmap on screen.
        mImgvProcessedImage.visibility = View.GONE
        mCImageView.visibility = View.VISIBLE

        resetOptionBackgrounds()

        /** Set random color palette  */
        val palette = PaletteUtil.RandomPalette(mRand)

        mColorParameter[0]!!.color = palette[0]
        mColorParameter[1]!!.color = palette[1]
        mColorParameter[2]!!.color = palette[2]
        mColorParameter[3]!!.color =
            if (mRand!!.nextBoolean()) palette[3] else if (mRand!!.nextBoolean()) palette[4] else Color.WHITE

        val paletteEx = PaletteUtil.RandomPalette(mRand)

        mColorParameter2[0]!!.color = paletteEx[0]
        mColorParameter2[1]!!.color = paletteEx[1]
        mColorParameter2[2]!!.color = paletteEx[2]
        mColorParameter2[3]!!.color =
            if (mRand!!.nextBoolean()) paletteEx[3] else if (mRand!!.nextBoolean()) paletteEx[4] else Color.WHITE

        mBzimgvColor1ProMode.setColorFilter(mColorParameter[0]!!.color)
        mBzimgvColor2ProMode.setColorFilter(mColorParameter[1]!!.color)
        mBzimgvColor3ProMode.setColorFilter(mColorParameter[2]!!.color)
        mBzimgvColor4ProMode.setColorFilter(mColorParameter[3]!!.color)

        // The strip tile shows strip2 and the border tile shows the border color, the same entries
        // the color selector edits in modes 3 and 2.
        mBzimgvStrip.setColorFilter(mColorParameter2[2]!!.color)
        mBzimgvBorder.setColorFilter(mColorParameter2[3]!!.color)

        // Must run after the colors above are set, because it reads them into the filter and
        // commits them.
        saveColorPreferences()

        /** Set filter parameter ......  */
        mStripAngle = (0..360).random()
        // (0..360).random() includes both ends; 90 degrees gives 90 * 6.28 / 360 = 1.57 radians.
        val radians = mStripAngle * 6.28f / 360.0f

        // Strip flag drawn from 1 to 4; it goes to the processor as an effect next to a strip mode
        // of 4, and PREF_PARAM_NUM stores that 4.
        val strip = (1..4).random()
        // 21 steps from 0.0 to 1.0: a draw of 7 gives 0.35.
        mBorderWidth = (0..20).random() / 20.0f

        // Angle and width go in as parameters, while strip mode and flag go in as FilterEffect
        // objects built from the processor's own handles.
        mFilter!!.run {
            (filters.getAt(0) as FilterProcessor).run {
                setParam(
                    angle,
                    radians
                )
            }
            (filters.getAt(0) as FilterProcessor).addEffect(
                FilterEffect(
                    (filters.getAt(0) as FilterProcessor).stripMode,
                    4
                )
            )
            (filters.getAt(0) as FilterProcessor).addEffect(
                FilterEffect(
                    (filters.getAt(0) as FilterProcessor).stripFlag,
                    strip
                )
            )
            (filters.getAt(0) as FilterProcessor).run {
                setParam(
                    borderWidth,
                    mBorderWidth
                )
            }
        }

        // Moves the seek bar to the new values for the open setting. Setting progress calls
        // onProgressChanged, which recomputes the field from it: a border width of 0.35 becomes
        // progress 7 and then 7 / 20 = 0.35, so the value is unchanged.
        when (mOptionType) {
            0 -> {
                intensitySeekBar.progress = mContrastProgress
                optionNameView.text = "contrast"
            }

            1 -> {
                intensitySeekBar.progress = mBlurProgress
                optionNameView.text = "blur"
            }

            2 -> {
                intensitySeekBar.progress = (mBorderWidth * 20.0f).roundToInt()
                optionNameView.text = "border"
            }

            3 -> {
                intensitySeekBar.progress = mStripAngle
                optionNameView.text = "strip"
            }

            else -> {
            }
        }

        // The redraw comes before the commit; the commit writes the angle, strip count, flag,
        // border width and all color keys together.
        refreshImage()

        mPrefEditor!!.putFloat("PREF_PARAM_ANGLE", radians)
        mPrefEditor!!.putInt("PREF_PARAM_NUM", 4)
        mPrefEditor!!.putInt("PREF_PARAM_FLAG_STRIP", strip)
        mPrefEditor!!.putFloat("PREF_PARAM_BORDER", mBorderWidth)
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_1_R", mColorParameter[0]!!.red())
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_1_G", mColorParameter[0]!!.green())
        mPrefEditor!!.putFloat(
            "PREF_PARAM_COLOR_1_B",
            (mColorParameter[0]!!.color and 0x000000ff).toFloat()
        )
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_2_R", mColorParameter[1]!!.red())
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_2_G", mColorParameter[1]!!.green())
        mPrefEditor!!.putFloat(
            "PREF_PARAM_COLOR_2_B",
            (mColorParameter[1]!!.color and 0x000000ff).toFloat()
        )
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_3_R", mColorParameter[2]!!.red())
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_3_G", mColorParameter[2]!!.green())
        mPrefEditor!!.putFloat(
            "PREF_PARAM_COLOR_3_B",
            (mColorParameter[2]!!.color and 0x000000ff).toFloat()
        )
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_4_R", mColorParameter[3]!!.red())
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_4_G", mColorParameter[3]!!.green())
        mPrefEditor!!.putFloat(
            "PREF_PARAM_COLOR_4_B",
            (mColorParameter[3]!!.color and 0x000000ff).toFloat()
        )
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_5_R", mColorParameter2[0]!!.red())
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_5_G", mColorParameter2[0]!!.green())
        mPrefEditor!!.putFloat(
            "PREF_PARAM_COLOR_5_B",
            (mColorParameter2[0]!!.color and 0x000000ff).toFloat()
        )
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_STRIP1_R", mColorParameter2[1]!!.red())
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_STRIP1_G", mColorParameter2[1]!!.green())
        mPrefEditor!!.putFloat(
            "PREF_PARAM_COLOR_STRIP1_B",
            (mColorParameter2[1]!!.color and 0x000000ff).toFloat()
        )
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_STRIP2_R", mColorParameter2[2]!!.red())
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_STRIP2_G", mColorParameter2[2]!!.green())
        mPrefEditor!!.putFloat(
            "PREF_PARAM_COLOR_STRIP2_B",
            (mColorParameter2[2]!!.color and 0x000000ff).toFloat()
        )
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_BORDER_R", mColorParameter2[3]!!.red())
        mPrefEditor!!.putFloat("PREF_PARAM_COLOR_BORDER_G", mColorParameter2[3]!!.green())
        mPrefEditor!!.putFloat(
            "PREF_PARAM_COLOR_BORDER_B",
            (mColorParameter2[3]!!.color and 0x000000ff).toFloat()
        )
        mPrefEditor!!.commit()
    }

    /**
     * The order matters: views must be bound before fonts and listeners, the color arrays must
     * exist before onResume calls onBtnRandom, and the filters must be initialised before
     * showFilter runs at the end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit)
        ButterKnife.bind(this)

        /** Initialize color parameters....  */
        mRand = Random()
        mColorParameter = arrayOf<ColorParameter?>(
            ColorParameter(),
            ColorParameter(),
            ColorParameter(),
            ColorParameter()
        )
        mColorParameter2 = arrayOf<ColorParameter?>(
            ColorParameter(),
            ColorParameter(),
            ColorParameter(),
            ColorParameter()
        )

        /** Set font for UI views..........  */
        FontCache.applyFont(mTvTitle, "Poppins-Bold.ttf")
        FontCache.applyFont(mTvStartOver, "Poppins-Bold.ttf")
        FontCache.applyFont(mTvStore, "Poppins-Bold.ttf")
        FontCache.applyFont(mTvDone, "Poppins-Bold.ttf")
        FontCache.applyFont(progressView, "Poppins-Regular.ttf")
        FontCache.applyFont(optionNameView, "Poppins-Regular.ttf")

        mImgvOrigin.setOnTouchListener(this)

        val prefs = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        // The editor comes from the preferences named after the package, the same store onResume
        // reads the purchase flags from.
        mPrefEditor = prefs!!.edit()

        ActivityBase.imageState = ActivityBase.imageState

        /** Init.........  */
        mCImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
        // 0xf7 / 255 is about 0.969 for each channel, the same gray on both the renderer and the
        // view.
        mCImageView.renderer.background.red = 0xf7 / 255.0f
        mCImageView.renderer.background.green = 0xf7 / 255.0f
        mCImageView.renderer.background.blue = 0xf7 / 255.0f
        mCImageView.bgRed = 0xf7 / 255.0f
        mCImageView.bgGreen = 0xf7 / 255.0f
        mCImageView.bgBlue = 0xf7 / 255.0f
        mCImageView.activity = this

        // Stays invisible until onBtnRandom, called from onResume, sets the colors and makes it
        // visible.
        mCImageView.visibility = View.INVISIBLE

        val image = ActivityBase.imageState.currentBitmap
        // A separate copy, so contrast and blur can still rebuild from it after the bitmaps in
        // imageState are replaced.
        mOriginalBitmap = image.copy(image.config!!, image.isMutable)

        mCImageView.imageWidth = image.width
        mCImageView.imageHeight = image.height

        /** Initialize preview images for filters.......  */
        mImgvProcessedImage.setImageBitmap(mOriginalBitmap)

        // previewFilter carries the contrast value and blurFilter the blur value; the seek bar
        // handler chains them in that order.
        previewFilter = SimpleFilter(1, 0, "")
        previewFilter!!.init()

        blurFilter = SimpleFilter(2, 1, "")
        blurFilter!!.init()

        // The group whose first filter is the FilterProcessor that every other method casts to.
        mFilter = FilterGroup(3, 1, "P1", "")
        mFilter!!.init()

        // The selector calls this for each child as it scrolls. While |ratio| < 1, both halves of
        // the swatch shift by width minus |ratio| * width, negated for a negative ratio: a 100 px
        // child at 0.25 moves 75 px and at -0.25 moves -75 px. From |ratio| 1 on, the shift is 0.
        mViewTransformer = object : ScrollingSelectionView.ViewTransformer {
            override fun transformChild(scrollingselectionview: ScrollingSelectionView, view: View, ratio: Float) {
                val colorView = scrollingselectionview.getChildViewHolder(view) as AdapterColor.ColorHolder
                if (abs(ratio) < 1) {
                    var width = view.width - (abs(ratio) * view.width).toInt()
                    if (ratio < 0) {
                        width *= -1
                    }
                    colorView.top.translationX = width.toFloat()
                    colorView.bottom.translationX = width.toFloat()
                } else {
                    colorView.top.translationX = 0f
                    colorView.bottom.translationX = 0f
                }

                // A child within 0.5 counts as selected. The adapter highlights it, and its color
                // goes to the border in mode 2 or to strip2 in mode 3. In modes 0 and 1 only the
                // highlight, commit, tints and redraw happen. This can run on many frames of a
                // single scroll.
                if (abs(ratio) <= 0.5f) {
                    mColorAdapter!!.selectedPosition = colorView.index
                    mColorAdapter!!.notifyDataSetChanged()

                    val color = colorView.color
                    when (mOptionType) {
                        2 -> {
                            mColorParameter2[3]!!.color = color
                            mFilter!!.run {
                                (filters.getAt(0) as FilterProcessor).run {
                                    setParam(
                                        borderRed,
                                        mColorParameter2[3]!!.red()
                                    )
                                    setParam(
                                        borderGreen,
                                        mColorParameter2[3]!!.green()
                                    )
                                    setParam(
                                        borderBlue,
                                        (mColorParameter2[3]!!.color and 0x000000ff).toFloat()
                                    )
                                }
                            }

                            mPrefEditor!!.putFloat("PREF_PARAM_COLOR_BORDER_R", mColorParameter2[3]!!.red())
                            mPrefEditor!!.putFloat(
                                "PREF_PARAM_COLOR_BORDER_G",
                                mColorParameter2[3]!!.green()
                            )
                            mPrefEditor!!.putFloat(
                                "PREF_PARAM_COLOR_BORDER_B",
                                (mColorParameter2[3]!!.color and 0x000000ff).toFloat()
                            )
                        }

                        3 -> {
                            mColorParameter2[2]!!.color = color
                            mFilter!!.run {
                                (filters.getAt(0) as FilterProcessor).run {
                                    setParam(
                                        strip2Red,
                                        mColorParameter2[2]!!.red()
                                    )
                                    setParam(
                                        strip2Green,
                                        mColorParameter2[2]!!.green()
                                    )
                                    setParam(
                                        strip2Blue,
                                        (mColorParameter2[2]!!.color and 0x000000ff).toFloat()
                                    )
                                }
                            }
                            mPrefEditor!!.putFloat(
                                "PREF_PARAM_COLOR_STRIP2_R",
                                mColorParameter2[2]!!.red()
                            )
                            mPrefEditor!!.putFloat(
                                "PREF_PARAM_COLOR_STRIP2_G",
                                mColorParameter2[2]!!.green()
                            )
                            mPrefEditor!!.putFloat(
                                "PREF_PARAM_COLOR_STRIP2_B",
                                (mColorParameter2[2]!!.color and 0x000000ff).toFloat()
                            )
                        }
                    }
                    // Commits the puts above, then tints both tiles with the newest strip2 and
                    // border colors.
                    mPrefEditor!!.commit()
                    mBzimgvStrip.setColorFilter(mColorParameter2[2]!!.color)
                    mBzimgvBorder.setColorFilter(mColorParameter2[3]!!.color)
                    refreshImage()
                }
            }
        }
        mScrollListener = ScrollStateListener()

        /** Set up color slide bar........  */
        mColorAdapter = AdapterColor(this)
        colorSelector.setAdapter(mColorAdapter)
        colorSelector.addItemDecoration(ScrollingSelectionView.CenterItemDecoration())
        colorSelector.addItemDecoration(SpacingDecoration())
        colorSelector.setViewTransformer(mViewTransformer)
        colorSelector.setOnScrollListener(mScrollListener)
        colorSelector.scrollToPosition(12)

        // Starting values; onOption shows 50 as 25% contrast.
        mContrastProgress = 50
        mBlurProgress = 0
        mBorderWidth = 0.0f
        mStripAngle = 0

        intensitySeekBar.run {
            setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    // Runs for user drags and for progress set in code. It stores the value and
                    // updates the label only; nothing reaches the filter or the image until
                    // onStopTrackingTouch.
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        val max = seekBar.max
                        when (mOptionType) {
                            0 -> {
                                mContrastProgress = seekBar.progress
                                // The division runs on integers before floor, so 150 of 200 shows
                                // 75%.
                                progressView.text = Math.floor((mContrastProgress * 100 / max).toDouble())
                                    .toInt().toString() + "%"
                            }

                            1 -> {
                                mBlurProgress = seekBar.progress
                                progressView.text = Math.floor((mBlurProgress * 100 / max).toDouble())
                                    .toInt().toString() + "%"
                            }

                            2 -> {
                                // Progress 30 gives 1.5, shown as 1.50.
                                mBorderWidth = seekBar.progress / 20f
                                progressView.text = String.format("%.2f", mBorderWidth)
                            }

                            3 -> {
                                mStripAngle = seekBar.progress
                                progressView.text = mStripAngle.toString() + "°"
                            }

                            else -> {
                            }
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}

                    // Applies the released value. Contrast and blur both rebuild from
                    // mOriginalBitmap through previewFilter and then blurFilter, so each change
                    // keeps the other's current setting. Border and strip only change a processor
                    // parameter and commit it.
                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        val max = seekBar.max

                        when (mOptionType) {
                            0 -> {
                                mContrastProgress = seekBar.progress
                                progressView.text = Math.floor((mContrastProgress * 100 / max).toDouble())
                                    .toInt().toString() + "%"
                                previewFilter!!.setValue(mContrastProgress)

                                // The larger side is passed to FilterRenderer.create: a 1200 x 800
                                // bitmap gives 1200.
                                val maxImageSize = Math.max(
                                    mOriginalBitmap!!.width,
                                    mOriginalBitmap!!.height
                                )
                                var renderer = FilterRenderer.create(mOriginalBitmap, maxImageSize)
                                renderer.filter = previewFilter
                                val bitmap1 = renderer.asBitmap()

                                renderer = FilterRenderer.create(bitmap1, maxImageSize)
                                renderer.filter = blurFilter
                                val image2 = renderer.asBitmap()

                                // Both imageState bitmaps take the result; then showFilter is
                                // called with the main group and the view is redrawn.
                                ActivityBase.imageState.run {
                                    originalBitmap = image2
                                    currentBitmap = image2
                                }

                                showFilter(mFilter)
                                refreshImage()
                            }

                            1 -> {
                                mBlurProgress = seekBar.progress
                                progressView.text = Math.floor((mBlurProgress * 100 / max).toDouble())
                                    .toInt().toString() + "%"
                                blurFilter!!.setValue(mBlurProgress)

                                val maxImageSize = Math.max(
                                    mOriginalBitmap!!.width,
                                    mOriginalBitmap!!.height
                                )
                                var renderer = FilterRenderer.create(mOriginalBitmap, maxImageSize)
                                renderer.filter = previewFilter
                                val bitmap1 = renderer.asBitmap()

                                renderer = FilterRenderer.create(bitmap1, maxImageSize)
                                renderer.filter = blurFilter
                                val image2 = renderer.asBitmap()

                                ActivityBase.imageState.run {
                                    originalBitmap = image2
                                    currentBitmap = image2
                                }

                                showFilter(mFilter)
                                refreshImage()
                            }

                            2 -> {
                                // Same progress / 20 rule as onProgressChanged; 100 gives the
                                // maximum width of 5.
                                mBorderWidth = seekBar.progress / 20f
                                progressView.text = String.format("%.2f", mBorderWidth)

                                mFilter!!.run {
                                    (filters.getAt(0) as FilterProcessor).run {
                                        setParam(
                                            borderWidth,
                                            mBorderWidth
                                        )
                                    }
                                }
                                mPrefEditor!!.putFloat("PREF_PARAM_BORDER", mBorderWidth)
                                mPrefEditor!!.commit()
                                refreshImage()
                            }

                            3 -> {
                                mStripAngle = seekBar.progress
                                progressView.text = mStripAngle.toString() + "°"

                                // Same conversion as onBtnRandom: 180 degrees gives 3.14 radians.
                                val radians = mStripAngle * 6.28f / 360

                                mFilter!!.run {
                                    (filters.getAt(0) as FilterProcessor).run {
                                        setParam(
                                            angle,
                                            radians
                                        )
                                    }
                                }

                                mPrefEditor!!.putFloat("PREF_PARAM_ANGLE", radians)
                                mPrefEditor!!.commit()
                                refreshImage()
                            }

                            else -> {
                                refreshImage()
                            }
                        }
                    }
                })
        }

        showFilter(mFilter)

        // Initializes the mobile ads SDK with an empty completion callback.
        MobileAds.initialize(this) { }

        val looper = Looper.myLooper()
        // Handler on this thread's looper; a message whose what equals mMessageWhat is logged.
        val uiHandler = object : Handler(looper!!) {
            override fun handleMessage(msg: Message) {
                val what = msg.what
                if (what == mMessageWhat) Log.d("test", "test")
            }
        }
    }

    /**
     * Runs after onCreate and each time the screen returns to the front. The premium flag unlocks
     * everything. Otherwise each unlock is read on its own, and remote config can also turn the
     * popup ads off.
     */
    override fun onResume() {
        super.onResume()
        if (getSharedPreferences(packageName, Context.MODE_PRIVATE).getBoolean("sku_premium", false)) {
            mIsPremium = true
            mIsResolutionUnlocked = true
            mIsWatermarkUnlocked = true
            mAdsRemoved = true
        } else {
            mIsPremium = false
            mIsResolutionUnlocked =
                getSharedPreferences(packageName, Context.MODE_PRIVATE).getBoolean("sku_unlock_resolution", false)
            mIsWatermarkUnlocked =
                getSharedPreferences(packageName, Context.MODE_PRIVATE).getBoolean("sku_unlock_watermark", false)
            mAdsRemoved =
                getSharedPreferences(packageName, Context.MODE_PRIVATE).getBoolean("sku_remove_ads", false)
            if (!mAdsRemoved) {
                // Remote config value "0" turns the popup ads off
                mAdsRemoved = FirebaseRemoteConfig.getInstance().getString("show_popup_ads") == "0"
            }
        }

        // Requests an interstitial only while ads are still on; InterstitialLoadListener receives
        // the result.
        if (!mAdsRemoved) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                adRequest,
                InterstitialLoadListener(this)
            )
        }

        // Premium users do not see the store entry.
        if (mIsPremium) {
            mLlStore.visibility = View.INVISIBLE
        }

        // Randomizes the look on every resume, so colors chosen before leaving, for example for
        // the store, are replaced on return.
        onBtnRandom(null)
    }

    /**
     * Opens the display screen for mDisplayFile, which must be set beforehand, and passes
     * parent_act 0 with it.
     */
    fun openDisplayScreen() {
        // Temporary capture and crop files are removed before the display screen opens. The
        // PictureFolder.scan call runs only when a file existed.
        val captureFile = File(PictureFolder.get(), "capture.jpg")
        if (captureFile.exists()) {
            captureFile.delete()
            PictureFolder.scan(this, captureFile)
        }
        val cropFile = File(PictureFolder.get(), "crop.jpg")
        if (cropFile.exists()) {
            cropFile.delete()
            PictureFolder.scan(this, cropFile)
        }
        val displayIntent = Intent(this, ActivityDisplay::class.java)
        displayIntent.putExtra("display_file_path", mDisplayFile!!.path)
        displayIntent.putExtra("parent_act", 0)
        startActivity(displayIntent)
    }

    /**
     * Back does not leave directly; it opens the same confirm dialog as Home.
     */
    override fun onBackPressed() {
        showCloseConfirm()
    }


    override fun onColorClick(view: View) {
        val scrollingSelection = colorSelector
        // The scroll distance is the child's center minus the selector's center, both in the
        // selector's coordinates. For example, with width 1000 the center is 500, so a 100 px
        // child at left 700 scrolls by 250.
        val selectorCenter = scrollingSelection.center
        val childX = view!!.left
        val childCenter = view.width / 2
        val targetX = childX + childCenter
        scrollingSelection.smoothScrollBy(targetX - selectorCenter, 0)
    }

    /**
     * cancel() is CoroutineScope.cancel on this activity, which cancels the mScope job and any
     * coroutine still running in it.
     */
    public override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    /**
     * Holding the compare button shows the unfiltered bitmap in place of the rendered view, and
     * releasing it swaps back. Returning true for ACTION_DOWN is what makes the view receive the
     * later ACTION_UP.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (v.id) {
            R.id.imgv_origin -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        v.isPressed = true
                        // Set the pressed state color
                        mCImageView.visibility = View.GONE
                        mImgvProcessedImage.visibility = View.VISIBLE
                    }
                    MotionEvent.ACTION_UP -> {
                        v.isPressed = false
                        // Remove the pressed state color
                        mCImageView.visibility = View.VISIBLE
                        mImgvProcessedImage.visibility = View.GONE
                    }
                }
            }

            else -> {
            }
        }
        return true
    }

    /**
     * rect[4, 0, 4] = 0 is Kotlin indexed assignment and calls rect.set(4, 0, 4, 0): 4 px to the
     * left and right of each swatch, none above or below.
     */
    class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets( rect: Rect,  view: View,  recyclerview: RecyclerView,  state: RecyclerView.State
        ) {
            rect[4, 0, 4] = 0
        }
    }

    class ScrollStateListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged( recyclerview: RecyclerView,  newState: Int) {
        }
    }

    /**
     * Closes the dialog; used as the picker's CANCEL action.
     */
    class DismissDialogListener : ActionDialog.ActionListener {
        @Override
        override fun onAction( dialog: Dialog) {
            dialog.dismiss()
        }
    }

    /**
     * OK action of the color picker. It reads the picked color from the dialog, stores it in slot
     * colorIndex - 1 and tints that tile. An index outside 1 to 4 stores nothing but still saves
     * and redraws. The dialog must be a ColorPickerDialog, or the cast throws.
     */
    class ColorPickedListener constructor(colorIndex: Int, edit: ActivityEdit) : ActionDialog.ActionListener {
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
            // Sends all eight colors to the filter and commits them, then redraws.
            edit.saveColorPreferences()
            edit.refreshImage()
        }

        init {
            this.edit = edit
            this.colorIndex = colorIndex
        }
    }

    companion object {
        const val MODE_NONE = 0
    }
}

/**
 * Plain index access on a List, which throws IndexOutOfBoundsException when the filter list is
 * empty.
 */
private fun <T> List<T>.getAt(index: Int): T = this[index]
