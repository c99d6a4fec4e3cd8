// Part of the stand-in for the app's backend (see BackendServer): the made-up data of
// stubs/backend/data and the queries that the endpoints answer from it.
package com.gw.som.msp.stub;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("unchecked")
final class BackendData {
    /** Small, so that the app's updatedAfter paging really takes several pages. */
    static final int ARTICLE_PAGE_SIZE = 5;
    static final int COLD_CASE_PAGE_SIZE = 2;
    private static final double EARTH_RADIUS_MILES = 3958.8;

    final List<Map<String, Object>> articles;
    final List<Map<String, Object>> pages;
    final List<Map<String, Object>> coldCases;
    final List<Map<String, Object>> regions;
    final List<Map<String, Object>> locations;
    final List<Map<String, Object>> mostWanted;
    final List<Map<String, Object>> offenders;
    final List<Map<String, Object>> places;

    BackendData(Path dataDir) throws IOException {
        Instant now = Instant.now();
        articles = load(dataDir, "articles.json", "articles", now);
        pages = load(dataDir, "content.json", "pages", now);
        coldCases = load(dataDir, "coldcases.json", "coldCases", now);
        regions = load(dataDir, "locations.json", "regions", now);
        locations = load(dataDir, "locations.json", "locations", now);
        mostWanted = load(dataDir, "mostwanted.json", "mostWanted", now);
        offenders = load(dataDir, "offenders.json", "offenders", now);
        places = load(dataDir, "places.json", "places", now);
        // Each section of an article shares the article's id (a foreign key in the app).
        for (Map<String, Object> a : articles) {
            for (String key : new String[] {"newsRelease", "event", "investigation", "missingPerson"}) {
                Map<String, Object> section = (Map<String, Object>) a.get(key);
                if (section != null) {
                    section.put("id", a.get("id"));
                    section.putIfAbsent("title", a.get("title"));
                }
            }
        }
    }

    private static List<Map<String, Object>> load(Path dir, String file, String key, Instant now)
            throws IOException {
        Map<String, Object> root = (Map<String, Object>) Json.parse(
                new String(Files.readAllBytes(dir.resolve(file)), StandardCharsets.UTF_8));
        List<Map<String, Object>> items = (List<Map<String, Object>>) root.get(key);
        for (Map<String, Object> item : items) {
            Json.resolveDates(item, now);
            nameFiles(item, String.valueOf(item.get("id")), new int[1]);
        }
        return items;
    }

