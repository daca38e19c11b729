/*
 * Static helpers for message handling: one logs a decryption failure as a warning together with
 * its exception, the other receives an ignored subscription and does nothing with it.
 */
package app.teltetro.api;

import com.teltetro.client.MessageHandler;
import com.teltetro.client.exceptions.UnableToDecryptException;
import com.teltetro.client.subs.Subscription;

public final class MessageHandlerHelper {

    public static void logDecryptError(MessageHandler messageHandler, UnableToDecryptException unableToDecryptException) {
        MessageHandler.log.warn("Unable to decrypt", unableToDecryptException);
    }

    public static void onSubscriptionIgnored(MessageHandler messageHandler, Subscription subscription) {
    }
}
