/*
 * Stand-in back end, order store: order creation (priced by Pricing), payments by provider with
 * web payment pages (checkout, payment page, 3-D Secure) that complete or decline them, an order
 * status machine that moves on over time, my-orders lists and detail, cancel with reasons,
 * payment status and receipt, delivery state, courier track and ETA, reviews of orders and the
 * realtime channel's token endpoints.
 */
package stub.server;

import static stub.server.StubServer.arr;
import static stub.server.StubServer.child;
import static stub.server.StubServer.dbl;
import static stub.server.StubServer.list;
import static stub.server.StubServer.num;
import static stub.server.StubServer.obj;
import static stub.server.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import stub.server.StubServer.ApiException;
import stub.server.StubServer.Req;
import stub.server.StubServer.Resp;

final class Orders {

    /** Status steps an order goes through once paid, one step every STEP_MS. */
    static final String[] STEPS = {"new", "restaurant_accepted", "process", "delivering", "delivered", "completed"};
    static final long STEP_MS = Long.getLong("stub.server.orderStepMillis", 20_000L);
    static final Set<String> CANCELLABLE = Set.of("payment_process", "new", "restaurant_accepted");

    static final class Order {
        final int id;
        final int code;
        final Auth.User user;
        final JsonObject rest;
        final JsonObject quote;
        final JsonObject info;
        final long createdAt = System.currentTimeMillis();
        final String uuid = UUID.randomUUID().toString();
        final int paymentId;
        String provider;
        String paymentStatus = "payment_waiting";
        String paymentError;
        String cardId;
        boolean secure3d;
        long paidAt;
        long cancelledAt;
        String cancelStatus;
        boolean reviewClosed;
        boolean reviewed;
        boolean cashbackDone;
        boolean confirmed;

        Order(int id, int code, int paymentId, Auth.User user, JsonObject rest, JsonObject quote, JsonObject info) {
            this.id = id;
            this.code = code;
            this.paymentId = paymentId;
            this.user = user;
            this.rest = rest;
            this.quote = quote;
            this.info = info;
        }
    }

    private final StubServer s;
    private final Map<Integer, Order> orders = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(7000);
    private final AtomicInteger codes = new AtomicInteger(318000);
    private final AtomicInteger paymentIds = new AtomicInteger(41000);

    Orders(StubServer s) {
        this.s = s;
        // Orders a seeded user placed and paid earlier: {"body": <order body>, "paid_minutes_ago": N}.
        for (JsonElement e : list(s.seed, "users")) {
            Auth.User u = s.auth.user(str(e.getAsJsonObject(), "phone", ""));
            for (JsonElement p : list(e.getAsJsonObject(), "past_orders")) {
                JsonObject quote = s.pricing.quote(u, child(p.getAsJsonObject(), "body"));
                Order o = new Order(ids.incrementAndGet(), codes.incrementAndGet(), paymentIds.incrementAndGet(), u,
                        s.listing.restaurant(num(quote, "restaurant_id", 0)), quote,
                        child(child(p.getAsJsonObject(), "body"), "orderinfo"));
                o.provider = "CASH";
                o.paymentStatus = "payment_success";
                o.paidAt = System.currentTimeMillis() - num(p.getAsJsonObject(), "paid_minutes_ago", 0) * 60_000L;
                orders.put(o.id, o);
            }
        }
    }

    // ---------------------------------------------------------------- status machine

    /** The current status, worked out from payment, cancellation and time since payment. */
    synchronized String status(Order o) {
        if (o.cancelStatus != null) {
            return o.cancelStatus;
        }
        if ("payment_failed".equals(o.paymentStatus)) {
            return "not_paid";
        }
        if (!"payment_success".equals(o.paymentStatus)) {
            return "payment_process";
        }
        int step = o.confirmed ? STEPS.length - 1
                : (int) Math.min((System.currentTimeMillis() - o.paidAt) / STEP_MS, STEPS.length - 1);
        if (step == STEPS.length - 1 && !o.cashbackDone) {
            o.cashbackDone = true;
            int percent = num(child(s.seed, "settings"), "cashback_percent", 0);
            if (!"cash".equals(str(o.info, "payment_type", "")) && percent > 0) {
                s.auth.addBonus(o.user, num(o.quote, "dishes", 0) * percent / 100, "Cashback for order " + o.code);
            }
        }
        return STEPS[step];
    }