    /** Gives every file object without an id one made from its owner's id. */
    private static void nameFiles(Object node, String owner, int[] count) {
        if (node instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) node;
            if (map.get("file") instanceof String) {
                map.putIfAbsent("id", owner + "-file" + (++count[0]));
            }
            for (Object v : map.values()) {
                nameFiles(v, owner, count);
            }
        } else if (node instanceof List) {
            for (Object v : (List<Object>) node) {
                nameFiles(v, owner, count);
            }
        }
    }

    static Map<String, Object> byKey(List<Map<String, Object>> items, String key, String value) {
        for (Map<String, Object> item : items) {
            if (value.equals(item.get(key))) {
                return item;
            }
        }
        return null;
    }

    /**
     * { data, lastPage }: the items updated strictly after `after` (all when null), oldest first,
     * one page; a page never ends inside a run of equal updatedAt, which the next call would skip.
     */
    static Map<String, Object> page(List<Map<String, Object>> items, Instant after, int size) {
        List<Map<String, Object>> newer = new ArrayList<>();
        for (Map<String, Object> item : items) {
            if (after == null || updatedAt(item).isAfter(after)) {
                newer.add(item);
            }
        }
        newer.sort(Comparator.comparing(BackendData::updatedAt));
        int end = Math.min(size, newer.size());
        while (end > 0 && end < newer.size() && updatedAt(newer.get(end)).equals(updatedAt(newer.get(end - 1)))) {
            end++;
        }
        return list(new ArrayList<>(newer.subList(0, end)), end == newer.size());
    }

    private static Instant updatedAt(Map<String, Object> item) {
        return Json.parseDate(item.get("updatedAt"));
    }

    static Map<String, Object> list(List<?> data, Boolean lastPage) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("count", data.size());
        out.put("data", data);
        if (lastPage != null) {
            out.put("lastPage", lastPage);
        }
        return out;
    }

    // Articles -------------------------------------------------------------------------------

    /** An article with `locations` filled in from its `locationIds`. */
    Map<String, Object> article(Map<String, Object> a) {
        Map<String, Object> out = new LinkedHashMap<>(a);
        List<String> ids = (List<String>) a.get("locationIds");
        if (ids != null) {
            List<Object> refs = new ArrayList<>();
            for (String id : ids) {
                Map<String, Object> loc = byKey(locations, "id", id);
                Map<String, Object> region = byKey(regions, "id", (String) loc.get("regionId"));
                Map<String, Object> ref = new LinkedHashMap<>();
                ref.put("id", id);
                ref.put("name", loc.get("name"));
                ref.put("number", loc.get("number"));
                ref.put("isHeadquarters", loc.get("isHeadquarters"));
                ref.put("regionName", region.get("name"));
                ref.put("topicName", loc.get("topicName"));
                refs.add(ref);
            }
            out.put("locations", refs);
        }
        return out;
    }

    Map<String, Object> articlePage(Instant after) {
        Map<String, Object> page = page(articles, after, ARTICLE_PAGE_SIZE);
        List<Object> data = new ArrayList<>();
        for (Object a : (List<Object>) page.get("data")) {
            data.add(article((Map<String, Object>) a));
        }
        page.put("data", data);
        return page;
    }

    // Locations ------------------------------------------------------------------------------

    /** A location as the list gives it: region fields and contact ids, no contacts. */
    private Map<String, Object> location(Map<String, Object> loc) {
        Map<String, Object> out = new LinkedHashMap<>(loc);
        Map<String, Object> region = byKey(regions, "id", (String) loc.get("regionId"));
        out.remove("contacts");
        out.put("regionName", region.get("name"));
        out.put("regionNumber", region.get("number"));
        List<Object> contactIds = new ArrayList<>();
        for (Map<String, Object> c : contacts(loc)) {
            contactIds.add(c.get("id"));
        }
        out.put("contactIds", contactIds);
        return out;
    }

    private static List<Map<String, Object>> contacts(Map<String, Object> loc) {
        Object contacts = loc.get("contacts");
        return contacts == null ? new ArrayList<>() : (List<Map<String, Object>>) contacts;
    }

    /**
     * All locations (the headquarters only with hq), grouped by region; with a coordinate, all of
     * them nearest first.
     */
    Map<String, Object> locations(boolean hq, double[] coord) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> loc : locations) {
            if (hq || !Boolean.TRUE.equals(loc.get("isHeadquarters"))) {
                found.add(location(loc));
            }
        }
        if (coord == null) {
            found.sort(Comparator.comparingDouble((Map<String, Object> l) -> number(l.get("regionNumber")))
                    .thenComparing(l -> !Boolean.TRUE.equals(l.get("isHeadquarters")))
                    .thenComparingDouble(l -> number(l.get("number"))));
        } else {
            found.sort(Comparator.comparingDouble(l -> miles(coord, coordinate(l))));
        }
        return list(found, null);
    }

    Map<String, Object> locationDetail(String id) {
        Map<String, Object> loc = byKey(locations, "id", id);
        if (loc == null) {
            return null;
        }
        Map<String, Object> out = location(loc);
        out.put("contacts", contacts(loc));
        Map<String, Object> region = new LinkedHashMap<>(byKey(regions, "id", (String) loc.get("regionId")));
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> l : locations) {
            if (region.get("id").equals(l.get("regionId"))) {
                ids.add(l.get("id"));
            }
        }
        region.put("locationIds", ids);
        out.put("region", region);
        return out;
    }

    private static double[] coordinate(Map<String, Object> item) {
        Map<String, Object> c = (Map<String, Object>) item.get("coordinate");
        return new double[] {number(c.get("latitude")), number(c.get("longitude"))};
    }

    // Offenders ------------------------------------------------------------------------------

    /** Offenders whose first and last names start with the given parts, ignoring case; a blank part matches all. */
    List<Map<String, Object>> nameSearch(String first, String last) {
        String f = first == null ? "" : first.trim().toLowerCase(Locale.ROOT);
        String l = last == null ? "" : last.trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        if (f.isEmpty() && l.isEmpty()) {
            return found;
        }
        for (Map<String, Object> o : offenders) {
            if (((String) o.get("firstName")).toLowerCase(Locale.ROOT).startsWith(f)
                    && ((String) o.get("lastName")).toLowerCase(Locale.ROOT).startsWith(l)) {
                found.add(o);
            }
        }
        found.sort(Comparator.comparing((Map<String, Object> o) -> (String) o.get("lastName"))
                .thenComparing(o -> (String) o.get("firstName")));
        return found;
    }

    /**
     * Places the address from the places table: a listed street address in that city first,
     * else the city, else the zip. The state is not checked: the table holds one state.
     */
    double[] place(String address, String city, String zip) {
        String a = normal(address);
        String c = normal(city);
        for (String key : new String[] {"address", "city", "zip"}) {
            for (Map<String, Object> p : places) {
                boolean street = p.containsKey("address");
                boolean match = key.equals("address")
                        ? street && normal((String) p.get("address")).equals(a) && normal((String) p.get("city")).equals(c)
                        : !street && (key.equals("city") ? normal((String) p.get("city")).equals(c)
                                : String.valueOf(p.get("zip")).equals(zip));
                if (match) {
                    return new double[] {number(p.get("latitude")), number(p.get("longitude"))};
                }
            }
        }
        return null;
    }

    /** Offenders with a primary address within `range` miles of the placed address, nearest first. */
    List<Map<String, Object>> addressSearch(String address, String city, String zip, double range) {
        double[] at = place(address, city, zip);
        List<Map<String, Object>> found = new ArrayList<>();
        Map<Map<String, Object>, Double> distance = new IdentityHashMap<>();
        if (at == null) {
            return found;
        }
        for (Map<String, Object> o : offenders) {
            for (Map<String, Object> addr : (List<Map<String, Object>>) o.get("addresses")) {
                double d = miles(at, new double[] {number(addr.get("latitude")), number(addr.get("longitude"))});
                if (Boolean.TRUE.equals(addr.get("primary")) && d <= range && d < distance.getOrDefault(o, Double.MAX_VALUE)) {
                    distance.put(o, d);
                }
            }
        }
        found.addAll(distance.keySet());
        found.sort(Comparator.comparingDouble(distance::get));
        return found;
    }

    private static String normal(String s) {
        return s == null ? "" : s.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
    }

    static double number(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(o.toString().trim());
    }

    /** Great-circle distance in miles. */
    static double miles(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * EARTH_RADIUS_MILES * Math.asin(Math.sqrt(h));
    }
}
