package wpap.poster.maker.style.popart.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import binding.ViewFinder;

import wpap.poster.maker.style.popart.R;
import wpap.poster.maker.style.popart.imageprocess.CImageView;
import wpap.poster.maker.style.popart.view.BezelImageView;
import wpap.poster.maker.style.popart.view.ScrollingSelectionView;

/**
 * Binds the edit screen's views after the base binding has set the inherited ones.
 */
public final class ActivityEdit_ViewBinding extends ActivityBase_ViewBinding {
    public ActivityEdit_ViewBinding(ActivityEdit target, View source) {
        // The base class binds its fields first, so anything set here for the same field would
        // replace its value.
        super(target, source);
        // Several lookups store their result only in a local that is later overwritten, so the
        // target keeps no reference to those views.
        RelativeLayout layout = ViewFinder.findView(source, R.id.rl_nav, "field 'mRlNavigation'", RelativeLayout.class);
        target.mTvTitle = ViewFinder.findView(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvStartOver = ViewFinder.findView(source, R.id.tv_start_over, "field 'mTvStartOver'", TextView.class);
        target.mTvStore = ViewFinder.findView(source, R.id.tv_store, "field 'mTvStore'", TextView.class);
        target.mTvDone = ViewFinder.findView(source, R.id.tv_done, "field 'mTvDone'", TextView.class);
        target.mLlStore = ViewFinder.findView(source, R.id.ll_store, "field 'mLlStore'", LinearLayout.class);
        target.mImgvOrigin = ViewFinder.findView(source, R.id.imgv_origin, "field 'mImgvOrigin'", ImageView.class);
        // imageView is reused for every lookup whose result is not stored on the target. Only the
        // last assignment survives, and it is never read.
        ImageView imageView = ViewFinder.findView(source, R.id.imgv_undo, "field 'mImgvUndo'", ImageView.class);
        imageView = ViewFinder.findView(source, R.id.imgv_redo, "field 'mImgvRedo'", ImageView.class);
        layout = ViewFinder.findView(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
        // The view with the gpuSurface id must be a CImageView, or this lookup fails on the class
        // check.
        target.mCImageView = ViewFinder.findView(source, R.id.gpuSurface, "field 'mCImageView'", CImageView.class);
        target.mFrOverlay = ViewFinder.findView(source, R.id.frOverlayView, "field 'mFrOverlay'", FrameLayout.class);
        target.loadingPanel = ViewFinder.findView(source, R.id.loading_panel, "field 'loadingPanel'", ViewGroup.class);
        target.mRlEffect = ViewFinder.findView(source, R.id.rl_effect, "field 'mRlEffect'", FrameLayout.class);
        layout = ViewFinder.findView(source, R.id.rl_bottom_bar, "field 'mRlBottomBar'", RelativeLayout.class);
        // The pro-mode option container is looked up but not kept. Only its four colour rows and
        // their bezel images reach the target.
        LinearLayout linearLayout = ViewFinder.findView(source, R.id.ll_pro_mode_option, "field 'mLlProModeOption'", LinearLayout.class);
        target.mRlColor1ProMode = ViewFinder.findView(source, R.id.rl_color1_pro_mode, "field 'mRlColor1ProMode'", RelativeLayout.class);
        target.mRlColor2ProMode = ViewFinder.findView(source, R.id.rl_color2_pro_mode, "field 'mRlColor2ProMode'", RelativeLayout.class);
        target.mRlColor3ProMode = ViewFinder.findView(source, R.id.rl_color3_pro_mode, "field 'mRlColor3ProMode'", RelativeLayout.class);
        target.mRlColor4ProMode = ViewFinder.findView(source, R.id.rl_color4_pro_mode, "field 'mRlColor4ProMode'", RelativeLayout.class);
        target.mBzimgvColor1ProMode = ViewFinder.findView(source, R.id.bzimgv_color1_pro_mode, "field 'mBzimgvColor1ProMode'", BezelImageView.class);
        target.mBzimgvColor2ProMode = ViewFinder.findView(source, R.id.bzimgv_color2_pro_mode, "field 'mBzimgvColor2ProMode'", BezelImageView.class);
        target.mBzimgvColor3ProMode = ViewFinder.findView(source, R.id.bzimgv_color3_pro_mode, "field 'mBzimgvColor3ProMode'", BezelImageView.class);
        target.mBzimgvColor4ProMode = ViewFinder.findView(source, R.id.bzimgv_color4_pro_mode, "field 'mBzimgvColor4ProMode'", BezelImageView.class);
        target.mBzimgvBorder = ViewFinder.findView(source, R.id.bzimgv_border, "field 'mBzimgvBorder'", BezelImageView.class);
        target.mBzimgvStrip = ViewFinder.findView(source, R.id.bzimgv_strip, "field 'mBzimgvStrip'", BezelImageView.class);
        target.mRlContrast = ViewFinder.findView(source, R.id.rl_contrast, "field 'mRlContrast'", RelativeLayout.class);
        target.mRlBlur = ViewFinder.findView(source, R.id.rl_blur, "field 'mRlBlur'", RelativeLayout.class);
        target.mRlBorder = ViewFinder.findView(source, R.id.rl_border, "field 'mRlBorder'", RelativeLayout.class);
        target.mRlStrip = ViewFinder.findView(source, R.id.rl_strip, "field 'mRlStrip'", RelativeLayout.class);
        imageView = ViewFinder.findView(source, R.id.imgv_contrast, "field 'mImgvContrast'", ImageView.class);
        imageView = ViewFinder.findView(source, R.id.imgv_blur, "field 'mImgvBlur'", ImageView.class);
        // The id and the field label are crossed here: the strip id carries the border label, and
        // the border id carries the strip label.
        imageView = ViewFinder.findView(source, R.id.imgv_strip, "field 'mImgvBorder'", ImageView.class);
        imageView = ViewFinder.findView(source, R.id.imgv_border, "field 'mImgvStrip'", ImageView.class);
        imageView = ViewFinder.findView(source, R.id.imgv_random, "field 'mImgvRandom'", ImageView.class);
        target.mRlOption = ViewFinder.findView(source, R.id.rl_option, "field 'mRlOption'", RelativeLayout.class);
        imageView = ViewFinder.findView(source, R.id.imgv_option_cancel, "field 'mImgvOptionCancel'", ImageView.class);
        target.mTvProgress = ViewFinder.findView(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        target.mSbOptionIntensity = ViewFinder.findView(source, R.id.sb_option_intensity, "field 'mSbOptionIntensity'", SeekBar.class);
        target.mTvOptionName = ViewFinder.findView(source, R.id.tv_option_name, "field 'mTvOptionName'", TextView.class);
        target.mRlOptionExtra = ViewFinder.findView(source, R.id.rl_option_extra, "field 'mRlOptionExtra'", RelativeLayout.class);
        // The colour selector is the last binding, so every other field has been assigned before
        // it.
        target.mColorSelector = ViewFinder.findView(source, R.id.color_selector, "field 'mColorSelector'", ScrollingSelectionView.class);
    }

}
