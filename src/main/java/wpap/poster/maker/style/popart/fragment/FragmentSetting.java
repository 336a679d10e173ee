/*
 * Sets up the settings screen. H binds the views from the inflated layout, fills the upgrade title
 * and message from string templates with the app name, and wires five click targets to
 * SettingClickListener. D shows a native ad in a frame, but only for users with neither a purchase
 * nor a subscription. The two methods share the binding field, which only H assigns, so the ad
 * path depends on H having run first. If any expected child view is absent, H throws with the
 * resource name of the first one not found.
 */
package wpap.poster.maker.style.popart.fragment;

import android.app.ActivityOptions;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.x_2;

import tasks.DelayedTask;

import java.util.Arrays;

import ads.AdManager;

import nativeads.NativeAdLoader;
import nativeads.NativeAdContainer;

import holder.NativeAdLoaderHolder;

import databinding.FragmentSettingBinding;

import premium.PremiumChecker;

import app.AppContext;

import checks.NullChecks;

import listeners.SettingClickListener;

import wpap.poster.maker.style.popart.ApplicationDelegate;
import wpap.poster.maker.style.popart.R;

import ui.ScreenSetup;

/*
 * Trang Setting
 */
public final class FragmentSetting extends x_2 {

    /**
     * Holds the views wrapped by H. It stays null until every lookup in H succeeds, and D reads it
     * to find the ad frame.
     */
    public FragmentSettingBinding binding;
    public static final int DEFAULT_INDEX = 0;

    public FragmentSetting() {
        // Passes the settings layout resource id to the superclass constructor. H later expects
        // that layout's root to be a ConstraintLayout holding all the looked-up children.
        super(R.layout.fragment_setting);
    }

