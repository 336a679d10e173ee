/*
 * Crop filter that lets the user pick a region and then feeds it to the GPU chain. setup opens a
 * CropOperation fragment over the image, sizes it from the decoded bitmap and adds cancel and
 * apply controls, with a CropSession linking the activity, the fragment and this filter. copy
 * captures the live crop from that fragment into cropRect. apply removes the fragment, and
 * createEffect wraps the stored insets in a CropFilter.
 */
package app.crop;

import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import wpap.poster.maker.style.popart.R;
import wpap.poster.maker.style.popart.activity.ActivityBase;
import wpap.poster.maker.style.popart.crop.CropOperation;
import wpap.poster.maker.style.popart.crop.view.BitmapSize;
import wpap.poster.maker.style.popart.crop.view.CropControls;
import wpap.poster.maker.style.popart.crop.view.CropControlsLarge;

public final class CropAreaFilter extends Filter
{
    /**
     * Crop as fractional insets (left, top, right, bottom) in the form computeCropRect produces;
     * all zeros keeps the whole image.
     */
    public RectF cropRect;
    public boolean inline;
    public CropSession session;

    public CropAreaFilter()
    {
        throw null;
    }

    public CropAreaFilter(String description, int selected, String iconPath, boolean inline)
    {
        cropRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        index = selected;
        this.description = description;
        this.iconPath = iconPath;
        this.inline = inline;
        // The crop has no adjustable strength, so progress starts at full.
        progress = 100;
    }

    @Override
    public final FilterGroup createEffect()
    {
        FilterGroup filterGroup = new FilterGroup(0);
        // The CropFilter gets this RectF object itself, so a later reassignment of cropRect, as
        // copy does, does not reach an effect already built.
        filterGroup.addFilter(new CropFilter(cropRect));
        return filterGroup;
    }

    @Override
    public final void apply()
    {
        CropSession session = this.session;
        FragmentTransaction transaction = session.activity.getFragmentManager().beginTransaction();
        transaction.remove(session.fragment);
        transaction.addToBackStack(null);
        transaction.commit();
        // Runs the removal now rather than on a later main-loop pass, so the fragment is gone
        // before the session drops its references.
        session.activity.getFragmentManager().executePendingTransactions();
        // After this, computeCropRect returns zero insets, so copy keeps the stored cropRect; the
        // controller and owner stay set.
        session.activity = null;
        session.fragment = null;
    }

    @Override
    public final void setup(ActivityBase activity, ImageState imageState)
    {
        session = new CropSession(activity, activity, this);
        CropSession session = this.session;
        session.fragment = new CropOperation();
        FragmentTransaction transaction = session.activity.getFragmentManager().beginTransaction();
        transaction.add(R.id.frOverlayView, session.fragment, "crop_fragment");
        transaction.addToBackStack(null);
        transaction.commit();
        // Runs the add now, so the fragment is in place before its controls and fields are used
        // below.
        session.activity.getFragmentManager().executePendingTransactions();
        // Inline mode starts from cleared controls and a fixed 1:1 aspect.
        if (inline)
        {
            CropOperation operation = session.fragment;
            operation.controls.reset();
            operation.controls.points.clear();
            operation.aspectX = 1;
            operation.aspectY = 1;
        }
        CropOperation operation = session.fragment;
        // A mutable bitmap is decoded from the image state only to record its dimensions for the
        // crop overlay.
        BitmapLoader loader = BitmapLoader.from(imageState);
        loader.mutable = true;
        Bitmap bitmap = loader.decode();
        operation.bitmapSize = new BitmapSize(bitmap);
        session.fragment.setup(session.activity);
        View cropControlsView;
        // Inline mode uses the large controls; otherwise CropControls gets the session as its
        // listener, which CropSession implements.
        if(inline)
        {
            cropControlsView = new CropControlsLarge(session.activity);
        } else
        {
            cropControlsView = new CropControls(session.activity, session);
        }
        ((ImageView)cropControlsView.findViewById(R.id.imgv_cancel)).setOnClickListener(new CropDeselectClickListener(session));
        ((ImageView)cropControlsView.findViewById(R.id.imgv_apply)).setOnClickListener(new ConfirmClickListener(session));
        ((ActivityBase)session.filters).inlineControlsLayout.addView(cropControlsView);
    }

    @Override
    public final Filter copy()
    {
        // Capture the live crop before copying; without a crop overlay (no session, or after
        // apply), the stored cropRect is reused.
        if(session != null && session.fragment != null)
        {
            cropRect = session.computeCropRect();
        }
        CropAreaFilter filter = new CropAreaFilter(description, index, iconPath, inline);
        filter.view = view;
        filter.activity = activity;
        // A new RectF, so the copy and this filter never share one rectangle.
        filter.cropRect = new RectF(cropRect);
        return filter;
    }

    @Override
    public final Object clone()
    {
        // clone simply defers to copy, so it also captures the live crop.
        return copy();
    }

    @Override
    public final void onClick(View view)
    {
        super.onClick(view);
    }
}
