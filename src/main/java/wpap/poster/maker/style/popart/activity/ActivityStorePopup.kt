/*
 * Shows a store popup that counts how often it is opened, links itself to the app-wide billing
 * object, and fills in the lifetime price and buy button after a short delay. onCreate first
 * increments two counters in shared preferences. It then registers this activity as the purchases
 * listener, adds the billing object as an observer of this activity's lifecycle, and posts
 * showLifetimePrice 800 ms later. onPurchasesUpdated passes any non-empty purchase list on to
 * ApplicationDelegate.handlePurchases.
 */
package wpap.poster.maker.style.popart.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import purchases.PremiumChecker
import com.android.billingclient.api.Purchase
import androidx.appcompat.app.AppCompatActivity
import databinding.ActivityPopupStoreBinding
import wpap.poster.maker.style.popart.ApplicationDelegate
import wpap.poster.maker.style.popart.R
import wpap.poster.maker.style.popart.iap.BillingClientLifecycle

class ActivityStorePopup : AppCompatActivity(), PremiumChecker {
    lateinit var binding: ActivityPopupStoreBinding
    private lateinit var billingClientLifecycle: BillingClientLifecycle
    @JvmField
	var source: String? = null
    /**
     * Number of popup openings, this one included, as read from "k_open_shop_popup"; it is 1 until
     * onCreate sets it.
     */
    var popupOpenCount = 1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPopupStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        var sharedPreferences = applicationContext.getSharedPreferences(
            applicationContext.packageName, MODE_PRIVATE
        )
        var editor = sharedPreferences.edit()
        // On the first opening the key is missing, so getInt returns INITIAL_VALUE 0 and both the
        // stored and exposed count become 1; on the third opening 3 is stored.
        val mOpenCount =
            sharedPreferences.getInt("k_open_shop_popup", INITIAL_VALUE) + 1
        editor.putInt("k_open_shop_popup", mOpenCount)
        editor.apply()
        popupOpenCount = mOpenCount
        sharedPreferences = applicationContext.getSharedPreferences(
            applicationContext.packageName, MODE_PRIVATE
        )
        editor = sharedPreferences.edit()
        // "k_open_shop" is incremented the same way, but its value is not kept in a field.
        editor.putInt(
            "k_open_shop", sharedPreferences.getInt(
                "k_open_shop",
                INITIAL_VALUE
            ) + 1
        )
        editor.apply()
        val application = application as ApplicationDelegate
        billingClientLifecycle = application.billingClientLifecycle
        // Purchase updates from the shared billing object reach onPurchasesUpdated through this
        // listener, and addObserver gives the billing object this activity's lifecycle events.
        billingClientLifecycle.purchasesListener = this
        lifecycle.addObserver(billingClientLifecycle)
        // Null when the launching intent has no "ifrom" extra.
        source = intent.getStringExtra("ifrom")
        // The posted call runs on the main thread, so binding is updated on the UI thread once
        // productDetails has had 800 ms to be filled.
        Handler(Looper.getMainLooper()).postDelayed({ showLifetimePrice() }, 800)
        binding.ibtnClose.setOnClickListener { finish() }
    }

    override fun showLifetimePrice() {
        val skuDetailsLiveData = billingClientLifecycle.productDetails
        if (skuDetailsLiveData != null) {
            // No details yet (billing unavailable, or the delay was not enough): no price and no
            // buy handler.
            val skuDetailsList = skuDetailsLiveData.value ?: return
            for (skuDetails in skuDetailsList) {
                // Only "sku_premium" is handled and other products are skipped; the buy button has
                // a click listener only after this match.
                when (skuDetails!!.productId) {
                    "sku_premium" -> {
                        val priceDetails = skuDetails.oneTimeOffer()
                        val priceString =
                            priceDetails!!.formattedPrice + '/' + getString(R.string.lifetime)
                        binding.tvBuyAllPrice.text = priceString
                        binding.btnBuy.setOnClickListener {
                            billingClientLifecycle.launchBillingFlow(
                                this@ActivityStorePopup,
                                skuDetails
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onPurchasesUpdated(purchases: List<Purchase>?) {
        // Null and empty lists are ignored.
        if (purchases != null && purchases.isNotEmpty()) {
            val application = ApplicationDelegate.instance
            ApplicationDelegate.handlePurchases(
                this,
                application,
                purchases.toTypedArray()
            )
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
