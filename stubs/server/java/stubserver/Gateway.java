// Stand-in for the app's API host and payment gateway (see README): the CCAvenue pages.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * The payment gateway is a billing service, so its stand-in takes no money: every transaction
 * comes back "Unpaid".
 * - GET/POST .../ccavenuephp/{Package,Enquiry}/GetRSA.php: the public key of a pair made at start,
 *   as Base64 X.509 text (what Utilities/RSAUtility.encrypt takes).
 * - POST /transaction/initTrans: decrypts enc_val ("amount=..&currency=..", RSA/ECB/PKCS1Padding,
 *   Base64), records the transaction and answers the result page, which posts on to redirect_url.
 * - .../ccavResponseHandler.php: the result page for the order_id (or tracking_id) it is given.
 * The result page is a table of <tr><td>name</td><td>value</td></tr> rows, the names
 * CCAvenue/WebViewActivityOnline.processHTML reads.
 */
class Gateway {

    private final KeyPair keyPair;
    private final List<Map<String, String>> transactions = new ArrayList<>();
    /**
     * Tracking ids count up from this fixed start, one per initTrans, and like the transactions
     * list they are kept only in memory, so both start over when the server restarts.
     */
    private long nextTrackingId = 310000000001L;

    Gateway() throws NoSuchAlgorithmException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keyPair = generator.generateKeyPair();
    }

    Reply publicKey() {
        return Reply.text(Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded()));
    }

    synchronized Reply initTrans(Request request) {
        String orderId = request.get("order_id");
        String plain;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            // The MIME decoder skips line breaks, so Base64 that was wrapped into lines still
            // decodes.
            byte[] encrypted = Base64.getMimeDecoder().decode(request.get("enc_val"));
            plain = new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return Reply.page(400, "Invalid request",
                    "<p>enc_val could not be decrypted with this gateway's key: " + escape(String.valueOf(e)) + "</p>");
        }
        if (orderId.isEmpty()) {
            return Reply.page(400, "Invalid request", "<p>order_id is required.</p>");
        }
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : plain.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }

        Map<String, String> transaction = new LinkedHashMap<>();
        transaction.put("order_id", orderId);
        transaction.put("status_message", "Payment not received: billing only");
        transaction.put("tracking_id", String.valueOf(nextTrackingId++));
        transaction.put("order_status", "Unpaid");
        transaction.put("bank_ref_no", "");
        transaction.put("failure_message", "This gateway bills only; no payment was taken");
        transaction.put("payment_mode", "");
        transaction.put("card_name", "");
        transaction.put("status_code", "");
        transaction.put("currency", fields.containsKey("currency") ? fields.get("currency") : "");
        transaction.put("amount", fields.containsKey("amount") ? fields.get("amount") : "");
        transaction.put("response_code", "");
        transactions.add(transaction);

        String redirect = request.get("redirect_url");
        String form = redirect.isEmpty() ? "" : "<form method=\"post\" action=\"" + escape(redirect) + "\">"
                + "<input type=\"hidden\" name=\"order_id\" value=\"" + escape(orderId) + "\">"
                + "<input type=\"hidden\" name=\"tracking_id\" value=\"" + escape(transaction.get("tracking_id")) + "\">"
                + "<input type=\"submit\" value=\"Continue\"></form>";
        // With a redirect_url, the body's onload submits the form, so the result page posts
        // order_id and tracking_id straight on to that address.
        return Reply.html(200, resultPage(transaction, redirect.isEmpty() ? "" : " onload=\"document.forms[0].submit()\"", form));
    }

    synchronized Reply responseHandler(Request request) {
        String trackingId = request.get("tracking_id");
        String orderId = request.get("order_id");
        Map<String, String> found = null;
        for (Map<String, String> transaction : transactions) {
            // A tracking_id takes precedence; only without one is the order_id matched, and the
            // loop keeps the last match, so a repeated order_id shows its newest transaction.
            boolean match = trackingId.isEmpty() ? transaction.get("order_id").equals(orderId)
                    : transaction.get("tracking_id").equals(trackingId);
            if (match) {
                found = transaction;
            }
        }
        if (found == null) {
            Map<String, String> invalid = new LinkedHashMap<>();
            invalid.put("order_id", orderId);
            invalid.put("status_message", "No transaction for this order");
            invalid.put("tracking_id", trackingId);
            invalid.put("order_status", "Invalid");
            invalid.put("bank_ref_no", "");
            invalid.put("failure_message", "No transaction for this order");
            invalid.put("payment_mode", "");
            invalid.put("card_name", "");
            invalid.put("status_code", "");
            invalid.put("currency", "");
            invalid.put("amount", "");
            invalid.put("response_code", "");
            found = invalid;
        }
        return Reply.html(200, resultPage(found, "", ""));
    }

    private static String resultPage(Map<String, String> transaction, String bodyAttributes, String after) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Transaction ")
                .append(escape(transaction.get("order_status"))).append("</title></head><body")
                .append(bodyAttributes).append("><center><table>");
        for (Map.Entry<String, String> field : transaction.entrySet()) {
            html.append("<tr><td>").append(field.getKey()).append("</td><td>").append(escape(field.getValue()))
                    .append("</td></tr>");
        }
        return html.append("</table>").append(after).append("</center></body></html>").toString();
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
