package billing;

import java.util.ArrayList;

/** Billing client stand-in: the product details listener, under the handler name BCL gives it. */
public interface ProductDetailsCallback {
    void processProductDetails(BillingOutcome billingResult, ArrayList productDetailsList);
}
