// Part of the stand-in for the app's backend (see BackendServer): JSON and date helpers.
package com.gw.som.msp.stub;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Plain maps and lists read with Moshi, dates as ISO-8601 UTC without millis. */
final class Json {
    private static final JsonAdapter<Object> ADAPTER = new Moshi.Builder().build().adapter(Object.class);
    private static final DateTimeFormatter FORMAT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    /** Data files may give a date relative to the server's start: "now", "now-2d", "now+6h". */
    private static final Pattern RELATIVE = Pattern.compile("now(?:([+-]\\d+)([dhm]))?");

    private Json() {
    }

    static Object parse(String text) throws IOException {
        return text == null || text.trim().isEmpty() ? null : ADAPTER.fromJson(text);
    }

    static String write(Object value) {
        return ADAPTER.toJson(value);
    }

    static String format(Instant instant) {
        return FORMAT.format(instant);
    }

    /** Reads the date forms a client may send: ISO-8601 with or without offset or millis, or epoch millis. */
    static Instant parseDate(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return Instant.ofEpochMilli(((Number) value).longValue());
        }
        String s = value.toString().trim();
        try {
            return OffsetDateTime.parse(s).toInstant();
        } catch (RuntimeException e) {
            try {
                return LocalDateTime.parse(s).toInstant(ZoneOffset.UTC);
            } catch (RuntimeException e2) {
                return LocalDate.parse(s).atStartOfDay().toInstant(ZoneOffset.UTC);
            }
        }
    }

    /** Turns relative dates of the data files into absolute ones, in place. */
    @SuppressWarnings("unchecked")
    static Object resolveDates(Object node, Instant now) {
        if (node instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
                e.setValue(resolveDates(e.getValue(), now));
            }
        } else if (node instanceof List) {
            List<Object> list = (List<Object>) node;
            for (int i = 0; i < list.size(); i++) {
                list.set(i, resolveDates(list.get(i), now));
            }
        } else if (node instanceof String) {
            Matcher m = RELATIVE.matcher((String) node);
            if (m.matches()) {
                Instant at = now.truncatedTo(ChronoUnit.SECONDS);
                if (m.group(1) != null) {
                    long n = Long.parseLong(m.group(1));
                    at = at.plus(m.group(2).equals("d") ? Duration.ofDays(n)
                            : m.group(2).equals("h") ? Duration.ofHours(n) : Duration.ofMinutes(n));
                }
                return format(at);
            }
        }
        return node;
    }

    /**
     * Copies a data node for a reply: "/files/..." strings become absolute URLs on this server,
     * objects with a "file" key become image/attachment objects, integral numbers lose their ".0".
     */
    @SuppressWarnings("unchecked")
    static Object render(Object node, String base) {
        if (node instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) node;
            if (map.get("file") instanceof String) {
                return fileObject(map, base);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : map.entrySet()) {
                if (!e.getKey().startsWith("_")) {
                    out.put(e.getKey(), render(e.getValue(), base));
                }
            }
            return out;
        }
        if (node instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) node) {
                out.add(render(o, base));
            }
            return out;
        }
        if (node instanceof String && ((String) node).startsWith("/files/")) {
            return base + ((String) node).substring(1);
        }
        if (node instanceof Double && ((Double) node) == Math.rint((Double) node)
                && Math.abs((Double) node) < 1e15) {
            return ((Double) node).longValue();
        }
        return node;
    }

    /** { id, url, displayName, extension (with its dot), mimeType, caption } */
    private static Map<String, Object> fileObject(Map<String, Object> map, String base) {
        String file = (String) map.get("file");
        int dot = file.lastIndexOf('.');
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", map.get("id"));
        out.put("url", base + "files/" + file);
        out.put("displayName", map.containsKey("name") ? map.get("name") : file.substring(0, dot));
        out.put("extension", file.substring(dot));
        out.put("mimeType", mimeType(file));
        out.put("caption", map.get("caption"));
        return out;
    }

    static String mimeType(String file) {
        String ext = file.substring(file.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "pdf": return "application/pdf";
            case "doc": return "application/msword";
            case "docx": return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "mp4": return "video/mp4";
            case "txt": return "text/plain";
            default: return "application/octet-stream";
        }
    }
}
