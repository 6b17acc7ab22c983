/*
 * Stand-in back end, pricing engine: checks an order body against the menu (dish states,
 * modification counts, add-ons, restaurant state, delivery area, minimum order) with the error
 * shapes the app parses, and prices it: dish promotions, modifiers and add-ons, the delivery
 * tariff, the city's service fee, a promocode, bonuses and charity.
 */
package stub.server;

import static stub.server.StubServer.bool;
import static stub.server.StubServer.child;
import static stub.server.StubServer.dbl;
import static stub.server.StubServer.list;
import static stub.server.StubServer.num;
import static stub.server.StubServer.obj;
import static stub.server.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.StubServer.ApiException;
import stub.server.StubServer.Resp;

final class Pricing {

    private final StubServer s;

    Pricing(StubServer s) {
        this.s = s;
    }

    private static JsonObject find(JsonArray items, String key, String oid) {
        for (JsonElement e : items) {
            if (str(e.getAsJsonObject(), key, "").equals(oid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String ref(JsonElement e) {
        return e.isJsonObject() ? str(e.getAsJsonObject(), "oid", str(e.getAsJsonObject(), "id", "")) : e.getAsString();
    }

    /** Price of one unit of an ordered dish with its chosen modifications and additions; unknown parts count 0. */
    int unitPrice(JsonObject rest, JsonObject food, JsonObject item) {
        int price = s.listing.discountedPrice(rest, food);
        for (JsonElement m : list(item, "modifications")) {
            JsonObject mod = find(list(food, "modifications"), "oid", str(m.getAsJsonObject(), "oid", ""));
            for (JsonElement c : list(m.getAsJsonObject(), "modification_choices")) {
                JsonObject choice = mod == null ? null : find(list(mod, "modification_choices"), "oid",
                        str(c.getAsJsonObject(), "oid", ""));
                price += choice == null ? 0 : num(choice, "price", 0) * Math.max(num(c.getAsJsonObject(), "count", 1), 0);
            }
        }
        for (JsonElement a : list(item, "additions")) {
            JsonObject add = find(list(food, "additions"), "oid", ref(a));
            price += add == null ? 0 : num(add, "price", 0);
        }
        return price;
    }

    private static ApiException orderError(String error, Object detail) {
        return new ApiException(Resp.json(400, obj("error", error, "detail", detail)));
    }

    /** Checks one ordered dish against the menu; throws the error the app maps to a message. */
    private void check(JsonObject food, JsonObject item) {
        String foodOid = str(food, "oid", "");
        if (!"active".equals(str(food, "state", ""))) {
            throw orderError("FoodNotActiveException", obj("food_oid", foodOid, "current_state", str(food, "state", "")));
        }
        if (num(item, "count", 0) < 1) {
            throw ApiException.of(400, "food", "Dish count must be positive");
        }
        for (JsonElement me : list(food, "modifications")) {
            JsonObject mod = me.getAsJsonObject();
            String modOid = str(mod, "oid", "");
            JsonObject chosen = find(list(item, "modifications"), "oid", modOid);
            int total = 0;
            for (JsonElement c : chosen == null ? new JsonArray() : list(chosen, "modification_choices")) {
                JsonObject pick = c.getAsJsonObject();
                JsonObject choice = find(list(mod, "modification_choices"), "oid", str(pick, "oid", ""));
                int count = num(pick, "count", 1);
                if (choice == null || count < 0 || count > num(choice, "max_count", num(mod, "max_of_choices", 1))) {
                    throw orderError("InvalidCountModificationChoiceException", obj("food_oid", foodOid,
                            "modification_oid", modOid, "modification_choice_oid", str(pick, "oid", "")));
                }
                total += count;
            }
            if (total < num(mod, "min_of_choices", 0) || total > num(mod, "max_of_choices", Integer.MAX_VALUE)) {
                throw orderError("InvalidCountChoicesInModificationException", obj("food_oid", foodOid,
                        "modification_oid", modOid));
            }
        }
        for (JsonElement m : list(item, "modifications")) {
            if (find(list(food, "modifications"), "oid", str(m.getAsJsonObject(), "oid", "")) == null) {
                throw orderError("InvalidCountChoicesInModificationException", obj("food_oid", foodOid,
                        "modification_oid", str(m.getAsJsonObject(), "oid", "")));
            }
        }
        for (JsonElement a : list(item, "additions")) {
            if (find(list(food, "additions"), "oid", ref(a)) == null) {
                throw ApiException.of(400, "supplements", "Unknown addition " + ref(a) + " for dish " + foodOid);
            }
        }
    }

    /** The payment provider entry of the stormy2 list other than the promocode one, or null. */
    static JsonObject paymentEntry(JsonObject body) {
        for (JsonElement e : list(body, "stormy2")) {
            if (e.isJsonObject() && !"PROMOCODE".equals(str(e.getAsJsonObject(), "provider", ""))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String promocode(JsonObject body) {
        for (JsonElement e : list(body, "stormy2")) {
            if (e.isJsonObject() && "PROMOCODE".equals(str(e.getAsJsonObject(), "provider", ""))) {
                return str(child(e.getAsJsonObject(), "params"), "code", "");
            }
        }
        return str(body, "promocode", "");
    }

    /**
     * Checks and prices an order body. The result carries the priced lines and every amount of
     * the order: dishes, delivery, service_fee, promocode_price, used_bonus_amount, charity, total
     * and online (what is left to pay online).
     */
    JsonObject quote(Auth.User user, JsonObject body) {
        JsonObject rest = s.listing.restaurant(num(body, "restaurant_pk", -1));
        if (rest == null) {
            throw ApiException.of(400, "restaurant", "Restaurant not found");
        }
        if (!Listing.active(rest)) {
            throw orderError("RestaurantNotActiveException", obj("current_state", str(rest, "state", "")));
        }
        JsonObject info = child(body, "orderinfo");
        double lat = dbl(info, "latitude", 0);
        double lon = dbl(info, "longitude", 0);
        if (!s.listing.delivers(rest, lat, lon)) {
            throw orderError("NoDeliveryException", "The restaurant does not deliver to this address");
        }
        JsonArray foods = list(body, "foods");
        if (foods.isEmpty()) {
            throw ApiException.of(400, "food", "The order has no dishes");
        }
        JsonArray lines = new JsonArray();
        int dishes = 0;
        for (JsonElement e : foods) {
            JsonObject item = e.getAsJsonObject();
            JsonObject food = s.listing.food(rest, str(item, "oid", ""));
            if (food == null) {
                JsonObject event = find(list(rest, "cart_events"), "food_id", str(item, "oid", ""));
                if (event == null) {
                    throw orderError("FoodNotActiveException", obj("food_oid", str(item, "oid", ""), "current_state", "removed"));
                }
                int count = Math.max(num(event, "min_limit", 0), Math.min(num(item, "count", 1), num(event, "max_limit", 1)));
                lines.add(obj("oid", str(item, "oid", ""), "item", str(event, "title", ""), "count", count,
                        "price", num(event, "price", 0), "category", "cart_event", "modifications", new JsonArray(),
                        "additions", new JsonArray()));
                dishes += num(event, "price", 0) * count;
                continue;
            }
            check(food, item);
            int unit = unitPrice(rest, food, item);
            int count = num(item, "count", 1);
            dishes += unit * count;
            lines.add(line(food, item, unit, count));
        }
        if (dishes < s.listing.minOrder(rest)) {
            throw ApiException.of(400, "non_field_errors", "The minimum order in this restaurant is "
                    + s.listing.minOrder(rest));
        }
        int delivery = Math.max(s.listing.deliveryCost(rest, dishes), 0);
        JsonObject city = s.listing.city(num(rest, "city_id", 0));
        JsonObject fee = child(city, "service_fee");
        boolean vd = "VD".equals(str(rest, "will_be_delivered_by", "VD"));
        // As the app's ServiceFee.getAmountByCity: charged unless the order goes by the service's couriers (VD) and the fee is off for them.
        int serviceFee = vd && !bool(fee, "is_enabled_for_vd", true) ? 0 : num(fee, "amount", 0);

        String code = promocode(body);
        int promo = 0;
        String discountType = null;
        if (!code.isEmpty()) {
            JsonObject c = s.auth.checkPromo(user, code, num(rest, "city_id", 0), num(rest, "id", 0), dishes);
            discountType = str(c, "discount_type", "FIXED");
            int amount = num(c, "discount_amount", 0);
            promo = switch (discountType) {
                case "PERCENT" -> (dishes * amount + 99) / 100;
                case "DELIVERY_FIXED" -> Math.min(amount, delivery);
                case "DELIVERY_PERCENT" -> (delivery * amount + 99) / 100;
                default -> Math.min(amount, dishes);
            };
        }
        int charity = Math.max(num(body, "charity_amount", 0), 0);
        int total = dishes + delivery + serviceFee + charity - promo;

        String paymentType = str(info, "payment_type", "");
        int bonuses = 0;
        if ("balance".equals(paymentType)) {
            if (user.balance < total) {
                throw ApiException.of(400, "non_field_errors", "Not enough bonuses to pay for the order");
            }
            bonuses = total;
        } else if (bool(info, "is_use_balance", false)) {
            bonuses = Math.min(user.balance, total);
        }
        return obj("restaurant_id", num(rest, "id", 0), "lines", lines, "dishes", dishes, "delivery", delivery,
                "service_fee", serviceFee, "promocode", code.isEmpty() ? null : code, "promocode_price", promo,
                "discount_type", discountType, "used_bonus_amount", bonuses, "charity", charity,
                "charity_percent", num(body, "charity_percent", 0), "total", total, "online", total - bonuses);
    }

    private static JsonObject line(JsonObject food, JsonObject item, int unit, int count) {
        JsonArray mods = new JsonArray();
        for (JsonElement m : list(item, "modifications")) {
            JsonObject mod = find(list(food, "modifications"), "oid", str(m.getAsJsonObject(), "oid", ""));
            for (JsonElement c : list(m.getAsJsonObject(), "modification_choices")) {
                JsonObject choice = find(list(mod, "modification_choices"), "oid", str(c.getAsJsonObject(), "oid", ""));
                mods.add(obj("oid", str(choice, "oid", ""), "modification", str(choice, "title", ""),
                        "price", num(choice, "price", 0), "count", num(c.getAsJsonObject(), "count", 1),
                        "modifier_oid", str(mod, "oid", "")));
            }
        }
        JsonArray adds = new JsonArray();
        for (JsonElement a : list(item, "additions")) {
            JsonObject add = find(list(food, "additions"), "oid", ref(a));
            adds.add(obj("oid", str(add, "oid", ""), "addition", str(add, "title", ""), "price", num(add, "price", 0)));
        }
        return obj("oid", str(food, "oid", ""), "item", str(food, "title", ""), "count", count, "price", unit,
                "category", str(food, "category", null), "modifications", mods, "additions", adds);
    }
}
