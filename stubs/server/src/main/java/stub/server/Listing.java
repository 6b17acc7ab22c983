/*
 * Stand-in back end, listing service: cities, restaurants listed by coordinates, category, sort
 * and page, restaurant detail and menu (modifiers, add-ons, promotions), categories with counts,
 * collections, stories, promotions, search over restaurants and dishes, reviews and their chips,
 * service notifications, upsale suggestions, cart events and remote configs, all computed from
 * seed.json.
 */
package stub.server;

import static stub.server.StubServer.arr;
import static stub.server.StubServer.bool;
import static stub.server.StubServer.child;
import static stub.server.StubServer.dbl;
import static stub.server.StubServer.distanceKm;
import static stub.server.StubServer.list;
import static stub.server.StubServer.num;
import static stub.server.StubServer.obj;
import static stub.server.StubServer.page;
import static stub.server.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import stub.server.StubServer.ApiException;
import stub.server.StubServer.Req;
import stub.server.StubServer.Resp;

/**
 * The constructor copies restaurants and reviews into lists. Everything else is read from the seed
 * on each request. Reviews live in a copy-on-write list, so a review that addReview() puts at the
 * front shows at once in reviewsOf() and in the review counts. A request without coordinates
 * counts as in every restaurant's area. With coordinates, delivers() compares the distance from
 * the restaurant to its radius_km. discountedPrice() applies each active discount promotion in
 * turn, with integer maths and a floor of 0. For example, 1000 with 10 percent off gives 900, and
 * a further fixed 100 off gives 800. activePromotions() compares only the date part of started_at
 * and ended_at, and both ends count as active. List routes run filtered(), then sortBy(), then
 * items() and page(). The reviews route answers in both the paged result shape and the
 * count/next/results one.
 */
final class Listing {

    private final StubServer s;
    private final List<JsonObject> restaurants = new ArrayList<>();
    private final List<JsonObject> reviews = new CopyOnWriteArrayList<>();
    private final AtomicInteger reviewIds = new AtomicInteger(5000);
    private final Map<String, Integer> openingStats = new LinkedHashMap<>();

    Listing(StubServer s) {
        this.s = s;
        list(s.seed, "restaurants").forEach(e -> restaurants.add(e.getAsJsonObject()));
        list(s.seed, "reviews").forEach(e -> reviews.add(e.getAsJsonObject()));
    }

    // ---------------------------------------------------------------- lookups

