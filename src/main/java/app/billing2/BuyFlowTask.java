/*
 * Builds and launches a purchase flow for one SkuDetails on the BillingManager's billing client.
 * run() wraps the SKU in a list, validates it, fills a d2.d_2 parameter object, then picks d2.i_2
 * or d2.j_2 as the task to submit, depending on billingClient.j. The task is submitted through
 * billingClient.p with a 5000 ms timeout, and the returned Bundle is read for a response code. On
 * code 0, a ProxyBillingActivity is started with the returned BUY_INTENT. Non-zero codes, rejected
 * capabilities and launch exceptions end as a d2.e_2 posted to billingClient.c inside an m_2,
 * unless the thread was interrupted.
 */
package app.billing2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import d2.m_2;
import d2.s_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import k5.r_2;
import k5.t_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor fixes the SKU, manager and activity, and run() reads all three once at its
 * start; the same instance re-runs the same purchase.
 */
public final class BuyFlowTask implements Runnable {
    public final SkuDetails skuDetails;
    public final BillingManager billingManager;
    public final Activity activity;

    public BuyFlowTask(SkuDetails skuDetails, BillingManager billingManager, Activity activity) {
        this.skuDetails = skuDetails;
        this.billingManager = billingManager;
        this.activity = activity;
    }

    /** The SkuDetails' own JSON (the library keeps it private). */
    private static JSONObject json(SkuDetails details) {
        // A fresh JSONObject is parsed on every call, so each field read below parses the SKU JSON
        // again. Malformed JSON gives an empty object, so optString returns "" and optInt returns
        // 0 instead of throwing.
        try {
            return new JSONObject(details.getOriginalJson());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    @Override
    public final void run() {
        // run() uses these locals and reads no other instance state.
        SkuDetails skuDetails = this.skuDetails;
        BillingManager billingManager = this.billingManager;
        Activity activity = this.activity;
        Objects.requireNonNull(skuDetails);
        // With a single SKU the list size is 1, so the multi-SKU type and package checks below are
        // skipped.
        ArrayList productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(skuDetails);

        // 1. Arguments checks.
        boolean hasProducts = !productDetailsParamsList.isEmpty();
        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        if (!hasProducts) {
            throw null;
        }
        if (productDetailsParamsList.contains(null)) {
            throw new IllegalArgumentException("SKU cannot be null.");
        }
        if (productDetailsParamsList.size() > 1) {
            SkuDetails firstDetails = (SkuDetails) productDetailsParamsList.get(0);
            String firstType = firstDetails.getType();
            int size = productDetailsParamsList.size();
            for (int i = 0; i < size; i++) {
                SkuDetails otherDetails = (SkuDetails) productDetailsParamsList.get(i);
                // A type mismatch only counts when neither side is "play_pass_subs". E.g. a first
                // SKU of "inapp" and another of "subs" throws, while a first SKU of
                // "play_pass_subs" and another of "subs" passes.
                if (!firstType.equals("play_pass_subs") && !otherDetails.getType().equals("play_pass_subs")
                        && !firstType.equals(otherDetails.getType())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            // Package names are read from the raw JSON, and a missing key reads as "", so two SKUs
            // that both lack packageName count as matching.
            String firstPackageName = json(firstDetails).optString("packageName");
            int packageCheckSize = productDetailsParamsList.size();
            for (int i = 0; i < packageCheckSize; i++) {
                SkuDetails otherDetails = (SkuDetails) productDetailsParamsList.get(i);
                if (!firstType.equals("play_pass_subs") && !otherDetails.getType().equals("play_pass_subs")
                        && !firstPackageName.equals(json(otherDetails).optString("packageName"))) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }

        // 2. Build the flow params.
        d2.d_2 flowParams = new d2.d_2();
        // flowParams.a is true only when the first SKU's JSON has a non-empty packageName. A true
        // value later counts as an extra parameter and requires billingClient.j.
        flowParams.a = hasProducts
                && !json((SkuDetails) productDetailsParamsList.get(0)).optString("packageName").isEmpty();
        flowParams.b = null;
        flowParams.c = null;
        // Both arguments are null, so hasOldSku evaluates to 0 and hasExternalTransactionId to
        // false, and the combination check passes.
        int hasOldSku = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldSku != 0 && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        d2.d_2.b_2 updateParams = new d2.d_2.b_2();
        updateParams.a = null;
        // A zero here keeps prorationMode out of the bundle and keeps d.b out of the extra-params
        // test below.
        updateParams.b = 0;
        flowParams.d = updateParams;
        // The launch code reads the SKUs back from flowParams.f, so this copy decides what is
        // sent.
        flowParams.f = new ArrayList<>(productDetailsParamsList);
        flowParams.g = false;
        r_2 emptyIterator = t_2.w;
        // The launch code reads flowParams.e as productList. When it is non-empty, the launch
        // requires billingClient.p and the API version becomes 17.
        flowParams.e = k5.b_2.z;

        d2.b_2 billingClient = billingManager.billingClient;
        Objects.requireNonNull(billingClient);
        Objects.requireNonNull(activity);
        d2.e_2 result;

        // When m() is false, nothing is submitted and s_2.k is posted at the end.
        if (!billingClient.m()) {
            result = s_2.k;
        } else {
            ArrayList productDetailsList = new ArrayList<>();
            productDetailsList.addAll(flowParams.f);
            t_2 productList = flowParams.e;
            Iterator iterator = productDetailsList.iterator();
            // Only the first SKU and the first product entry are taken; the first SKU supplies the
            // sku id and type passed to the launch task.
            SkuDetails firstSkuDetails = (SkuDetails) (iterator.hasNext() ? iterator.next() : null);
            Iterator productIterator = productList.iterator();
            d2.d_2.a_2 product = (d2.d_2.a_2) (productIterator.hasNext() ? productIterator.next() : null);
            if (firstSkuDetails == null) {
                product.getClass();
                throw null;
            }
            String sku = firstSkuDetails.getSku();
            String skuType = firstSkuDetails.getType();
            // The capability checks run in order, and the first failing one sets result and logs
            // the reason. Subscription SKUs need billingClient.h.
            if (skuType.equals("subs") && !billingClient.h) {
                k5.i_2.f("BillingClient", "Current client doesn't support subscriptions.");
                result = s_2.m;
            } else if ((flowParams.b == null && flowParams.c == null && flowParams.d.b == 0 && !flowParams.a
                    && !flowParams.g ? 0 : 1) != 0 && !billingClient.j) {
                k5.i_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                result = s_2.g;
            } else if (productDetailsList.size() > 1 && !billingClient.o) {
                k5.i_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                result = s_2.n;
            } else if (productList.isEmpty() || billingClient.p) {
                // break launchFlow leaves the block with result set, so the common post at the end
                // runs. The success path returns from inside the block instead.
                launchFlow:
                {
                    Callable baseRunable;
                    // With j true, a detailed Bundle is built and d2.i_2 is submitted; with j
                    // false, d2.j_2 receives only the sku and type.
                    if (billingClient.j) {
                        boolean pendingPurchasesEnabled = billingClient.k;
                        boolean pendingPurchasesSupported = billingClient.q;
                        boolean alternativeBillingEnabled = billingClient.r;
                        String libraryVersion = billingClient.b;
                        int logLevel = k5.i_2.a;
                        // Optional keys are added only when their value is present, so absent
                        // values are missing from the bundle rather than stored as empty.
                        Bundle bundle = new Bundle();
                        bundle.putString("playBillingLibraryVersion", libraryVersion);
                        int prorationMode = flowParams.d.b;
                        if (prorationMode != 0) {
                            bundle.putInt("prorationMode", prorationMode);
                        }
                        if (!TextUtils.isEmpty(flowParams.b)) {
                            bundle.putString("accountId", flowParams.b);
                        }
                        if (!TextUtils.isEmpty(flowParams.c)) {
                            bundle.putString("obfuscatedProfileId", flowParams.c);
                        }
                        if (flowParams.g) {
                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putStringArrayList("skusToReplace",
                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                        }
                        if (!TextUtils.isEmpty(flowParams.d.a)) {
                            bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("oldSkuPurchaseId", null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("originalExternalTransactionId", null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("paymentsPurchaseParams", null);
                        }
                        // enablePendingPurchases is set only when both billingClient.k and
                        // billingClient.q are true.
                        if (pendingPurchasesEnabled && pendingPurchasesSupported) {
                            bundle.putBoolean("enablePendingPurchases", true);
                        }
                        if (alternativeBillingEnabled) {
                            bundle.putBoolean("enableAlternativeBilling", true);
                        }
                        // The offer lists stay index-aligned with productDetailsList because an
                        // entry is appended for every SKU, even when it is empty. Each list goes
                        // into the bundle only if at least one entry is non-empty.
                        // skuDetailsTokens is the exception: it only receives non-empty tokens.
                        if (!productDetailsList.isEmpty()) {
                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                            ArrayList<String> offerIdTokens = new ArrayList<>();
                            ArrayList<String> offerIds = new ArrayList<>();
                            ArrayList<Integer> offerTypes = new ArrayList<>();
                            ArrayList<String> serializedDocIds = new ArrayList<>();
                            boolean hasOfferIdToken = false;
                            boolean hasOfferId = false;
                            int hasOfferType = 0;
                            boolean hasSerializedDocId = false;
                            for (Object item : productDetailsList) {
                                SkuDetails details = (SkuDetails) item;
                                if (!json(details).optString("skuDetailsToken").isEmpty()) {
                                    skuDetailsTokens.add(json(details).optString("skuDetailsToken"));
                                }
                                String offerIdToken = json(details).optString("offerIdToken");
                                // "offerIdToken" is preferred, and "offer_id_token" is read only
                                // when the first key is missing or empty.
                                if (offerIdToken.isEmpty()) {
                                    offerIdToken = json(details).optString("offer_id_token");
                                }
                                String offerId = json(details).optString("offer_id");
                                int offerType = json(details).optInt("offer_type");
                                String serializedDocId = json(details).optString("serializedDocid");
                                offerIdTokens.add(offerIdToken);
                                hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                offerIds.add(offerId);
                                hasOfferId |= !TextUtils.isEmpty(offerId);
                                offerTypes.add(Integer.valueOf(offerType));
                                // hasOfferType works as a 0/1 flag that becomes 1 once any SKU has
                                // a non-zero offer_type.
                                hasOfferType |= offerType != 0 ? 1 : 0;
                                hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                                serializedDocIds.add(serializedDocId);
                            }
                            if (!skuDetailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                            }
                            if (hasOfferIdToken) {
                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                            }
                            if (hasOfferId) {
                                bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                            }
                            if (hasOfferType != 0) {
                                bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                            }
                            if (hasSerializedDocId) {
                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                            }
                            // The first SKU travels as the sku argument, so additionalSkus holds
                            // index 1 onward. E.g. three SKUs give two additional entries, with
                            // types in the same order.
                            if (productDetailsList.size() > 1) {
                                ArrayList<String> additionalSkus = new ArrayList<>(productDetailsList.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsList.size() - 1);
                                for (int i = 1; i < productDetailsList.size(); i++) {
                                    additionalSkus.add(((SkuDetails) productDetailsList.get(i)).getSku());
                                    additionalSkuTypes.add(((SkuDetails) productDetailsList.get(i)).getType());
                                }
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                        } else {
                            ArrayList<String> additionalSkus = new ArrayList<>(productList.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productList.size() - 1);
                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                            ArrayList<String> offerIdTokens = new ArrayList<>();
                            ArrayList<String> serializedDocIds = new ArrayList<>();
                            if (productList.size() > 0) {
                                ((d2.d_2.a_2) productList.get(0)).getClass();
                                throw null;
                            }
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                            if (!skuDetailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                            }
                            if (!serializedDocIds.isEmpty()) {
                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                            }
                            if (!additionalSkus.isEmpty()) {
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                        }
                        // An offer-id-token list requires billingClient.m. Without it, the flow
                        // stops with s_2.o before any task is submitted.
                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
                            result = s_2.o;
                            break launchFlow;
                        }
                        int hasPackageName;
                        // hasPackageName records whether skuPackageName was added, and it feeds
                        // the API version choice below.
                        if (!TextUtils.isEmpty(json(firstSkuDetails).optString("packageName"))) {
                            bundle.putString("skuPackageName", json(firstSkuDetails).optString("packageName"));
                            hasPackageName = 1;
                        } else {
                            if (product != null) {
                                throw null;
                            }
                            hasPackageName = 0;
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("accountName", null);
                        }
                        // Proxy details come from the launching activity's PROXY_PACKAGE extra. A
                        // null intent is logged, and the flow continues without proxy keys.
                        Intent activityIntent = activity.getIntent();
                        if (activityIntent == null) {
                            k5.i_2.f("BillingClient", "Activity's intent is null.");
                        } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                            String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                            bundle.putString("proxyPackage", proxyPackage);
                            // The version name is looked up through the PackageManager of
                            // billingClient.e. An unknown package stores "package not found"
                            // instead of failing the launch.
                            try {
                                bundle.putString("proxyPackageVersion",
                                        billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                bundle.putString("proxyPackageVersion", "package not found");
                            }
                        }
                        // Billing API version used for the buy intent request.
                        int apiVersion = billingClient.p && !productList.isEmpty() ? 17
                                : billingClient.n && hasPackageName != 0 ? 15 : billingClient.k ? 9 : 6;
                        // E.g. p false, n true and a packageName present give 15; n false with k
                        // true gives 9; n and k both false give 6.
                        baseRunable = new d2.i_2(billingClient, apiVersion, sku, skuType, flowParams, bundle);
                    } else {
                        baseRunable = new d2.j_2(billingClient, sku, skuType);
                    }

                    // 3. Launch billing flow here.
                    final Future buyFuture = billingClient.p(baseRunable, 5000L, null, billingClient.c);
                    try {
                        final Bundle buyInfo = (Bundle) buyFuture.get(5000L, TimeUnit.MILLISECONDS);
                        // The response code and debug message are extracted from the returned
                        // bundle by k5.i_2 helpers, and 0 is treated as success.
                        final int responseCode = k5.i_2.a(buyInfo, "BillingClient");
                        final String responseDebugMessage = k5.i_2.d(buyInfo, "BillingClient");
                        if (responseCode != 0) {
                            k5.i_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                            d2.e_2 errorResult = new d2.e_2();
                            errorResult.a = responseCode;
                            errorResult.b = responseDebugMessage;
                            // Thread.interrupted() clears the interrupt flag as it tests it, and
                            // an interrupted task drops the error instead of posting it.
                            if (Thread.interrupted()) {
                                return;
                            }
                            billingClient.c.post(new m_2(billingClient, errorResult));
                            return;
                        }
                        // The PendingIntent under BUY_INTENT is forwarded in an explicit intent to
                        // ProxyBillingActivity, which is started from the caller's activity.
                        Intent intent2 = new Intent(activity, ProxyBillingActivity.class);
                        intent2.putExtra("BUY_INTENT", (PendingIntent) buyInfo.getParcelable("BUY_INTENT"));
                        activity.startActivity(intent2);
                    } catch (TimeoutException | CancellationException timeoutException) {
                        k5.i_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect",
                                timeoutException);
                        result = s_2.l;
                        break launchFlow;
                    } catch (Exception exception) {
                        k5.i_2.g("BillingClient", "Exception while launching billing flow. Try to reconnect",
                                exception);
                        result = s_2.k;
                        break launchFlow;
                    }
                    d2.e_2 okResult = s_2.a;
                    // Nothing is posted on success; only the failure paths reach the post below.
                    return;
                }
            } else {
                k5.i_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                result = s_2.p;
            }
        }
        // The same interrupt rule applies here: an interrupted thread posts nothing.
        if (!Thread.interrupted()) {
            billingClient.c.post(new m_2(billingClient, result));
        }
    }
}
