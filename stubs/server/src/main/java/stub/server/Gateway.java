/*
 * Stand-in back end, card gateway of the payment SDK (the paths of its ApiEndpoints, version v2):
 * sessions opened by init, card payments answered from the request alone (declined for a card
 * number failing the Luhn check or a past expiry, else successful), 3-D Secure with an ACS page
 * when the SDK's init asks for it (secure_info), saved accounts per customer (a verified card is
 * saved too), each saved card also reported to the app's server as the merchant, and the texts of
 * the payment form (init's translations, from the seed's gateway_translations). Nothing is charged.
 */
package stub.server;

import static stub.server.StubServer.child;
import static stub.server.StubServer.num;
import static stub.server.StubServer.obj;
import static stub.server.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import stub.server.StubServer.Req;
import stub.server.StubServer.Resp;

/**
 * Every v2 call after init must carry in its JSON body the sid that init returned, or session()
 * throws a 401 error. The session keeps init's body as sent, and its fields (payment_id,
 * customer_id, amount, currency, secure_info) steer every later payment. pay() builds the payment
 * from that body and the card data, then stores it on the session and also in payments by
 * payment_id. The ACS and term pages know only the pid from the path, so they look the payment up
 * there. When init's secure_info is present and not JSON null, an approved payment stays "awaiting
 * 3ds result" until the confirm or decline link reaches settle(). settle() changes it under a lock
 * on the payment object and redirects to the term page. Saved accounts are listed per customer_id
 * and hold only the masked number. savedSale() rebuilds a number from that mask, which can fail
 * the Luhn check, so it turns a decline into success unless the stored expiry has passed.
 */
final class Gateway {

    private static final String V = "/v2";

    private static final class Session {
        final String sid = UUID.randomUUID().toString();
        JsonObject init;
        JsonObject payment;
    }

    private final StubServer s;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> payments = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> accounts = new ConcurrentHashMap<>();
    private final AtomicLong accountIds = new AtomicLong(880000);

    Gateway(StubServer s) {
        this.s = s;
    }

    private static Resp fail(int status, String message) {
        return Resp.json(status, obj("status", "error", "errors", StubServer.arr(List.of(message))));
    }

    private Session session(Req r) {
        Session ses = sessions.get(str(r.json(), "sid", ""));
        if (ses == null) {
            throw new StubServer.ApiException(fail(401, "Unknown or expired session"));
        }
        return ses;
    }

    private List<JsonObject> accountsOf(Session ses) {
        return accounts.computeIfAbsent(str(ses.init, "customer_id", ""), k -> new ArrayList<>());
    }

    private static String mask(String pan) {
        String d = Auth.digits(pan);
        return d.length() < 10 ? d : d.substring(0, 6) + "******" + d.substring(d.length() - 4);
    }

    /** Settles a card payment from the card data alone; 3-D Secure first when the session asked for it. */
    private JsonObject pay(Session ses, String type, String pan, int month, int year, String holder, boolean save,
                           String cvv) {
        String expiry = String.format("%02d/%02d", month, year % 100);
        boolean ok = Auth.luhn(pan) && !Auth.expired(expiry) && cvv != null && cvv.matches("\\d{3,4}");
        String pid = str(ses.init, "payment_id", "");
        JsonObject p = obj("id", pid, "type", type, "method", "card", "method_name", "Card",
                "status", ok ? "success" : "decline", "sum", num(ses.init, "payment_amount", 0),
                "currency", str(ses.init, "payment_currency", "KZT"), "description", str(ses.init, "payment_description", ""),
                "date", LocalDateTime.now().withNano(0).toString(), "project_name", "Stand-in project",
                "account", obj("number", mask(pan), "type", Auth.paymentSystem(pan).toLowerCase(), "card_holder", holder,
                        "expiry_month", String.format("%02d", month), "expiry_year", String.valueOf(year)),
                "result_code", ok ? "0" : "05", "payment_message", ok ? "Approved" : "Card declined by the issuer");
        if (ok && ses.init.has("secure_info") && !ses.init.get("secure_info").isJsonNull()) {
            p.addProperty("status", "awaiting 3ds result");
            p.add("acs", obj("acs_url", s.url("/gw/acs/" + pid), "pa_req",
                    Base64.getEncoder().encodeToString(("pareq:" + pid).getBytes()), "md", pid,
                    "TermUrl", s.url("/gw/term/" + pid)));
        }
        if (ok && save) {
            long id = accountIds.incrementAndGet();
            accountsOf(ses).add(obj("id", id, "number", mask(pan), "type", Auth.paymentSystem(pan).toLowerCase(),
                    "token", "acct_" + id, "additional", obj("card", obj("expiry", expiry, "type",
                            Auth.paymentSystem(pan).toLowerCase())), "expiry", expiry, "holder", holder));
            s.auth.gatewayCardSaved(str(ses.init, "customer_id", ""), pan, expiry, holder);
        }
        ses.payment = p;
        payments.put(pid, p);
        return p;
    }

