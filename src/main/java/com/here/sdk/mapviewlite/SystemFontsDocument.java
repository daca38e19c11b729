/*
 * Reads a system fonts XML whose root is familyset into the shared SystemFontsData. In named
 * families each font's file is stored under family, weight and style, and sans-serif normal fonts
 * also become fallbacks by weight; unnamed families only add fallbacks. Alias elements copy a
 * target's normal and italic paths to a new name. mFamilyWeights passes the explicit weights of
 * the last family read to a following alias that has no weight, so aliases depend on document
 * order.
 */
package com.here.sdk.mapviewlite;

import androidx.annotation.NonNull;

import com.here.sdk.mapviewlite.SystemFontsData.Key;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class SystemFontsDocument extends SystemFontsDocumentBase {

    private static final String FONT_TAG = "font";
    private static final String NAME_ATTRIBUTE = "name";
    private static final String TO_ATTRIBUTE = "to";
    private static final String WEIGHT_ATTRIBUTE = "weight";
    private static final String STYLE_ATTRIBUTE = "style";

    /**
     * Cleared at the start of each family; fonts without a weight attribute add nothing to it.
     */
    private final ArrayList<String> mFamilyWeights = new ArrayList<>();

    public SystemFontsDocument(@NonNull SystemFontsData data) {
        super(data);
    }

    /**
     * With a weight attribute only that weight is copied. Without one, after a family with fonts
     * of weight 400 and 700, the alias gets normal and italic paths for 400 and 700; after a
     * family with no explicit weights it gets none.
     */
    private void processAlias(@NonNull XmlPullParser xmlParser) {
        final String aliasName = xmlParser.getAttributeValue(null, NAME_ATTRIBUTE);
        final String toName = xmlParser.getAttributeValue(null, TO_ATTRIBUTE);
        final String weight = xmlParser.getAttributeValue(null, WEIGHT_ATTRIBUTE);
        ArrayList<String> sourceWeights = new ArrayList<>();
        if (weight == null) {
            sourceWeights = mFamilyWeights;
        } else {
            sourceWeights.add(weight);
        }
        for (String sourceWeight: sourceWeights) {
            final String normalFontName = mData.getFontFilePathUnchecked(new Key(toName, sourceWeight, NORMAL_STYLE));
            mData.addFontFilePath(new Key(aliasName, sourceWeight, NORMAL_STYLE), normalFontName);
            final String italicFontName = mData.getFontFilePathUnchecked(new Key(toName, sourceWeight, ITALIC_STYLE));
            mData.addFontFilePath(new Key(aliasName, sourceWeight, ITALIC_STYLE), italicFontName);
        }
    }

    /**
     * Clearing first means an alias sees only the weights of the family just before it.
     */
    private void processFamily(@NonNull XmlPullParser xmlParser) throws IOException, XmlPullParserException {
        mFamilyWeights.clear();
        final String familyName = xmlParser.getAttributeValue(null, NAME_ATTRIBUTE);
        if (familyName == null) {
            processUnnamedFamily(xmlParser);
        } else {
            processNamedFamily(familyName, xmlParser);
        }
    }

    private void processFontOfNamedFamily(@NonNull final String familyName, @NonNull XmlPullParser xmlParser)
            throws IOException, XmlPullParserException {
        // A missing weight uses 400 for the key but is not recorded for aliases.
        String weight = xmlParser.getAttributeValue(null, WEIGHT_ATTRIBUTE);
        if (weight != null) {
            mFamilyWeights.add(weight);
        } else {
            weight = DEFAULT_FONT_WEIGHT_STRING;
        }
        String style = xmlParser.getAttributeValue(null, STYLE_ATTRIBUTE);
        if (style == null) {
            style = SystemFontsDocumentBase.NORMAL_STYLE;
        }
        // The reading below leaves the parser on this font's END_TAG, which the family loop relies
        // on. Nested elements are skipped whole. The text is not trimmed here.
        String text = "";
        int event = xmlParser.next();
        if (event == XmlPullParser.TEXT) {
            text = xmlParser.getText();
        }
        while (event != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                skip(xmlParser);
            }
            event = xmlParser.next();
        }
        final String name = text;
        Key key = new Key(familyName, weight, style);
        mData.addFontFileName(key, name);
        // A weight that is not a whole number makes Integer.valueOf throw NumberFormatException,
        // which ends the whole parse.
        if( SystemFontsDocumentBase.SANS_SERIF_FONT_NAME.equals(familyName) &&
                SystemFontsDocumentBase.NORMAL_STYLE.equals(style)) {
            mData.addFallbackFontFileName(Integer.valueOf(weight), name);
        }
    }

    /**
     * Fonts here are not stored by key: a trimmed name that passes isFileNameValid becomes a
     * fallback, e.g. weight 700 with text ' Sans-Bold.ttf ' adds 'Sans-Bold.ttf' under 700. An
     * empty element returns at once, already on its END_TAG.
     */
    private void processFontOfUnnamedFamily(@NonNull XmlPullParser xmlParser) throws IOException, XmlPullParserException {
        final String weight;
        String weightAttribute = xmlParser.getAttributeValue(null, WEIGHT_ATTRIBUTE);
        if (weightAttribute != null) {
            weight = weightAttribute;
            mFamilyWeights.add(weightAttribute);
        } else {
            weight = DEFAULT_FONT_WEIGHT_STRING;
        }
        String name = "";
        int event = xmlParser.next();
        if (event == XmlPullParser.END_TAG) {
            return;
        }
        if (event == XmlPullParser.TEXT) {
            name = xmlParser.getText().trim();
        }
        do {
            event = xmlParser.next();
            if (xmlParser.getEventType() == XmlPullParser.START_TAG) {
                skip(xmlParser);
            }
        } while (event != XmlPullParser.END_TAG);
        if (isFileNameValid(name)) {
            mData.addFallbackFontFileName(Integer.valueOf(weight), name);
        }
    }

    /**
     * Stops at the family's own END_TAG because each child handler consumes its child through the
     * child's END_TAG.
     */
    private void processNamedFamily(@NonNull String familyName, @NonNull XmlPullParser xmlParser) throws IOException, XmlPullParserException {
        while (xmlParser.next() != XmlPullParser.END_TAG) {
            if (xmlParser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            final String name = xmlParser.getName();
            if (FONT_TAG.equals(name)) {
                processFontOfNamedFamily(familyName, xmlParser);
            } else {
                skip(xmlParser);
            }
        }
    }

    /**
     * Same walk as processNamedFamily, with fonts going to the fallback-only handler.
     */
    private void processUnnamedFamily(@NonNull XmlPullParser xmlParser) throws IOException, XmlPullParserException {
        while (xmlParser.next() != XmlPullParser.END_TAG) {
            if (xmlParser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            final String name = xmlParser.getName();
            if (FONT_TAG.equals(name)) {
                processFontOfUnnamedFamily(xmlParser);
            } else {
                skip(xmlParser);
            }
        }
    }

    @Override
    public void process(@NonNull XmlPullParser xmlParser) throws XmlPullParserException, IOException {
        // require throws XmlPullParserException unless the first element is familyset.
        xmlParser.nextTag();
        xmlParser.require(XmlPullParser.START_TAG, null, "familyset");

        // Runs to END_DOCUMENT; the closing familyset tag is passed over because only START_TAG
        // events are acted on.
        while (xmlParser.next() != XmlPullParser.END_DOCUMENT) {
            if (xmlParser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            final String name = xmlParser.getName();
            if ("family".equals(name)) {
                processFamily(xmlParser);
            } else if ("alias".equals(name)) {
                processAlias(xmlParser);
            } else {
                skip(xmlParser);
            }
        }
    }
}
