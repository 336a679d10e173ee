/*
 * Binds the edit screen's views to its fields after the parent binding has run. Each lookup
 * fetches a view by id from the inflated source and casts it to the type named last, failing when
 * the id is absent. Results for some ids are kept only in local variables and not on the target.
 * Those ids must still exist in the layout with the stated type, though the edit screen gets no
 * field from them.
 */
package wpap.poster.maker.style.popart.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import wpap.poster.maker.style.popart.R;
import wpap.poster.maker.style.popart.imageprocess.CImageView;
import wpap.poster.maker.style.popart.view.BezelImageView;
import wpap.poster.maker.style.popart.view.ScrollingSelectionView;

public final class ActivityEdit_ViewBinding extends ActivityBase_ViewBinding {
    public ActivityEdit_ViewBinding(ActivityEdit target, View source) {
        // The parent binding receives the same target and source and runs before any lookup here.
        super(target, source);
        // Kept only in a local, but rl_nav must still exist as a RelativeLayout.
        RelativeLayout layout = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'mRlNavigation'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvStartOver = Utils.findRequiredViewAsType(source, R.id.tv_start_over, "field 'mTvStartOver'", TextView.class);
        target.mTvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'mTvStore'", TextView.class);
        target.mTvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'mTvDone'", TextView.class);
        target.mLlStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'mLlStore'", LinearLayout.class);
        target.mImgvOrigin = Utils.findRequiredViewAsType(source, R.id.imgv_origin, "field 'mImgvOrigin'", ImageView.class);
        ImageView imageView = Utils.findRequiredViewAsType(source, R.id.imgv_undo, "field 'mImgvUndo'", ImageView.class);
        // imageView is reused for several lookups, and each one overwrites the last. For these ids
        // only the presence and type check has an effect.
        imageView = Utils.findRequiredViewAsType(source, R.id.imgv_redo, "field 'mImgvRedo'", ImageView.class);
        layout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
        // The gpuSurface view must be a CImageView in the layout, since the cast targets that
        // class.
        target.mCImageView = Utils.findRequiredViewAsType(source, R.id.gpuSurface, "field 'mCImageView'", CImageView.class);
        target.mFrOverlay = Utils.findRequiredViewAsType(source, R.id.frOverlayView, "field 'mFrOverlay'", FrameLayout.class);
        // Typed as ViewGroup, so any container works for loading_panel.
        target.loadingPanel = Utils.findRequiredViewAsType(source, R.id.loading_panel, "field 'loadingPanel'", ViewGroup.class);
        // rl_effect must be a FrameLayout or a subclass of it for the cast to succeed.
        target.mRlEffect = Utils.findRequiredViewAsType(source, R.id.rl_effect, "field 'mRlEffect'", FrameLayout.class);
        layout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mRlBottomBar'", RelativeLayout.class);
        // Kept in a local, like the navigation and bottom bar containers.
        LinearLayout linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_pro_mode_option, "field 'mLlProModeOption'", LinearLayout.class);
        // Four pro mode color containers; the BezelImageViews bound below use the same slot
        // numbers 1 to 4.
        target.mRlColor1ProMode = Utils.findRequiredViewAsType(source, R.id.rl_color1_pro_mode, "field 'mRlColor1ProMode'", RelativeLayout.class);
        target.mRlColor2ProMode = Utils.findRequiredViewAsType(source, R.id.rl_color2_pro_mode, "field 'mRlColor2ProMode'", RelativeLayout.class);
        target.mRlColor3ProMode = Utils.findRequiredViewAsType(source, R.id.rl_color3_pro_mode, "field 'mRlColor3ProMode'", RelativeLayout.class);
        target.mRlColor4ProMode = Utils.findRequiredViewAsType(source, R.id.rl_color4_pro_mode, "field 'mRlColor4ProMode'", RelativeLayout.class);
        target.mBzimgvColor1ProMode = Utils.findRequiredViewAsType(source, R.id.bzimgv_color1_pro_mode, "field 'mBzimgvColor1ProMode'", BezelImageView.class);
        target.mBzimgvColor2ProMode = Utils.findRequiredViewAsType(source, R.id.bzimgv_color2_pro_mode, "field 'mBzimgvColor2ProMode'", BezelImageView.class);
        target.mBzimgvColor3ProMode = Utils.findRequiredViewAsType(source, R.id.bzimgv_color3_pro_mode, "field 'mBzimgvColor3ProMode'", BezelImageView.class);
        target.mBzimgvColor4ProMode = Utils.findRequiredViewAsType(source, R.id.bzimgv_color4_pro_mode, "field 'mBzimgvColor4ProMode'", BezelImageView.class);
        // The border and strip views use the same BezelImageView type as the color slots.
        target.mBzimgvBorder = Utils.findRequiredViewAsType(source, R.id.bzimgv_border, "field 'mBzimgvBorder'", BezelImageView.class);
        target.mBzimgvStrip = Utils.findRequiredViewAsType(source, R.id.bzimgv_strip, "field 'mBzimgvStrip'", BezelImageView.class);
        // Containers for the contrast, blur, border and strip options, all cast to RelativeLayout.
        target.mRlContrast = Utils.findRequiredViewAsType(source, R.id.rl_contrast, "field 'mRlContrast'", RelativeLayout.class);
        target.mRlBlur = Utils.findRequiredViewAsType(source, R.id.rl_blur, "field 'mRlBlur'", RelativeLayout.class);
        target.mRlBorder = Utils.findRequiredViewAsType(source, R.id.rl_border, "field 'mRlBorder'", RelativeLayout.class);
        target.mRlStrip = Utils.findRequiredViewAsType(source, R.id.rl_strip, "field 'mRlStrip'", RelativeLayout.class);
        imageView = Utils.findRequiredViewAsType(source, R.id.imgv_contrast, "field 'mImgvContrast'", ImageView.class);
        imageView = Utils.findRequiredViewAsType(source, R.id.imgv_blur, "field 'mImgvBlur'", ImageView.class);
        imageView = Utils.findRequiredViewAsType(source, R.id.imgv_strip, "field 'mImgvBorder'", ImageView.class);
        imageView = Utils.findRequiredViewAsType(source, R.id.imgv_border, "field 'mImgvStrip'", ImageView.class);
        imageView = Utils.findRequiredViewAsType(source, R.id.imgv_random, "field 'mImgvRandom'", ImageView.class);
        // Option panel views: its container, progress text, intensity SeekBar, option name, extra
        // container and color selector are all set on the target.
        target.mRlOption = Utils.findRequiredViewAsType(source, R.id.rl_option, "field 'mRlOption'", RelativeLayout.class);
        imageView = Utils.findRequiredViewAsType(source, R.id.imgv_option_cancel, "field 'mImgvOptionCancel'", ImageView.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        target.mSbOptionIntensity = Utils.findRequiredViewAsType(source, R.id.sb_option_intensity, "field 'mSbOptionIntensity'", SeekBar.class);
        target.mTvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'mTvOptionName'", TextView.class);
        target.mRlOptionExtra = Utils.findRequiredViewAsType(source, R.id.rl_option_extra, "field 'mRlOptionExtra'", RelativeLayout.class);
        // color_selector must be a ScrollingSelectionView; this is the last binding the
        // constructor makes.
        target.mColorSelector = Utils.findRequiredViewAsType(source, R.id.color_selector, "field 'mColorSelector'", ScrollingSelectionView.class);
    }

}
