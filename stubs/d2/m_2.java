package d2;

import com.android.billingclient.api.BillingResult;

/** Old billing client stand-in: hands a purchase-flow result to the client's purchases listener. */
public final class m_2 implements Runnable {
    public final b_2 client;
    public final e_2 result;

    public m_2(b_2 client, e_2 result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        client.listener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(result.a).setDebugMessage(result.b).build(), null);
    }
}
