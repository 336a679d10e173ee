package d2;

/** Old billing client stand-in: the library's fixed results under the names the billing2 tasks call. */
public final class s_2 {
    public static final e_2 a = result(0, "");
    public static final e_2 b = result(3, "Billing API version is not supported for the type requested.");
    public static final e_2 e = result(5, "Invalid SKU type.");
    public static final e_2 g = result(-2, "Client does not support extra params.");
    public static final e_2 h = result(5, "Invalid purchase token.");
    public static final e_2 k = result(-1, "Service connection is disconnected.");
    public static final e_2 l = result(-3, "Timeout communicating with service.");
    public static final e_2 m = result(-2, "Client does not support subscriptions.");
    public static final e_2 n = result(-2, "Client does not support multi-item purchases.");
    public static final e_2 o = result(-2, "Client does not support offer_id_token.");
    public static final e_2 p = result(-2, "Client does not support ProductDetails.");

    private static e_2 result(int code, String message) {
        e_2 result = new e_2();
        result.a = code;
        result.b = message;
        return result;
    }
}
