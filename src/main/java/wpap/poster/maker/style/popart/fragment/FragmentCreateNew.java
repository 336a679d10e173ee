/*
 * Drives a start screen made of a random sample image, a network notice, an optional native ad and
 * a create-new button. H resolves the views into binding, hides the network notice and wires the
 * button. D refreshes the network state, window styling, ad space and sample image, and y drops
 * binding. ConnectionUtil is given this fragment as its listener, and network changes that arrive
 * through updateNetworkStatus are drawn by posted MainThreadTask jobs. binding and
 * isWaitingForConnection are shared by D and updateNetworkStatus, while openCreateNew chooses
 * between the album and the store popup from a stored open count.
 */
package wpap.poster.maker.style.popart.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji2.text.m_2;
import androidx.fragment.app.x_2;

import action.ClickAction;

import advertising.AdManager;

import ads.NativeAdContainer;
import ads.NativeAdLoader;

import callback.InsetsListener;
import callback.MainThreadTask;

import androidx.viewbinding.ViewBindings;

import core.AppContext;

import databinding.FragmentCreateNewBinding;

import helper.CommonUtils;

import java.util.Objects;

import permission.StoragePermission;

import random.RandomSource;

import range.NumberRange;

import support.ListenerHolder;
import support.NetworkListener;

import wpap.poster.maker.style.popart.R;
import wpap.poster.maker.style.popart.activity.ActivityAlbum;
import wpap.poster.maker.style.popart.activity.ActivityStorePopup;
import wpap.poster.maker.style.popart.util.ConnectionUtil;

public final class FragmentCreateNew extends x_2 implements NetworkListener {
    /**
     * Built lazily by the first D call, which also stores this fragment as the listener in its
     * listenerHolder. Later D calls reuse the same instance.
     */
    public ConnectionUtil connectionUtil;
    public boolean hasStoragePermission;
    public FragmentCreateNewBinding binding;
    /**
     * Gap of 1000 milliseconds between each immediate MainThreadTask and its delayed partner, used
     * both in D and in updateNetworkStatus.
     */
    public final int delayMillis;
    /**
     * Only read and cleared in this class. Once the reconnect tasks are posted it is reset to
     * false, so another connected report posts nothing until the flag is set again.
     */
    public boolean isWaitingForConnection;

    public FragmentCreateNew() {
        super(R.layout.fragment_create_new);
        this.delayMillis = 1000;
    }

    @Override
    public final void C() {
        T = true;
    }

