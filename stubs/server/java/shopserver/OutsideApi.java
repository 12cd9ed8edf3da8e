/*
 * Answers Google Places search, Google Directions and WeChat OAuth token requests using the seeded
 * places and the token map in Store, with one route per endpoint.
 */
package shopserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import shopserver.Store.Place;

/**
 * Stand-in for the web calls the app makes by full URL to Google (Places nearby/text search,
 * Directions) and WeChat (OAuth access token); the app's network layer sends those hosts here.
 * Replies are the providers' own JSON shapes (no envelope), computed from the seeded places.
 */
class OutsideApi {

    static final int PAGE = 20;

    static void register(ShopServer s) {
        Store st = s.store;

        // location "lat,lng", radius (m), keyword/name, pagetoken
        s.route("GET", "maps/api/place/nearbysearch/json", r -> {
            double[] at = point(r.param("location"));
            if (at == null && r.param("pagetoken") == null) {
                return ShopServer.Raw.json(Store.map("results", new ArrayList<>(), "status", "INVALID_REQUEST"));
            }
            // Google needs an API key, and a radius unless rankby=distance is sent. Here no key is
            // read and a missing radius becomes 50000 m.
            Double given = Req.dbl(r.param("radius"));
            double radius = given == null ? 50000 : given;
            String word = r.param("keyword") != null ? r.param("keyword") : r.param("name");
            List<Place> found = st.places.stream().filter(p -> at == null || Store.km(at[0], at[1], p.lat, p.lng) * 1000 <= radius)
                    .filter(p -> matches(p, word)).collect(Collectors.toList());
            // Google ranks by prominence unless rankby=distance is sent, but here results with a
            // location are always sorted nearest first.
            if (at != null) {
                found.sort((a, b) -> Double.compare(Store.km(at[0], at[1], a.lat, a.lng), Store.km(at[0], at[1], b.lat, b.lng)));
            }
            return places(found, r.param("pagetoken"));
        });

        s.route("GET", "maps/api/place/textsearch/json", r -> {
            String query = r.param("query");
            if (query == null || query.isEmpty()) {
                return ShopServer.Raw.json(Store.map("results", new ArrayList<>(), "status", "INVALID_REQUEST"));
            }
            return places(st.places.stream().filter(p -> matches(p, query)).collect(Collectors.toList()), r.param("pagetoken"));
        });

        // a straight line from origin to destination ("lat,lng" each)
        s.route("GET", "maps/api/directions/json", r -> {
            double[] from = point(r.param("origin")), to = point(r.param("destination"));
            if (from == null || to == null) {
                return ShopServer.Raw.json(Store.map("routes", new ArrayList<>(), "status", "NOT_FOUND"));
            }
            // Google follows roads, but here there is one straight-line step timed at 5 m/s, so
            // 3000 m gives 600 s, shown as 10 mins.
            int meters = (int) Math.round(Store.km(from[0], from[1], to[0], to[1]) * 1000);
            int seconds = (int) Math.round(meters / 5.0); // about 18 km/h in town
            Map<String, Object> distance = Store.map("text", String.format("%.1f km", meters / 1000.0), "value", meters);
            Map<String, Object> duration = Store.map("text", Math.max(1, seconds / 60) + " mins", "value", seconds);
            Map<String, Object> line = Store.map("points", polyline(from, to));
            Map<String, Object> start = Store.map("lat", from[0], "lng", from[1]), end = Store.map("lat", to[0], "lng", to[1]);
            Map<String, Object> step = Store.map("distance", distance, "duration", duration, "start_location", start,
                    "end_location", end, "polyline", line, "html_instructions", "直行到达目的地", "travel_mode", "DRIVING");
            Map<String, Object> leg = Store.map("distance", distance, "duration", duration, "start_location", start,
                    "end_location", end, "start_address", r.param("origin"), "end_address", r.param("destination"),
                    "polyline", line, "steps", Arrays.asList(step));
            return ShopServer.Raw.json(Store.map("routes", Arrays.asList(Store.map("summary", "直线路线",
                    "legs", Arrays.asList(leg), "overview_polyline", line)), "status", "OK"));
        });

        // WeChat OAuth: any code gives a token; the openid follows from the code
        s.route("GET", "sns/oauth2/access_token", r -> {
            String code = r.param("code");
            // WeChat checks the code and the app secret, but here any non-empty code with an appid
            // succeeds and the secret is never read.
            if (code == null || code.isEmpty() || r.param("appid") == null) {
                return ShopServer.Raw.json(Store.map("errcode", 40029, "errmsg", "invalid code"));
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            String openid = "o" + Store.hash(r.param("appid") + code).substring(0, 27);
            st.wxTokens.put(token, openid);
            return ShopServer.Raw.json(Store.map("access_token", token, "expires_in", 7200,
                    "refresh_token", UUID.randomUUID().toString().replace("-", ""), "openid", openid, "scope", "snsapi_userinfo"));
        });
    }

    private static boolean matches(Place p, String word) {
        if (word == null || word.isEmpty()) {
            return true;
        }
        String w = word.toLowerCase();
        return p.name.toLowerCase().contains(w) || (p.address != null && p.address.toLowerCase().contains(w));
    }

    private static double[] point(String s) {
        String[] parts = s == null ? new String[0] : s.split(",");
        Double lat = parts.length == 2 ? Req.dbl(parts[0]) : null, lng = parts.length == 2 ? Req.dbl(parts[1]) : null;
        return lat == null || lng == null ? null : new double[]{lat, lng};
    }

    /** Google's page of 20 with a next_page_token ("p" + offset) while more remain. */
    private static ShopServer.Raw places(List<Place> found, String pagetoken) {
        int from = pagetoken != null && pagetoken.matches("p\\d+") ? Integer.parseInt(pagetoken.substring(1)) : 0;
        List<Map<String, Object>> results = new ArrayList<>();
        for (Place p : found.subList(Math.min(from, found.size()), Math.min(found.size(), from + PAGE))) {
            results.add(Store.map("place_id", p.id, "name", p.name, "vicinity", p.address, "formatted_address", p.address,
                    "types", Arrays.asList(p.type), "geometry", Store.map("location", Store.map("lat", p.lat, "lng", p.lng))));
        }
        Map<String, Object> m = Store.map("html_attributions", new ArrayList<>(), "results", results,
                "status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
        if (from + PAGE < found.size()) {
            m.put("next_page_token", "p" + (from + PAGE));
        }
        return ShopServer.Raw.json(m);
    }

    /** Google's encoded polyline of two points. */
    private static String polyline(double[] a, double[] b) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : new double[][]{a, b}) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long d : new long[]{lat - lastLat, lng - lastLng}) {
                long v = d < 0 ? ~(d << 1) : d << 1;
                while (v >= 0x20) {
                    out.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                out.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }
}