    /**
     * Applies ScreenSetup to the value of L(). Then, for users who have neither purchased nor
     * subscribed, it attaches the native ad loader to the ad frame. Any exception thrown inside
     * the ad block is caught and printed, so a failed ad setup does not escape D.
     */
    @Override
    public final void D() {
        this.T = true;
        ScreenSetup.apply(L());
        ApplicationDelegate delegate = ApplicationDelegate.instance;
        // Both checks must be false to show an ad, so a user with either a purchase or a
        // subscription skips the whole block.
        if (!PremiumChecker.isPurchased(AppContext.get()) && !PremiumChecker.isSubscribed(AppContext.get())) {
            try {
                NativeAdLoaderHolder native_Ad = NativeAdLoader.holder;
                NativeAdLoader nativeAd = AdManager.getNativeAdLoader();
                // The binding is filled only by H, so this relies on H having run before D.
                NullChecks.checkNotNull(binding);
                FrameLayout flGoogleNativeBanner = binding.flGgNativeAds;
                NullChecks.checkExpressionValue("binding!!.flGgNativeAds", flGoogleNativeBanner);
                // Wraps the frame in a container and stores it on the loader, so the loader holds
                // the same container object that is passed to show or to the deferred task.
                NativeAdContainer adsContainer = new NativeAdContainer(flGoogleNativeBanner, false);
                nativeAd.container = adsContainer;
                // With an ad already loaded, it is shown at once into the container under the
                // label "Setting". Otherwise the work is posted to the frame to run later.
                if (nativeAd.getAd() != null) {
                    Context context = AppContext.get();
                    nativeAd.show(context, adsContainer, false, "Setting");
                } else {
                    NullChecks.checkNotNull(binding);
                    // Calling post queues the DelayedTask on the frame's message queue, so it runs
                    // later on the main thread rather than inside D.
                    binding.flGgNativeAds.post(new DelayedTask(nativeAd, 21, adsContainer));
                }
            } catch (Exception e) {
                // The stack trace is printed and the exception is swallowed, leaving the frame
                // without an ad while the rest of the screen keeps working.
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up each required child of the given root in a fixed order, nesting one null check per
     * view. Before each lookup, i is set to that view's id, so when a lookup returns null the code
     * falls through to the exception with i naming that view. For example, if the frame and banner
     * are found but iv_contact is not, i holds R.id.iv_contact and the message names that
     * resource.
     */
    @Override
    public final void H(View view) {
        // Guards the view parameter by name before any lookup uses it.
        NullChecks.checkParameter("view", view);
        int i = R.id.fl_gg_native_ads;
        FrameLayout gGNative = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.fl_gg_native_ads);
        if (gGNative != null) {
            i = R.id.iv_banner;
            ImageView ivBanner = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_banner);
            if (ivBanner != null) {
                i = R.id.iv_contact;
                ImageView ivContact = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_contact);
                if (ivContact != null) {
                    i = R.id.iv_lang;
                    ImageView ivLangavatar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_lang);
                    if (ivLangavatar != null) {
                        i = R.id.iv_privacy;
                        ImageView ivPrivacy = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_privacy);
                        if (ivPrivacy != null) {
                            i = R.id.iv_rating;
                            ImageView ivRating = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_rating);
                            if (ivRating != null) {
                                i = R.id.ll_contact;
                                LinearLayout llContact = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_contact);
                                if (llContact != null) {
                                    i = R.id.ll_language;
                                    LinearLayout llLang = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_language);
                                    if (llLang != null) {
                                        i = R.id.ll_policy;
                                        LinearLayout llPrivacy = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_policy);
                                        if (llPrivacy != null) {
                                            i = R.id.ll_rating;
                                            LinearLayout llRating = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_rating);
                                            if (llRating != null) {
                                                i = R.id.rl_space_pro;
                                                Guideline proContainer = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rl_space_pro);
                                                if (proContainer != null) {
                                                    i = R.id.tv_menu_contact;
                                                    TextView tvContact = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_menu_contact);
                                                    if (tvContact != null) {
                                                        i = R.id.tv_menu_lang;
                                                        TextView tvLang = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_menu_lang);
                                                        if (tvLang != null) {
                                                            i = R.id.tv_menu_policy;
                                                            TextView tvPrivacy = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_menu_policy);
                                                            if (tvPrivacy != null) {
                                                                i = R.id.tv_menu_rating;
                                                                TextView tvRating = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_menu_rating);
                                                                if (tvRating != null) {
                                                                    i = R.id.txt_email_contact;
                                                                    TextView txtEmail = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.txt_email_contact);
                                                                    if (txtEmail != null) {
                                                                        i = R.id.txt_menu_message_pro;
                                                                        TextView tvMessageUpgradePro = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.txt_menu_message_pro);
                                                                        if (tvMessageUpgradePro != null) {
                                                                            i = R.id.txt_menu_title_pro;
                                                                            TextView tvTitleUpgradePro = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.txt_menu_title_pro);
                                                                            if (tvTitleUpgradePro != null) {
                                                                                // The root is cast only when all eighteen lookups
                                                                                // succeed. A root that is not a ConstraintLayout
                                                                                // fails here with a ClassCastException.
                                                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                // The binding keeps eight of the found views, passed
                                                                                // in the constructor's order. The remaining lookups
                                                                                // serve only to confirm that those views exist.
                                                                                binding = new FragmentSettingBinding(
                                                                                        gGNative,
                                                                                        ivBanner,
                                                                                        llContact,
                                                                                        llLang,
                                                                                        llRating,
                                                                                        tvPrivacy,
                                                                                        tvMessageUpgradePro,
                                                                                        tvTitleUpgradePro);

                                                                                // The title template is formatted with the app name
                                                                                // as its single argument. A template such as "Get %s
                                                                                // Pro" would become that phrase with the app name in
                                                                                // place of %s.
                                                                                String template = getString(R.string.title_upgrage_pro);
                                                                                NullChecks.checkExpressionValue("getString(R.string.title_upgrage_pro)", template);
                                                                                // Arrays.copyOf with length 1 yields a one-element
                                                                                // array, so the vararg list passed to format is
                                                                                // exactly the app name.
                                                                                String title = String.format(template, Arrays.copyOf(new Object[]{getString(R.string.app_name)}, 1));
                                                                                NullChecks.checkExpressionValue("format(this, *args)", title);

                                                                                // This local shadows the field, and it and the later
                                                                                // locals re-read this.binding before each use.
                                                                                FragmentSettingBinding binding = this.binding;
                                                                                NullChecks.checkNotNull(binding);
                                                                                String html = title;
                                                                                // The formatted text is parsed as HTML, so markup in
                                                                                // the string resource is rendered as styling in the
                                                                                // title view rather than shown as raw tags.
                                                                                binding.txtMenuTitlePro.setText(Html.fromHtml(html, 63));

                                                                                template = getString(R.string.message_upgrade_pro);
                                                                                NullChecks.checkExpressionValue("getString(R.string.message_upgrade_pro)", template);
                                                                                // Same steps as the title: the message template gets
                                                                                // the app name as its only argument, and the result
                                                                                // is rendered from HTML into the message view.
                                                                                String message = String.format(template, Arrays.copyOf(new Object[]{getString(R.string.app_name)}, 1));
                                                                                NullChecks.checkExpressionValue("format(this, *args)", message);
                                                                                binding = this.binding;
                                                                                NullChecks.checkNotNull(binding);
                                                                                html = message;
                                                                                binding.txtMenuMessagePro.setText(Html.fromHtml(html, 63));

                                                                                ApplicationDelegate delegate = ApplicationDelegate.instance;
                                                                                ActivityOptions.makeCustomAnimation(AppContext.get(), R.anim.slide_in_right, R.anim.fade_out).toBundle();
                                                                                binding = this.binding;
                                                                                NullChecks.checkNotNull(binding);
                                                                                // Each click target gets a SettingClickListener
                                                                                // paired with this fragment and its own integer. The
                                                                                // values are 0 for the contact row, 1 for the
                                                                                // banner, 2 for the rating row, 3 for the policy
                                                                                // text and 4 for the language row, and that integer
                                                                                // is the only thing distinguishing the five
                                                                                // listeners.
                                                                                SettingClickListener listener = new SettingClickListener(this, 0);
                                                                                binding.llContact.setOnClickListener(listener);

                                                                                FragmentSettingBinding settingBinding = this.binding;
                                                                                NullChecks.checkNotNull(settingBinding);
                                                                                listener = new SettingClickListener(this, 1);
                                                                                settingBinding.ivBanner.setOnClickListener(listener);

                                                                                settingBinding = this.binding;
                                                                                NullChecks.checkNotNull(settingBinding);
                                                                                listener = new SettingClickListener(this, 2);
                                                                                settingBinding.llRating.setOnClickListener(listener);

                                                                                settingBinding = this.binding;
                                                                                NullChecks.checkNotNull(settingBinding);
                                                                                listener = new SettingClickListener(this, 3);
                                                                                settingBinding.tvMenuPolicy.setOnClickListener(listener);

                                                                                settingBinding = this.binding;
                                                                                NullChecks.checkNotNull(settingBinding);
                                                                                listener = new SettingClickListener(this, 4);
                                                                                settingBinding.llLanguage.setOnClickListener(listener);

                                                                                // A successful binding returns here, so reaching the
                                                                                // lines below means some lookup returned null.
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // At this point i holds the id of the first missing view, so its resource name identifies
        // that view in the thrown NullPointerException message.
        String resourceName = view.getResources().getResourceName(i);
        String message = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(message);
    }

}
