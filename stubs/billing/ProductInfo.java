package billing;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Billing client stand-in: ProductDetails, read from the product's JSON as the library does. Only
 * the billing service makes these; the stand-in client never does, so only a test's own call does.
 */
public final class ProductInfo {
    public final JSONObject json;
    public final String productId;
    public final String productType;
    public final String detailsToken;
    public final String serializedDocId;
    public final List<String> subscriptionOffers;
    private final OneTimeOffer oneTimeOffer;

    public ProductInfo(String jsonString) throws JSONException {
        json = new JSONObject(jsonString);
        productId = json.optString("productId");
        productType = json.optString("type");
        // Only the id is checked here; Play Billing's ProductDetails also throws
        // IllegalArgumentException when the type is empty.
        if (productId.isEmpty()) {
            throw new IllegalArgumentException("Product id cannot be empty.");
        }
        detailsToken = json.optString("skuDetailsToken");
        serializedDocId = json.optString("serializedDocid");
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        oneTimeOffer = offer == null ? null : new OneTimeOffer(offer);
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        subscriptionOffers = offers == null ? null : new ArrayList<>();
        if (offers != null) {
            for (int i = 0; i < offers.length(); i++) {
                subscriptionOffers.add(offers.getJSONObject(i).optString("offerIdToken"));
            }
        }
    }

    public OneTimeOffer oneTimeOffer() {
        return oneTimeOffer;
    }

    /** OneTimePurchaseOfferDetails: the formatted price and the offer token. */
    public static final class OneTimeOffer {
        public final String formattedPrice;
        public final String offerToken;

        OneTimeOffer(JSONObject offer) {
            formattedPrice = offer.optString("formattedPrice");
            offerToken = offer.has("offerIdToken") ? offer.optString("offerIdToken") : null;
        }
    }
}