    private Resp saleResponse(Session ses) {
        return Resp.json(obj("status", "success", "request", obj("request_id", UUID.randomUUID().toString(),
                        "general", obj("project_id", str(ses.init, "project_id", ""), "payment_id",
                                str(ses.init, "payment_id", ""))),
                "acs_return_url", obj("return_url", s.url("/gw/term/" + str(ses.init, "payment_id", "")))));
    }

    private Resp cardSale(Req r, String type) {
        Session ses = session(r);
        JsonObject card = child(r.json(), "card");
        pay(ses, type, str(card, "pan", ""), num(card, "month", 0), num(card, "year", 0), str(card, "card_holder", ""),
                StubServer.bool(card, "save", false) || type.equals("tokenize") || type.equals("verify"),
                str(card, "cvv", "000"));
        return saleResponse(ses);
    }

    private Resp savedSale(Req r, String type) {
        Session ses = session(r);
        JsonObject card = child(r.json(), "card");
        String token = str(card, "account_token", str(ses.init, "account_token", ""));
        String id = str(card, "id", "");
        JsonObject acc = accountsOf(ses).stream().filter(a -> str(a, "id", "").equals(id) || str(a, "token", "")
                .equals(token)).findFirst().orElse(null);
        if (acc == null) {
            return fail(400, "Saved account not found");
        }
        String[] exp = str(acc, "expiry", "01/00").split("/");
        String pan = str(acc, "number", "").replace("******", "000000");
        JsonObject p = pay(ses, type, pan, Integer.parseInt(exp[0]), 2000 + Integer.parseInt(exp[1]),
                str(acc, "holder", ""), false, str(card, "cvv", "000"));
        // A stored card passed the number check when saved; only its expiry decides now.
        if ("decline".equals(str(p, "status", "")) && !Auth.expired(str(acc, "expiry", ""))) {
            p.addProperty("status", "success");
            p.addProperty("result_code", "0");
            p.addProperty("payment_message", "Approved");
        }
        return saleResponse(ses);
    }

    private Resp settle(String pid, boolean ok) {
        JsonObject p = payments.get(pid);
        if (p == null) {
            return Resp.error(404, "detail", "Payment not found.");
        }
        synchronized (p) {
            if ("awaiting 3ds result".equals(str(p, "status", ""))) {
                p.addProperty("status", ok ? "success" : "decline");
                p.addProperty("result_code", ok ? "0" : "05");
                p.addProperty("payment_message", ok ? "Approved" : "3-D Secure authentication failed");
                p.remove("acs");
            }
        }
        Resp redirect = new Resp(302, "text/html; charset=utf-8", new byte[0]);
        redirect.headers.put("Location", s.url("/gw/term/" + pid));
        return redirect;
    }

