/*
 * Connects a Play Billing client to an Android lifecycle and keeps purchase state for the app.
 * onCreate builds the client with this object as every callback and starts the connection. A setup
 * result of 0 triggers a product details query for the fixed product ids and purchase queries for
 * both "subs" and "inapp". Details are posted to LiveData, and every purchase list, from updates
 * or queries, goes through processPurchases, which checks, acknowledges, counts and forwards
 * purchases to the listener on the shared coroutine scope. launchBillingFlow builds the purchase
 * request for one product and starts ProxyBillingActivity, and onDestroy ends the connection.
 * onCreate must run first, because billingClient is assigned only there.
 */
package wpap.poster.maker.style.popart.iap;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import billing.BillingLogs;
import billing.BillingOutcome;
import billing.BillingReceiver;
import billing.BillingResults;
import billing.BillingServiceConnection;
import billing.BillingSetupCallback;
import billing.BillingTask;
import billing.BuyIntentTask;
import billing.FlowParams;
import billing.PendingPurchaseOptions;
import billing.PlayBillingClient;
import billing.ProductDetailsCallback;
import billing.ProductDetailsQuery;
import billing.ProductInfo;
import billing.ProductParams;
import billing.ProductQuery;
import billing.PurchaseUpdatesCallback;
import billing.PurchasesBroadcastManager;
import billing.PurchasesQueryCallback;
import billing.RequestParams;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.a5_2;
import com.google.android.gms.internal.play_billing.k0_2;
import com.google.android.gms.internal.play_billing.l2_2;
import com.google.android.gms.internal.play_billing.s_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import products.ProductQueryBuilder;

import purchases.AcknowledgeCallback;
import purchases.PremiumChecker;
import purchases.ProductDetailsUpdate;
import purchases.PurchasesUpdate;

import query.ProductDetailsQueryBuilder;

import sync.SyncLock;

import tasks.TimeoutRunnable;

import update.UpdateParams;

/**
 * The four callback interfaces let the client report back to this object, which is why `this` is
 * passed as the callback to the connection, the details query and both purchase queries.
 */
public final class BillingClientLifecycle implements DefaultLifecycleObserver, PurchaseUpdatesCallback, BillingSetupCallback, ProductDetailsCallback, PurchasesQueryCallback {
    public static final SyncLock mutex = new SyncLock(0);
    public static volatile BillingClientLifecycle instance;
    /**
     * These five ids are all queried as one-time ("inapp") products in onBillingSetupFinished. The
     * list's size is also the expected count printed when a details query succeeds but returns
     * nothing.
     */
    public static final List productIds = CollectionsKt.listOf(new String[]{"sku_unlock_resolution", "sku_export_continuously",
            "sku_unlock_watermark", "sku_remove_ads", "sku_premium"});
    /**
     * This is null until onCreate assigns it. onDestroy, onBillingSetupFinished and
     * launchBillingFlow dereference it without a check, so they throw NullPointerException if
     * called before onCreate.
     */
    public PlayBillingClient billingClient;
    public final Context context;
    /**
     * This holds the last purchase list that processPurchases acted on, and it starts as null.
     * Both the "subs" and the "inapp" query results are compared against this one field, so the
     * two lists replace each other in turn.
     */
    public List purchases;
    /**
     * Written only with postValue, so results can be stored from whatever thread delivers them,
     * while LiveData observers receive them on the main thread.
     */
    public final MutableLiveData<List<ProductInfo>> productDetails;
    /**
     * When this is null, processProductDetails and processPurchases launch no update coroutine,
     * and the listener simply misses those changes.
     */
    public PremiumChecker purchasesListener;
    public final CoroutineScope scope;

