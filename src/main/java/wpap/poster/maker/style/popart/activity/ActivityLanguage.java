/*
 * Language picker screen. onCreate builds a ScreenBinding from the inflated layout, fills a
 * vertical RecyclerView with a LanguageAdapter over the languages list, with this activity as its
 * LanguageCallback, and wires the continue button. onResume decides the native ad again on each
 * resume: it hides the ads container when ads are removed, and otherwise loads or clears the ad
 * frame according to a remote config value. Every later method reads the binding field, so
 * onCreate must have set it first.
 */
package wpap.poster.maker.style.popart.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.AppContext;

import base.BaseAdActivity;

import bindings.LayoutBannerAdsBinding;

import androidx.viewbinding.ViewBindings;

import functions.ValueProvider;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import language.LanguageAdapter;
import language.LanguageCallback;

import la.f_2;

import listeners.ActivityClickListener;

import premium.PremiumChecker;

import setup.ContextSetup;

import viewbinding.ScreenBinding;

import wpap.poster.maker.style.popart.ApplicationDelegate;
import wpap.poster.maker.style.popart.R;

public final class ActivityLanguage extends BaseAdActivity implements LanguageCallback {

    /**
     * Holds the languages value built from ValueProvider(this, 13) in the constructor; onCreate
     * reads it with getValue.
     */
    public final f_2 languages;

    public ScreenBinding binding;

    public LanguageAdapter adapter;

    @Override
    public final LayoutBannerAdsBinding getBannerBinding() {
        // This screen supplies no banner binding to its base class.
        return null;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        View inflate = getLayoutInflater().inflate(R.layout.activity_language, null, false);
        // missingId is advanced before each lookup, so when a view is absent the exception at the
        // end names the first required id not found. For example, a layout lacking rcv_language
        // reports that id rather than a later one.
        int missingId = R.id.fl_gg_native_ads;
        final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(inflate, R.id.fl_gg_native_ads);
        if (frameLayout != null) {
            missingId = R.id.rcv_language;
            final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(inflate, R.id.rcv_language);
            if (recyclerView != null) {
                missingId = R.id.rl_ads_container;
                final RelativeLayout relativeLayout = ViewBindings.findChildViewById(inflate, R.id.rl_ads_container);
                if (relativeLayout != null) {
                    missingId = R.id.rl_select_language;
                    final RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(inflate, R.id.rl_select_language);
                    if (relativeLayout2 != null) {
                        missingId = R.id.rl_space;
                        final Guideline guideline = (Guideline)ViewBindings.findChildViewById(inflate, R.id.rl_space);
                        if (guideline != null) {
                            missingId = R.id.tv_continue;
                            final TextView textView = ViewBindings.findChildViewById(inflate, R.id.tv_continue);
                            if (textView != null) {
                                missingId = R.id.txt_title_select_language;
                                final TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.txt_title_select_language);
                                if (textView2 != null) {
                                    final ConstraintLayout root = (ConstraintLayout)inflate;
                                    // The binding and content view are set before the base
                                    // onCreate runs, so the base class's onCreate runs with the
                                    // layout already in place.
                                    this.binding = new ScreenBinding(root, frameLayout, recyclerView, relativeLayout, relativeLayout2, guideline, textView, textView2, 4);
                                    this.setContentView(root);
                                    super.onCreate(bundle);
                                    final List list = (List)this.languages.getValue();
                                    // The adapter is kept in a field and receives this activity as
                                    // its LanguageCallback.
                                    final LanguageAdapter adapter = new LanguageAdapter(list, this);
                                    this.adapter = adapter;
                                    final ScreenBinding binding = this.binding;
                                    // Kotlin lateinit guard: it throws only if binding was never
                                    // assigned, which this path rules out because binding was set
                                    // just above.
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    final RecyclerView recyclerView2 = (RecyclerView)binding.languageList;
                                    recyclerView2.setAdapter(adapter);
                                    // Orientation 1 is LinearLayoutManager.VERTICAL, and false
                                    // keeps the normal, non-reversed order.
                                    recyclerView2.setLayoutManager(new LinearLayoutManager(this, 1, false));
                                    final ScreenBinding binding2 = this.binding;
                                    if (binding2 != null) {
                                        binding2.continueButton.setOnClickListener(new ActivityClickListener(this, 4));
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns missingId into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With ads removed, the whole ads container is hidden, and neither the load branch nor the
        // clear branch runs.
        if (adsRemoved) {
            final ScreenBinding binding = this.binding;
            if (binding != null) {
                binding.adsContainer.setVisibility(View.GONE);
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // the remote value 7 switches the native ad on for this screen
        else if (PremiumChecker.getRemoteConfig().getLong("s_n_o_in") == 7L) {
            final ScreenBinding binding3 = this.binding;
            if (binding3 != null) {
                final FrameLayout frameLayout = (FrameLayout)binding3.nativeAdsFrame;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flGgNativeAds");
                // Loads into the native ad frame with the label Language, and does so again on
                // every resume while the remote value stays 7.
                this.loadNativeAd(frameLayout, "Language");
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        else {
            // Any other remote value empties the native frame, so an ad shown on an earlier resume
            // disappears once the value changes.
            final ScreenBinding binding4 = this.binding;
            if (binding4 != null) {
                ((FrameLayout)binding4.nativeAdsFrame).removeAllViews();
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    public ActivityLanguage() {
        // Runs at construction, before onCreate: it sets up the languages holder and calls
        // ContextSetup.setup with the context returned by AppContext.get().
        final ValueProvider initializer = new ValueProvider(this, 13);
        this.languages = new f_2(initializer);
        final ApplicationDelegate delegate = ApplicationDelegate.instance;
        ContextSetup.setup(AppContext.get());
    }
}
