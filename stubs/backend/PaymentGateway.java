// Stands in for the payment gateway (Baofoo auth pay) behind baofooapi/*.do: sends the pay SMS code of an order
// and answers whether the order's payment went through. It never takes money: a payment stays unpaid until a
// test calls markPaid(orderNo).
package backend;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PaymentGateway {

    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> paid = new HashSet<>();
    private final Map<String, BigDecimal> charged = new HashMap<>();

    /** Sends a pay SMS code for the order to phone; answers the gateway's token for it. */
    synchronized String sendSms(String orderNo, String phone) {
        String code = Store.newCode();
        smsCodes.put(orderNo, code);
        System.out.println("backend pay SMS to " + phone + " for order " + orderNo + ": " + code);
        return Store.newToken();
    }

    /** Charges amount for the order with its SMS code; true when the payment went through. */
    synchronized boolean pay(String orderNo, String smsCode, BigDecimal amount) {
        String sent = smsCodes.get(orderNo);
        if (sent == null) throw BackendServer.fail("请先获取验证码");
        if (!sent.equals(smsCode)) throw BackendServer.fail("验证码错误");
        if (!paid.contains(orderNo)) return false;
        smsCodes.remove(orderNo);
        charged.put(orderNo, amount);
        return true;
    }

    /** Makes the next payment of this order go through. */
    public synchronized void markPaid(String orderNo) {
        paid.add(orderNo);
    }

    /** The last pay SMS code sent for the order, or null. */
    public synchronized String lastSmsCode(String orderNo) {
        return smsCodes.get(orderNo);
    }

    /** What the order's payment took from the card (money less the red packet), or null while unpaid. */
    public synchronized BigDecimal charged(String orderNo) {
        return charged.get(orderNo);
    }
}