    JsonObject city(int id) {
        for (JsonElement e : list(s.seed, "cities")) {
            if (num(e.getAsJsonObject(), "id", -1) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The city whose delivery area holds the point, or null. */
    JsonObject cityAt(Double lat, Double lon) {
        if (lat == null || lon == null) {
            return null;
        }
        JsonObject best = null;
        double bestDist = Double.MAX_VALUE;
        for (JsonElement e : list(s.seed, "cities")) {
            JsonObject c = e.getAsJsonObject();
            double d = distanceKm(lat, lon, dbl(c, "latitude", 0), dbl(c, "longitude", 0));
            if (d <= dbl(c, "radius_km", 0) && d < bestDist) {
                best = c;
                bestDist = d;
            }
        }
        return best;
    }

    JsonObject restaurant(int id) {
        return restaurants.stream().filter(r -> num(r, "id", -1) == id).findFirst().orElse(null);
    }

    JsonObject requireRestaurant(String id) {
        JsonObject r = restaurant(requireRestaurantId(id));
        if (r == null) {
            throw ApiException.of(404, "detail", "Restaurant not found.");
        }
        return r;
    }

    int requireRestaurantId(String id) {
        try {
            int n = Integer.parseInt(id.trim());
            if (restaurant(n) != null) {
                return n;
            }
        } catch (NumberFormatException ignored) {
            // falls through to 404
        }
        throw ApiException.of(404, "detail", "Restaurant not found.");
    }

    /** The menu dish with this oid in the restaurant, or null. */
    JsonObject food(JsonObject rest, String oid) {
        for (JsonElement t : list(rest, "menu")) {
            for (JsonElement f : list(t.getAsJsonObject(), "foods")) {
                if (str(f.getAsJsonObject(), "oid", "").equals(oid)) {
                    return f.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Restaurant and dish of a dish oid across all restaurants. */
    JsonObject[] findFood(String oid) {
        for (JsonObject r : restaurants) {
            JsonObject f = food(r, oid);
            if (f != null) {
                return new JsonObject[]{r, f};
            }
        }
        return null;
    }

    boolean delivers(JsonObject rest, Double lat, Double lon) {
        return lat != null && lon != null && distanceKm(lat, lon, dbl(rest, "latitude", 0), dbl(rest, "longitude", 0))
                <= dbl(rest, "radius_km", 0);
    }

    /** Restaurants serving the point; without coordinates, every restaurant. */
    List<JsonObject> inArea(Double lat, Double lon) {
        if (lat == null || lon == null) {
            return new ArrayList<>(restaurants);
        }
        return restaurants.stream().filter(r -> delivers(r, lat, lon)).collect(Collectors.toList());
    }

    static boolean active(JsonObject rest) {
        return "active".equals(str(rest, "state", ""));
    }

    /** Unit price of a dish after the restaurant's active discount promotions. */
    int discountedPrice(JsonObject rest, JsonObject food) {
        int price = num(food, "price", 0);
        for (JsonElement e : activePromotions(rest)) {
            JsonObject p = e.getAsJsonObject();
            JsonObject type = child(p, "promotion_type");
            JsonArray ids = list(type, "food_ids");
            if (!"discount".equals(str(p, "type_name", "")) || (!ids.isEmpty()
                    && !ids.contains(new com.google.gson.JsonPrimitive(str(food, "oid", ""))))) {
                continue;
            }
            int amount = num(type, "amount", 0);
            price = "percent".equals(str(type, "discount_type", "")) ? price - price * amount / 100 : price - amount;
        }
        return Math.max(price, 0);
    }

    List<JsonElement> activePromotions(JsonObject rest) {
        LocalDate today = LocalDate.now();
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : list(rest, "promotions")) {
            JsonObject p = e.getAsJsonObject();
            if (!LocalDate.parse(str(p, "started_at", "2000-01-01").substring(0, 10)).isAfter(today)
                    && !LocalDate.parse(str(p, "ended_at", "2100-01-01").substring(0, 10)).isBefore(today)) {
                out.add(p);
            }
        }
        return out;
    }

    /** Delivery cost of the tariff condition with the highest threshold the dish sum reaches. */
    int deliveryCost(JsonObject rest, int dishes) {
        int cost = -1;
        int bestMin = -1;
        for (JsonElement e : list(child(rest, "delivery_tariff"), "conditions")) {
            JsonObject c = e.getAsJsonObject();
            int min = num(c, "order_min_cost", 0);
            if (dishes >= min && min > bestMin) {
                bestMin = min;
                cost = num(c, "delivery_cost", 0);
            }
        }
        return cost;
    }

    int minOrder(JsonObject rest) {
        return list(child(rest, "delivery_tariff"), "conditions").asList().stream()
                .mapToInt(e -> num(e.getAsJsonObject(), "order_min_cost", 0)).min().orElse(0);
    }

    // ---------------------------------------------------------------- JSON views

    private JsonObject categoryRef(int id) {
        for (JsonElement e : list(s.seed, "categories")) {
            if (num(e.getAsJsonObject(), "id", -1) == id) {
                JsonObject c = e.getAsJsonObject();
                return obj("id", id, "title", str(c, "title", ""), "image", s.url(str(c, "image", "")));
            }
        }
        return obj("id", id, "title", "");
    }

    private JsonArray promoBadges(JsonObject rest) {
        JsonArray a = new JsonArray();
        for (JsonElement e : activePromotions(rest)) {
            JsonObject p = e.getAsJsonObject();
            a.add(obj("title", str(p, "title_short", str(p, "header", "")), "icon_name", str(p, "icon_name", "discount")));
        }
        return a;
    }

    /** The restaurant object shared by the detail, list and collection shapes. */
    JsonObject restaurantJson(JsonObject rest, Double lat, Double lon, Auth.User user) {
        JsonArray cats = new JsonArray();
        list(rest, "categories").forEach(c -> cats.add(categoryRef(c.getAsInt())));
        int id = num(rest, "id", 0);
        return obj("id", id, "pk", String.valueOf(id), "title", str(rest, "title", ""), "image",
                s.url(str(rest, "image", "")), "logo", s.url(str(rest, "image", "")), "state", str(rest, "state", ""),
                "rating", num(rest, "rating", 0), "rating_out_of_five", dbl(rest, "rating_out_of_five", 0),
                "review_count", reviewsOf(id).size(), "will_be_delivered_by", str(rest, "will_be_delivered_by", "VD"),
                "city_id", num(rest, "city_id", 0), "schedule", list(rest, "schedule"),
                "payment_methods", child(rest, "payment_methods"), "categories", cats, "promotions", promoBadges(rest),
                "is_delivery_available", lat == null || delivers(rest, lat, lon),
                "latitude", dbl(rest, "latitude", 0), "longitude", dbl(rest, "longitude", 0),
                "is_favorite", user != null && user.favourites.contains(id));
    }

    private JsonObject deliveryJson(JsonObject rest) {
        List<Integer> costs = list(child(rest, "delivery_tariff"), "conditions").asList().stream()
                .map(e -> num(e.getAsJsonObject(), "delivery_cost", 0)).toList();
        JsonObject t = child(rest, "delivery_time");
        return obj("delivery_min_cost", costs.stream().min(Integer::compare).orElse(0),
                "delivery_max_cost", costs.stream().max(Integer::compare).orElse(0),
                "low_limit_minutes", num(t, "low", 30), "upper_limit_minutes", num(t, "upper", 60));
    }

    /** The "delivery area content" shape: restaurant with tariff, delivery summary and time. */
    JsonObject listItem(JsonObject rest, Double lat, Double lon, Auth.User user) {
        JsonObject t = child(rest, "delivery_time");
        JsonObject tariff = child(rest, "delivery_tariff").deepCopy();
        tariff.addProperty("min_order_cost", minOrder(rest));
        return obj("id", num(rest, "id", 0), "restaurant", restaurantJson(rest, lat, lon, user),
                "delivery", deliveryJson(rest), "delivery_tariff", tariff,
                "delivery_time", obj("pk", "dt" + num(rest, "id", 0), "low_limit_minutes", num(t, "low", 30),
                        "upper_limit_minutes", num(t, "upper", 60)),
                "is_top_restaurant", bool(rest, "is_top_restaurant", false), "joined_at", str(rest, "joined_at", null));
    }

    private JsonObject foodJson(JsonObject rest, JsonObject f) {
        JsonObject o = f.deepCopy();
        o.addProperty("logo", s.url(str(f, "logo", "")));
        o.addProperty("image", s.url(str(f, "logo", "")));
        int discounted = discountedPrice(rest, f);
        o.addProperty("discount_price", discounted == num(f, "price", 0) ? null : discounted);
        o.addProperty("price_with_promotion", discounted);
        for (JsonElement m : list(o, "modifications")) {
            for (JsonElement c : list(m.getAsJsonObject(), "modification_choices")) {
                JsonObject choice = c.getAsJsonObject();
                choice.addProperty("count", 0);
                choice.addProperty("min_of_choices", 0);
                choice.addProperty("max_of_choices", num(choice, "max_count", 1));
            }
        }
        return o;
    }

    /** Menu (food types with dishes, modifications and additions) and promotions of a restaurant. */
    private JsonObject extended(JsonObject rest) {
        JsonArray types = new JsonArray();
        for (JsonElement e : list(rest, "menu")) {
            JsonObject t = e.getAsJsonObject();
            JsonArray foods = new JsonArray();
            int cost = 0;
            for (JsonElement f : list(t, "foods")) {
                if (!"removed".equals(str(f.getAsJsonObject(), "state", ""))) {
                    foods.add(foodJson(rest, f.getAsJsonObject()));
                    cost += num(f.getAsJsonObject(), "price", 0);
                }
            }
            types.add(obj("oid", str(t, "oid", ""), "title", str(t, "title", ""), "position", num(t, "position", 0),
                    "dishes_cost", cost, "foods", foods));
        }
        JsonArray promos = new JsonArray();
        for (JsonElement e : activePromotions(rest)) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("image", s.url(str(p, "image", "")));
            p.addProperty("restaurant_id", String.valueOf(num(rest, "id", 0)));
            promos.add(p);
        }
        return obj("food_types", types, "promotions", promos);
    }

    private static Comparator<JsonObject> sortBy(String sort) {
        Comparator<JsonObject> top = Comparator.comparing((JsonObject r) -> !bool(r, "is_top_restaurant", false));
        return switch (sort == null ? "" : sort.toLowerCase(Locale.ROOT)) {
            case "rating" -> Comparator.comparingDouble((JsonObject r) -> -dbl(r, "rating_out_of_five", 0));
            case "delivery_time", "fast", "time" -> Comparator.comparingInt((JsonObject r) ->
                    num(child(r, "delivery_time"), "upper", 60));
            case "delivery_cost", "delivery_price", "cheap" -> Comparator.comparingInt((JsonObject r) ->
                    list(child(r, "delivery_tariff"), "conditions").asList().stream()
                            .mapToInt(c -> num(c.getAsJsonObject(), "delivery_cost", 0)).min().orElse(0));
            case "new", "newest" -> Comparator.comparing((JsonObject r) -> str(r, "joined_at", "")).reversed();
            default -> top.thenComparingDouble(r -> -dbl(r, "rating_out_of_five", 0));
        };
    }

    private List<JsonObject> filtered(Req r) {
        Double lat = r.qd("latitude");
        Double lon = r.qd("longitude");
        Set<Integer> cats = new HashSet<>();
        for (String key : new String[]{"category_id", "category_ids"}) {
            for (String c : r.q(key, "").split(",")) {
                if (c.trim().matches("\\d+")) {
                    cats.add(Integer.parseInt(c.trim()));
                }
            }
        }
        String statuses = r.q("statuses", "");
        return inArea(lat, lon).stream()
                .filter(x -> cats.isEmpty() || list(x, "categories").asList().stream().anyMatch(c -> cats.contains(c.getAsInt())))
                .filter(x -> statuses.isEmpty() || List.of(statuses.split(",")).contains(str(x, "state", "")))
                .collect(Collectors.toList());
    }

    private List<JsonObject> items(List<JsonObject> rests, Req r) {
        Auth.User user = s.auth.optionalUser(r);
        return rests.stream().map(x -> listItem(x, r.qd("latitude"), r.qd("longitude"), user)).collect(Collectors.toList());
    }

    List<JsonObject> reviewsOf(int restaurantId) {
        return reviews.stream().filter(x -> num(x, "restaurant_id", -1) == restaurantId).collect(Collectors.toList());
    }

    private JsonObject chip(int id) {
        for (JsonElement e : list(s.seed, "chips")) {
            if (num(e.getAsJsonObject(), "id", -1) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds a review of an order; the order store checks ownership and marks it reviewed. */
    void addReview(int restaurantId, Auth.User u, int rating, String text, JsonArray chipIds, int orderId) {
        JsonArray chips = new JsonArray();
        chipIds.forEach(c -> {
            JsonObject ch = chip(c.getAsInt());
            if (ch != null) {
                chips.add(ch);
            }
        });
        reviews.add(0, obj("id", reviewIds.incrementAndGet(), "restaurant_id", restaurantId, "order_id", orderId,
                "username", "+" + u.phone, "user_full_name", u.firstName, "rating", rating, "content", text,
                "dt_created", LocalDateTime.now().withNano(0).toString(), "review_comments", new JsonArray(),
                "chips", chips));
    }

    // ---------------------------------------------------------------- routes

    void routes() {
        s.on("GET", "/api/remote_configurations/current/", r -> {
            JsonObject c = child(child(s.seed, "remote_configs"), r.q("client_app_id", "0"));
            return Resp.json(obj("mandatory_version", str(c, "mandatory_version", ""),
                    "recommended_version", str(c, "recommended_version", "")));
        });

        // Cities
        StubServer.Handler cities = r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : list(s.seed, "cities")) {
                a.add(cityJson(e.getAsJsonObject()));
            }
            return Resp.json(a);
        };
        s.on("GET", "/fast-hermes/v1/delivery_area_content/city/hermes/", cities);
        s.on("GET", "/api/cities/", cities);
        s.on("GET", "/fast-hermes/v1/delivery_area_content/city/by_coordinates", r -> {
            JsonObject c = cityAt(r.qd("latitude"), r.qd("longitude"));
            if (c == null) {
                return Resp.error(404, "detail", "Delivery is not available at this address.");
            }
            return Resp.json(cityJson(c));
        });
        s.on("GET", "/fast-hermes/v1/delivery_area_content/city/{id}/", r -> {
            JsonObject c = city(Integer.parseInt(r.p(1)));
            return c == null ? Resp.error(404, "detail", "City not found.") : Resp.json(cityJson(c));
        });

        // Restaurant lists
        s.on("GET", "/fast-hermes/v1/delivery_area_content/restaurants/", r -> {
            List<JsonObject> rests = filtered(r);
            rests.sort(sortBy(r.q("sort_by")));
            return Resp.json(page(items(rests, r), r.qi("page", 1), r.qi("limit", 20)));
        });
        StubServer.Handler popular = r -> {
            List<JsonObject> rests = inArea(r.qd("latitude"), r.qd("longitude")).stream().filter(Listing::active)
                    .sorted(Comparator.comparingInt((JsonObject x) -> -s.orders.orderCount(num(x, "id", 0)))
                            .thenComparingDouble(x -> -dbl(x, "rating_out_of_five", 0)))
                    .collect(Collectors.toList());
            return Resp.json(page(items(rests, r), r.qi("page", 1), r.qi("limit", 20)));
        };
        s.on("GET", "/fast-hermes/v1/delivery_area_content/popular/", popular);
        s.on("GET", "/v1/delivery_area_content/popular/", popular);
        s.on("GET", "/fast-hermes/v1/delivery_area_content/cheap_delivery/", r -> {
            int threshold = num(child(s.seed, "settings"), "cheap_delivery_max", 300);
            List<JsonObject> rests = inArea(r.qd("latitude"), r.qd("longitude")).stream().filter(Listing::active)
                    .filter(x -> deliveryCost(x, minOrder(x)) <= threshold)
                    .sorted(sortBy("delivery_cost")).collect(Collectors.toList());
            return Resp.json(page(items(rests, r), r.qi("page", 1), r.qi("limit", 20)));
        });
        s.on("GET", "/fast-hermes/v1/delivery_area_content/short/{id}", r -> {
            JsonObject rest = requireRestaurant(r.p(1));
            return Resp.json(obj("restaurant", restaurantJson(rest, null, null, null)));
        });
        s.on("GET", "/fast-hermes/v1/delivery_area_content/{id}", r -> {
            JsonObject rest = requireRestaurant(r.p(1));
            return Resp.json(listItem(rest, r.qd("latitude"), r.qd("longitude"), s.auth.optionalUser(r)));
        });
        s.on("GET", "/extended_restaurants/{id}/", r -> Resp.json(extended(requireRestaurant(r.p(1)))));

        // Categories
        s.on("GET", "/fast-hermes/v1/categories", r -> {
            List<JsonObject> rests = filtered(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : list(s.seed, "categories")) {
                JsonObject c = e.getAsJsonObject();
                int id = num(c, "id", 0);
                long count = rests.stream().filter(x -> list(x, "categories").contains(new com.google.gson.JsonPrimitive(id)))
                        .count();
                if (count > 0) {
                    out.add(obj("id", id, "title", str(c, "title", ""), "image", s.url(str(c, "image", "")),
                            "position", num(c, "position", 0), "count", count, "selected", false));
                }
            }
            return Resp.json(obj("status", "success", "result", out));
        });
        s.on("GET", "/fast-hermes/v1/categories/count", r -> Resp.json(obj("count", filtered(r).size())));

        // Collections
        s.on("GET", "/collection/v1/collections/", r -> {
            s.auth.optionalUser(r);
            String value = r.q("value", "main");
            List<JsonObject> cols = new ArrayList<>();
            for (JsonElement e : list(s.seed, "collections")) {
                JsonObject c = e.getAsJsonObject();
                if (list(c, "placements").contains(new com.google.gson.JsonPrimitive(value))
                        && !contentOf(c, r).isEmpty()) {
                    cols.add(collectionJson(c));
                }
            }
            return Resp.json(page(cols, r.qi("page", 1), r.qi("limit", 20)));
        });
        s.on("GET", "/collection/v1/collections/{slug}/", r -> {
            s.auth.optionalUser(r);
            return Resp.json(collectionJson(collection(r.p(1))));
        });
        s.on("GET", "/collection/v1/content/{id}/", r -> {
            JsonObject c = collection(r.p(1));
            JsonObject out = page(contentOf(c, r), r.qi("page", 1), r.qi("limit", 20));
            out.addProperty("id", num(c, "id", 0));
            out.addProperty("slug", str(c, "slug", ""));
            out.addProperty("title", str(c, "title", ""));
            out.addProperty("preset_type_of", str(c, "type_of", "restaurant"));
            return Resp.json(out);
        });

        // Stories
        s.on("GET", "/fast-hermes/v1/stories/", r -> {
            s.auth.optionalUser(r);
            JsonArray stories = new JsonArray();
            for (JsonElement e : list(s.seed, "stories")) {
                stories.add(storyJson(e.getAsJsonObject()));
            }
            return Resp.json(obj("status", "success", "result", obj("total_count", stories.size(), "stories", stories)));
        });
        s.on("GET", "/fast-hermes/v1/stories/{id}/", r -> {
            for (JsonElement e : list(s.seed, "stories")) {
                if (str(e.getAsJsonObject(), "id", "").equals(r.p(1))) {
                    return Resp.json(obj("status", "success", "result", storyJson(e.getAsJsonObject())));
                }
            }
            return Resp.error(404, "detail", "Story not found.");
        });

        // Promotions
        s.on("GET", "/fast-hermes/v1/promotions/", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rest : inArea(r.qd("latitude"), r.qd("longitude"))) {
                for (JsonElement e : activePromotions(rest)) {
                    JsonObject p = e.getAsJsonObject();
                    out.add(obj("id", num(p, "id", 0), "pk", str(p, "pk", ""), "header", str(p, "header", ""),
                            "description", str(p, "description", ""), "image", s.url(str(p, "image", "")),
                            "started_at", str(p, "started_at", ""), "ended_at", str(p, "ended_at", ""),
                            "type_name", str(p, "type_name", "informational"), "promotion_type", child(p, "promotion_type"),
                            "restaurant_id", num(rest, "id", 0),
                            "restaurant", obj("title", str(rest, "title", ""), "restaurant_id", num(rest, "id", 0))));
                }
            }
            JsonObject pg = page(out, r.qi("page", 1), r.qi("limit", 20));
            return Resp.json(obj("status", "success", "result", pg.get("result")));
        });
        s.on("GET", "/fast-hermes/v1/promotions/by_restaurant_id/", r -> {
            JsonObject rest = requireRestaurant(r.q("restaurant_id", ""));
            List<JsonObject> out = new ArrayList<>();
            int pos = 0;
            for (JsonElement e : activePromotions(rest)) {
                JsonObject p = e.getAsJsonObject();
                out.add(obj("title", str(p, "header", ""), "title_short", str(p, "title_short", str(p, "header", "")),
                        "description", str(p, "description", ""), "icon_name", str(p, "icon_name", "discount"),
                        "position", ++pos));
            }
            JsonObject pg = page(out, r.qi("page", 1), r.qi("page_size", 20));
            return Resp.json(obj("result", obj("result", pg.get("result"))));
        });

        // Search over restaurants and dishes
        s.on("GET", "/fast-search/v2/search", r -> {
            String q = r.q("query", "").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> hits = new ArrayList<>();
            if (!q.isEmpty()) {
                for (JsonObject rest : inArea(r.qd("latitude"), r.qd("longitude"))) {
                    boolean restHit = str(rest, "title", "").toLowerCase(Locale.ROOT).contains(q)
                            || list(rest, "categories").asList().stream().anyMatch(c ->
                            str(categoryRef(c.getAsInt()), "title", "").toLowerCase(Locale.ROOT).contains(q));
                    JsonArray foods = new JsonArray();
                    for (JsonElement t : list(rest, "menu")) {
                        for (JsonElement fe : list(t.getAsJsonObject(), "foods")) {
                            JsonObject f = fe.getAsJsonObject();
                            if (!"removed".equals(str(f, "state", "")) && (str(f, "title", "")
                                    .toLowerCase(Locale.ROOT).contains(q) || str(f, "selling_text", "")
                                    .toLowerCase(Locale.ROOT).contains(q))) {
                                foods.add(obj("food_id", num(f, "oid", 0), "title", str(f, "title", ""),
                                        "image", s.url(str(f, "logo", "")), "price", discountedPrice(rest, f),
                                        "state", str(f, "state", "active")));
                            }
                        }
                    }
                    if (restHit || !foods.isEmpty()) {
                        hits.add(obj("restaurant_id", num(rest, "id", 0), "title", str(rest, "title", ""),
                                "logo", s.url(str(rest, "image", "")), "state", str(rest, "state", ""),
                                "rating_rest", dbl(rest, "rating_out_of_five", 0), "review_count",
                                reviewsOf(num(rest, "id", 0)).size(), "will_be_delivered_by",
                                str(rest, "will_be_delivered_by", "VD"), "is_delivery_available",
                                r.qd("latitude") == null || delivers(rest, r.qd("latitude"), r.qd("longitude")),
                                "foods", foods, "delivery", deliveryJson(rest)));
                    }
                }
            }
            return Resp.json(page(hits, r.qi("page", 1), r.qi("size", r.qi("limit", 20))));
        });

        // Upsale: dishes of the restaurant not yet in the cart, most expensive first.
        s.on("POST", "/fast-hermes/v1/suggestions/", r -> {
            JsonObject b = r.json();
            JsonObject rest = restaurant(num(b, "restaurant_id", -1));
            if (rest == null) {
                return Resp.json(new JsonArray());
            }
            Set<Integer> inCart = new HashSet<>();
            list(b, "food_ids").forEach(x -> inCart.add(x.getAsInt()));
            List<JsonObject> candidates = new ArrayList<>();
            for (JsonElement t : list(rest, "menu")) {
                for (JsonElement f : list(t.getAsJsonObject(), "foods")) {
                    JsonObject food = f.getAsJsonObject();
                    if ("active".equals(str(food, "state", "")) && !inCart.contains(num(food, "oid", 0))) {
                        candidates.add(food);
                    }
                }
            }
            candidates.sort(Comparator.comparingInt(f -> -num(f, "price", 0)));
            JsonArray out = new JsonArray();
            candidates.stream().limit(Math.max(num(b, "limit", 5), 0)).forEach(f ->
                    out.add(obj("id", num(f, "oid", 0), "campaign_name", "upsale", "campaign_id", num(b, "target_id", 0))));
            return Resp.json(out);
        });

        // Cart events: extra offers unlocked by the cart's dish sum.
        s.on("POST", "/fast-hermes/v1/cartevent/", r -> {
            s.auth.optionalUser(r);
            JsonArray foods = list(r.json(), "foods");
            JsonObject rest = null;
            int sum = 0;
            Set<String> present = new HashSet<>();
            for (JsonElement e : foods) {
                JsonObject item = e.getAsJsonObject();
                JsonObject[] rf = findFood(str(item, "oid", ""));
                if (rf != null) {
                    rest = rf[0];
                    sum += s.pricing.unitPrice(rf[0], rf[1], item) * Math.max(num(item, "count", 1), 1);
                    present.add(str(item, "oid", ""));
                }
            }
            JsonArray out = new JsonArray();
            if (rest != null) {
                for (JsonElement e : list(rest, "cart_events")) {
                    JsonObject ev = e.getAsJsonObject();
                    if (sum >= num(ev, "min_cart_sum", 0) && !present.contains(str(ev, "food_id", ""))) {
                        JsonObject o = ev.deepCopy();
                        o.remove("min_cart_sum");
                        o.addProperty("image", s.url(str(ev, "image", "")));
                        out.add(o);
                    }
                }
            }
            return Resp.json(obj("result", out));
        });

        // Reviews
        s.on("GET", "/fast-hermes/v1/chips", r -> {
            int rating = r.qi("rating", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : list(s.seed, "chips")) {
                if (rating == 0 || num(e.getAsJsonObject(), "rating", -1) == rating) {
                    out.add(e);
                }
            }
            return Resp.json(obj("status", "success", "result", out));
        });
        s.on("GET", "/fast-hermes/v1/reviews", r -> {
            int restId = requireRestaurantId(r.q("restaurant_id", ""));
            String status = r.q("status", "all").toLowerCase(Locale.ROOT);
            List<JsonObject> all = reviewsOf(restId).stream().filter(x -> switch (status) {
                case "positive", "good" -> num(x, "rating", 0) >= 4;
                case "negative", "bad" -> num(x, "rating", 0) <= 3;
                case "with_text", "with_comment", "text" -> !str(x, "content", "").isBlank();
                default -> true;
            }).collect(Collectors.toList());
            int pageNo = r.qi("page", 1);
            int limit = r.qi("limit", 10);
            JsonObject pg = page(all, pageNo, limit);
            // One body for both callers: the paged "result" shape and the older count/next/results one.
            JsonArray old = new JsonArray();
            pg.getAsJsonArray("result").forEach(e -> {
                JsonObject x = e.getAsJsonObject();
                JsonArray replies = new JsonArray();
                list(x, "review_comments").forEach(c -> replies.add(obj("datetime_created",
                        str(c.getAsJsonObject(), "dt_created", ""), "respondent", str(c.getAsJsonObject(), "username", ""),
                        "text", str(c.getAsJsonObject(), "content", ""))));
                old.add(obj("datetime_created", str(x, "dt_created", ""), "is_approved", true, "rating", num(x, "rating", 0),
                        "reviewreply_set", replies, "text", str(x, "content", ""), "user", str(x, "user_full_name", "")));
            });
            boolean more = pageNo * limit < all.size();
            String base = s.baseUrl() + "/fast-hermes/v1/reviews?restaurant_id=" + restId + "&status=" + status
                    + "&limit=" + limit + "&page=";
            return Resp.json(obj("status", "success", "result", pg, "count", all.size(),
                    "next", more ? base + (pageNo + 1) : null, "previous", pageNo > 1 ? base + (pageNo - 1) : null,
                    "results", old));
        });
        s.on("GET", "/fast-hermes/v1/reviews/rating_info", r -> {
            int restId = requireRestaurantId(r.q("restaurant_id", ""));
            List<JsonObject> all = reviewsOf(restId);
            int[] stars = new int[6];
            all.forEach(x -> stars[Math.max(1, Math.min(5, num(x, "rating", 5)))]++);
            double avg = all.stream().mapToInt(x -> num(x, "rating", 0)).average().orElse(0);
            return Resp.json(obj("status", "success", "result", obj("rating_out_of_five", Math.round(avg * 10) / 10.0,
                    "rating", Math.round(avg * 20), "count", all.size(), "stars", obj("1", stars[1], "2", stars[2],
                            "3", stars[3], "4", stars[4], "5", stars[5]))));
        });
        s.on("GET", "/api/reviews-with-reply/{id}/", r -> {
            s.auth.requireUser(r);
            int id = Integer.parseInt(r.p(1));
            JsonObject x = reviews.stream().filter(v -> num(v, "id", -1) == id).findFirst()
                    .orElseThrow(() -> ApiException.of(404, "detail", "Review not found."));
            JsonArray replies = new JsonArray();
            list(x, "review_comments").forEach(c -> replies.add(obj("datetime_created",
                    str(c.getAsJsonObject(), "dt_created", ""), "respondent", str(c.getAsJsonObject(), "username", ""),
                    "text", str(c.getAsJsonObject(), "content", ""))));
            JsonObject rest = restaurant(num(x, "restaurant_id", 0));
            return Resp.json(obj("id", id, "user", str(x, "user_full_name", ""), "is_approved", true, "rating", num(x, "rating", 0),
                    "text", str(x, "content", ""), "datetime_created", str(x, "dt_created", ""), "order",
                    num(x, "order_id", 0), "restaurant", str(rest, "title", ""), "reviewreply_set", replies));
        });

        // Notifications and references
        s.on("GET", "/fast-hermes/v1/service_notifications/", r -> {
            JsonObject c = cityAt(r.qd("latitude"), r.qd("longitude"));
            JsonArray out = new JsonArray();
            for (JsonElement e : list(s.seed, "service_notifications")) {
                JsonObject n = e.getAsJsonObject();
                if (c != null && list(n, "city_ids").contains(new com.google.gson.JsonPrimitive(num(c, "id", 0)))) {
                    JsonObject o = n.deepCopy();
                    o.remove("city_ids");
                    o.addProperty("background_image", s.url(str(n, "background_image", "")));
                    o.addProperty("icon", s.url(str(n, "icon", "")));
                    out.add(o);
                }
            }
            return Resp.json(obj("status", "success", "result", out));
        });
        s.on("GET", "/fast-hermes/v1/service_notifications/custom/", r -> {
            JsonObject rest = requireRestaurant(r.q("restaurant_id", ""));
            String info = closingInfo(rest);
            return Resp.json(obj("status", "success", "result", obj("info", info)));
        });
        s.on("GET", "/api/charity/active/", r -> Resp.json(child(s.seed, "charity")));
        s.on("GET", "/api/coupons/", r -> {
            return Resp.json(obj("data", arr(s.auth.requireUser(r).coupons)));
        });
        s.on("POST", "/fast-hermes/v1/statistics/restaurant_opening/", r -> {
            String id = str(r.json(), "restaurant_id", "");
            openingStats.merge(id, 1, Integer::sum);
            return Resp.ok();
        });
    }

    private JsonObject cityJson(JsonObject c) {
        JsonObject fee = child(c, "service_fee");
        return obj("id", num(c, "id", 0), "pk", String.valueOf(num(c, "id", 0)), "title", str(c, "title", ""),
                "latitude", dbl(c, "latitude", 0), "longitude", dbl(c, "longitude", 0),
                "service_fee", fee.size() == 0 ? null : fee);
    }

    private JsonObject collection(String idOrSlug) {
        for (JsonElement e : list(s.seed, "collections")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "slug", "").equals(idOrSlug) || str(c, "id", "").equals(idOrSlug)) {
                return c;
            }
        }
        throw ApiException.of(404, "detail", "Collection not found.");
    }

    private JsonObject collectionJson(JsonObject c) {
        return obj("id", num(c, "id", 0), "type_of", str(c, "type_of", "restaurant"), "preset_type_of",
                str(c, "type_of", "restaurant"), "slug", str(c, "slug", ""), "title", str(c, "title", ""),
                "design", str(c, "design", "compilation"), "image", s.url(str(c, "image", "")),
                "seo_description", str(c, "seo_description", ""), "seo_text", str(c, "seo_text", ""));
    }

    /** Items of a collection: restaurants, dishes or nested collections, as listed in the seed. */
    private List<JsonObject> contentOf(JsonObject c, Req r) {
        Double lat = r.qd("latitude");
        Double lon = r.qd("longitude");
        List<JsonObject> out = new ArrayList<>();
        String restFilter = r.q("restaurant_id", "");
        for (JsonElement e : list(c, "items")) {
            switch (str(c, "type_of", "restaurant")) {
                case "restaurant" -> {
                    JsonObject rest = restaurant(e.getAsInt());
                    if (rest != null && (lat == null || delivers(rest, lat, lon))) {
                        out.add(listItem(rest, lat, lon, null));
                    }
                }
                case "food" -> {
                    JsonObject[] rf = findFood(e.getAsString());
                    if (rf != null && (lat == null || delivers(rf[0], lat, lon))
                            && (restFilter.isEmpty() || restFilter.equals(str(rf[0], "id", "")))) {
                        out.add(obj("food_id", num(rf[1], "oid", 0), "restaurant_id", num(rf[0], "id", 0),
                                "state", str(rf[1], "state", ""), "image", s.url(str(rf[1], "logo", "")),
                                "price", num(rf[1], "price", 0), "price_with_promotion", discountedPrice(rf[0], rf[1]),
                                "title", str(rf[1], "title", ""), "is_delivery_available", active(rf[0]),
                                "restaurant_title", str(rf[0], "title", ""), "restaurant_logo",
                                s.url(str(rf[0], "image", "")), "description", str(rf[1], "selling_text", "")));
                    }
                }
                default -> out.add(collectionJson(collection(e.getAsString())));
            }
        }
        return out;
    }

    private JsonObject storyJson(JsonObject st) {
        JsonObject o = st.deepCopy();
        o.addProperty("cover", s.url(str(st, "cover", "")));
        JsonArray slides = new JsonArray();
        for (JsonElement e : list(st, "slide")) {
            JsonObject sl = e.getAsJsonObject().deepCopy();
            sl.addProperty("image", s.url(str(sl, "image", "")));
            slides.add(sl);
        }
        o.add("slide", slides);
        return o;
    }

    /** A notice when the restaurant closes within the next hour by its schedule, else null. */
    private String closingInfo(JsonObject rest) {
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement e : list(rest, "schedule")) {
            JsonObject end = child(e.getAsJsonObject(), "ended_at");
            LocalDateTime close = now.withHour(num(end, "hour", 23) % 24).withMinute(num(end, "minute", 0));
            long minutes = java.time.Duration.between(now, close).toMinutes();
            if (minutes >= 0 && minutes <= 60) {
                return String.format("The restaurant closes at %02d:%02d", close.getHour(), close.getMinute());
            }
        }
        return null;
    }
}
