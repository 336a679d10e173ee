/*
 * Tests ActivityStore and its billing manager with no billing available. The helpers, which
 * ActivityStorePopupTest also uses, build Purchase objects from JSON and read the package-named
 * preferences where purchase flags are kept. The cases check that rows keep their default texts
 * and buy nothing, that a purchase passed straight to onPurchasesUpdated sets only its own flag,
 * and that handlePurchases keeps no purchase and toasts for a pending one.
 */
package wpap.poster.maker.style.popart.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import wpap.poster.maker.style.popart.R;

@RunWith(RobolectricTestRunner.class)
public class ActivityStoreTest {
    /**
     * The four preference keys a purchase can set; each test checks all of them so that a stray
     * flag is caught.
     */
    static final String[] FLAGS = {"sku_unlock_resolution", "sku_unlock_watermark", "sku_remove_ads", "sku_premium"};

    static Purchase purchase(String product, int state) throws Exception {
        // Builds a Purchase from its JSON; in that JSON a purchaseState of 0 means purchased and 4
        // means pending, which the library maps to its PURCHASED and PENDING states.
        return new Purchase("{\"productId\":\"" + product + "\",\"purchaseState\":" + state + ",\"purchaseToken\":\"t\"}", "c2ln");
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    static ActivityStore open() {
        ActivityStore store = Robolectric.buildActivity(ActivityStore.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return store;
    }

    @Test
    public void billingUnavailable_showsNoPricesAndBuysNothing() {
        ActivityStore store = open();
        // The test expects manager state 3 after setup, and the default texts and the do-nothing
        // taps below are checked against that state.
        assertEquals(3, store.getBillingManager().state);
        assertEquals("Buy", ((TextView) store.findViewById(R.id.tv_remove_ads_price)).getText().toString());
        assertEquals("Unlock all", ((TextView) store.findViewById(R.id.tv_unlock_all)).getText().toString());
        // Tapping every product row must neither start an activity nor write any flag.
        for (int row : new int[]{R.id.rl_unlock_resolution, R.id.rl_remove_watermark, R.id.rl_remove_ads, R.id.rl_premium}) {
            store.findViewById(row).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(store).getNextStartedActivity());
        for (String flag : FLAGS) {
            assertFalse(flag, prefs(store).contains(flag));
        }
        store.findViewById(R.id.ll_back).performClick();
        assertTrue(store.isFinishing());
    }

    @Test
    public void purchaseHandedToListener_setsExactlyItsFlag() throws Exception {
        ActivityStore store = open();
        // Calls the listener directly with a purchased sku_remove_ads, so only that key becomes
        // true and the other three read false.
        store.onPurchasesUpdated(new ArrayList<>(Arrays.asList(purchase("sku_remove_ads", 0))));
        for (String flag : FLAGS) {
            assertEquals(flag, flag.equals("sku_remove_ads"), prefs(store).getBoolean(flag, false));
        }
    }

    @Test
    public void billingManager_passesNoUnverifiedPurchaseAndToastsPending() throws Exception {
        ActivityStore store = open();
        // One purchased premium and one pending watermark: neither ends up in the manager's
        // purchases list, the pending one raises the purchase_on_pending toast, and no flag is
        // written.
        store.getBillingManager().handlePurchases(Arrays.asList(purchase("sku_premium", 0), purchase("sku_unlock_watermark", 4)));
        assertTrue(store.getBillingManager().purchases.isEmpty());
        assertEquals(store.getString(R.string.purchase_on_pending), ShadowToast.getTextOfLatestToast());
        for (String flag : FLAGS) {
            assertFalse(flag, prefs(store).contains(flag));
        }
    }
}
