/*
 * Shared base for the fonts XML readers. It holds the SystemFontsData they fill, the default
 * weight and style names, a file-name filter and a subtree skipper, and opens a file for the
 * parser-level process that each subclass supplies.
 */
package com.here.sdk.mapviewlite;

import android.util.Log;
import android.util.Xml;

import androidx.annotation.NonNull;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class SystemFontsDocumentBase {
    private static final String TAG = SystemFontsDocumentBase.class.getSimpleName();

    public SystemFontsData mData;
    static public final int        DEFAULT_FONT_WEIGHT = 400;
    static public final String     DEFAULT_FONT_WEIGHT_STRING = Integer.toString(DEFAULT_FONT_WEIGHT);
    static public final String     NORMAL_STYLE = "normal";
    static public final String     ITALIC_STYLE = "italic";
    static public final String     SANS_SERIF_FONT_NAME = "sans-serif";

    public SystemFontsDocumentBase(@NonNull SystemFontsData data) {
        mData = data;
    }

    /**
     * Rejects empty names and any containing 'UI-' or 'Emoji', so 'ColorEmoji.ttf' is dropped and
     * 'Sans-Bold.ttf' is kept.
     */
    public boolean isFileNameValid(@NonNull String name) {
        if (name.isEmpty()) {
            return false;
        }

        if (name.contains("UI-")) {
            return false;
        }

        if (name.contains("Emoji")) {
            return false;
        }

        return true;
    }

    /**
     * Any exception, from a missing file to malformed XML or a bad weight number, is logged at
     * debug level and swallowed; whatever was added to mData before the failure stays.
     */
    public void process(@NonNull String fileName) {
        try (InputStream in = new FileInputStream(fileName)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            this.process(parser);
        } catch (Exception e) {
            Log.d(TAG, "process(" + fileName + ")", e);
        }
    }

    /**
     * Call with the parser on a START_TAG; returns on its matching END_TAG. For <a><b/></a>,
     * starting on a, depth goes 1, 2, 1, 0.
     */
    public void skip(@NonNull XmlPullParser xmlParser) throws XmlPullParserException, IOException {
        int depth = 1;
        while (depth > 0) {
            int event = xmlParser.next();
            switch (event) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }

    abstract public void process(@NonNull XmlPullParser xmlParser) throws XmlPullParserException, IOException;
}
