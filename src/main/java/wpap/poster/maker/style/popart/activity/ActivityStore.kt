/*
 * Sells four unlocks and records each one bought as a boolean preference, which ActivityEdit reads
 * in onResume. A BillingManager created with this activity as its listener drives the flow.
 * onResume starts a purchase query while the manager is in STATUS_NONE, queryPurchases fetches the
 * product details and fills in the prices, and onUIControl starts a purchase only for products
 * whose details have arrived. onPurchasesUpdated records the flags, then validates the purchases
 * off the main thread, and a native ad shows unless premium, ad removal or remote config turns it
 * off.
 */
package wpap.poster.maker.style.popart.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import app.nativead.NativeAdManager
import ui.NativeAdBinding as NativeAdView
import app.billing.validateIapContinuation
import app.billing2.BillingManager
import app.billing2.QueryPurchasesTask
import app.billing2.QuerySkuDetailsTask
import butterknife.BindView
import butterknife.ButterKnife
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.appcompat.app.AppCompatActivity
import font.FontCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import store.LoadNativeAdTask
import wpap.poster.maker.style.popart.R

class ActivityStore : AppCompatActivity(), BillingManager.BillingListener {
    /**
     * Created in onCreate, and again in onResume if it is missing; it is given the application
     * context.
     */
    var billingManager: BillingManager? = null
    /**
     * These stay null until the details query answers; tapping a product before then does nothing.
     */
    var unlockResolutionDetails: SkuDetails? = null
    var removeWatermarkDetails: SkuDetails? = null
    var removeAdsDetails: SkuDetails? = null
    var premiumDetails: SkuDetails? = null

    @BindView(R.id.fl_gg_native_ads)
    lateinit var mFlGgNativeAds: FrameLayout

    @BindView(R.id.rl_ads_container)
    lateinit var mRlAdsContainer: RelativeLayout

    @BindView(R.id.tv_back)
    lateinit var mTvBack: TextView

    @BindView(R.id.tv_remove_ads_des)
    lateinit var mTvRemoveAdsDes: TextView

    @BindView(R.id.tv_remove_ads_price)
    lateinit var mTvRemoveAdsPrice: TextView

    @BindView(R.id.tv_remove_watermark_des)
    lateinit var mTvRemoveWatermarkDes: TextView

    @BindView(R.id.tv_remove_watermark_price)
    lateinit var mTvRemoveWatermarkPrice: TextView

    @BindView(R.id.tv_title)
    lateinit var mTvTitle: TextView

    @BindView(R.id.tv_unlock_all)
    lateinit var mTvUnlockAll: TextView

    @BindView(R.id.tv_unlock_resolution_des)
    lateinit var mTvUnlockResolutionDes: TextView

    @BindView(R.id.tv_unlock_resolution_price)
    lateinit var mTvUnlockResolutionPrice: TextView

