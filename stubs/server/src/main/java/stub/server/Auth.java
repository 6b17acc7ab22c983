/*
 * Stand-in back end, auth service: SMS codes issued and checked here (never sent anywhere; the code
 * is logged and readable through StubServer.lastSmsCode), tokens and their refresh, the web
 * login's page and its authorization codes, the user profile and everything kept per user: addresses, saved cards, favourites, bonuses, bound
 * promocodes, devices, freezing. Also the stormy2 gate dispatcher for cards, signatures and
 * promocodes, and the card binding of the Ioka save-card form (checked like the card gateway).
 */
package stub.server;

import static stub.server.StubServer.arr;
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

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import stub.server.StubServer.ApiException;
import stub.server.StubServer.Req;
import stub.server.StubServer.Resp;

/**
 * Everything lives in memory: the constructor builds users from the seed, and the routes and
 * package-visible helpers share these maps. Nothing is written out, so all state is lost with the
 * instance. The helpers are requireUser, addCard, checkPromo, markPromoUsed, addBonus and
 * cardFromCryptogram.
 */
final class Auth {

    /**
     * One account, keyed in usersByPhone by its phone's digits. The id comes from the ids counter,
     * and accountId is a random UUID fixed at creation. The lists are copy-on-write, so a route
     * can iterate one while another request adds to it.
     */
    static final class User {
        final int id;
        final String phone;
        final String accountId = UUID.randomUUID().toString();
        String firstName = "";
        String lastName = "";
        String email = "";
        String language = "ru";
        /**
         * Whole units; addBonus moves it, and profile sends it out as text.
         */
        int balance;
        /**
         * Set by freeze2 and cleared by unfreeze; while it is true, optionalUser answers 403 for
         * the user's session tokens.
         */
        boolean frozen;
        /**
         * Null until the accept or decline route runs, and returned as it stands in
         * is_agreement_accepted, so null means neither route has run yet.
         */
        Boolean freedomAccepted;
        /**
         * The only card provider the seed names for this user, or null; stormy2/available then
         * hides the other card providers.
         */
        String cardProvider;
        final List<JsonObject> addresses = new CopyOnWriteArrayList<>();
        final List<JsonObject> cards = new CopyOnWriteArrayList<>();
        /**
         * The LinkedHashSet keeps restaurant ids in bind order and drops duplicates, so binding
         * twice keeps a single entry.
         */
        final Set<Integer> favourites = Collections.synchronizedSet(new LinkedHashSet<>());
        final List<JsonObject> bonusHistory = new CopyOnWriteArrayList<>();
        final List<JsonObject> promocodes = new CopyOnWriteArrayList<>();
        final List<JsonObject> coupons = new CopyOnWriteArrayList<>();
        final List<JsonObject> devices = new CopyOnWriteArrayList<>();
        /**
         * Order codes the user has already answered the review prompt for, kept as the posted
         * text.
         */
        final Set<String> appReviews = ConcurrentHashMap.newKeySet();
        /**
         * Holds restaurant_id and cart (the text as sent), or null when no cart is kept.
         */
        JsonObject cart;

