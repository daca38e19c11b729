// Stand-in for BlinkID's com.microblink.entities.recognizers.blinkid.generic.BlinkIdRecognizer:
// takes the document number, names and full document image from the document the camera hands
// over; the image is kept only when setEncodeFullDocumentImage(true) was called.
package com.microblink.entities.recognizers.blinkid.generic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.view.recognition.RecognizerRunnerView;

public final class BlinkIdRecognizer extends Recognizer<BlinkIdRecognizer.Result> {

    private boolean encodeFullDocumentImage;
    private Result result = new Result("", "", "", null);

    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        this.encodeFullDocumentImage = encodeFullDocumentImage;
    }

    @NonNull
    @Override
    public Result getResult() {
        return result;
    }

    @Override
    public void recognize(@NonNull RecognizerRunnerView.Document document) {
        byte[] image = encodeFullDocumentImage && document.fullDocumentImage != null
                ? document.fullDocumentImage.clone() : null;
        result = new Result(clean(document.documentNumber), clean(document.firstName),
                clean(document.lastName), image);
    }

    @Override
    public void reset() {
        result = new Result("", "", "", null);
    }

    private static String clean(@Nullable String field) {
        return field == null ? "" : field.trim();
    }

    public static final class Result extends Recognizer.Result {

        private final String documentNumber;
        private final String firstName;
        private final String lastName;
        private final byte[] encodedFullDocumentImage;

        Result(String documentNumber, String firstName, String lastName, byte[] encodedFullDocumentImage) {
            this.documentNumber = documentNumber;
            this.firstName = firstName;
            this.lastName = lastName;
            this.encodedFullDocumentImage = encodedFullDocumentImage;
        }

        /** Valid with a document number and a name, Empty with neither field, otherwise Uncertain. */
        @NonNull
        @Override
        public State getResultState() {
            boolean hasName = !firstName.isEmpty() || !lastName.isEmpty();
            if (!documentNumber.isEmpty() && hasName) {
                return State.Valid;
            }
            return documentNumber.isEmpty() && !hasName ? State.Empty : State.Uncertain;
        }

        @NonNull
        public String getDocumentNumber() {
            return documentNumber;
        }

        @NonNull
        public String getFirstName() {
            return firstName;
        }

        @NonNull
        public String getLastName() {
            return lastName;
        }

        /** The document image as handed over (JPEG bytes), or null when encoding was not asked for. */
        @Nullable
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImage == null ? null : encodedFullDocumentImage.clone();
        }
    }
}
