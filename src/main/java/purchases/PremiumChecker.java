package purchases;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Listener of BillingClientLifecycle: the product details arrived, the purchases changed. */
public interface PremiumChecker {
    void showLifetimePrice();

    /**
     * Gets the whole purchase list, posted to the main thread by PurchasesUpdate.
     */
    void onPurchasesUpdated(List<Purchase> purchases);
}