    @Override
    public final void D() {
        T = true;
        if (connectionUtil == null) {
            connectionUtil = new ConnectionUtil(L());
            ListenerHolder holder = connectionUtil.listenerHolder;
            Objects.requireNonNull(holder);
            holder.listener = this;
        }

        Objects.requireNonNull(connectionUtil);
        // When online, tasks 0 and 1 are posted only if a reconnect is pending. Being online with
        // nothing pending changes nothing on screen here.
        if (connectionUtil.isConnected()) {
            if (isWaitingForConnection) {
                (new Handler(Looper.getMainLooper())).post(new MainThreadTask(this, 0));
                (new Handler(Looper.getMainLooper())).postDelayed(new MainThreadTask(this, 1), delayMillis);

                isWaitingForConnection = false;
            }
        } else {
            // When offline, the wifi icon and status text switch to their off versions directly,
            // without posted tasks. binding must already be set by H, or this line throws.
            Objects.requireNonNull(binding);
            ((ImageView) binding.ivWifi).setImageDrawable(L().getDrawable(R.drawable.ic_wifi_off));
            Objects.requireNonNull(binding);
            ((TextView) binding.tvNetworkStatus).setText(L().getString(R.string.message_network_off));
        }

        Activity activity = L();
        // On every D call, the decor view gets the background color and an InsetsListener built
        // with 0 and true.
        Window window = Objects.requireNonNull(activity.getWindow());
        window.getDecorView().setBackgroundColor(AppContext.getContext().getColor(R.color.background_color));
        Objects.requireNonNull(activity.getWindow()).getDecorView().setOnApplyWindowInsetsListener(new InsetsListener(0, true));

        // Either a full or a partial storage grant counts as having permission. The ad path runs
        // only when both checks fail.
        if (StoragePermission.isGranted(AppContext.getContext())) {
            hasStoragePermission = true;
        } else {
            hasStoragePermission = StoragePermission.isPartiallyGranted(AppContext.getContext());
        }

        int randomIndexImage;
        // Samples 0..5 without ads, 6..9 together with the native ad
        if (hasStoragePermission) {
            randomIndexImage = CommonUtils.randomIn(RandomSource.DEFAULT, new NumberRange(0, 5, 1));
            Objects.requireNonNull(binding);
            // With permission, the ad area is hidden and the guideline is set to 1.0, which leaves
            // the full height to the rest of the layout.
            binding.rlAdsContainer.setVisibility(View.GONE);
            Objects.requireNonNull(binding);
            ((Guideline) binding.rlSpace).setGuidelinePercent(1.0F);
        }
        else {
            randomIndexImage = CommonUtils.randomIn(RandomSource.DEFAULT, new NumberRange(6, 9, 1));

            try {
                // The ad loader comes from AdManager and is pointed at a new container around the
                // ad frame before any display attempt.
                NativeAdLoader loader = AdManager.getInstance();
                Objects.requireNonNull(binding);
                FrameLayout flGgNativeAds = binding.flGgNativeAds;
                NativeAdContainer container = new NativeAdContainer(flGgNativeAds, false);
                loader.container = container;

                // If an ad is already available, the ad area is shown, the guideline moves to 0.6
                // and the ad is shown with the "CreateNew" label.
                if (loader.getNativeAd() != null) {
                    Objects.requireNonNull(binding);
                    binding.rlAdsContainer.setVisibility(View.VISIBLE);
                    Objects.requireNonNull(binding);
                    ((Guideline) binding.rlSpace).setGuidelinePercent(0.6F);
                    loader.show(AppContext.getContext(), container, false, "CreateNew");
                }

                else {
                    Objects.requireNonNull(binding);
                    // When no ad is ready, an m_2 job carrying this fragment, the loader, the
                    // container and 8 is posted onto the ad frame. The ad area keeps its current
                    // visibility.
                    binding.flGgNativeAds.post(new m_2(this, loader, container, 8));
                }
            }
            catch (Exception e) {
                // Any failure in the ad path is printed and swallowed, so the sample image below
                // is still set.
                e.printStackTrace();
            }
        }

        // The identifier is looked up by name among the drawables of the app package. The image
        // therefore depends on a sample drawable existing for every index the two ranges can
        // yield.
        int identifier = l().getIdentifier(
                androidx.activity.h_2.j("sample_", randomIndexImage),
                "drawable",
                AppContext.getContext().getPackageName()
        );
        Objects.requireNonNull(binding);
        Drawable sample = l().getDrawable(identifier, AppContext.getContext().getTheme());
        binding.ivRandom.setImageDrawable(sample);

    }

    @Override
    public final void H(View view) {
        // id tracks the view currently being checked, so the throw below names the first missing
        // one; a missing iv_wifi, for example, yields a message naming iv_wifi.
        int id = R.id.fl_gg_native_ads;
        FrameLayout flGgNativeAds = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_gg_native_ads);