    public BillingClientLifecycle(Context context) {
        // The scope uses a plain Job with no parent and the Default dispatcher, so launched
        // updates run on background threads. Under coroutine rules, a child that fails with an
        // exception cancels this Job, and later launches on the scope would not run.
        CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getDefault()));
        this.context = context;
        this.scope = coroutineScope;
        this.productDetails = new MutableLiveData<>();
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        Log.d("BillingLifecycle", "ON_CREATE");
        // One-time pending purchases are enabled and subscription pending purchases are disabled.
        // launchBillingFlow later copies these flags into the buy-intent bundle, subject to what
        // the client supports.
        PendingPurchaseOptions options = new PendingPurchaseOptions();
        options.oneTimeEnabled = true;
        options.subscriptionsEnabled = false;
        Context context = this.context;
        // The client cannot be built without a context, so the missing context is reported here as
        // an argument error instead of failing later inside the client.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // Passing `this` makes this object the purchase update callback, so purchase results
        // reported by the client arrive in onPurchasesUpdated.
        this.billingClient = new PlayBillingClient(options, context, this);
        // The setup outcome arrives later in onBillingSetupFinished, and nothing else is queried
        // until then. If the client already reports ready, no connection is started.
        if (!this.billingClient.isReady()) {
            Log.d("BillingLifecycle", "BillingClient: Start connection...");
            this.billingClient.startConnection(this);
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        Log.d("BillingLifecycle", "ON_DESTROY");
        // Teardown happens only when the client reports ready. A client that is still connecting
        // or already closed is left untouched.
        if (this.billingClient.isReady()) {
            Log.d("BillingLifecycle", "BillingClient can only be used once -- closing connection");
            PlayBillingClient client = this.billingClient;
            client.logEvent(BillingLogs.event(12));
            // Ends the connection: unregisters the receivers, unbinds the service and stops the executor.
            try {
                // Both receivers are unregistered with the manager's own context, which may differ
                // from the lifecycle's context.
                if (client.broadcastManager != null) {
                    PurchasesBroadcastManager manager = client.broadcastManager;
                    BillingReceiver receiver = manager.primaryReceiver;
                    Context managerContext = manager.context;
                    receiver.unregister(managerContext);
                    manager.secondaryReceiver.unregister(managerContext);
                }
                if (client.serviceConnection != null) {
                    BillingServiceConnection connection = client.serviceConnection;
                    Object lock = connection.lock;
                    // The listener is cleared and the connection flagged as disconnected under the
                    // connection's lock, before the service is unbound below.
                    synchronized (lock) {
                        connection.listener = null;
                        connection.disconnected = true;
                    }
                }
                // Unbinding needs both a connection and a bound service. The service reference is
                // cleared on the next line whether or not an unbind happened.
                if (client.serviceConnection != null && client.service != null) {
                    s_2.d("BillingClient", "Unbinding from service.");
                    client.appContext.unbindService(client.serviceConnection);
                    client.serviceConnection = null;
                }
                client.service = null;
                ExecutorService executor = client.executor;
                if (executor != null) {
                    // shutdownNow interrupts running tasks and drops queued ones, so queries still
                    // waiting on the executor never report back. The field is nulled so it is not
                    // shut down twice.
                    executor.shutdownNow();
                    client.executor = null;
                }
            } catch (Exception e) {
                s_2.f("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                client.connectionState = 3;
            }
        }
    }

    /**
     * This is called by the client after startConnection. Any non-zero response code returns at
     * once: no product or purchase queries are made and no reconnect is tried.
     */
    public final void onBillingSetupFinished(BillingOutcome billingResult) {
        int responseCode = billingResult.responseCode;
        String debugMessage = billingResult.debugMessage;
        Log.d("BillingLifecycle", "onBillingSetupFinished: " + responseCode + " " + debugMessage);
        if (!(responseCode == 0)) {
            return;
        }
        Log.d("BillingLifecycle", "queryOneTimeProductDetails");
        ProductDetailsQueryBuilder queryBuilder = new ProductDetailsQueryBuilder();
        List<String> ids = productIds;
        // The list is sized from the id list, which is a collection of five, so the default of 10
        // is not used.
        ArrayList products = new ArrayList(CollectionsKt.collectionSizeOrDefault(ids, 10));
        for (String productId : ids) {
            ProductQueryBuilder productBuilder = new ProductQueryBuilder();
            productBuilder.productId = productId;
            // Every id is given the same "inapp" type, which is what lets the single-type check
            // below pass.
            productBuilder.productType = "inapp";
            if (productId == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            products.add(new ProductQuery(productBuilder));
        }
        if (products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // Distinct product types are collected, ignoring "play_pass_subs". With all five ids set
        // to "inapp", the set holds one entry, so the check at 193 does not throw.
        HashSet productTypes = new HashSet();
        Iterator iterator = products.iterator();
        while (iterator.hasNext()) {
            ProductQuery product = (ProductQuery) iterator.next();
            if (!"play_pass_subs".equals(product.productType)) {
                productTypes.add(product.productType);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        queryBuilder.productList = com.google.android.gms.internal.play_billing.f_2.s(products);
        PlayBillingClient client = this.billingClient;
        ProductDetailsQuery detailsQuery = new ProductDetailsQuery(queryBuilder);
        // Each of the three failure branches hands an empty list and the failure result straight
        // to processProductDetails. That way a failed query is logged by the same handler as a
        // real response.
        if (!client.isReady()) {
            BillingOutcome disconnected = BillingResults.SERVICE_DISCONNECTED;
            client.logFailure(BillingLogs.failure(2, 7, disconnected));
            processProductDetails(disconnected, new ArrayList());
        } else if (!client.productDetailsSupported) {
            s_2.e("BillingClient", "Querying product details is not supported.");
            BillingOutcome unsupported = BillingResults.PRODUCT_DETAILS_UNSUPPORTED;
            client.logFailure(BillingLogs.failure(20, 7, unsupported));
            processProductDetails(unsupported, new ArrayList());
        } else if (client.submitTask(new BillingTask(client, detailsQuery, this, 0), 30000, new TimeoutRunnable(client, this, 12), client.callbackHandler()) == null) {
            BillingOutcome errorResult = client.connectionErrorResult();
            client.logFailure(BillingLogs.failure(25, 7, errorResult));
            processProductDetails(errorResult, new ArrayList());
        }
        // A client that is not ready gets a reconnect, which will call onBillingSetupFinished
        // again. The purchase query below is still sent right away.
        if (!this.billingClient.isReady()) {
            Log.e("BillingLifecycle", "querySubscriptionPurchases: BillingClient is not ready");
            this.billingClient.startConnection(this);
        }
        androidx.emoji2.text.s_2 subscriptionParams = new androidx.emoji2.text.s_2(0);
        subscriptionParams.a = "subs";
        // The "subs" purchase query answers through onQueryPurchasesResponse, which forwards the
        // list to processPurchases.
        this.billingClient.queryPurchasesAsync(new RequestParams(subscriptionParams), this);
        if (!this.billingClient.isReady()) {
            Log.e("BillingLifecycle", "queryOneTimeProductPurchases: BillingClient is not ready");
            this.billingClient.startConnection(this);
        }
        androidx.emoji2.text.s_2 oneTimeParams = new androidx.emoji2.text.s_2(0);
        oneTimeParams.a = "inapp";
        // The "inapp" query is sent independently of the "subs" one. Each answer reaches
        // processPurchases on its own, and the order of arrival is not fixed.
        this.billingClient.queryPurchasesAsync(new RequestParams(oneTimeParams), this);
    }

    /**
     * This handles product detail results. Response code 0 stores the details in LiveData and
     * notifies the listener; any other code is only logged, and the LiveData keeps its previous
     * value.
     */
    public final void processProductDetails(BillingOutcome billingResult, ArrayList productDetailsList) {
        int responseCode = billingResult.responseCode;
        String debugMessage = billingResult.debugMessage;
        if (responseCode == 0) {
            int size = productIds.size();
            // A successful response with no details stores Kotlin's EmptyList rather than the empty
            // list. The log compares against the requested count, for example "Expected 5".
            if (productDetailsList.isEmpty()) {
                Log.e("BillingLifecycle", "processProductDetails: Expected " + size + ", Found null ProductDetails. Check to see if the products you requested are correctly published in the Google Play Console.");
                this.productDetails.postValue(CollectionsKt.emptyList());
            } else {
                this.productDetails.postValue(productDetailsList);
            }
            // The listener is notified on the background scope, and ProductDetailsUpdate receives
            // this object, not the list, so it reads the state itself.
            if (this.purchasesListener != null) {
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProductDetailsUpdate(this, null));
            }
        } else if (k0_2.u(responseCode)) {
            Log.w("BillingLifecycle", "onProductDetailsResponse - Unexpected error: " + responseCode + " " + debugMessage);
        } else {
            Log.e("BillingLifecycle", "onProductDetailsResponse: " + responseCode + " " + debugMessage);
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingOutcome billingResult, List list) {
        int responseCode = billingResult.responseCode;
        String debugMessage = billingResult.debugMessage;
        Log.d("BillingLifecycle", "onPurchasesUpdated: " + responseCode + " " + debugMessage);
        if (responseCode != 0) {
            if (responseCode != 1) {
                if (responseCode == 5) {
                    Log.e("BillingLifecycle", "onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The product ID must match and the APK you are using must be signed with release keys.");
                    return;
                } else if (responseCode != 7) {
                    return;
                } else {
                    Log.i("BillingLifecycle", "onPurchasesUpdated: The user already owns this item");
                    return;
                }
            }
            Log.i("BillingLifecycle", "onPurchasesUpdated: User canceled the purchase");
        } else {
            // A successful update with a null list is still passed on. processPurchases only logs
            // a null list and changes no state.
            if (list == null) {
                Log.d("BillingLifecycle", "onPurchasesUpdated: null purchase list");
                processPurchases(null);
                return;
            }
            processPurchases(list);
            return;
        }
    }

    @Override
    public final void onQueryPurchasesResponse(BillingOutcome billingResult, List list) {
        // The query's response code is not checked here. The list is forwarded as it is, and only
        // the null check in processPurchases filters it.
        processPurchases(list);
    }

    /**
     * This is the common path for purchase updates and query results. Null input is only logged.
     * An equal list returns early, so repeated query results do not trigger acknowledgments or
     * listener updates again.
     */
    public final void processPurchases(List purchaseList) {
        Log.d("BillingLifecycle", "processPurchases: " + String.valueOf(purchaseList != null ? Integer.valueOf(purchaseList.size()) : null) + " purchase(s)");
        if (purchaseList != null) {
            // Lists are compared with equals, element by element, so an equal list with new object
            // identities still counts as unchanged.
            boolean unchanged = Intrinsics.areEqual(purchaseList, this.purchases);
            if (!unchanged) {
                this.purchases = purchaseList;
            }
            if (unchanged) {
                Log.d("BillingLifecycle", "processPurchases: Purchase list has not changed");
                return;
            }
            Iterator iterator = purchaseList.iterator();
            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                // Pending purchases are not checked or acknowledged, but they stay in the list
                // given to the listener and are included in the counts below.
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PENDING) {
                    String originalJson = purchase.getOriginalJson();
                    String signature = purchase.getSignature();
                    boolean verified = false;
                    try {
                        // A purchase is processed only when this call returns true. A false result
                        // or an IOException skips it with the bad-signature log; other exceptions
                        // propagate out of processPurchases.
                        verified = com.bumptech.glide.d_2.A(originalJson, signature);
                    } catch (IOException e) {
                        Log.e("BillingLifecycle", "Got an exception trying to validate a purchase: " + e);
                    }
                    if (!verified) {
                        Log.i("BillingLifecycle", "Got a purchase: " + purchase + "; but signature is bad. Skipping...");
                        continue;
                    }
                    Log.d("BillingLifecycle", "Got a verified purchase: " + purchase);
                    // Only unacknowledged purchases get an acknowledge request. A null token
                    // throws, which stops the loop before the listener update and the counts.
                    if (!purchase.isAcknowledged()) {
                        String token = purchase.getPurchaseToken();
                        if (token != null) {
                            RequestParams acknowledgeParams = new RequestParams();
                            acknowledgeParams.purchaseToken = token;
                            PlayBillingClient client = this.billingClient;
                            AcknowledgeCallback acknowledgeCallback = new AcknowledgeCallback(purchase);
                            BillingOutcome invalidToken = BillingResults.INVALID_PURCHASE_TOKEN;
                            // Each failure that is detected up front is passed directly to the
                            // AcknowledgeCallback, so that callback sees the result whether the
                            // request was rejected here or completed by the task.
                            if (!client.isReady()) {
                                BillingOutcome disconnected = BillingResults.SERVICE_DISCONNECTED;
                                client.logFailure(BillingLogs.failure(2, 3, disconnected));
                                acknowledgeCallback.onAcknowledgeResult(disconnected);
                            } else if (TextUtils.isEmpty(acknowledgeParams.purchaseToken)) {
                                s_2.e("BillingClient", "Please provide a valid purchase token.");
                                client.logFailure(BillingLogs.failure(26, 3, invalidToken));
                                acknowledgeCallback.onAcknowledgeResult(invalidToken);
                            } else if (!client.apiLevel9Supported) {
                                BillingOutcome unsupported = BillingResults.API_VERSION_UNSUPPORTED;
                                client.logFailure(BillingLogs.failure(27, 3, unsupported));
                                acknowledgeCallback.onAcknowledgeResult(unsupported);
                            } else if (client.submitTask(new BillingTask(client, acknowledgeParams, acknowledgeCallback, 3), 30000, new TimeoutRunnable(client, acknowledgeCallback, 14), client.callbackHandler()) == null) {
                                BillingOutcome errorResult = client.connectionErrorResult();
                                client.logFailure(BillingLogs.failure(25, 3, errorResult));
                                acknowledgeCallback.onAcknowledgeResult(errorResult);
                            }
                        } else {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                    }
                }
            }
            // The listener receives the whole list, including pending purchases and those skipped
            // for a bad signature. The launch happens before the counts are logged, so the two can
            // run concurrently.
            if (this.purchasesListener != null) {
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchasesUpdate(this, purchaseList, null));
            }
            // The counts read each Purchase's own flag as received. For example, one acknowledged
            // purchase and two new ones log acknowledged=1 unacknowledged=2, even though
            // acknowledgment was just requested for the two.
            Iterator countIterator = purchaseList.iterator();
            int acknowledged = 0;
            int unacknowledged = 0;
            while (true) {
                if (countIterator.hasNext()) {
                    Purchase current = (Purchase) countIterator.next();
                    if (current.isAcknowledged()) {
                        acknowledged++;
                    } else {
                        unacknowledged++;
                    }
                } else {
                    Log.d("BillingLifecycle", "logAcknowledgementStatus: acknowledged=" + acknowledged + " unacknowledged=" + unacknowledged);
                    return;
                }
            }
        }
    }

    /**
     * This builds a one-product purchase request and follows the client's buy-intent path inline.
     * The result is only logged, so callers learn the outcome only through whatever the client
     * notifies.
     */
    public final void launchBillingFlow(Activity activity, ProductInfo details) {
        // Not being ready is only logged here. The flow continues, and the ready check inside the
        // launch block then produces SERVICE_DISCONNECTED.
        if (!this.billingClient.isReady()) {
            Log.e("BillingLifecycle", "launchBillingFlow: BillingClient is not ready");
        }
        a5_2 paramsBuilder = new a5_2();
        paramsBuilder.r = details;
        // The offer token is copied only when the product has a one-time offer with a non-null
        // token. Otherwise the params carry a null token.
        if (details.oneTimeOffer() != null) {
            String offerToken = details.oneTimeOffer().offerToken;
            if (offerToken != null) {
                paramsBuilder.s = offerToken;
            }
        }
        Object builtDetails = paramsBuilder.r;
        if ((ProductInfo) builtDetails == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        // Subscription products must come with an offer token. A one-time product with no offer
        // passes this check.
        if (((ProductInfo) builtDetails).subscriptionOffers != null && (String) paramsBuilder.s == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        // The request always holds exactly one ProductParams. The same-type and same-package loops
        // below therefore only compare the first item with itself and cannot throw.
        List productParams = CollectionsKt.listOf(new ProductParams(paramsBuilder));
        ArrayList paramsList = new ArrayList<>(productParams);
        boolean hasParams = !paramsList.isEmpty();
        if (!hasParams) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        ProductParams first = (ProductParams) paramsList.get(0);
        for (int index = 0; index < paramsList.size(); index++) {
            ProductParams current = (ProductParams) paramsList.get(index);
            if (current == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (index != 0) {
                ProductInfo product = current.product;
                if (!product.productType.equals(first.product.productType) && !product.productType.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
        }
        String packageName = first.product.json.optString("packageName");
        for (ProductParams item : (ArrayList<ProductParams>) paramsList) {
            if (!first.product.productType.equals("play_pass_subs") && !item.product.productType.equals("play_pass_subs")
                    && !packageName.equals(item.product.json.optString("packageName"))) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }
        FlowParams flowParams = new FlowParams();
        // This is true when the product JSON has a non-empty packageName. It is the only
        // extra-params flag this method can set, so it decides the support check at 453.
        flowParams.hasPackageName = hasParams && !((ProductParams) paramsList.get(0)).product.json.optString("packageName").isEmpty();
        flowParams.obfuscatedAccountId = null;
        flowParams.obfuscatedProfileId = null;
        // With both inputs null, TextUtils.isEmpty returns true, so hasOldPurchase is 0 and
        // hasOriginalTransaction is false. The conflict check therefore never throws.
        int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
        boolean hasOriginalTransaction = !TextUtils.isEmpty(null);
        if (hasOldPurchase != 0 && hasOriginalTransaction) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        // The update params are all empty, and replacementMode 0 keeps "prorationMode" out of the
        // bundle later.
        UpdateParams updateParams = new UpdateParams();
        updateParams.oldPurchaseToken = null;
        updateParams.replacementMode = 0;
        updateParams.originalTransactionId = null;
        flowParams.updateParams = updateParams;
        flowParams.skuDetailsList = new ArrayList<>();
        flowParams.offerPersonalized = false;
        flowParams.productParamsList = com.google.android.gms.internal.play_billing.f_2.s(paramsList);
        PlayBillingClient client = this.billingClient;
        BillingOutcome result;
        // Validates the request, builds the buy intent extras and starts ProxyBillingActivity.
        launch: {
            // The whole flow requires the broadcast manager to have a purchases listener. When it
            // has none, the result is LISTENER_MISSING, which is logged but not passed to
            // notifyPurchasesUpdated.
            if (client.broadcastManager != null && client.broadcastManager.purchasesListener != null) {
                l2_2 failureLog;
                // Failures that break out of this block log failureLog and notify at 669. Breaks
                // out of "rejected" go through the failureCode tail at 660, and "break launch"
                // skips straight to the final log.
                failure: {
                    if (!client.isReady()) {
                        result = BillingResults.SERVICE_DISCONNECTED;
                        failureLog = BillingLogs.failure(2, 2, result);
                    } else {
                        ArrayList skuDetails = new ArrayList<>();
                        skuDetails.addAll(flowParams.skuDetailsList);
                        com.google.android.gms.internal.play_billing.f_2 productParamsList = flowParams.productParamsList;
                        Iterator skuIterator = skuDetails.iterator();
                        androidx.activity.h_2.y(skuIterator.hasNext() ? skuIterator.next() : null);
                        Iterator productIterator = productParamsList.iterator();
                        // The first product supplies the id and type sent to the task, and its
                        // JSON supplies the package name used below.
                        ProductParams firstParams = (ProductParams) (productIterator.hasNext() ? productIterator.next() : null);
                        ProductInfo firstProduct = firstParams.product;
                        String productId = firstProduct.productId;
                        String productType = firstProduct.productType;
                        // A "subs" product needs subscription support. "inapp" products skip this
                        // check, and unsupported subscriptions fall to the code-9 failure at 664.
                        if (!productType.equals("subs") || client.subscriptionsSupported) {
                            UpdateParams update = flowParams.updateParams;
                            int failureCode;
                            // With the values built above, only hasPackageName can be true. The
                            // request is rejected with code 18 only when the product JSON has a
                            // package name and the client lacks extra params support.
                            if ((flowParams.obfuscatedAccountId != null || flowParams.obfuscatedProfileId != null
                                    || (String) update.originalTransactionId != null || update.replacementMode != 0
                                    || flowParams.hasPackageName || flowParams.offerPersonalized) && !client.extraParamsSupported) {
                                s_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                                result = BillingResults.EXTRA_PARAMS_UNSUPPORTED;
                                failureCode = 18;
                            } else {
                                rejected: {
                                    int unsupportedCode;
                                    // skuDetails is filled from an empty list, so its size is 0
                                    // and this multi-item rejection cannot fire.
                                    if (skuDetails.size() > 1 && !client.multiItemSupported) {
                                        s_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                                        result = BillingResults.MULTI_ITEM_UNSUPPORTED;
                                        unsupportedCode = 19;
                                    } else {
                                        // The product list here is never empty, so product details
                                        // support is required. Without it, control reaches the
                                        // code-20 failure at 652.
                                        if (productParamsList.isEmpty() || client.productDetailsSupported) {
                                            Future future;
                                            int errorCode;
                                            // With extra params support, a full bundle and a
                                            // BuyIntentTask are sent. Without it, a plain task
                                            // carries only the id and type. The errorCode chosen
                                            // with each (78 or 80) is logged when no response
                                            // bundle comes back.
                                            if (client.extraParamsSupported) {
                                                boolean apiLevel9 = client.apiLevel9Supported;
                                                boolean pendingSubscriptions = client.pendingSubscriptionsSupported;
                                                PendingPurchaseOptions options = client.pendingPurchaseOptions;
                                                boolean oneTimePending = options.oneTimeEnabled;
                                                boolean subscriptionPending = options.subscriptionsEnabled;
                                                boolean alternativeBilling = client.alternativeBillingEnabled;
                                                String libraryVersion = client.libraryVersion;
                                                Bundle bundle = new Bundle();
                                                bundle.putString("playBillingLibraryVersion", libraryVersion);
                                                int replacementMode = flowParams.updateParams.replacementMode;
                                                if (replacementMode != 0) {
                                                    bundle.putInt("prorationMode", replacementMode);
                                                }
                                                if (!TextUtils.isEmpty(flowParams.obfuscatedAccountId)) {
                                                    bundle.putString("accountId", flowParams.obfuscatedAccountId);
                                                }
                                                if (!TextUtils.isEmpty(flowParams.obfuscatedProfileId)) {
                                                    bundle.putString("obfuscatedProfileId", flowParams.obfuscatedProfileId);
                                                }
                                                if (flowParams.offerPersonalized) {
                                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putStringArrayList("skusToReplace",
                                                            new ArrayList<>(Arrays.asList(new String[]{null})));
                                                }
                                                if (!TextUtils.isEmpty((String) flowParams.updateParams.oldPurchaseToken)) {
                                                    bundle.putString("oldSkuPurchaseToken", (String) flowParams.updateParams.oldPurchaseToken);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("oldSkuPurchaseId", null);
                                                }
                                                if (!TextUtils.isEmpty((String) flowParams.updateParams.originalTransactionId)) {
                                                    bundle.putString("originalExternalTransactionId", (String) flowParams.updateParams.originalTransactionId);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("paymentsPurchaseParams", null);
                                                }
                                                // Pending one-time purchases are requested only when
                                                // the client supports API level 9 and onCreate
                                                // enabled them, which it does.
                                                if (apiLevel9 && oneTimePending) {
                                                    bundle.putBoolean("enablePendingPurchases", true);
                                                }
                                                // onCreate sets subscription pending to false, so
                                                // this flag is added only if those options change.
                                                if (pendingSubscriptions && subscriptionPending) {
                                                    bundle.putBoolean("enablePendingPurchaseForSubscriptions", true);
                                                }
                                                if (alternativeBilling) {
                                                    bundle.putBoolean("enableAlternativeBilling", true);
                                                }
                                                if (!skuDetails.isEmpty()) {
                                                    ArrayList<String> detailsTokens = new ArrayList<>();
                                                    new ArrayList<>();
                                                    new ArrayList<>();
                                                    new ArrayList<>();
                                                    new ArrayList<>();
                                                    Iterator detailsIterator = skuDetails.iterator();
                                                    if (detailsIterator.hasNext()) {
                                                        androidx.activity.h_2.y(detailsIterator.next());
                                                        throw null;
                                                    }
                                                    if (!detailsTokens.isEmpty()) {
                                                        bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                    }
                                                    if (skuDetails.size() > 1) {
                                                        ArrayList<String> additionalSkus = new ArrayList<>(skuDetails.size() - 1);
                                                        ArrayList<String> additionalTypes = new ArrayList<>(skuDetails.size() - 1);
                                                        if (1 < skuDetails.size()) {
                                                            androidx.activity.h_2.y(skuDetails.get(1));
                                                            throw null;
                                                        }
                                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                        bundle.putStringArrayList("additionalSkuTypes", additionalTypes);
                                                    }
                                                } else {
                                                    // For each product, its details token, offer token
                                                    // and doc id are collected. Products after the first
                                                    // also add their id and type to the additional
                                                    // lists; for example, three products give
                                                    // additionalSkus with the ids at indexes 1 and 2.
                                                    // With one product these lists stay empty and are
                                                    // left out.
                                                    ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                                    ArrayList<String> additionalTypes = new ArrayList<>(productParamsList.size() - 1);
                                                    ArrayList<String> detailsTokens = new ArrayList<>();
                                                    ArrayList<String> offerTokens = new ArrayList<>();
                                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                                    int index = 0;
                                                    while (index < productParamsList.size()) {
                                                        ProductParams params = (ProductParams) productParamsList.get(index);
                                                        ProductInfo product = params.product;
                                                        if (!product.detailsToken.isEmpty()) {
                                                            detailsTokens.add(product.detailsToken);
                                                        }
                                                        // The offer token is added even when null, one entry
                                                        // per product. That makes SKU_OFFER_ID_TOKEN_LIST
                                                        // always present in this branch, so the offer-token
                                                        // support check at 577 always applies.
                                                        offerTokens.add(params.offerToken);
                                                        if (!TextUtils.isEmpty(product.serializedDocId)) {
                                                            serializedDocIds.add(product.serializedDocId);
                                                        }
                                                        if (index > 0) {
                                                            additionalSkus.add(((ProductParams) productParamsList.get(index)).product.productId);
                                                            additionalTypes.add(((ProductParams) productParamsList.get(index)).product.productType);
                                                        }
                                                        index++;
                                                    }
                                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                                    if (!detailsTokens.isEmpty()) {
                                                        bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                    }
                                                    if (!serializedDocIds.isEmpty()) {
                                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                                    }
                                                    if (!additionalSkus.isEmpty()) {
                                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                        bundle.putStringArrayList("additionalSkuTypes", additionalTypes);
                                                    }
                                                }
                                                // A bundle carrying offer tokens needs offer-token
                                                // support. Without it, the request is rejected with
                                                // code 21 through the tail at 660.
                                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST")) {
                                                    if (!client.offerTokenSupported) {
                                                        result = BillingResults.OFFER_TOKEN_UNSUPPORTED;
                                                        failureCode = 21;
                                                        break rejected;
                                                    }
                                                }
                                                int hasSkuPackage;
                                                // The package name goes into the bundle only when
                                                // the JSON has one. hasSkuPackage then feeds the API
                                                // version choice at 607.
                                                if (!TextUtils.isEmpty(firstParams.product.json.optString("packageName"))) {
                                                    bundle.putString("skuPackageName", firstParams.product.json.optString("packageName"));
                                                    hasSkuPackage = 1;
                                                } else {
                                                    hasSkuPackage = 0;
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("accountName", null);
                                                }
                                                // A proxy package is read from the launching
                                                // Activity's own intent. Its version name comes from
                                                // PackageManager, and "package not found" is stored
                                                // when the lookup throws NameNotFoundException.
                                                Intent activityIntent = activity.getIntent();
                                                if (activityIntent == null) {
                                                    s_2.e("BillingClient", "Activity's intent is null.");
                                                } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                                    String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                                    bundle.putString("proxyPackage", proxyPackage);
                                                    try {
                                                        bundle.putString("proxyPackageVersion",
                                                                client.appContext.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                                    } catch (PackageManager.NameNotFoundException e) {
                                                        bundle.putString("proxyPackageVersion", "package not found");
                                                    }
                                                }
                                                // The check at 467 has already required product
                                                // details support, and the product list is
                                                // non-empty. So this path always picks 17, and the
                                                // 15, 9 and 6 fallbacks are not reached from this
                                                // method.
                                                int apiVersion = client.productDetailsSupported && !productParamsList.isEmpty() ? 17
                                                        : client.packageNameSupported && hasSkuPackage != 0 ? 15
                                                        : client.apiLevel9Supported ? 9 : 6;
                                                // The buy intent is requested with a 5000 ms limit
                                                // and no timeout runnable, and it runs with the main
                                                // handler.
                                                future = client.submitTask(new BuyIntentTask(client, apiVersion, productId, productType, flowParams, bundle),
                                                        5000L, null, client.mainHandler);
                                                errorCode = 78;
                                            } else {
                                                future = client.submitTask(new BillingTask(client, productId, productType, 2), 5000L, null, client.mainHandler);
                                                errorCode = 80;
                                            }
                                            try {
                                                // A null future means the task could not be queued.
                                                // It is reported as SERVICE_DISCONNECTED with log
                                                // code 25 and passed to notifyPurchasesUpdated.
                                                if (future == null) {
                                                    result = BillingResults.SERVICE_DISCONNECTED;
                                                    client.logFailure(BillingLogs.failure(25, 2, result));
                                                    client.notifyPurchasesUpdated(result);
                                                    break launch;
                                                }
                                                // This blocks the calling thread for up to 5000 ms
                                                // while waiting for the response bundle. A timeout
                                                // or cancellation lands in the catch at 638.
                                                Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                int responseCode = s_2.a("BillingClient", response);
                                                String debugMessage = s_2.c("BillingClient", response);
                                                if (responseCode != 0) {
                                                    s_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                    BillingOutcome errorResult = BillingResults.create(debugMessage, responseCode);
                                                    // Log code 23 is used when a bundle came back. When
                                                    // it is null, the code chosen with the task is used:
                                                    // 78 for a buy intent, 80 for the plain task.
                                                    client.logFailure(BillingLogs.failure(response != null ? 23 : errorCode, 2, errorResult));
                                                    client.notifyPurchasesUpdated(errorResult);
                                                    result = errorResult;
                                                    break launch;
                                                }
                                                // On success, the PendingIntent from BUY_INTENT is
                                                // handed to ProxyBillingActivity, started from the
                                                // caller's activity. The purchase outcome itself is
                                                // not returned here.
                                                Intent proxyIntent = new Intent(activity, ProxyBillingActivity.class);
                                                proxyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                                activity.startActivity(proxyIntent);
                                            } catch (TimeoutException | CancellationException e) {
                                                s_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                                result = BillingResults.SERVICE_TIMEOUT;
                                                failureCode = 4;
                                                break rejected;
                                            } catch (Exception e) {
                                                s_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                                result = BillingResults.SERVICE_DISCONNECTED;
                                                failureCode = 5;
                                                break rejected;
                                            }
                                            // OK is set only after the activity has been started,
                                            // and it is only logged below, not passed to
                                            // notifyPurchasesUpdated.
                                            result = BillingResults.OK;
                                            break launch;
                                        }
                                        // This is reached only when the product list is non-empty
                                        // and the client lacks product details support.
                                        s_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                        result = BillingResults.PRODUCT_DETAILS_UNSUPPORTED;
                                        unsupportedCode = 20;
                                    }
                                    failureLog = BillingLogs.failure(unsupportedCode, 2, result);
                                    break failure;
                                }
                            }
                            // This is the shared tail for the extra params, offer token, timeout
                            // and exception cases. Each is logged with its failureCode and
                            // reported through notifyPurchasesUpdated.
                            client.logFailure(BillingLogs.failure(failureCode, 2, result));
                            client.notifyPurchasesUpdated(result);
                            break launch;
                        }
                        // This is reached only for "subs" products when the client lacks
                        // subscription support.
                        s_2.e("BillingClient", "Current client doesn't support subscriptions.");
                        result = BillingResults.SUBSCRIPTIONS_UNSUPPORTED;
                        failureLog = BillingLogs.failure(9, 2, result);
                    }
                }
                // This is the shared tail for the failure block. It covers the disconnected,
                // multi-item, product details and subscription cases, each logged with its own
                // code before notifying.
                client.logFailure(failureLog);
                client.notifyPurchasesUpdated(result);
            } else {
                result = BillingResults.LISTENER_MISSING;
                client.logFailure(BillingLogs.failure(12, 2, result));
            }
        }
        // Every path out of the launch block sets result, so this final log always has a response
        // code and message.
        int responseCode = result.responseCode;
        String debugMessage = result.debugMessage;
        Log.d("BillingLifecycle", "launchBillingFlow: BillingResponse " + responseCode + " " + debugMessage);
    }
}