    private static String displayStatus(String status) {
        return switch (status) {
            case "payment_process" -> "Awaiting payment";
            case "new" -> "Order placed";
            case "restaurant_accepted" -> "Accepted by the restaurant";
            case "process" -> "Being prepared";
            case "delivering" -> "On the way";
            case "delivered" -> "Delivered";
            case "completed" -> "Completed";
            case "not_paid" -> "Not paid";
            default -> "Cancelled";
        };
    }

    private static boolean active(String status) {
        return List.of("payment_process", "new", "restaurant_accepted", "process", "delivering").contains(status);
    }

    private static String iso(long millis) {
        return millis == 0 ? null : LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault())
                .withNano(0).toString();
    }

    private long completedAt(Order o) {
        return "completed".equals(status(o)) ? (o.confirmed ? o.paidAt : o.paidAt + STEP_MS * (STEPS.length - 1)) : 0;
    }

    int orderCount(int restaurantId) {
        return (int) orders.values().stream().filter(o -> num(o.rest, "id", 0) == restaurantId).count();
    }

    boolean isCompletedOrderOf(Auth.User u, int code) {
        return orders.values().stream().anyMatch(o -> o.user == u && o.code == code && "completed".equals(status(o)));
    }

    private Order own(Auth.User u, String idOrCode) {
        int n;
        try {
            n = Integer.parseInt(idOrCode.trim());
        } catch (NumberFormatException e) {
            throw ApiException.of(404, "detail", "Order not found.");
        }
        return orders.values().stream().filter(o -> o.user == u && (o.id == n || o.code == n)).findFirst()
                .orElseThrow(() -> ApiException.of(404, "detail", "Order not found."));
    }

    private Order byPayment(String paymentId) {
        return orders.values().stream().filter(o -> String.valueOf(o.paymentId).equals(paymentId)).findFirst()
                .orElse(null);
    }

    private List<Order> ordersOf(Auth.User u) {
        return orders.values().stream().filter(o -> o.user == u)
                .sorted(Comparator.comparingLong((Order o) -> -o.createdAt)).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- payments

    private synchronized void paid(Order o) {
        if ("payment_success".equals(o.paymentStatus)) {
            return;
        }
        o.paymentStatus = "payment_success";
        o.paidAt = System.currentTimeMillis();
        int bonuses = num(o.quote, "used_bonus_amount", 0);
        if (bonuses > 0) {
            if (o.user.balance < bonuses) {
                failed(o, "Not enough bonuses");
                return;
            }
            s.auth.addBonus(o.user, -bonuses, "Payment for order " + o.code);
        }
        String code = str(o.quote, "promocode", "");
        if (!code.isEmpty()) {
            s.auth.markPromoUsed(o.user, code);
        }
    }

    private synchronized void failed(Order o, String reason) {
        o.paymentStatus = "payment_failed";
        o.paymentError = reason;
    }

    /** Starts the payment of a new order by its provider entry; settles at once where nothing is left to confirm. */
    private void startPayment(Order o, JsonObject entry) {
        String type = str(o.info, "payment_type", "");
        o.provider = entry == null ? ("cash".equals(type) ? "CASH" : "balance".equals(type) ? "BALANCE" : "")
                : str(entry, "provider", "");
        JsonObject params = child(entry, "params");
        if ("CASH".equals(o.provider) || "BALANCE".equals(o.provider) || "cash".equals(type) || "balance".equals(type)
                || num(o.quote, "online", 0) == 0) {
            paid(o);
            return;
        }
        String card = str(params, "card_id", str(params, "card_token", str(params, "token", "")));
        if (!card.isEmpty()) {
            o.cardId = card;
            JsonObject c = s.auth.findCard(o.user, card);
            if (c == null) {
                failed(o, "Card not found");
            } else if (!StubServer.bool(c, "valid", false) || Auth.expired(str(c, "expiry_date", ""))) {
                failed(o, "Card declined by the issuer");
            } else if (s.auth.secure3dCards.contains(card)) {
                // The issuer of this card asks for 3-D Secure: the order's answer carries its page.
                o.secure3d = true;
                o.paymentStatus = "payment_request";
            } else {
                paid(o);
            }
            return;
        }
        String crypto = str(params, "card_cryptogram", str(params, "cryptogram", ""));
        if (!crypto.isEmpty()) {
            JsonObject c = s.auth.cardFromCryptogram(o.user, crypto, o.provider);
            o.cardId = str(c, "id", "");
            if (!StubServer.bool(c, "valid", false)) {
                failed(o, "Card declined by the issuer");
                o.user.cards.remove(c);
            } else {
                o.paymentStatus = "payment_request";
            }
        }
    }

    private JsonObject bill(Order o) {
        String pay = String.valueOf(o.paymentId);
        JsonObject body = obj("order", obj("amount", num(o.quote, "online", 0), "attempts", 1, "capture_method", "AUTO",
                        "checkout_url", "IOKA".equals(o.provider) ? s.url("/pay/checkout/" + pay) : null,
                        "created_at", iso(o.createdAt), "currency", "KZT", "customer_id", "cus_" + o.user.id,
                        "due_date", iso(o.createdAt + 15 * 60_000), "external_id", String.valueOf(o.code), "id", pay,
                        "status", o.paymentStatus),
                "order_access_token", "oat_" + pay,
                "payment_page_url", "IOKA".equals(o.provider) ? null : s.url("/pay/page/" + pay));
        if ("payment_request".equals(o.paymentStatus)) {
            body.addProperty("AcsUrl", s.url("/pay/3ds/" + pay));
            body.addProperty("MD", o.paymentId);
            // PaReq here is only Base64 of "pareq:" and the payment id, unlike 3-D Secure 1.0,
            // where PaReq is a compressed, Base64-encoded XML payer authentication request that
            // the card issuer's access control server reads.
            body.addProperty("PaReq", java.util.Base64.getEncoder().encodeToString(("pareq:" + pay).getBytes()));
            body.addProperty("TermUrl", s.url("/pay/3ds/" + pay + "/term"));
        }
        if ("RAHMET".equals(o.provider)) {
            body.add("rahmet_response", obj("error_code", 0, "message", null, "status", o.paymentStatus, "data",
                    obj("external_url", s.url("/pay/page/" + pay), "inner_url", s.url("/pay/page/" + pay))));
        }
        return obj("provider", o.provider, "response_body", body);
    }

    private JsonObject paymentStatus(Order o) {
        status(o);
        boolean online = !List.of("CASH", "BALANCE").contains(o.provider);
        return obj("type", online ? "card" : o.provider.toLowerCase(), "order_id", o.id, "status", o.paymentStatus,
                "bills", online ? arr(List.of(bill(o))) : new JsonArray(), "body", null, "error_msg", o.paymentError);
    }

    // ---------------------------------------------------------------- JSON views

    private JsonObject listItem(Order o) {
        String st = status(o);
        return obj("id", o.id, "order_id", o.id, "code", o.code, "datetime_created", iso(o.createdAt),
                "status", st, "display_status", displayStatus(st), "restaurant_pk", str(o.rest, "id", ""),
                "restaurant_image", s.url(str(o.rest, "image", "")), "restaurant_title", str(o.rest, "title", ""),
                "restaurant_name", str(o.rest, "title", ""), "total_price", num(o.quote, "total", 0),
                "orderitems_count", list(o.quote, "lines").size(), "is_repayable", "payment_process".equals(st));
    }

    JsonObject detail(Order o) {
        String st = status(o);
        boolean vd = "VD".equals(str(o.rest, "will_be_delivered_by", "VD"));
        JsonObject t = child(o.rest, "delivery_time");
        String code = str(o.quote, "promocode", "");
        JsonObject payType = obj("payment_type", str(o.info, "payment_type", "card"));
        return obj("id", o.id, "code", o.code, "status", st, "items", list(o.quote, "lines"),
                "total_price", num(o.quote, "dishes", 0),
                "online_payment_price", String.valueOf(num(o.quote, "online", 0)),
                "online_payment_price_with_promocode", String.valueOf(num(o.quote, "online", 0)),
                "delivery_cost", num(o.quote, "delivery", 0), "delivery_type", vd ? "VD" : "OD",
                "delivery_request_id", vd ? o.uuid : null, "datetime_created", iso(o.createdAt),
                "delivery_address", obj("city", str(s.listing.city(num(o.rest, "city_id", 0)), "title", ""),
                        "street", str(o.info, "street", ""), "building", str(o.info, "building", ""), "block", null,
                        "apartment", str(o.info, "apartment", ""), "entrance", str(o.info, "entrance", ""),
                        "floor", str(o.info, "floor", ""), "doorcode", null),
                "datetime_completed", iso(completedAt(o)),
                "order_info", obj("id", o.id, "comment", str(o.info, "comment", ""), "person_amount", 1,
                        "payment_type", str(payType, "payment_type", ""), "restaurant_id", str(o.rest, "id", ""),
                        "restaurant_title", str(o.rest, "title", ""), "restaurant_image", s.url(str(o.rest, "image", "")),
                        "is_review_closed", o.reviewClosed || o.reviewed,
                        "delivery_time", obj("low_min", String.valueOf(num(t, "low", 30)),
                                "upper_min", String.valueOf(num(t, "upper", 60))),
                        "restaurant_rating_out_of_five", dbl(o.rest, "rating_out_of_five", 0),
                        "geo_coordinates", obj("lat_client", str(o.info, "latitude", ""), "lon_client",
                                str(o.info, "longitude", ""), "lat_rest", str(o.rest, "latitude", ""),
                                "lon_rest", str(o.rest, "longitude", ""))),
                "review_available", "completed".equals(st) && !o.reviewed && !o.reviewClosed,
                "is_repayable", "payment_process".equals(st), "is_order_refundable", CANCELLABLE.contains(st),
                "is_receipt_available", "payment_success".equals(o.paymentStatus) && !List.of("CASH", "BALANCE")
                        .contains(o.provider),
                "promocode_price", num(o.quote, "promocode_price", 0), "used_bonus_amount",
                num(o.quote, "used_bonus_amount", 0), "discount_type", str(o.quote, "discount_type", null),
                "service_fee", num(o.quote, "service_fee", 0), "hermes_city_id", num(o.rest, "city_id", 0),
                "promocode", code.isEmpty() ? null : obj("code", code, "discount_type", str(o.quote, "discount_type", null),
                        "discount_amount", num(o.quote, "promocode_price", 0)),
                "charity_percent", num(o.quote, "charity_percent", 0), "charity_amount", num(o.quote, "charity", 0),
                "datetime_cancelled", iso(o.cancelledAt), "freedom_cash_back_amount", 0);
    }

    /** Courier position and delivery state for a delivered-by-us order, moving along the delivering step. */
    private JsonObject deliveryOrder(Order o) {
        String st = status(o);
        double latFrom = dbl(o.rest, "latitude", 0);
        double lonFrom = dbl(o.rest, "longitude", 0);
        double latTo = dbl(o.info, "latitude", 0);
        double lonTo = dbl(o.info, "longitude", 0);
        long sincePaid = o.paidAt == 0 ? 0 : System.currentTimeMillis() - o.paidAt;
        double progress = "delivering".equals(st) ? Math.min(1, Math.max(0, (sincePaid - 3 * STEP_MS) / (double) STEP_MS))
                : List.of("delivered", "completed").contains(st) ? 1 : 0;
        String deliveryStatus = switch (st) {
            case "payment_process", "new" -> "created";
            case "restaurant_accepted" -> "assigned";
            case "process" -> "arrived";
            case "delivering" -> progress > 0.9 ? "arrived_to_client" : "picked_up";
            case "delivered" -> "delivered";
            case "completed" -> "completed";
            default -> "cancelled";
        };
        long deliveredAt = o.paidAt + 4 * STEP_MS;
        double etaRemaining = o.paidAt == 0 ? (STEPS.length - 2) * STEP_MS / 60_000.0
                : Math.max(0, (deliveredAt - System.currentTimeMillis()) / 60_000.0);
        JsonObject courier = List.of("created", "cancelled").contains(deliveryStatus) ? null
                : obj("id", 77, "full_title", "Courier", "phone", "+77000000077",
                "latitude", latFrom + (latTo - latFrom) * progress, "longitude", lonFrom + (lonTo - lonFrom) * progress);
        return obj("status", deliveryStatus, "latitude_from", latFrom, "longitude_from", lonFrom, "latitude_to", latTo,
                "longitude_to", lonTo, "estimated_at_client", iso(o.paidAt == 0 ? 0 : deliveredAt),
                "eta_remaining", etaRemaining, "eta_overall", (STEPS.length - 2) * STEP_MS / 60_000.0,
                "courier", courier, "order_code", o.code);
    }

    /** Per order of the user: code, status, payment status and, while delivering, courier position and ETA. */
    List<JsonObject> realtimeState(Auth.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (Order o : ordersOf(u)) {
            JsonObject d = deliveryOrder(o);
            JsonObject c = d.get("courier").isJsonNull() ? new JsonObject() : d.getAsJsonObject("courier");
            out.add(obj("order_code", o.code, "status", status(o), "payment_status", o.paymentStatus,
                    "latitude", c.get("latitude"), "longitude", c.get("longitude"),
                    "eta_remaining", d.get("eta_remaining"), "eta_overall", d.get("eta_overall")));
        }
        return out;
    }

    JsonArray latestPaymentTypes(Auth.User u) {
        JsonArray out = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (Order o : ordersOf(u)) {
            String key = o.provider + ":" + o.cardId;
            if ("payment_success".equals(o.paymentStatus) && seen.add(key)) {
                out.add(obj("type", str(o.info, "payment_type", ""), "provider_code", o.provider, "card_id", o.cardId,
                        "is_card", o.cardId != null));
            }
        }
        return out;
    }

    /** A page of the user's orders; next/previous are absolute links on this server. */
    private JsonObject myOrders(Req r, List<Order> all, String filter) {
        int page = Math.max(r.qi("page", 1), 1);
        int size = Math.max(r.qi("page_size", 10), 1);
        List<JsonObject> items = all.stream().skip((long) (page - 1) * size).limit(size).map(this::listItem)
                .collect(Collectors.toList());
        String base = s.baseUrl() + "/api/v2/my-orders/?" + (filter.isEmpty() ? "" : filter + "&") + "page=";
        return obj("count", all.size(), "next", page * size < all.size() ? base + (page + 1) : null,
                "previous", page > 1 ? base + (page - 1) : null, "results", arr(items));
    }

    // ---------------------------------------------------------------- routes

    void routes() {
        s.on("POST", "/api/v2/orders/", r -> {
            Auth.User u = s.auth.requireUser(r);
            JsonObject body = r.json();
            JsonObject quote = s.pricing.quote(u, body);
            JsonObject entry = Pricing.paymentEntry(body);
            JsonObject info = child(body, "orderinfo");
            if (str(info, "payment_type", "").isEmpty() && entry == null) {
                return Resp.error(400, "type", "Payment type is required");
            }
            Order o = new Order(ids.incrementAndGet(), codes.incrementAndGet(), paymentIds.incrementAndGet(), u,
                    s.listing.restaurant(num(quote, "restaurant_id", 0)), quote, info);
            orders.put(o.id, o);
            startPayment(o, entry);
            String pay = String.valueOf(o.paymentId);
            return Resp.json(201, obj("id", o.id, "status", "success", "payment_gate", o.provider,
                    "result", obj("payment_id", o.paymentId, "order_id", o.id, "order_code", o.code),
                    "secure3d_data", o.secure3d ? obj("MD", pay, "acs_url", s.url("/pay/3ds/" + pay), "TermUrl",
                            s.url("/pay/3ds/" + pay + "/term"), "PaReq", java.util.Base64.getEncoder()
                                    .encodeToString(("pareq:" + pay).getBytes())) : null));
        });

        s.on("GET", "/api/v2/my-orders/", r -> {
            Auth.User u = s.auth.requireUser(r);
            List<Order> mine = ordersOf(u);
            if ("true".equals(r.q("active"))) {
                return Resp.json(myOrders(r, mine.stream().filter(o -> active(status(o))).toList(), "active=true"));
            }
            if ("true".equals(r.q("is_need_feedback"))) {
                List<Order> need = mine.stream().filter(o -> "completed".equals(status(o)) && !o.reviewed
                        && !o.reviewClosed).toList();
                return Resp.json(obj("count", need.size(), "next", null, "previous", null,
                        "results", arr(need.stream().map(o -> obj("id", o.id, "code", o.code)).toList())));
            }
            return Resp.json(myOrders(r, mine, ""));
        });
        s.on("GET", "/api/v2/my-orders/{id}/", r -> Resp.json(detail(own(s.auth.requireUser(r), r.p(1)))));
        s.on("PUT", "/api/v2/my-orders/{code}/review_close/", r -> {
            own(s.auth.requireUser(r), r.p(1)).reviewClosed = true;
            return Resp.ok();
        });
        s.on("POST", "/{restaurant_id}/reviews/v2/create/", r -> {
            Auth.User u = s.auth.requireUser(r);
            JsonObject b = r.json();
            Order o = own(u, str(b, "order_id", ""));
            int rating = num(b, "rating", 0);
            if (!str(o.rest, "id", "").equals(r.p(1))) {
                return Resp.error(400, "restaurant", "The order is not from this restaurant");
            }
            if (!"completed".equals(status(o)) || o.reviewed) {
                return Resp.error(400, "non_field_errors", "This order cannot be reviewed");
            }
            if (rating < 1 || rating > 5) {
                return Resp.error(400, "value", "Rating must be from 1 to 5");
            }
            o.reviewed = true;
            s.listing.addReview(num(o.rest, "id", 0), u, rating, str(b, "text", ""), list(b, "chips_ids"), o.id);
            return Resp.json(201, new JsonObject());
        });

        s.on("GET", "/fast-hermes/v1/refs/cancel-reasons", r -> Resp.json(list(s.seed, "cancel_reasons")));
        s.on("POST", "/api/v2/stormy2/{id}/user-cancell/", r -> {
            Order o = own(s.auth.requireUser(r), r.p(1));
            synchronized (this) {
                String st = status(o);
                if (!CANCELLABLE.contains(st)) {
                    return Resp.json(400, obj("status", "error", "error_message",
                            "The order can no longer be cancelled: " + displayStatus(st)));
                }
                if ("payment_success".equals(o.paymentStatus) && num(o.quote, "used_bonus_amount", 0) > 0) {
                    s.auth.addBonus(o.user, num(o.quote, "used_bonus_amount", 0), "Refund for order " + o.code);
                }
                o.cancelStatus = "cancelled";
                o.cancelledAt = System.currentTimeMillis();
            }
            return Resp.json(obj("status", "success", "result", "cancelled"));
        });
        s.on("GET", "/fast-hermes/v1/refs/error-reason", r -> {
            Order o = orders.values().stream().filter(x -> x.code == r.qi("order_code", -1)).findFirst()
                    .orElseThrow(() -> ApiException.of(404, "detail", "Order not found."));
            String st = status(o);
            boolean notPaid = "not_paid".equals(st);
            return Resp.json(obj("id", notPaid ? 1 : 2, "title", notPaid ? "Payment failed" : "Order cancelled",
                    "error_type", notPaid ? "payment" : "cancel", "error_reason",
                    notPaid ? o.paymentError : displayStatus(st), "cta_method", notPaid ? "repeat_order" : "list_restaurant",
                    "cta_text", notPaid ? "Repeat order" : "Choose another restaurant"));
        });

        s.on("GET", "/api/v2/stormy2/{id}/payment-status/", r ->
                Resp.json(obj("status", "success", "result", paymentStatus(own(s.auth.requireUser(r), r.p(1))))));
        s.on("GET", "/api/v2/stormy2/{id}/payment-receipt/", r -> {
            Order o = own(s.auth.requireUser(r), r.p(1));
            JsonArray receipts = new JsonArray();
            if ("payment_success".equals(o.paymentStatus) && !List.of("CASH", "BALANCE").contains(o.provider)) {
                receipts.add(receipt(o, "sell"));
                if (o.cancelStatus != null) {
                    receipts.add(receipt(o, "refund"));
                }
            }
            return Resp.json(obj("status", "success", "result", obj("order_id", String.valueOf(o.id), "receipts", receipts)));
        });

        // Delivery, courier, ETA
        s.on("GET", "/delivery-integration/v1/client/orders/{request_id}/", r -> Resp.json(deliveryOrder(byUuid(r.p(1)))));
        s.on("GET", "/api/order/order-uuid/{request_id}/", r -> {
            Order o = byUuid(r.p(1));
            JsonObject d = deliveryOrder(o);
            JsonArray statuses = new JsonArray();
            String st = status(o);
            for (String step : STEPS) {
                statuses.add(obj("status", step, "title", displayStatus(step)));
                if (step.equals(st)) {
                    break;
                }
            }
            d.add("statuses", statuses);
            d.add("restaurant", obj("latitude", d.get("latitude_from"), "longitude", d.get("longitude_from")));
            return Resp.json(d);
        });
        s.on("POST", "/order-delivery-confim/{hash}/", r -> {
            Order o = byUuid(r.p(1));
            if (!List.of("delivering", "delivered").contains(status(o))) {
                return Resp.error(400, "detail", "The order is not being delivered");
            }
            o.confirmed = true;
            return Resp.ok();
        });
        s.on("GET", "/api/", r -> {
            Auth.User u = s.auth.requireUser(r);
            JsonArray out = new JsonArray();
            for (String c : r.q("order_code", "").split(",")) {
                orders.values().stream().filter(o -> o.user == u && String.valueOf(o.code).equals(c.trim())
                        && active(status(o))).findFirst().ifPresent(o -> {
                            JsonObject d = deliveryOrder(o);
                            out.add(obj("eta_remaining", d.get("eta_remaining"), "eta_overall", d.get("eta_overall"),
                                    "order_code", o.code));
                        });
            }
            return Resp.json(out);
        });

        // Realtime channel tokens
        s.on("GET", "/api/v2/cent4/get-token/", r -> {
            Auth.User u = s.auth.requireUser(r);
            return Resp.json(obj("result", obj("access_token", s.realtime.issueToken(u))));
        });
        StubServer.Handler cfugo = r -> {
            String t = Auth.bare(r.header("Authorization"));
            if (t.isEmpty()) {
                return Resp.error(401, "detail", "Authentication credentials were not provided.");
            }
            return Resp.json(obj("token", "cfg_" + Auth.randomHex(16), "access_token", "cfg_" + Auth.randomHex(16),
                    "expires_in", 3600));
        };
        s.on("POST", "/auth", cfugo);
        s.on("POST", "/refresh", cfugo);

        s.on("GET", "/receipt/{id}/{operation}", r -> {
            Order o = orders.get(Integer.parseInt(r.p(1)));
            if (o == null || !"payment_success".equals(o.paymentStatus)) {
                return Resp.error(404, "detail", "Receipt not found.");
            }
            StringBuilder text = new StringBuilder();
            for (JsonElement e : list(o.quote, "lines")) {
                JsonObject l = e.getAsJsonObject();
                text.append(str(l, "item", "")).append(" x").append(num(l, "count", 1)).append(" = ")
                        .append(num(l, "price", 0) * num(l, "count", 1)).append("; ");
            }
            text.append("delivery ").append(num(o.quote, "delivery", 0)).append("; service fee ")
                    .append(num(o.quote, "service_fee", 0)).append("; paid online ").append(num(o.quote, "online", 0));
            return Resp.html(StubServer.page("Receipt " + o.code + " (" + r.p(2) + ")", text.toString()));
        });

        // Web payment pages
        s.on("GET", "/pay/checkout/{id}", r -> payPage(r.p(1)));
        s.on("GET", "/pay/page/{id}", r -> payPage(r.p(1)));
        s.on("GET", "/pay/3ds/{id}", r -> payPage(r.p(1)));
        s.on("POST", "/pay/3ds/{id}", r -> payPage(r.p(1)));
        s.on("GET", "/pay/{id}/complete", r -> settle(r.p(1), true));
        s.on("POST", "/pay/{id}/complete", r -> settle(r.p(1), true));
        s.on("GET", "/pay/{id}/decline", r -> settle(r.p(1), false));
        s.on("POST", "/pay/{id}/decline", r -> settle(r.p(1), false));
        // In 3-D Secure 1.0 the access control server posts a signed PaRes to the TermUrl, and
        // that PaRes is verified before the payment is authorised. These term routes read no
        // PaRes: any GET or POST calls settle with true, which completes a payment that is still
        // waiting or requested.
        s.on("GET", "/pay/3ds/{id}/term", r -> settle(r.p(1), true));
        s.on("POST", "/pay/3ds/{id}/term", r -> settle(r.p(1), true));
    }

    private Order byUuid(String uuid) {
        return orders.values().stream().filter(o -> o.uuid.equals(uuid)).findFirst()
                .orElseThrow(() -> ApiException.of(404, "detail", "Delivery order not found."));
    }

    private JsonObject receipt(Order o, String operation) {
        JsonArray details = new JsonArray();
        for (JsonElement e : list(o.quote, "lines")) {
            JsonObject l = e.getAsJsonObject();
            details.add(obj("title", str(l, "item", ""), "count", num(l, "count", 1), "price", num(l, "price", 0),
                    "sum", num(l, "price", 0) * num(l, "count", 1)));
        }
        // The order's delivery and service fee, the entries the app's receipt reads by these titles.
        details.add(obj("title", "delivery_cost", "count", 1, "price", num(o.quote, "delivery", 0), "sum", num(o.quote, "delivery", 0)));
        details.add(obj("title", "service_fee", "count", 1, "price", num(o.quote, "service_fee", 0), "sum", num(o.quote, "service_fee", 0)));
        JsonObject legal = child(o.rest, "legal");
        return obj("status", "success", "updated", iso(o.paidAt), "created", iso(o.paidAt), "error_message", null,
                "operation", operation, "response", obj("webkass_response", obj(
                        "Data", obj("ticket_url", s.url("/receipt/" + o.id + "/" + operation)),
                        "amount", num(o.quote, "online", 0), "details", details,
                        "discount", arr(List.of(obj("title", "Promocode", "sum", num(o.quote, "promocode_price", 0)))),
                        "invoice", String.valueOf(o.code), "operation", operation,
                        "order_info", obj("code", o.code, "delivery_cost", num(o.quote, "delivery", 0),
                                "service_fee", num(o.quote, "service_fee", 0), "total_price", num(o.quote, "total", 0),
                                "payment_type", str(o.info, "payment_type", "card"),
                                "city", str(s.listing.city(num(o.rest, "city_id", 0)), "title", ""),
                                "street", str(o.info, "street", ""), "building", str(o.info, "building", ""),
                                "apartment", str(o.info, "apartment", ""), "floor", str(o.info, "floor", "")),
                        "receipt_id", o.id + "-" + operation,
                        "restaurantData", obj("bin", str(legal, "bin", ""), "legal_address", str(legal, "legal_address", ""),
                                "organization_name", str(legal, "organization_name", ""), "title", str(o.rest, "title", ""),
                                "payment_type", str(o.info, "payment_type", ""), "restaurant_hermes_id", str(o.rest, "id", ""),
                                "street", str(legal, "street", "")),
                        "user", obj("account_id", o.user.accountId, "fullname", o.user.firstName, "iin", null))));
    }

    /** The payment page: order summary and links that complete or decline the payment. */
    private Resp payPage(String id) {
        Order o = byPayment(id);
        if (o == null) {
            JsonObject card = cardBinding(id);
            if (card == null) {
                return Resp.error(404, "detail", "Payment not found.");
            }
            return Resp.html(StubServer.page("Card confirmation", "Confirm the card " + str(card, "pan_masked", ""),
                    "Confirm", s.url("/pay/" + id + "/complete"), "Decline", s.url("/pay/" + id + "/decline")));
        }
        if (!List.of("payment_waiting", "payment_request").contains(o.paymentStatus)) {
            return Resp.html(StubServer.page("Payment", "This payment is already " + o.paymentStatus + "."));
        }
        return Resp.html(StubServer.page("Payment for order " + o.code,
                str(o.rest, "title", "") + ": " + num(o.quote, "online", 0) + " KZT",
                "Pay", s.url("/pay/" + id + "/complete"), "Decline", s.url("/pay/" + id + "/decline")));
    }

    private JsonObject cardBinding(String cardId) {
        for (Order o : orders.values()) {
            JsonObject c = s.auth.findCard(o.user, cardId);
            if (c != null) {
                return c;
            }
        }
        return s.auth.anyCard(cardId);
    }

    private Resp settle(String id, boolean ok) {
        Order o = byPayment(id);
        if (o == null) {
            JsonObject card = cardBinding(id);
            if (card == null) {
                return Resp.error(404, "detail", "Payment not found.");
            }
            boolean valid = ok && StubServer.bool(card, "valid", false);
            if (!valid) {
                s.auth.removeCard(id);
            }
            return Resp.html(StubServer.page(valid ? "Card saved" : "Card declined",
                    valid ? "The card has been saved." : "The card has not been saved."));
        }
        synchronized (this) {
            if (List.of("payment_waiting", "payment_request").contains(o.paymentStatus)) {
                if (ok) {
                    paid(o);
                } else {
                    failed(o, "Payment declined");
                }
            }
        }
        boolean success = "payment_success".equals(o.paymentStatus);
        return Resp.html(StubServer.page(success ? "Payment successful" : "Payment failed",
                success ? "Order " + o.code + " is paid. You can return to the app." : "Order " + o.code
                        + " was not paid: " + o.paymentError));
    }
}
