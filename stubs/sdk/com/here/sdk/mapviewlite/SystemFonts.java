// Stand-in for the HERE SDK's SystemFonts: parses the device's font configuration with the tree's
// SystemFontsDocument (fonts.xml, Android 5+) or SystemFontsDocumentPreLollipop (system_fonts.xml)
// and answers font file paths for the map's text.
package com.here.sdk.mapviewlite;

import android.os.Build;

public final class SystemFonts {
    private static final String FONT_DIRECTORY = "/system/fonts/";

    private final SystemFontsData data = new SystemFontsData(FONT_DIRECTORY);

    public void parse() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            new SystemFontsDocument(data).process("/system/etc/fonts.xml");
        } else {
            new SystemFontsDocumentPreLollipop(data).process("/system/etc/system_fonts.xml");
        }
    }

    /** The path of the family's font of that style and weight, or "" when none is listed. */
    public String getFontFilePath(String familyName, String style, String weight) {
        String path = data.getFontFilePathUnchecked(new SystemFontsData.Key(familyName, weight, style));
        return path == null ? "" : path;
    }

    /** The index-th fallback font for the weight, or "" past the last one. */
    public String getFallbackFontFilePath(int index, int weight) {
        return data.getFallbackFontFilePath(index, weight);
    }
}
