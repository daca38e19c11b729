// Stand-in helper (not an SDK type): the place list that the HERE search and Google Places
// stand-ins answer from. It is read from places.csv, as a class-path resource when the build ships
// one, else from stubs/sdk/places.csv under the working directory (the project root in Maven runs).
package com.here.sdk.search;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class PlaceList {
    public static final class Entry {
        public final String id;
        public final String name;
        public final String street;
        public final String district;
        public final String city;
        public final String country;
        public final double latitude;
        public final double longitude;
        private final String searchText;

        Entry(String[] f) {
            id = f[0];
            name = f[1];
            street = f[2];
            district = f[3];
            city = f[4];
            country = f[5];
            latitude = Double.parseDouble(f[6]);
            longitude = Double.parseDouble(f[7]);
            searchText = fold(name + " " + address());
        }

        /** Street, district and city, e.g. "Cra. 6 #15-88, Santa Fe, Bogotá". */
        public String address() {
            return street + ", " + district + ", " + city;
        }
    }

    private static List<Entry> entries;

    private PlaceList() {
    }

    public static synchronized List<Entry> all() throws IOException {
        if (entries == null) {
            InputStream in = PlaceList.class.getResourceAsStream("/places.csv");
            if (in == null) {
                in = new FileInputStream(new File(System.getProperty("user.dir"), "stubs/sdk/places.csv"));
            }
            List<Entry> read = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.isEmpty() || line.startsWith("#") || line.startsWith("id;")) {
                        continue;
                    }
                    String[] fields = line.split(";", -1);
                    if (fields.length != 8) {
                        throw new IOException("places.csv: 8 fields expected: " + line);
                    }
                    read.add(new Entry(fields));
                }
            }
            entries = Collections.unmodifiableList(read);
        }
        return entries;
    }

    /** The entry with that id, or null. */
    public static Entry byId(String id) throws IOException {
        for (Entry entry : all()) {
            if (entry.id.equals(id)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Entries whose name and address together contain every word of the query (case and accents
     * ignored), in list order; none for a blank query. A non-empty country (ISO code) keeps only
     * that country's entries.
     */
    public static List<Entry> find(List<Entry> entries, String query, String country) {
        List<Entry> found = new ArrayList<>();
        String[] words = fold(query == null ? "" : query).trim().split("\\s+");
        if (words[0].isEmpty()) {
            return found;
        }
        for (Entry entry : entries) {
            if (country != null && !country.isEmpty() && !country.equalsIgnoreCase(entry.country)) {
                continue;
            }
            boolean all = true;
            for (String word : words) {
                all &= entry.searchText.contains(word);
            }
            if (all) {
                found.add(entry);
            }
        }
        return found;
    }

    /** Great-circle distance in metres (haversine, mean Earth radius). */
    public static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static String fold(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }
}
