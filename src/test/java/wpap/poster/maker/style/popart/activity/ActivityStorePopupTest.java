/*
 * Covers ActivityStorePopup, with the billing lifecycle singleton reset before each test. The
 * first case leaves product details empty: the popup counts its opening, keeps its source extra,
 * shows no price, has no buy listener, ignores a purchase update and closes. The second case feeds
 * a premium product detail into the lifecycle and checks the lifetime price label and that buying
 * still stores nothing.
 */
package wpap.poster.maker.style.popart.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import billing.ProductInfo;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wpap.poster.maker.style.popart.iap.BillingClientLifecycle;

@RunWith(RobolectricTestRunner.class)
public class ActivityStorePopupTest {

    @Before
    public void freshLifecycle() {
        // Clearing the shared singleton keeps product details or state left by an earlier test out
        // of the next popup.
        BillingClientLifecycle.instance = null;
    }

    static ActivityStorePopup open() {
        // The ifrom extra names where the popup was opened from; the first test expects it copied
        // into source.
        Intent intent = new Intent().putExtra("ifrom", "test");
        return Robolectric.buildActivity(ActivityStorePopup.class, intent).setup().get();
    }

    @Test
    public void billingUnavailable_countsShowsNoPriceBuysNothingAndCloses() throws Exception {
        ActivityStorePopup popup = open();
        // k_open_shop_popup counts openings, so it reads 1 after the first open.
        assertEquals(1, ActivityStoreTest.prefs(popup).getInt("k_open_shop_popup", 0));
        assertEquals("test", popup.source);
        // Both tests idle 800 ms before reading the price, the delay their names give for the
        // price to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals("", popup.binding.tvBuyAllPrice.getText().toString());
        assertFalse(popup.binding.btnBuy.hasOnClickListeners());
        // A premium purchase in state 0 passed to the listener still writes no sku_premium flag
        // here.
        popup.onPurchasesUpdated(Collections.singletonList(ActivityStoreTest.purchase("sku_premium", 0)));
        assertFalse(ActivityStoreTest.prefs(popup).contains("sku_premium"));
        popup.binding.ibtnClose.performClick();
        assertTrue(popup.isFinishing());
    }

    @Test
    public void premiumDetail_showsLifetimePriceAfter800ms() throws Exception {
        ActivityStorePopup popup = open();
        // The detail is set on the lifecycle before the 800 ms pass; its formattedPrice of $4.99
        // is expected back as $4.99/lifetime.
        BillingClientLifecycle.instance.productDetails.setValue(Collections.singletonList(new ProductInfo(
                "{\"productId\":\"sku_premium\",\"type\":\"inapp\",\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$4.99\"}}")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals("$4.99/lifetime", popup.binding.tvBuyAllPrice.getText().toString());
        popup.binding.btnBuy.performClick();
        // Tapping buy starts no activity and stores no flag.
        assertNull(shadowOf(popup).getNextStartedActivity());
        assertFalse(ActivityStoreTest.prefs(popup).contains("sku_premium"));
    }
}