    /**
     * Null or empty lists do nothing. For each purchase, the first matching product id in the
     * chain sets its flag with apply, which writes in the background. Validation then gets every
     * purchase the manager holds, not only the ones passed in.
     */
    override fun onPurchasesUpdated(purchases: ArrayList<Purchase>?) {
        if (purchases != null && !purchases.isEmpty()) {
            for (purchase in purchases) {
                if (purchase.products.contains("sku_unlock_resolution")) {
                    getApplicationContext().getSharedPreferences(
                        getApplicationContext().getPackageName(),
                        Context.MODE_PRIVATE
                    ).edit().putBoolean("sku_unlock_resolution", true).apply()
                } else if (purchase.products.contains("sku_unlock_watermark")) {
                    getApplicationContext().getSharedPreferences(
                        getApplicationContext().getPackageName(),
                        Context.MODE_PRIVATE
                    ).edit().putBoolean("sku_unlock_watermark", true).apply()
                } else if (purchase.products.contains("sku_remove_ads")) {
                    getApplicationContext().getSharedPreferences(
                        getApplicationContext().getPackageName(),
                        Context.MODE_PRIVATE
                    ).edit().putBoolean("sku_remove_ads", true).apply()
                } else if (purchase.products.contains("sku_premium")) {
                    getApplicationContext().getSharedPreferences(
                        getApplicationContext().getPackageName(),
                        Context.MODE_PRIVATE
                    ).edit().putBoolean("sku_premium", true).apply()
                }
            }
            val context: Context = getApplicationContext()
            val purchaseArray: Array<Purchase> =
                billingManager!!.purchases.toTypedArray<Purchase>()
            // Runs the validation call on the IO dispatcher, off the main thread.
            val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                validateIapContinuation( this@ActivityStore, context, purchaseArray)
            }
        }
    }

    protected override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the soft keyboard hidden on this screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setContentView(R.layout.activity_store)
        ButterKnife.bind(this)
        FontCache.applyFont(mTvTitle, "Poppins-Bold.ttf")
        FontCache.applyFont(mTvBack, "Poppins-Bold.ttf")
        FontCache.applyFont(mTvUnlockResolutionDes, "Poppins-Light.ttf")
        FontCache.applyFont(mTvUnlockResolutionPrice, "Poppins-Light.ttf")
        FontCache.applyFont(mTvRemoveWatermarkDes, "Poppins-Light.ttf")
        FontCache.applyFont(mTvRemoveWatermarkPrice, "Poppins-Light.ttf")
        FontCache.applyFont(mTvRemoveAdsDes, "Poppins-Light.ttf")
        FontCache.applyFont(mTvRemoveAdsPrice, "Poppins-Light.ttf")
        FontCache.applyFont(mTvUnlockAll, "Poppins-Bold.ttf")
        billingManager = BillingManager(getApplicationContext(), this@ActivityStore)
    }

    protected override fun onResume() {
        super.onResume()
        // Immersive sticky full screen: the status and navigation bars are hidden, and a swipe
        // shows them only for a short time.
        getWindow().getDecorView().setSystemUiVisibility(
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        )
        if (billingManager == null) {
            billingManager = BillingManager(getApplicationContext(), this@ActivityStore)
        }
        // Starts QueryPurchasesTask only while the manager's state equals STATUS_NONE, which is 0.
        if (billingManager!!.state == STATUS_NONE) {
            val manager: BillingManager = billingManager!!
            manager.execute(QueryPurchasesTask(manager))
        }
        // Any one of four conditions hides the ad container: the premium flag, the remove-ads
        // flag, or either remote config value set to "0". A free user with
        // show_native_store_screen set to "0" still sees no ad.
        if ((getSharedPreferences(
                getPackageName(),
                Context.MODE_PRIVATE
            ).getBoolean("sku_premium", false)
                    || getSharedPreferences(
                getPackageName(),
                Context.MODE_PRIVATE
            ).getBoolean("sku_remove_ads", false)) || (FirebaseRemoteConfig.getInstance().getString("show_native_ads") == "0"
                    || FirebaseRemoteConfig.getInstance().getString("show_native_store_screen") == "0")
        ) {
            getAdsContainer().setVisibility(View.GONE)
        } else {
            getAdsContainer().setVisibility(View.VISIBLE)
            // A valid native ad already held by the shared manager is bound at once; otherwise
            // LoadNativeAdTask is posted to the ad frame to load it. Any exception is ignored and
            // leaves the container visible with no ad.
            try {
                val lazyInstance: NativeAdManager = NativeAdManager.lazyInstance.value as NativeAdManager
                val nativeAdViewWrapper: NativeAdView = NativeAdView(mFlGgNativeAds)
                lazyInstance.nativeAdView = nativeAdViewWrapper
                if (lazyInstance.validNativeAd != null) {
                    lazyInstance.bindToView(this@ActivityStore, nativeAdViewWrapper)
                } else {
                    mFlGgNativeAds.post(LoadNativeAdTask(lazyInstance, this@ActivityStore, nativeAdViewWrapper))
                }
            } catch ( ignored: Exception) {
            }
        }
    }

    override fun onBillingReady() {
    }

    /**
     * Requests details for the four product ids. The callback keeps each returned SkuDetails and
     * shows its price, and premium's price follows the unlock_all string after a dash. A null list
     * counts as empty, and unknown ids are ignored.
     */
    override fun queryPurchases() {
        val manager: BillingManager = billingManager!!
        manager.execute(
            QuerySkuDetailsTask(listOf("sku_unlock_resolution", "sku_unlock_watermark", "sku_remove_ads", "sku_premium"), manager, { _, skuDetails ->
                val iterator: Iterator<SkuDetails> = skuDetails.orEmpty().iterator()
                while (iterator.hasNext()) {
                    val details: SkuDetails = iterator.next()
                    val skuId: String = details.sku
                    skuId?.let {
                        when (it) {
                            "sku_unlock_resolution" -> {
                                unlockResolutionDetails = details
                                mTvUnlockResolutionPrice.text = details.price
                            }
                            "sku_unlock_watermark" -> {
                                removeWatermarkDetails = details
                                mTvRemoveWatermarkPrice.text = details.price
                            }
                            "sku_remove_ads" -> {
                                removeAdsDetails = details
                                mTvRemoveAdsPrice.text = details.price
                            }
                            "sku_premium" -> {
                                premiumDetails = details
                                mTvUnlockAll.text =
                                    getString(R.string.unlock_all) + " - " + details.price
                            }
                        }
                    }
                }
            })
        )
    }

    /**
     * A pending purchase only shows a short toast; this method sets no flag.
     */
    override fun onPurchasePending() {
        Toast.makeText(this, R.string.purchase_on_pending, Toast.LENGTH_SHORT).show()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun getAdsContainer(): RelativeLayout {
        return mRlAdsContainer
    }

    /**
     * Back calls super.onBackPressed. Each product tile launches the purchase flow with its
     * SkuDetails, or does nothing while they are still null.
     */
    fun onUIControl( view: View) {
        val skuDetails: SkuDetails?
        when (view.getId()) {
            R.id.ll_back -> super.onBackPressed()
            R.id.rl_remove_ads -> {
                skuDetails = removeAdsDetails
                if (skuDetails != null) {
                    billingManager!!.launchPurchaseFlow(this, skuDetails)
                }
            }
            R.id.rl_remove_watermark -> {
                skuDetails = removeWatermarkDetails
                if (skuDetails != null) {
                    billingManager!!.launchPurchaseFlow(this, skuDetails)
                }
            }
            R.id.rl_unlock_resolution -> {
                skuDetails = unlockResolutionDetails
                if (skuDetails != null) {
                    billingManager!!.launchPurchaseFlow(this, skuDetails)
                }
            }
            R.id.rl_premium -> {
                skuDetails = premiumDetails
                if (skuDetails != null) {
                    billingManager!!.launchPurchaseFlow(this, skuDetails)
                }
            }
        }
    }

    companion object {
        /**
         * Billing state value that makes onResume start the purchase query.
         */
        const val STATUS_NONE: Int = 0
    }
}
