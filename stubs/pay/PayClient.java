// Stand-in for the payment clients (billing) that com.pellarix.alipay.AliPay and
// com.pellarix.utils.WxPayUtils hand an order to: every payment answers "not paid" unless a
// test's own call to setPaid(true) has switched the answer.
package pay;

/**
 * Takes an order and answers whether it was paid. Keeps the last order for a test to read.
 */
public final class PayClient {
    private static boolean paid;
    private static String lastPayer;
    private static String lastOrder;

    private PayClient() {
    }

    /**
     * Pays the order.
     *
     * @param payer the app class that hands the order over, e.g. "AliPay"
     * @param order the order as that class writes it
     * @return true if it was paid
     */
    public static synchronized boolean pay(String payer, String order) {
        lastPayer = payer;
        lastOrder = order;
        return paid;
    }

    /**
     * For tests only: the answer every following payment gives (false, "not paid", until set).
     */
    public static synchronized void setPaid(boolean paid) {
        PayClient.paid = paid;
    }

    /**
     * For tests: the payer of the last payment, or null.
     */
    public static synchronized String getLastPayer() {
        return lastPayer;
    }

    /**
     * For tests: the last order paid or refused, or null.
     */
    public static synchronized String getLastOrder() {
        return lastOrder;
    }
}