        User(int id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    /**
     * An issued SMS code: the phone's digits, the four-digit code and its expiry in epoch
     * milliseconds.
     */
    private record Code(String phone, String code, long expires) {
    }

    /**
     * 5 × 60,000 = 300,000 ms, added to the issue time.
     */
    private static final long CODE_TTL_MS = 5 * 60_000;
    /** The fields of an address the API defines (besides its id); anything else posted is not kept. */
    private static final List<String> ADDRESS_FIELDS = List.of("title", "city", "street", "building", "apartment",
            "entrance", "floor", "door_code", "latitude", "longitude", "comment");
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * The server whose seed, listing, orders and route table this class uses.
     */
    private final StubServer s;
    private final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    /**
     * Session tokens from issueToken; most routes look up their Authorization header here.
     */
    private final Map<String, User> tokens = new ConcurrentHashMap<>();
    /**
     * "acc_" tokens, which the choco login route swaps for a session token and which the freeze
     * and authorization-code routes also accept.
     */
    private final Map<String, User> accessTokens = new ConcurrentHashMap<>();
    /**
     * "ref_" tokens; each is removed when it is redeemed, so a refresh token works once.
     */
    private final Map<String, User> refreshTokens = new ConcurrentHashMap<>();
    /**
     * One-time authorization codes, removed when the oauth2 tokens route or the choco token route
     * redeems them.
     */
    private final Map<String, User> authCodes = new ConcurrentHashMap<>();
    /**
     * Tokens handed out by start_card_saving; the bindings route accepts a card only with one of
     * them.
     */
    private final Map<String, User> cardSavingTokens = new ConcurrentHashMap<>();
    /** Ids (and tokens) of the seeded cards whose issuer asks for 3-D Secure ("secure3d" in the seed). */
    final Set<String> secure3dCards = ConcurrentHashMap.newKeySet();
    /**
     * Issued codes keyed by the hash of the request that asked for them; checkCode removes an
     * entry once it matches.
     */
    private final Map<String, Code> codesByHash = new ConcurrentHashMap<>();
    /**
     * The last code per phone, kept after use so that lastSmsCode can still read it.
     */
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    /**
     * Counters hand out values with incrementAndGet, so the first user gets 1001, the first
     * address 501 and the first bound promocode 901.
     */
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final AtomicInteger addressIds = new AtomicInteger(500);
    private final AtomicInteger promoIds = new AtomicInteger(900);

    Auth(StubServer s) {
        this.s = s;
        // Seed entries with the same phone digits merge into one account through user(). The later
        // entry overwrites the scalar fields, and its lists are appended.
        for (JsonElement e : list(s.seed, "users")) {
            JsonObject u = e.getAsJsonObject();
            User user = user(str(u, "phone", ""));
            user.firstName = str(u, "first_name", "");
            user.email = str(u, "email", "");
            user.balance = num(u, "balance", 0);
            user.cardProvider = str(u, "card_provider", null);
            for (JsonElement a : list(u, "addresses")) {
                // Copied so that the stored address, which gains an id and later PATCH edits,
                // leaves the seed untouched.
                JsonObject addr = a.getAsJsonObject().deepCopy();
                addr.addProperty("id", addressIds.incrementAndGet());
                user.addresses.add(addr);
            }
            for (JsonElement c : list(u, "cards")) {
                JsonObject card = c.getAsJsonObject();
                // Seed cards go through addCard like any other card, so they get a fresh random
                // id, masking and a valid flag.
                JsonObject added = addCard(user, str(card, "provider", "IOKA"), str(card, "number", ""),
                        str(card, "expiry", ""), str(card, "holder", ""));
                if (bool(card, "secure3d", false)) {
                    // Both the id and the Token go into the set, since findCard lets a card be
                    // named by either.
                    secure3dCards.addAll(List.of(str(added, "id", ""), str(added, "Token", "")));
                }
            }
            for (JsonElement b : list(u, "bonus_history")) {
                user.bonusHistory.add(b.getAsJsonObject().deepCopy());
            }
            for (JsonElement c : list(u, "coupons")) {
                user.coupons.add(c.getAsJsonObject().deepCopy());
            }
        }
    }

    // ---------------------------------------------------------------- users and tokens

    static String digits(String phone) {
        // Removes every non-digit, so "+", spaces, brackets and dashes vanish; null gives an empty
        // string.
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    User user(String phone) {
        // Creates the account the first time a phone is seen, so any phone that passes the code
        // check gets an account. computeIfAbsent makes two simultaneous first logins of one phone
        // create a single user.
        return usersByPhone.computeIfAbsent(digits(phone), p -> new User(ids.incrementAndGet(), p));
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        // Two hex characters per byte, so randomHex(20) gives 40 characters.
        return HexFormat.of().formatHex(b);
    }

    private String issueToken(User u) {
        // Stays mapped to the user until account/token exchanges it for a new one.
        String t = randomHex(20);
        tokens.put(t, u);
        return t;
    }

    static String bare(String header) {
        if (header == null) {
            return "";
        }
        String h = header.trim();
        // Each prefix is tried in turn on what is left, ignoring case. So "bearer abc" gives
        // "abc", and "Token Bearer abc" also gives "abc".
        for (String prefix : new String[]{"Token ", "Bearer ", "JWT ", "Basic "}) {
            if (h.regionMatches(true, 0, prefix, 0, prefix.length())) {
                h = h.substring(prefix.length()).trim();
            }
        }
        // A header carrying the literal text null counts as no token at all.
        return h.equals("null") ? "" : h;
    }

    /** The user of the request's token, or null for a request without one; an unknown token is a 401. */
    User optionalUser(Req r) {
        String t = bare(r.header("Authorization"));
        if (t.isEmpty()) {
            return null;
        }
        // Only session tokens count here, so an "acc_" token sent in the header is unknown and
        // gives 401.
        User u = tokens.get(t);
        if (u == null) {
            throw ApiException.of(401, "detail", "Invalid token.");
        }
        // Checked after the lookup, so a frozen user's valid token gets 403 with left_days rather
        // than 401.
        if (u.frozen) {
            throw new ApiException(Resp.json(403, obj("detail", "User account is frozen.", "left_days", "30")));
        }
        return u;
    }

    /** The user of the request's token; a missing or unknown token is a 401. */
    User requireUser(Req r) {
        User u = optionalUser(r);
        if (u == null) {
            throw ApiException.of(401, "detail", "Authentication credentials were not provided.");
        }
        return u;
    }

    String lastSmsCode(String phone) {
        // The last code issued for those digits, whether or not it has been used; null if none was
        // ever issued.
        return lastCodes.get(digits(phone));
    }

    private String issueCode(String phone, String hash) {
        // Drawn uniformly from 0 to 9999 and zero-padded, so 42 becomes "0042".
        String code = String.format("%04d", RANDOM.nextInt(10_000));
        // A later code for the same hash replaces this one, while codes under other hashes of the
        // same phone stay valid until they expire.
        codesByHash.put(hash, new Code(digits(phone), code, System.currentTimeMillis() + CODE_TTL_MS));
        lastCodes.put(digits(phone), code);
        System.out.println("[stub-server] SMS code for +" + digits(phone) + ": " + code);
        return code;
    }

    /** Checks a code against its request hash (or, without a hash, the phone's last code) and uses it up. */
    private String checkCode(String hash, String phone, String code) {
        // A null or empty hash, or one never issued, falls through to the phone.
        Code c = hash == null || hash.isEmpty() ? null : codesByHash.get(hash);
        if (c == null && phone != null && !phone.isEmpty()) {
            // With one TTL for all codes, the latest expiry marks the code issued last. Example:
            // codes issued at t and t+60 s for one phone; the second is chosen, and the first can
            // then match only through its own hash.
            c = codesByHash.values().stream().filter(x -> x.phone.equals(digits(phone)))
                    .max((a, b) -> Long.compare(a.expires, b.expires)).orElse(null);
        }
        // A wrong or expired code is not removed, so the caller may retry until the code expires;
        // the sent code is trimmed before comparing.
        if (c == null || c.expires < System.currentTimeMillis() || !c.code.equals(code == null ? "" : code.trim())) {
            return null;
        }
        // Records compare by value, so this removes the matched entry through the map's values
        // view, making the code single-use.
        codesByHash.values().remove(c);
        // The stored phone is returned, not the one sent, so a hash match logs in the phone the
        // code was issued for.
        return c.phone;
    }

    private JsonObject verifiedPhone(User u) {
        // Only the session token is stored; verified_phone_token is random and kept nowhere.
        return obj("token", issueToken(u), "verified_phone_token", randomHex(16), "choco_account_id", u.accountId);
    }

    private JsonObject chocoToken(User u) {
        String access = "acc_" + randomHex(16);
        String refresh = "ref_" + randomHex(16);
        accessTokens.put(access, u);
        refreshTokens.put(refresh, u);
        // Each call adds a fresh access and refresh pair for the user without removing the user's
        // earlier access tokens.
        return obj("access_token", access, "refresh_token", refresh, "token_type", "bearer", "expires_in", 3600);
    }

    JsonObject profile(User u) {
        // balance goes out as text, and username and phone both put "+" before the stored digits;
        // user_id and id carry the same number.
        return obj("user_id", u.id, "id", u.id, "username", "+" + u.phone, "balance", String.valueOf(u.balance),
                "phone", "+" + u.phone, "email", u.email, "first_name", u.firstName, "last_name", u.lastName,
                "choco_account_id", u.accountId, "language", u.language);
    }

    void addBonus(User u, int amount, String title) {
        // A zero amount changes neither the balance nor the history.
        if (amount == 0) {
            return;
        }
        // Negative amounts spend: addBonus(u, -150, t) lowers the balance by 150 and records "150"
        // with is_spent true.
        u.balance += amount;
        LocalDateTime now = LocalDateTime.now();
        // Inserted at index 0, so balance-history lists the newest entry first; date and time come
        // from the server's local clock.
        u.bonusHistory.add(0, obj("title", title, "date", now.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")),
                "time", now.format(DateTimeFormatter.ofPattern("HH:mm")), "amount", String.valueOf(Math.abs(amount)),
                "is_spent", amount < 0));
    }

    // ---------------------------------------------------------------- cards

    static boolean luhn(String number) {
        // Works on digits only, so spaces and dashes in the number are ignored; fewer than twelve
        // digits fails outright.
        String d = digits(number);
        if (d.length() < 12) {
            return false;
        }
        int sum = 0;
        // Counting from the rightmost digit, every second digit is doubled and 9 is taken off
        // results over 9 (7 gives 14, then 5). Example: 4242424242424242 reversed keeps each 2 and
        // turns each 4 into 8. The eight pairs of 10 sum to 80, which ends in 0, so the number
        // passes.
        for (int i = 0; i < d.length(); i++) {
            int n = d.charAt(d.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                n = n * 2 > 9 ? n * 2 - 9 : n * 2;
            }
            sum += n;
        }
        return sum % 10 == 0;
    }

    /** True when "MM/YY" (or "MM/YYYY") lies in the past or cannot be read. */
    static boolean expired(String expiry) {
        // Any parse failure counts as expired and lands in the catch: null, a missing slash, a
        // non-number, or month 13 making LocalDate.of throw.
        try {
            String[] p = expiry.split("/");
            int month = Integer.parseInt(p[0].trim());
            int year = Integer.parseInt(p[1].trim());
            // A two-digit year YY becomes 2000 + YY (27 gives 2027); a four-digit year is kept.
            year = year < 100 ? 2000 + year : year;
            // The card stays valid through the last day of its month: the first of the month, plus
            // one month, minus one day.
            LocalDate lastDay = LocalDate.of(year, month, 1).plusMonths(1).minusDays(1);
            return lastDay.isBefore(LocalDate.now());
        } catch (RuntimeException e) {
            return true;
        }
    }

    static String customerId(User u) {
        // The customer id that the save-card flow checks; user 1001 gives "cus_1001".
        return "cus_" + u.id;
    }

    static String paymentSystem(String number) {
        String d = digits(number);
        // Visa for a leading 4; MASTERCARD for 51–55 or 22–27; anything else is UNKNOWN. So
        // "2221…" is MASTERCARD and "2100…" is UNKNOWN.
        return d.startsWith("4") ? "Visa" : d.matches("^(5[1-5]|2[2-7]).*") ? "MASTERCARD" : "UNKNOWN";
    }

    /**
     * Stores the card at the end of the user's list and returns it. The number needs at least six
     * digits, or the substrings throw; cardFromCryptogram and the bindings route check for twelve
     * first.
     */
    JsonObject addCard(User u, String provider, String number, String expiry, String holder) {
        String d = digits(number);
        String id = "card_" + randomHex(6);
        // Without a slash the split has one part, and ExpiryMonth and ExpiryYear are both empty.
        String[] exp = expiry.split("/");
        // The first six and last four digits around six stars: 4242424242424242 gives
        // 424242******4242.
        String masked = d.substring(0, 6) + "******" + d.substring(d.length() - 4);
        // The id is repeated as Id, and Token is "tok_" plus the id, so findCard accepts either
        // form. valid is only recorded: a card failing Luhn or expiry is still stored.
        JsonObject card = obj("id", id, "Id", id, "Token", "tok_" + id, "provider", provider, "status", "ACTIVE",
                "holder", holder, "pan_masked", masked, "cvc_required", false, "customer_id", customerId(u),
                "expiry_date", expiry, "created_at", LocalDateTime.now().toString(), "payment_system", paymentSystem(d),
                "CardLastFour", d.substring(d.length() - 4), "CardFirstSix", d.substring(0, 6), "Number", masked,
                "ExpiryMonth", exp.length > 1 ? exp[0] : "", "ExpiryYear", exp.length > 1 ? exp[1] : "",
                "valid", luhn(d) && !expired(expiry));
        u.cards.add(card);
        return card;
    }

    /** The card gateway's notice of a card it saved for a customer; the app names its user id as customer. */
    void gatewayCardSaved(String customerId, String pan, String expiry, String holder) {
        // Compares the customer id with each user's numeric id as text; when no user matches,
        // nothing is stored.
        usersByPhone.values().stream().filter(u -> String.valueOf(u.id).equals(customerId)).findFirst()
                .ifPresent(u -> addCard(u, "LANRALIA", pan, expiry, holder));
    }

    JsonObject findCard(User u, String cardId) {
        // Accepts either the id or the Token and returns the first match in insertion order, or
        // null.
        return u.cards.stream().filter(c -> cardId.equals(str(c, "id", "")) || cardId.equals(str(c, "Token", "")))
                .findFirst().orElse(null);
    }

    JsonObject anyCard(String cardId) {
        // Searches every user's cards, so a card is found without knowing its owner; null if no
        // user has it.
        return usersByPhone.values().stream().map(u -> findCard(u, cardId)).filter(c -> c != null).findFirst().orElse(null);
    }

    void removeCard(String cardId) {
        // Matches on the id form only, unlike findCard, and removes the card from whichever user
        // holds it.
        usersByPhone.values().forEach(u -> u.cards.removeIf(c -> cardId.equals(str(c, "id", ""))));
    }

    // ---------------------------------------------------------------- promocodes

    JsonObject campaign(String code) {
        // Scans the seed on every call; the input is trimmed and case is ignored, so " spring "
        // finds SPRING.
        for (JsonElement e : list(s.seed, "promocodes")) {
            if (str(e.getAsJsonObject(), "code", "").equalsIgnoreCase(code.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's bound promocode entry for a code, or null. */
    JsonObject boundPromo(User u, String code) {
        // Uses the same matching as campaign, but over the user's bound entries.
        return u.promocodes.stream().filter(p -> str(p, "code", "").equalsIgnoreCase(code.trim())).findFirst().orElse(null);
    }

    /**
     * Checks that a code may be used by the user on this order; returns the campaign or throws a 400
     * carrying error_message.
     */
    JsonObject checkPromo(User u, String code, int cityId, int restaurantId, int orderAmount) {
        // The checks run in this order, and the first one that fails decides the message.
        JsonObject c = campaign(code);
        if (c == null) {
            throw ApiException.of(400, "error_message", "Promocode not found");
        }
        JsonObject bound = boundPromo(u, code);
        // A code never bound passes this check; a bound one must still be CREATED, so after
        // markPromoUsed sets USED it fails here.
        if (bound != null && !"CREATED".equals(str(bound, "status", ""))) {
            throw ApiException.of(400, "error_message", "Promocode has already been used");
        }
        // Only the first ten characters are read as an ISO date, so a timestamp works too. The
        // code stays usable on its expiration day itself. A campaign without expiration_date gets
        // a default far in the future.
        if (LocalDate.parse(str(c, "expiration_date", "2100-01-01").substring(0, 10)).isBefore(LocalDate.now())) {
            throw ApiException.of(400, "error_message", "Promocode has expired");
        }
        JsonArray cities = list(c, "city_ids");
        // A city id of 0 or an empty city_ids list skips the check. Gson compares integral
        // primitives by value, so seed ids must be JSON numbers: "3" as text would not match 3.
        if (cityId > 0 && !cities.isEmpty() && !cities.contains(new com.google.gson.JsonPrimitive(cityId))) {
            throw ApiException.of(400, "error_message", "Promocode is not valid in this city");
        }
        JsonArray rests = list(c, "restaurant_ids");
        // The same rule as for cities: restaurant id 0 or an empty list skips it.
        if (restaurantId > 0 && !rests.isEmpty() && !rests.contains(new com.google.gson.JsonPrimitive(restaurantId))) {
            throw ApiException.of(400, "error_message", "Promocode is not valid for this restaurant");
        }
        int min = num(c, "min_order_amount", 0);
        // Example: with min_order_amount 2000, an order of 1500 gets "Minimum order amount for
        // this promocode is 2000"; an order of exactly 2000 passes.
        if (orderAmount < min) {
            throw ApiException.of(400, "error_message", "Minimum order amount for this promocode is " + min);
        }
        return c;
    }

    /**
     * Binds the code first when needed, so a code used without ever being bound still appears in
     * the user's list as USED.
     */
    void markPromoUsed(User u, String code) {
        JsonObject bound = boundPromo(u, code);
        if (bound == null) {
            bound = bindPromo(u, code);
        }
        bound.addProperty("status", "USED");
    }

    /**
     * Reads campaign(code) without checking it, so the caller must have found the campaign first,
     * as the bind gate method does.
     */
    private JsonObject bindPromo(User u, String code) {
        JsonObject c = campaign(code);
        JsonArray cities = new JsonArray();
        for (JsonElement id : list(c, "city_ids")) {
            // City and restaurant titles are copied from the listing at bind time.
            JsonObject city = s.listing.city(id.getAsInt());
            cities.add(obj("city_id", id.getAsInt(), "city_title", str(city, "title", ""), "id", id.getAsInt()));
        }
        JsonArray rests = new JsonArray();
        for (JsonElement id : list(c, "restaurant_ids")) {
            JsonObject r = s.listing.restaurant(id.getAsInt());
            rests.add(obj("restaurant_id", id.getAsInt(), "restaurant_title", str(r, "title", ""), "id", id.getAsInt()));
        }
        // Copies the campaign's terms into the entry, so later reads of the bound entry do not
        // consult the seed.
        JsonObject campaign = obj("expiration_date", str(c, "expiration_date", ""), "id", num(c, "id", 0),
                "campaign_id", num(c, "id", 0), "cities", cities, "restaurants", rests,
                "discount_amount", num(c, "discount_amount", 0), "discount_type", str(c, "discount_type", "FIXED"),
                "starting_date", str(c, "starting_date", ""), "status", "ACTIVE", "title", str(c, "title", ""),
                "min_order_amount", num(c, "min_order_amount", 0), "total_promocodes_count", 1);
        int id = promoIds.incrementAndGet();
        // One counter value serves as both id and promocode_id; the status starts as CREATED,
        // which checkPromo requires.
        JsonObject promo = obj("campaign", campaign, "id", id, "promocode_id", id, "status", "CREATED",
                "code", str(c, "code", ""), "username", "+" + u.phone);
        u.promocodes.add(promo);
        return promo;
    }

    // ---------------------------------------------------------------- routes

    void routes() {
        // Old flow: code by form, then phone + code + hash for a token.
        s.on("POST", "/user/v2/code", r -> {
            // login wins over phone when the body has it; either one is reduced to digits.
            String phone = digits(r.json().has("login") ? str(r.json(), "login", "") : str(r.json(), "phone", ""));
            // Fewer than ten digits is refused before any code is issued.
            if (phone.length() < 10) {
                return Resp.json(400, obj("status", "error", "message", "Invalid phone number", "phone",
                        arr(List.of("Invalid phone number"))));
            }
            // The hash returned to the app keys the code, and /api/v2/tokens/ expects it back.
            String hash = UUID.randomUUID().toString();
            issueCode(phone, hash);
            return Resp.json(obj("status", "success", "message", null, "data", obj("hash", hash)));
        });
        s.on("POST", "/api/v2/tokens/", r -> {
            JsonObject b = r.json();
            // Looks up by hash first, and by phone when the hash is missing or unknown.
            String phone = checkCode(str(b, "hash", ""), str(b, "phone", ""), str(b, "code", ""));
            if (phone == null) {
                return Resp.error(400, "code", "Invalid or expired confirmation code");
            }
            // A phone's first login creates its account here.
            return Resp.json(verifiedPhone(user(phone)));
        });
        // New flow: JSON:API code request, code + hash for access/refresh tokens, then app login.
        s.on("GET", "/api/v3/user/captcha/", r ->
                Resp.json(obj("data", obj("type", "captcha", "attributes", obj("site_key", "stand-in-site-key", "enabled", true)))));
        s.on("POST", "/api/v3/user/code/", r -> {
            JsonObject data = child(r.json(), "data");
            // The phone sits at data.attributes.login in the JSON:API body.
            String phone = digits(str(child(data, "attributes"), "login", ""));
            if (phone.length() < 10) {
                return Resp.json(422, obj("errors", arr(List.of(obj("status", "422", "code", "invalid_login",
                        "title", "Invalid phone number", "detail", "Invalid phone number")))));
            }
            // The client's data.id becomes the hash. Without one, a random hash is used that
            // nobody sees, so only checkCode's phone fallback can match that code.
            issueCode(phone, str(data, "id", UUID.randomUUID().toString()));
            return Resp.noContent();
        });
        s.on("POST", "/api/v2/oauth2/tokens/", r -> {
            JsonObject b = r.json();
            // The old refresh token is removed as it is read, so reusing it gives 401; a fresh
            // pair is issued in its place.
            if ("refresh_token".equals(str(b, "grant_type", ""))) {
                User u = refreshTokens.remove(str(b, "refresh_token", ""));
                return u == null ? jsonApiError(401, "Invalid refresh token") : Resp.json(chocoToken(u));
            }
            // Authorization codes come from the web login or from authorizationCodesByToken, and
            // each is good once.
            if ("authorization_code".equals(str(b, "grant_type", ""))) {
                User u = authCodes.remove(str(b, "code", ""));
                return u == null ? jsonApiError(400, "Invalid authorization code") : Resp.json(chocoToken(u));
            }
            // Any other grant_type is an SMS-code login by hash, with login as the fallback phone.
            String phone = checkCode(str(b, "hash", ""), str(b, "login", ""), str(b, "code", ""));
            return phone == null ? jsonApiError(400, "Invalid or expired confirmation code")
                    : Resp.json(chocoToken(user(phone)));
        });
        // The web login's page: the phone, then the SMS code sent to it; the right code redirects to
        // redirect_uri with an authorization code for /api/v2/oauth2/tokens/.
        s.on("GET", "/oauth/login", r -> Resp.html(loginPage(r.q("redirect_uri", ""), null, null)));
        // One handler serves both steps: a form without a code field asks for a code, and a form
        // with it checks the code.
        s.on("POST", "/oauth/login", r -> {
            Map<String, String> f = r.form();
            String phone = digits(f.get("login"));
            String redirect = f.getOrDefault("redirect_uri", "");
            if (phone.length() < 10) {
                return Resp.html(loginPage(redirect, null, "Invalid phone number"));
            }
            // The hash is random and never shown, so the later check finds this code through the
            // phone.
            if (!f.containsKey("code")) {
                issueCode(phone, UUID.randomUUID().toString());
                return Resp.html(loginPage(redirect, phone, null));
            }
            // The empty hash sends checkCode straight to the phone's newest code.
            String checked = checkCode("", phone, f.get("code"));
            if (checked == null) {
                return Resp.html(loginPage(redirect, phone, "Invalid or expired confirmation code"));
            }
            // 24 hex characters, redeemable once at the oauth2 tokens route.
            String code = randomHex(12);
            authCodes.put(code, user(checked));
            Resp found = new Resp(302, "text/html; charset=utf-8", new byte[0]);
            // Appends with & when redirect_uri already has a query, and with ? otherwise.
            found.headers.put("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code);
            return found;
        });
        s.on("POST", "/api/v2/choco/login/", r -> {
            // The access token is read from the body and not consumed, so it can be exchanged
            // again.
            User u = accessTokens.get(str(r.json(), "access_token", ""));
            if (u == null) {
                return Resp.error(401, "detail", "Invalid access token.");
            }
            // A frozen user still gets a token: the profile answers 403 with left_days, and the
            // app offers restoration from there.
            return Resp.json(verifiedPhone(u));
        });
        s.on("POST", "/api/v1/oauth2/authorizationCodesByToken", r -> {
            String t = bare(r.header("Authorization"));
            // Access tokens are tried first, then session tokens, so either kind works here.
            User u = accessTokens.containsKey(t) ? accessTokens.get(t) : tokens.get(t);
            if (u == null) {
                return jsonApiError(401, "Invalid token");
            }
            String code = randomHex(12);
            authCodes.put(code, u);
            // state is echoed back from the query string.
            return Resp.json(obj("data", obj("type", "authorization_code", "attributes",
                    obj("code", code, "state", r.q("state")))));
        });
        s.on("POST", "/api/v2/choco/token/", r -> {
            User u = requireUser(r);
            String code = str(r.json(), "code", "");
            // The code is optional: an empty one is skipped, while a sent one must be unused and
            // is consumed.
            if (!code.isEmpty() && authCodes.remove(code) == null) {
                return Resp.error(400, "code", "Invalid authorization code");
            }
            String access = "acc_" + randomHex(16);
            accessTokens.put(access, u);
            // Returns the caller's own session token unchanged next to a new access token.
            return Resp.json(obj("access_token", access, "django_token", bare(r.header("Authorization"))));
        });
        // Token refresh made by the app's AuthInterceptor: the old token is exchanged for a new one.
        s.on("POST", "/api/v2/account/token/", r -> {
            // Removed before the frozen check, so the old token is gone even when the refresh is
            // refused; a second refresh with it gets 401.
            User u = tokens.remove(bare(r.header("Authorization")));
            // Reads the tokens map directly instead of going through optionalUser, so a frozen
            // user gets 401 here, not 403.
            if (u == null || u.frozen) {
                return Resp.error(401, "detail", "Invalid token.");
            }
            String access = "acc_" + randomHex(16);
            accessTokens.put(access, u);
            // A new session token replaces the removed one.
            return Resp.json(obj("access_token", access, "django_token", issueToken(u)));
        });
        s.on("POST", "/api/v2/user/freeze2/", r -> {
            JsonObject b = r.json();
            // The body field is tried as an access token first; otherwise it is read as a session
            // token, with any scheme prefix removed.
            User u = accessTokens.get(str(b, "access_token", ""));
            if (u == null) {
                u = tokens.get(bare(str(b, "access_token", "")));
            }
            // The posted phone must be this user's, compared on digits.
            if (u == null || !u.phone.equals(digits(str(b, "phone", "")))) {
                return Resp.error(400, "detail", "Phone and token do not match");
            }
            // Tokens stay in place, and from now on optionalUser answers 403 for them.
            u.frozen = true;
            return Resp.noContent();
        });
        s.on("POST", "/api/v2/user/unfreeze/", r -> {
            String t = bare(r.header("Authorization"));
            if (t.isEmpty()) {
                t = bare(str(r.json(), "token", ""));
            }
            // Reads the tokens map directly, since requireUser would answer 403 for a frozen user.
            User u = tokens.get(t);
            if (u == null) {
                return Resp.error(401, "detail", "Invalid token.");
            }
            u.frozen = false;
            return Resp.noContent();
        });

        // Profile
        s.on("GET", "/user-profile/", r -> Resp.json(profile(requireUser(r))));
        s.on("POST", "/user/change-username/", r -> {
            User u = requireUser(r);
            String first = str(r.json(), "first_name", "").trim();
            if (first.isEmpty()) {
                return Resp.error(400, "first_name", "This field may not be blank.");
            }
            u.firstName = first;
            // An absent last_name keeps the current one; a sent one is trimmed.
            u.lastName = str(r.json(), "last_name", u.lastName).trim();
            return Resp.json(obj("first_name", u.firstName, "last_name", u.lastName));
        });
        s.on("POST", "/user/email/change/", r -> {
            User u = requireUser(r);
            String email = str(r.json(), "email", "").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Resp.error(400, "email", "Enter a valid email address.");
            }
            u.email = email;
            return Resp.json(obj("email", email));
        });
        s.on("POST", "/debug-api/user/language/change/", r -> {
            User u = requireUser(r);
            String lang = str(r.json(), "language", "");
            // kk and kz are both accepted and stored as sent.
            if (!List.of("ru", "kk", "kz", "en").contains(lang)) {
                return Resp.error(400, "error_message", "Unsupported language: " + lang);
            }
            u.language = lang;
            return Resp.json(obj("status", "success", "result", null));
        });
        // Shared by both device routes. It stores a copy of the posted body after dropping any
        // stored device with the same device_id. When there is no device_id, registration_id is
        // compared instead.
        StubServer.Handler device = r -> {
            User u = requireUser(r);
            JsonObject d = r.json().deepCopy();
            String id = str(d, "device_id", str(d, "registration_id", ""));
            // An empty id removes nothing, so devices posted without either id accumulate.
            u.devices.removeIf(x -> !id.isEmpty() && id.equals(str(x, "device_id", str(x, "registration_id", ""))));
            u.devices.add(d);
            return Resp.json(201, d);
        };
        s.on("POST", "/push-notifications/add/", device);
        s.on("POST", "/api/v2/devices/", device);
        // Newest first, since addBonus inserts at the front.
        s.on("GET", "/user/balance-history/", r -> Resp.json(arr(requireUser(r).bonusHistory)));

        // Freedom bank agreement
        s.on("GET", "/freedom/v1/users/info/", r -> {
            User u = requireUser(r);
            // Settings come from the seed's object for this agreement; balance, is_client and the
            // cashback amount are fixed at zero.
            JsonObject f = child(s.seed, "freedom");
            return Resp.json(obj("data", obj("id", u.accountId, "type", "freedom_user", "attributes",
                    obj("balance", 0, "is_client", false, "cashback", obj("amount", 0, "percent", dbl(f, "percent", 0)))),
                    "config", obj("link", s.url(str(f, "link", "")), "is_active", bool(f, "is_active", false),
                            "Limits", list(f, "limits")),
                    "is_agreement_accepted", u.freedomAccepted));
        });
        s.on("POST", "/freedom/v1/users/agreement/accept/", r -> {
            requireUser(r).freedomAccepted = true;
            return Resp.ok();
        });
        s.on("POST", "/freedom/v1/users/agreement/decline/", r -> {
            requireUser(r).freedomAccepted = false;
            return Resp.ok();
        });

        // Addresses
        s.on("GET", "/api/v2/address/", r -> {
            List<JsonObject> all = requireUser(r).addresses;
            // Only the first limit entries are sent (100 by default), while count gives the total;
            // next and previous are always null.
            List<JsonObject> shown = all.subList(0, Math.min(all.size(), r.qi("limit", 100)));
            return Resp.json(obj("count", all.size(), "next", null, "previous", null, "results", arr(shown)));
        });
        s.on("POST", "/api/v2/address/", r -> {
            User u = requireUser(r);
            JsonObject a = new JsonObject();
            // Copies only the whitelisted keys present in the body, so a posted id and unknown
            // keys are dropped.
            ADDRESS_FIELDS.stream().filter(r.json()::has).forEach(k -> a.add(k, r.json().get(k)));
            for (String key : new String[]{"city", "street", "building"}) {
                // isBlank means a value of spaces alone counts as missing.
                if (str(a, key, "").isBlank()) {
                    return Resp.error(400, "address", "Field \"" + key + "\" is required");
                }
            }
            // A missing coordinate reads as 0, and exactly 0 is refused, so both coordinates must
            // be present and non-zero.
            if (dbl(a, "latitude", 0) == 0 || dbl(a, "longitude", 0) == 0) {
                return Resp.error(400, "latitude", "Coordinates are required");
            }
            a.addProperty("id", addressIds.incrementAndGet());
            // New addresses go to the front of the list.
            u.addresses.add(0, a);
            return Resp.json(201, a);
        });
        s.on("PATCH", "/api/v2/address/{id}/", r -> {
            // An id the user does not own gives 404. Only whitelisted keys change, so the id stays
            // as it was, and required fields are not checked again.
            JsonObject a = address(requireUser(r), r.p(1));
            r.json().entrySet().forEach(e -> {
                if (ADDRESS_FIELDS.contains(e.getKey())) {
                    a.add(e.getKey(), e.getValue());
                }
            });
            return Resp.json(a);
        });
        s.on("DELETE", "/user-address/{id}/delete/", r -> {
            User u = requireUser(r);
            // address() throws 404 before anything is removed when the id is unknown.
            u.addresses.remove(address(u, r.p(1)));
            return Resp.noContent();
        });

        // Favourites
        s.on("GET", "/fast-ixtario/v1/favourite-restaurants/rest_ids/", r -> Resp.json(arr(requireUser(r).favourites)));
        StubServer.Handler favourites = r -> {
            User u = requireUser(r);
            List<JsonObject> items = new ArrayList<>();
            // Follows bind order and skips ids the listing no longer knows.
            for (int id : u.favourites) {
                JsonObject rest = s.listing.restaurant(id);
                if (rest != null) {
                    items.add(s.listing.listItem(rest, r.qd("latitude"), r.qd("longitude"), u));
                }
            }
            // Paging runs after the whole list is built, with page 1 and 20 per page by default.
            return Resp.json(StubServer.page(items, r.qi("page", 1), r.qi("limit", 20)));
        };
        s.on("GET", "/fast-ixtario/v1/favourite-restaurants/", favourites);
        s.on("GET", "/fast-delivery/v1/favourite-restaurants/", favourites);
        s.on("POST", "/fast-ixtario/v1/favourite-restaurants/{id}/bind/", r -> {
            User u = requireUser(r);
            // requireRestaurantId turns the path text into an id; the set makes a repeated bind a
            // no-op.
            int id = s.listing.requireRestaurantId(r.p(1));
            u.favourites.add(id);
            return Resp.ok();
        });
        s.on("PUT", "/fast-ixtario/v1/favourite-restaurants/{id}/unbind/", r -> {
            User u = requireUser(r);
            // Removing an id that is not bound leaves the set unchanged and still answers ok.
            u.favourites.remove(s.listing.requireRestaurantId(r.p(1)));
            return Resp.ok();
        });

        // Remote cart: one cart per user, kept as the text the app sends.
        s.on("GET", "/fast-ixtario/v1/cart/", r -> {
            User u = requireUser(r);
            String rest = r.q("restaurant_id");
            // With no restaurant_id asked, any stored cart matches; with one, it must equal the
            // stored restaurant_id.
            boolean matches = u.cart != null && (rest == null || rest.isEmpty()
                    || rest.equals(str(u.cart, "restaurant_id", rest)));
            // Sends back the text kept by POST, not a parsed object.
            return Resp.json(obj("cart", matches ? str(u.cart, "cart", null) : null));
        });
        s.on("POST", "/fast-ixtario/v1/cart/", r -> {
            User u = requireUser(r);
            JsonObject b = r.json();
            // The cart may come in a cart field or be the whole body.
            JsonElement cart = b.has("cart") ? b.get("cart") : b;
            // restaurant_id comes from the body, or else from inside a cart object. A string cart
            // is kept verbatim, and any other cart is kept as its JSON text.
            u.cart = obj("restaurant_id", str(b, "restaurant_id", str(cart.isJsonObject() ? cart.getAsJsonObject() : null,
                    "restaurant_id", "")), "cart", cart.isJsonPrimitive() ? cart.getAsString() : cart.toString());
            return Resp.ok();
        });
        s.on("DELETE", "/fast-ixtario/v1/cart/", r -> {
            requireUser(r).cart = null;
            return Resp.noContent();
        });

        // App review prompt: asked once per order.
        s.on("GET", "/fast-ixtario/v1/app-review/", r -> {
            User u = requireUser(r);
            // The order code is compared as text with the answered ones, but handed to orders as a
            // number (-1 when absent). The result is true only for an unanswered order that orders
            // reports as this user's and completed.
            return Resp.json(obj("result", !u.appReviews.contains(r.q("order_code", ""))
                    && s.orders.isCompletedOrderOf(u, r.qi("order_code", -1))));
        });
        s.on("POST", "/fast-ixtario/v1/app-review/", r -> {
            // Posting marks the code as answered, so the prompt is not offered again for that
            // order.
            requireUser(r).appReviews.add(str(r.json(), "order_code", ""));
            return Resp.ok();
        });

        // Cards and payment providers
        s.on("GET", "/api/v2/stormy2/available/", r -> {
            User u = requireUser(r);
            // A user the seed names a card provider for is offered only that one for cards.
            JsonArray offered = new JsonArray();
            list(s.seed, "payment_providers").forEach(prov -> {
                // A provider is kept when the user has no seeded provider, or when its type_f is
                // not cards, or when its code equals the user's provider.
                if (u.cardProvider == null || !"cards".equals(str(prov.getAsJsonObject(), "type_f", ""))
                        || u.cardProvider.equals(str(prov.getAsJsonObject(), "code", ""))) {
                    offered.add(prov);
                }
            });
            return Resp.json(obj("status", "success", "result", offered));
        });
        // A user who has paid nothing yet has no latest payment type: not found, as the app expects no empty list.
        s.on("GET", "/api/v2/stormy2/payment_info/", r -> {
            JsonArray types = s.orders.latestPaymentTypes(requireUser(r));
            return types.isEmpty() ? Resp.error(404, "detail", "No payments yet") : Resp.json(types);
        });
        s.on("POST", "/saved-cards/", r -> {
            User u = requireUser(r);
            String crypto = str(r.json(), "card_cryptogram", "");
            // The card is stored under provider CLOUD before any 3-D Secure step takes place.
            JsonObject card = cardFromCryptogram(u, crypto, "CLOUD");
            String id = str(card, "id", "");
            // Always answers with a 3-D Secure challenge: MD is the new card's id, PaReq is that
            // id in Base64, and both URLs lead under /pay/3ds/{id}.
            return Resp.json(obj("type", "3ds", "secure3d_data", obj("MD", id, "acs_url", s.url("/pay/3ds/" + id),
                    "TermUrl", s.url("/pay/3ds/" + id + "/term"), "PaReq", Base64.getEncoder()
                            .encodeToString(id.getBytes()))));
        });
        s.on("POST", "/api/v2/stormy2/gate/", this::gate);
        // Ioka save-card form: binds a card to the customer of a start_card_saving token.
        s.on("POST", "/v2/customers/{customer}/bindings", r -> {
            String token = r.header("X-Customer-Access-Token");
            User u = token == null ? null : cardSavingTokens.get(token);
            // The token must come from start_card_saving, and the path's customer must be that
            // token's own "cus_" id.
            if (u == null || !customerId(u).equals(r.p(1))) {
                return Resp.json(401, obj("error", obj("code", "Unauthorized", "message",
                        "Invalid customer access token")));
            }
            JsonObject b = r.json();
            String pan = str(b, "pan", "");
            String exp = str(b, "exp", "");
            // The CVC must be three or four digits, but it is not stored.
            if (!luhn(pan) || expired(exp) || !str(b, "cvc", "").matches("\\d{3,4}")) {
                return Resp.json(400, obj("error", obj("code", "CardDeclined", "message", "Card declined")));
            }
            // The card is stored under this form's provider code with an empty holder.
            JsonObject card = addCard(u, "IOKA", pan, exp, "");
            return Resp.json(obj("id", card.get("id"), "status", "SUCCEEDED", "pan_masked", card.get("pan_masked"),
                    "expiry_date", exp, "customer_id", customerId(u)));
        });
    }

    /** The web login's form: the phone, and once a code was sent, the code. */
    private static String loginPage(String redirect, String phone, String error) {
        // redirect and error are HTML-escaped; phone goes in as is, and both callers pass it
        // through digits() first.
        String esc = StubServer.esc(redirect);
        // Without a phone the form asks for one; with one, the phone rides in a hidden field, so
        // the second post carries it along with the code.
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Log in</title></head>"
                + "<body style=\"font-family:sans-serif;padding:16px\"><h2>Log in</h2>"
                + (error == null ? "" : "<p id=\"error\">" + StubServer.esc(error) + "</p>")
                + "<form method=\"post\" action=\"/oauth/login\"><input type=\"hidden\" name=\"redirect_uri\" value=\"" + esc + "\">"
                + (phone == null ? "<p><input name=\"login\" type=\"tel\" placeholder=\"Phone\"></p>"
                        : "<input type=\"hidden\" name=\"login\" value=\"" + phone + "\"><p>Code sent to +" + phone
                        + "</p><p><input name=\"code\" inputmode=\"numeric\" placeholder=\"Code\"></p>")
                + "<p><button type=\"submit\">" + (phone == null ? "Get a code" : "Log in") + "</button></p></form></body></html>";
    }

    private static Resp jsonApiError(int status, String title) {
        // JSON:API error shape, with the status as text and the same text in title and detail.
        return Resp.json(status, obj("errors", arr(List.of(obj("status", String.valueOf(status), "code", "error",
                "title", title, "detail", title)))));
    }

    private JsonObject address(User u, String id) {
        // Ids are compared as text against the path segment; an id the user does not have throws a
        // 404 ApiException.
        return u.addresses.stream().filter(a -> str(a, "id", "").equals(id)).findFirst()
                .orElseThrow(() -> ApiException.of(404, "detail", "Address not found."));
    }

    /**
     * Reads a card from a cryptogram. The stand-in accepts a Base64 (or plain) "number;MM/YY;holder"
     * text, since no real card encryption exists here.
     */
    JsonObject cardFromCryptogram(User u, String crypto, String provider) {
        String plain = crypto;
        try {
            // Text that is not valid Base64 makes the decoder throw, and the raw text is read
            // instead. A ';' is not a Base64 character, so a plain "number;MM/YY" is always read
            // as it is.
            plain = new String(Base64.getDecoder().decode(crypto.trim()));
        } catch (IllegalArgumentException ignored) {
            // not Base64: read as it is
        }
        String[] p = plain.split(";");
        // Needs at least a number and an expiry, and refuses fewer than twelve digits, so
        // addCard's masking always has enough digits.
        if (p.length < 2 || digits(p[0]).length() < 12) {
            throw ApiException.of(400, "error_message", "Card data cannot be read");
        }
        // Example: CardFactory's Base64 of "4242424242424242;12/29" gives that number, expiry
        // "12/29" and an empty holder.
        return addCard(u, provider, p[0], p[1].trim(), p.length > 2 ? p[2].trim() : "");
    }

    /**
     * One endpoint for several operations, chosen by method; provider matters only to
     * get_saved_cards and the error text.
     */
    private Resp gate(Req r) {
        User u = requireUser(r);
        JsonObject b = r.json();
        String provider = str(b, "provider", "");
        String method = str(b, "method", "");
        JsonObject params = child(b, "params");
        switch (method) {
            case "get_saved_cards" -> {
                // Returns only the cards whose provider equals the requested one.
                List<JsonObject> cards = u.cards.stream().filter(c -> provider.equals(str(c, "provider", ""))).toList();
                return Resp.json(obj("status", "success", "result", arr(cards)));
            }
            case "start_card_saving" -> {
                // The Ioka helper reads the customer id from the text before "_secret".
                String token = customerId(u) + "_secret_" + randomHex(12);
                cardSavingTokens.put(token, u);
                return Resp.json(obj("status", "success", "result", token));
            }
            case "delete_card" -> {
                // The card may be named by id or Token, and only the caller's own cards are
                // searched.
                JsonObject card = findCard(u, str(params, "card_id", ""));
                if (card == null) {
                    return Resp.json(404, obj("status", "error", "error_message", "Card not found"));
                }
                u.cards.remove(card);
                return Resp.json(obj("status", "success", "result", null));
            }
            case "sign" -> {
                String toSign = str(params, "string_to_sign", "");
                try {
                    // SHA-256 over the text with a fixed suffix appended, then Base64-encoded, so
                    // the same text always gets the same signature.
                    byte[] digest = MessageDigest.getInstance("SHA-256").digest((toSign + ":stub-secret").getBytes());
                    return Resp.json(obj("status", "success", "result", obj("signature",
                            Base64.getEncoder().encodeToString(digest))));
                } catch (java.security.NoSuchAlgorithmException e) {
                    // Every Java platform must provide SHA-256, so this branch is not reached in
                    // practice.
                    throw new IllegalStateException(e);
                }
            }
            case "list" -> {
                // The status filter is upper-cased, so "used" matches USED, and an empty status
                // lists everything.
                String status = str(params, "status", "").toUpperCase();
                List<JsonObject> mine = u.promocodes.stream()
                        .filter(p -> status.isEmpty() || status.equals(str(p, "status", ""))).toList();
                // Page and limit are at least 1. Page 2 with limit 20 over 45 entries returns
                // entries 20 to 39, and a page past the end returns an empty list along with the
                // total.
                int limit = Math.max(num(params, "limit", 20), 1);
                int page = Math.max(num(params, "page", 1), 1);
                int from = Math.min((page - 1) * limit, mine.size());
                return Resp.json(obj("status", "success", "result", obj("results",
                        arr(mine.subList(from, Math.min(from + limit, mine.size()))), "total", mine.size())));
            }
            case "bind" -> {
                String code = str(params, "code", "");
                if (campaign(code) == null) {
                    return Resp.json(400, obj("status", "error", "error_message", "Promocode not found"));
                }
                // A code already bound is refused even when that binding is USED.
                if (boundPromo(u, code) != null) {
                    return Resp.json(400, obj("status", "error", "error_message", "Promocode is already activated"));
                }
                return Resp.json(obj("status", "success", "result", bindPromo(u, code)));
            }
            case "validate" -> {
                // A failed check leaves through checkPromo's 400 ApiException, not through the
                // status/error body that the other gate methods build.
                checkPromo(u, str(params, "code", ""), num(params, "city_id", 0), num(params, "restaurant_id", 0),
                        num(params, "order_amount", 0));
                return Resp.json(obj("status", "success", "result", null));
            }
            default -> {
                return Resp.json(400, obj("status", "error", "error_message",
                        "Unknown gate method \"" + method + "\" for provider \"" + provider + "\""));
            }
        }
    }
}