        if (flGgNativeAds != null) {
            id = R.id.iv_random;
            ImageView ivRandom = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_random);
            if (ivRandom != null) {
                id = R.id.iv_wifi;
                ImageView ivWifi = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_wifi);
                if (ivWifi != null) {
                    id = R.id.ll_brand;
                    // ll_brand, tv_brand1 and tv_brand2 must exist, but they are only checked and
                    // are not kept in the binding.
                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_brand) != null) {
                        id = R.id.ll_network_notify;
                        LinearLayout llNetworkNotify = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_network_notify);
                        if (llNetworkNotify != null) {
                            id = R.id.rl_ads_container;
                            RelativeLayout rlAdsContainer = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_ads_container);
                            if (rlAdsContainer != null) {
                                id = R.id.rl_create_new;
                                RelativeLayout rlCreateNew = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_create_new);
                                if (rlCreateNew != null) {
                                    id = R.id.rl_space;
                                    Guideline rlSpace = (Guideline) ViewBindings.findChildViewById(view, R.id.rl_space);
                                    if (rlSpace != null) {
                                        id = R.id.tv_brand1;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_brand1) != null) {
                                            id = R.id.tv_brand2;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_brand2) != null) {
                                                id = R.id.tv_create_new;
                                                TextView tvCreateNew = (TextView) ViewBindings.findChildViewById(view, R.id.tv_create_new);
                                                if (tvCreateNew != null) {
                                                    id = R.id.tv_network_status;
                                                    TextView tvNetworkStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tv_network_status);
                                                    if (tvNetworkStatus != null) {
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        binding = new FragmentCreateNewBinding(flGgNativeAds, ivRandom, ivWifi, llNetworkNotify, rlAdsContainer, rlCreateNew, rlSpace, tvCreateNew, tvNetworkStatus);
                                                        // The network notice starts hidden each time the
                                                        // view is bound.
                                                        llNetworkNotify.setVisibility(View.GONE);
                                                        // tvCreateNew gets a ClickAction with tag 10, bound
                                                        // to this fragment.
                                                        Objects.requireNonNull(binding);
                                                        ((TextView) binding.tvCreateNew).setOnClickListener(new ClickAction(this, 10));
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

        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }

    @Override
    public final void y() {
        // Once binding is cleared, updateNetworkStatus skips posting its tasks. D would throw at
        // its first binding check if it ran before H sets binding again.
        this.binding = null;
        T = true;
    }

    /***
     * Updates the network notice on the main thread when the connectivity changes.
     * @param isConnected true if the network is connected, false otherwise (network off)
     */
    public final void updateNetworkStatus(boolean isConnected) {
        // Connected with a pending reconnect posts tasks 3 and 4, with task 4 delayed by
        // delayMillis. Disconnected posts tasks 5 and 6 every time, whether or not the flag is
        // set. Both branches need a non-null binding.
        int delay = this.delayMillis;
        if (isConnected) {
            if (isWaitingForConnection) {
                if (binding != null) {
                    (new Handler(Looper.getMainLooper())).post(new MainThreadTask(this, 3));
                    (new Handler(Looper.getMainLooper())).postDelayed(new MainThreadTask(this, 4), delay);
                }
                // The flag is cleared even when binding is null. A reconnect reported while the
                // view is gone therefore posts no tasks, and none are posted later unless the flag
                // is set again.
                isWaitingForConnection = false;
            }
        } else if (binding != null) {
            (new Handler(Looper.getMainLooper())).post(new MainThreadTask(this, 5));
            (new Handler(Looper.getMainLooper())).postDelayed(new MainThreadTask(this, 6), delay);
        }
    }

    /***
     * Opens the ActivityAlbum, or the store popup once the app has been opened
     * more often than the configured threshold.
     */
    public final void openCreateNew() {
        // The default target is ActivityAlbum. It is replaced only when the open count passes the
        // threshold.
        Intent intent = new Intent(AppContext.getContext(), ActivityAlbum.class);

        Context context = AppContext.getContext();
        // Reads the private preferences file named after the package, which is the same name
        // FragmentCollection opens.
        SharedPreferences preferences = context.getSharedPreferences(
                context.getPackageName(),
                Context.MODE_PRIVATE
        );

        int openCount = preferences.getInt("k_open_app", 0);
        // k_open_app defaults to 0 when it is missing. The threshold comes from remote config
        // under "n_u_2_p_s".
        int threshold = CommonUtils.remoteConfig().getInt("n_u_2_p_s");

        // The comparison is strictly greater: with a threshold of 3, a count of 3 still opens the
        // album and a count of 4 opens the store popup.
        if (openCount > threshold) {
            intent = new Intent(
                    AppContext.getContext(),
                    ActivityStorePopup.class
            );

            // The extra "ifrom" = "create_new" is attached only to the store popup intent.
            intent.putExtra("ifrom", "create_new");
        }
        // Whichever intent was chosen is passed to R.
        R(intent);
    }

}
