package billing;

import com.google.android.gms.internal.play_billing.f_2;

import java.util.ArrayList;

import update.UpdateParams;

/** Billing client stand-in: BillingFlowParams, the fields BCL sets and reads. */
public final class FlowParams {
    public boolean hasPackageName;
    public String obfuscatedAccountId;
    public String obfuscatedProfileId;
    public UpdateParams updateParams;
    public ArrayList skuDetailsList;
    public boolean offerPersonalized;
    public f_2 productParamsList;
}
