// Stand-in for com.teltetro.client.MessageHandler: receives the messages of a subscription; its
// logger is the one the tree's MessageHandlerHelper writes to.
package com.teltetro.client;

import androidx.annotation.NonNull;

import com.teltetro.client.subs.Subscription;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public interface MessageHandler {

    Logger log = LoggerFactory.getLogger(MessageHandler.class);

    void onMessage(@NonNull Subscription subscription, @NonNull StreamMessage message);
}
