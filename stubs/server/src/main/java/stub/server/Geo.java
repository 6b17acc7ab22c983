/*
 * Stand-in back end, geo service: address suggestions, geocoding and reverse geocoding over the
 * street list seeded in seed.json. A seeded street has a start point and a step per house number,
 * so house N of a street lies at start + N * step.
 */
package stub.server;

import static stub.server.StubServer.dbl;
import static stub.server.StubServer.list;
import static stub.server.StubServer.num;
import static stub.server.StubServer.obj;
import static stub.server.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.server.StubServer.Resp;

/**
 * search() takes a trailing house number off the lowercased text, with at most one letter after
 * it. It keeps the other words longer than one character and matches streets whose name, city,
 * district and country text contains every one of them. A text that is only a number such as "10"
 * is left with no words and matches nothing. With a number, it returns that house if it lies
 * within 1..max_house. Without one, it samples houses at a stride of max_house/5, so 100 gives 1,
 * 21, 41, 61 and 81. nearest() checks every house and keeps the closest one under 0.5 km, so
 * reverse geocoding returns empty data farther away.
 */
final class Geo {

    /** The country of every seeded city; the app names it first in its queries. */
    private static final String COUNTRY = "Казахстан";

    private static final Pattern HOUSE = Pattern.compile("(\\d+)\\s*[a-zA-Zа-яА-Я]?\\s*$");

    /** A resolved address: street, house number and position. */
    private record Place(JsonObject street, int house, double lat, double lon) {
    }

    private final StubServer s;

    Geo(StubServer s) {
        this.s = s;
    }

    private Place place(JsonObject street, int house) {
        return new Place(street, house, dbl(street, "latitude", 0) + dbl(street, "step_lat", 0) * house,
                dbl(street, "longitude", 0) + dbl(street, "step_lon", 0) * house);
    }

    private String cityTitle(JsonObject street) {
        return str(s.listing.city(num(street, "city_id", 0)), "title", "");
    }

    /** Places matching free text such as "abay 10" or "Almaty, Abay avenue 10", best matches first. */
    List<Place> search(String text, int limit) {
        String q = text == null ? "" : text.toLowerCase(Locale.ROOT).trim();
        List<Place> out = new ArrayList<>();
        if (q.isEmpty()) {
            return out;
        }
        Matcher m = HOUSE.matcher(q);
        Integer house = null;
        if (m.find()) {
            house = Integer.parseInt(m.group(1));
            q = q.substring(0, m.start()).trim();
        }
        List<String> words = new ArrayList<>();
        for (String w : q.split("[\\s,.]+")) {
            if (w.length() > 1) {
                words.add(w);
            }
        }
        for (JsonElement e : list(s.seed, "streets")) {
            JsonObject st = e.getAsJsonObject();
            String hay = (str(st, "name", "") + " " + cityTitle(st) + " " + str(st, "district", "") + " " + COUNTRY).toLowerCase(Locale.ROOT);
            if (!words.isEmpty() && words.stream().allMatch(hay::contains)) {
                int max = num(st, "max_house", 100);
                if (house != null) {
                    if (house >= 1 && house <= max) {
                        out.add(place(st, house));
                    }
                } else {
                    for (int h = 1; h <= max && out.size() < limit; h += Math.max(max / 5, 1)) {
                        out.add(place(st, h));
                    }
                }
            }
            if (out.size() >= limit) {
                break;
            }
        }
        return out.subList(0, Math.min(out.size(), limit));
    }

    /** The seeded house nearest to the point, if one is within 500 m. */
    Place nearest(double lat, double lon) {
        Place best = null;
        double bestKm = 0.5;
        for (JsonElement e : list(s.seed, "streets")) {
            JsonObject st = e.getAsJsonObject();
            for (int h = 1; h <= num(st, "max_house", 100); h++) {
                Place p = place(st, h);
                double d = StubServer.distanceKm(lat, lon, p.lat, p.lon);
                if (d < bestKm) {
                    bestKm = d;
                    best = p;
                }
            }
        }
        return best;
    }

    private JsonObject location(Place p) {
        return obj("location", obj("lat", p.lat, "long", p.lon));
    }

    private JsonObject geocoded(Place p) {
        return obj("address", obj("building", String.valueOf(p.house), "city", cityTitle(p.street),
                "district", str(p.street, "district", ""), "street", str(p.street, "name", "")), "geometry", location(p));
    }

    void routes() {
        s.on("GET", "/v1/suggestions/", r -> {
            JsonArray data = new JsonArray();
            for (Place p : search(r.q("address"), r.qi("limit", 30))) {
                data.add(obj("title", str(p.street, "name", "") + ", " + p.house, "subtitle", cityTitle(p.street),
                        "geometry", location(p)));
            }
            return Resp.json(obj("data", data));
        });
        s.on("GET", "/v1/geocode/", r -> {
            JsonArray data = new JsonArray();
            search(r.q("address"), 10).forEach(p -> data.add(geocoded(p)));
            return Resp.json(obj("data", data));
        });
        s.on("GET", "/v1/reverse-geocode/", r -> {
            JsonArray data = new JsonArray();
            Double lat = r.qd("lat");
            Double lon = r.qd("long");
            Place p = lat == null || lon == null ? null : nearest(lat, lon);
            if (p != null) {
                data.add(geocoded(p));
            }
            return Resp.json(obj("data", data));
        });
        // Older suggestion path used by the legacy address search.
        s.on("GET", "/suggest-geo", r -> {
            JsonArray results = new JsonArray();
            for (Place p : search(r.q("part"), 10)) {
                results.add(obj("name", str(p.street, "name", "") + ", " + p.house, "type", "house",
                        "desc", cityTitle(p.street), "lat", p.lat, "lon", p.lon));
            }
            return Resp.json(obj("part", r.q("part", ""), "results", results));
        });
    }
}
