/*
 * Configures the document verification scan screen, built from either a recognizer bundle or an
 * Intent. The setters store the overlay style and strings under keys built from this class name,
 * and createOverlayView reads them back to build the overlay. Call the setters before
 * createOverlayView, because values stored later do not reach an overlay that already exists. If
 * no style has been stored, style 0 is passed.
 */
package com.microblink.uisettings;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.microblink.activity.DocumentVerificationActivity;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayView;
import com.microblink.fragment.overlay.blinkid.documentverification.DocumentVerificationOverlayStrings;
import com.microblink.fragment.overlay.blinkid.documentverification.DocumentVerificationOverlayView;
import com.microblink.uisettings.options.StringsUIOptions;
import com.microblink.uisettings.options.StyleUIOptions;

/**
 * UI settings for document verification scanning.
 * Use it together with {@link com.microblink.activity.DocumentVerificationActivity}.
 */
public class DocumentVerificationUISettings extends BaseBlinkIdUiSettings
        implements StringsUIOptions<DocumentVerificationOverlayStrings>, StyleUIOptions {

    private static final String styleKey = UISettings.buildKey("DocumentVerificationUISettings", "style");
    private static final String stringsKey = UISettings.buildKey("DocumentVerificationUISettings", "strings");

    @Override
    public boolean isVerificationEnabled() {
        // Always true, so this settings type reports verification as enabled whatever the
        // recognizer bundle holds.
        return true;
    }

    public DocumentVerificationUISettings(@Nullable RecognizerBundle recognizerBundle) {
        super(recognizerBundle);
    }

    public DocumentVerificationUISettings(@NonNull Intent intent) {
        super(intent);
    }

    @NonNull
    @Override
    public Class<?> getTargetActivity() {
        // Names DocumentVerificationActivity as the screen these settings target.
        return DocumentVerificationActivity.class;
    }

    @NonNull
    @Override
    public BlinkIdOverlayView createOverlayView() {
        // The stored object is cast to DocumentVerificationOverlayStrings, the type that
        // setStrings stores under stringsKey.
        return new DocumentVerificationOverlayView(true,
                                                   (DocumentVerificationOverlayStrings) loadObject(stringsKey),
                                                   loadInt(styleKey, 0), null);
    }

    @Override
    public void setOverlayViewStyle(@StyleRes int overlayViewStyle) {
        // createOverlayView reads this value back, so it only affects overlays created after this
        // call.
        storeInt(styleKey, overlayViewStyle);
    }

    @Override
    public void setStrings(@NonNull DocumentVerificationOverlayStrings strings) {
        storeObject(stringsKey, strings);
    }


    
}
