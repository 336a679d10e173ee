package viewbinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/** The views of activity_language. */
public final class ScreenBinding {

    public final ConstraintLayout root;
    public final FrameLayout nativeAdsFrame;
    public final RecyclerView languageList;
    public final RelativeLayout adsContainer;
    public final RelativeLayout selectLanguage;
    public final Guideline space;
    public final TextView continueButton;
    public final TextView title;

    /**
     * The last int is ignored. root is the layout's top view; each field is set once here and
     * never changes.
     */
    public ScreenBinding(ConstraintLayout root, FrameLayout nativeAdsFrame, RecyclerView languageList, RelativeLayout adsContainer, RelativeLayout selectLanguage, Guideline space, TextView continueButton, TextView title, int unused) {
        this.root = root;
        this.nativeAdsFrame = nativeAdsFrame;
        this.languageList = languageList;
        this.adsContainer = adsContainer;
        this.selectLanguage = selectLanguage;
        this.space = space;
        this.continueButton = continueButton;
        this.title = title;
    }
}
