package j7;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/** Old billing client stand-in: SkuDetailsResponseListener, a result and the details (null on failure). */
public interface k0_2 {
    void c(d2.e_2 result, List<SkuDetails> skuDetails);
}