    void routes() {
        s.on("POST", V + "/init", r -> {
            JsonObject b = r.json();
            // Any project_id (the app sends 0, its placeholder not parsing) is the stand-in's one project.
            if (str(b, "payment_id", "").isEmpty() || num(b, "payment_amount", 0) < 0) {
                return fail(400, "payment_id and payment_amount are required");
            }
            Session ses = new Session();
            ses.init = b;
            ses.payment = payments.get(str(b, "payment_id", ""));
            sessions.put(ses.sid, ses);
            JsonArray saved = new JsonArray();
            if (!StubServer.bool(b, "hide_saved_wallets", false)) {
                accountsOf(ses).forEach(a -> saved.add(obj("id", a.get("id"), "number", a.get("number"),
                        "type", a.get("type"), "token", a.get("token"), "additional", a.get("additional"))));
            }
            return Resp.json(obj("status", "success", "sid", ses.sid,
                    "cardTypes", obj("visa", "^4", "mastercard", "^(5[1-5]|2[2-7])"),
                    "paymentMethods", obj("card", obj("code", "card", "name", "Card", "family", "card",
                            "wallet_mode_ask", 1, "wallet_save_mode", 1, "translations", new JsonObject(),
                            "card_types", new JsonArray())),
                    "translations", child(s.seed, "gateway_translations"), "savedAccounts", saved, "payment", ses.payment,
                    "secureLogos", new JsonObject()));
        });
        s.on("POST", V + "/status", r -> {
            Session ses = session(r);
            return Resp.json(obj("status", "success", "payment", ses.payment == null
                    ? obj("id", str(ses.init, "payment_id", ""), "status", "processing") : ses.payment));
        });
        s.on("POST", V + "/clarification", r -> {
            Session ses = session(r);
            if (ses.payment != null && "awaiting clarification".equals(str(ses.payment, "status", ""))) {
                ses.payment.addProperty("status", "success");
            }
            return Resp.json(obj("status", "success"));
        });
        s.on("POST", V + "/customer/account-delete", r -> {
            Session ses = session(r);
            String id = str(r.json(), "saved_account_id", "");
            boolean removed = accountsOf(ses).removeIf(a -> str(a, "id", "").equals(id));
            return removed ? Resp.json(obj("status", "success")) : fail(404, "Saved account not found");
        });
        for (String op : new String[]{"sale", "auth"}) {
            s.on("POST", V + "/card/" + op, r -> cardSale(r, op));
            s.on("POST", V + "/card/" + op + "-saved", r -> savedSale(r, op));
            s.on("POST", V + "/card/" + op + "-token", r -> savedSale(r, op));
        }
        s.on("POST", V + "/card/verify", r -> cardSale(r, "verify"));
        s.on("POST", V + "/card/tokenize", r -> cardSale(r, "tokenize"));
        for (String wallet : new String[]{"google-pay", "apple-pay"}) {
            for (String op : new String[]{"sale", "auth", "verify"}) {
                s.on("POST", V + "/" + wallet + "/" + op, r -> {
                    session(r);
                    return fail(400, "This payment method is not available");
                });
            }
        }
        s.on("POST", V + "/analytics/error-event", r -> Resp.json(obj("status", "success")));
        s.on("POST", V + "/process/notification", r -> Resp.json(obj("status", "success")));

        // ACS (3-D Secure) page: confirming or declining settles the payment, then goes to the TermUrl.
        StubServer.Handler acs = r -> {
            JsonObject p = payments.get(r.p(1));
            if (p == null) {
                return Resp.error(404, "detail", "Payment not found.");
            }
            return Resp.html(StubServer.page("3-D Secure", "Confirm the payment of " + num(p, "sum", 0) + " "
                    + str(p, "currency", "") + " with card " + str(child(p, "account"), "number", ""),
                    "Confirm", s.url("/gw/acs/" + r.p(1) + "/confirm"), "Decline", s.url("/gw/acs/" + r.p(1) + "/decline")));
        };
        s.on("GET", "/gw/acs/{pid}", acs);
        s.on("POST", "/gw/acs/{pid}", acs);
        s.on("GET", "/gw/acs/{pid}/confirm", r -> settle(r.p(1), true));
        s.on("GET", "/gw/acs/{pid}/decline", r -> settle(r.p(1), false));
        StubServer.Handler term = r -> {
            JsonObject p = payments.get(r.p(1));
            return Resp.html(StubServer.page("Payment", p == null ? "Unknown payment" : "Payment status: "
                    + str(p, "status", "")));
        };
        s.on("GET", "/gw/term/{pid}", term);
        s.on("POST", "/gw/term/{pid}", term);
    }
}
