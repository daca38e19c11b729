// Stand-in for the HERE SDK's SystemFontsData: what the tree's SystemFontsDocument* read from the
// system font configuration: font file paths by (family, weight, style), and fallback fonts by
// weight in the order they were listed.
package com.here.sdk.mapviewlite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class SystemFontsData {
    public static final class Key {
        final String family;
        final String weight;
        final String style;

        public Key(String family, String weight, String style) {
            this.family = family;
            this.weight = weight;
            this.style = style;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Key)) {
                return false;
            }
            Key key = (Key) other;
            return Objects.equals(family, key.family) && Objects.equals(weight, key.weight)
                    && Objects.equals(style, key.style);
        }

        @Override
        public int hashCode() {
            return Objects.hash(family, weight, style);
        }
    }

    private final String fontDirectory;
    private final Map<Key, String> fontFilePaths = new HashMap<>();
    private final TreeMap<Integer, List<String>> fallbackFilePaths = new TreeMap<>();

    /** fontDirectory ends with '/'; file names from the configuration are relative to it. */
    SystemFontsData(String fontDirectory) {
        this.fontDirectory = fontDirectory;
    }

    public void addFontFileName(Key key, String fileName) {
        fontFilePaths.put(key, fontDirectory + fileName.trim());
    }

    /** A null path (an alias of a font that was not listed) adds nothing. */
    public void addFontFilePath(Key key, String filePath) {
        if (filePath != null) {
            fontFilePaths.put(key, filePath);
        }
    }

    public String getFontFilePathUnchecked(Key key) {
        return fontFilePaths.get(key);
    }

    public void addFallbackFontFileName(Integer weight, String fileName) {
        fallbackFilePaths.computeIfAbsent(weight, w -> new ArrayList<>()).add(fontDirectory + fileName.trim());
    }

    /** The index-th fallback of the listed weight nearest to weight; "" past the end. */
    String getFallbackFontFilePath(int index, int weight) {
        Integer below = fallbackFilePaths.floorKey(weight);
        Integer above = fallbackFilePaths.ceilingKey(weight);
        Integer nearest = below == null ? above
                : above == null || weight - below <= above - weight ? below : above;
        List<String> paths = nearest == null ? null : fallbackFilePaths.get(nearest);
        return paths == null || index >= paths.size() ? "" : paths.get(index);
    }
}
