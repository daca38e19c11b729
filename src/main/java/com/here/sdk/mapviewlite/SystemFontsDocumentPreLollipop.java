/*
 * Reads the older fonts XML, where each family under familyset holds a nameset of family names and
 * a fileset of font files. processFamily collects both lists and processData crosses them. Every
 * file is stored under every name at weight 400, with a style taken from the file name, and
 * sans-serif normal files also go to the fallbacks. A family with no names counts as sans-serif.
 */
package com.here.sdk.mapviewlite;

import androidx.annotation.NonNull;

import com.here.sdk.mapviewlite.SystemFontsData.Key;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class SystemFontsDocumentPreLollipop extends SystemFontsDocumentBase {

    private final ArrayList<String> mNameSet = new ArrayList<>();
    private final ArrayList<String> mFileSet = new ArrayList<>();

    public SystemFontsDocumentPreLollipop(@NonNull SystemFontsData data) {
        super(data);
    }

    /**
     * Style comes from the text after the last hyphen, lowercased and without its extension, with
     * 'regular' meaning normal: 'Sans-Bold.ttf' gives 'bold', 'Sans-Regular.ttf' gives normal, and
     * a name with no hyphen is normal.
     */
    private void processData() {
        if (mNameSet.isEmpty()) {
            mNameSet.add(SystemFontsDocumentBase.SANS_SERIF_FONT_NAME);
        }
        for (String name : mFileSet) {
            for (String familyName : mNameSet) {
                String[] parts = name.split("-");
                String style;
                if (parts.length > 1) {
                    String suffix = parts[parts.length - 1].toLowerCase(Locale.ROOT);
                    style = suffix.substring(0, suffix.lastIndexOf('.'));
                    if (style.equals("regular")) style = SystemFontsDocumentBase.NORMAL_STYLE;
                } else {
                    style = SystemFontsDocumentBase.NORMAL_STYLE;
                }
                mData.addFontFileName(new Key(familyName, SystemFontsDocumentBase.DEFAULT_FONT_WEIGHT_STRING, style), name);
                if (SystemFontsDocumentBase.SANS_SERIF_FONT_NAME.equals(familyName) &&
                        SystemFontsDocumentBase.NORMAL_STYLE.equals(style)) {
                    mData.addFallbackFontFileName(Integer.valueOf(SystemFontsDocumentBase.DEFAULT_FONT_WEIGHT), name);
                }
            }
        }
    }

    /**
     * processData runs after each child other than nameset, so the names must come before the
     * fileset to apply to it.
     */
    private void processFamily(@NonNull XmlPullParser xmlParser) throws XmlPullParserException, IOException {
        mNameSet.clear();
        mFileSet.clear();
        while (xmlParser.next() != XmlPullParser.END_TAG) {
            if (xmlParser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            final String name = xmlParser.getName();
            if ("nameset".equals(name)) {
                processNameset(xmlParser);
                continue;
            }
            if ("fileset".equals(name)) {
                processFileset(xmlParser);
            } else {
                skip(xmlParser);
            }
            processData();
        }
    }

    /**
     * nextText reads each child's text and leaves the parser on that child's END_TAG, so the loop
     * stops only at the fileset's own END_TAG; names that fail isFileNameValid are dropped.
     */
    private void processFileset(@NonNull XmlPullParser xmlParser) throws XmlPullParserException, IOException {
        while (xmlParser.next() != XmlPullParser.END_TAG) {
            if (xmlParser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = xmlParser.nextText();
            if (isFileNameValid(name)) {
                mFileSet.add(name);
            }
        }
    }

    private void processNameset(@NonNull XmlPullParser xmlParser) throws XmlPullParserException, IOException {
        while (xmlParser.next() != XmlPullParser.END_TAG) {
            if (xmlParser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = xmlParser.nextText();
            // Lowercased with Locale.ROOT so a name such as 'Sans-Serif' matches the sans-serif
            // constant in processData.
            mNameSet.add(name.toLowerCase(Locale.ROOT));
        }
    }

    @Override
    public void process(@NonNull XmlPullParser xmlParser) throws XmlPullParserException, IOException {
        // Same root check and top-level walk as the newer reader, but alias elements are skipped
        // here.
        xmlParser.nextTag();
        xmlParser.require(XmlPullParser.START_TAG, null, "familyset");

        while (xmlParser.next() != XmlPullParser.END_DOCUMENT) {
            if (xmlParser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if ("family".equals(xmlParser.getName())) {
                processFamily(xmlParser);
            } else {
                skip(xmlParser);
            }
        }
    }
}
