/*
 * Declares an empty final class with no fields or methods.
 */
package com.microblink.recognition.callback;

public final class RecognitionCallbackRegistry {

}
