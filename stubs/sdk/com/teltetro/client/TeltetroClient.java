// Stand-in for com.teltetro.client.TeltetroClient, a publish/subscribe client for data streams
// that signs in with an Ethereum key. There is no network: streams, their owner, publishers,
// subscribers and messages live in memory, shared by every client in the process, so what one
// client publishes its subscribers receive (at once, on the publishing thread). The creator of a
// stream owns it, may publish and subscribe, and alone grants others those rights.
package com.teltetro.client;

import androidx.annotation.NonNull;

import com.teltetro.client.authentication.EthereumAuthenticationMethod;
import com.teltetro.client.rest.Stream;
import com.teltetro.client.subs.Subscription;
import com.teltetro.client.subs.Subscriptions;
import com.teltetro.client.utils.Address;

import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class TeltetroClient {

    private static final class StreamState {
        final Stream stream;
        final Address owner;
        final Set<Address> publishers = new LinkedHashSet<>();
        final Set<Address> subscribers = new LinkedHashSet<>();
        final List<StreamMessage> messages = new ArrayList<>();
        final List<Subscription> subscriptions = new ArrayList<>();

        StreamState(Stream stream, Address owner) {
            this.stream = stream;
            this.owner = owner;
            publishers.add(owner);
            subscribers.add(owner);
        }
    }

    private static final Map<String, StreamState> STREAMS = new HashMap<>();

    /** This client's subscriptions. */
    public final Subscriptions d = new Subscriptions();

    private final Address address;

    /** Signs in: the key signs a fresh challenge, and the signer's address is recovered from it. */
    public TeltetroClient(@NonNull EthereumAuthenticationMethod authentication) {
        String challenge = UUID.randomUUID().toString();
        try {
            BigInteger publicKey = Sign.signedPrefixedMessageToKey(
                    challenge.getBytes(StandardCharsets.UTF_8), authentication.sign(challenge));
            address = new Address(Keys.getAddress(publicKey));
        } catch (SignatureException e) {
            throw new IllegalStateException("Authentication failed", e);
        }
    }

    private static StreamState state(String streamId) throws IOException {
        StreamState state = STREAMS.get(streamId);
        if (state == null) {
            throw new IOException("Stream not found: " + streamId);
        }
        return state;
    }

    @NonNull
    public Stream createStream(@NonNull String streamId) throws IOException {
        synchronized (STREAMS) {
            if (STREAMS.containsKey(streamId)) {
                throw new IOException("Stream already exists: " + streamId);
            }
            StreamState state = new StreamState(new Stream(streamId, 1), address);
            STREAMS.put(streamId, state);
            return state.stream;
        }
    }

    @NonNull
    public Stream getStream(@NonNull String streamId) throws IOException {
        synchronized (STREAMS) {
            return state(streamId).stream;
        }
    }

    public void grantPublish(@NonNull Stream stream, @NonNull Address user) throws IOException {
        grant(stream, user, true);
    }

    public void grantSubscribe(@NonNull Stream stream, @NonNull Address user) throws IOException {
        grant(stream, user, false);
    }

    private void grant(Stream stream, Address user, boolean publish) throws IOException {
        synchronized (STREAMS) {
            StreamState state = state(stream.getId());
            if (!state.owner.equals(address)) {
                throw new IOException(address + " does not own " + stream.getId());
            }
            (publish ? state.publishers : state.subscribers).add(user);
        }
    }

    @NonNull
    public List<String> getPublishers(@NonNull String streamId) throws IOException {
        synchronized (STREAMS) {
            return names(state(streamId).publishers);
        }
    }

    @NonNull
    public List<String> getSubscribers(@NonNull String streamId) throws IOException {
        synchronized (STREAMS) {
            return names(state(streamId).subscribers);
        }
    }

    private static List<String> names(Set<Address> addresses) {
        List<String> names = new ArrayList<>();
        for (Address a : addresses) {
            names.add(a.toString());
        }
        return names;
    }

    public boolean isPublisher(@NonNull String streamId, @NonNull Address user) throws IOException {
        synchronized (STREAMS) {
            return state(streamId).publishers.contains(user);
        }
    }

    public boolean isSubscriber(@NonNull String streamId, @NonNull Address user) throws IOException {
        synchronized (STREAMS) {
            return state(streamId).subscribers.contains(user);
        }
    }

    /** Stores the message in the stream and hands it to every subscription of the stream. */
    public void publish(@NonNull Stream stream, @NonNull Map<String, ?> payload) throws IOException {
        StreamMessage message;
        List<Subscription> receivers;
        synchronized (STREAMS) {
            StreamState state = state(stream.getId());
            if (!state.publishers.contains(address)) {
                throw new IOException(address + " may not publish to " + stream.getId());
            }
            message = new StreamMessage(stream.getId(), address, System.currentTimeMillis(), payload);
            state.messages.add(message);
            receivers = new ArrayList<>(state.subscriptions);
        }
        for (Subscription subscription : receivers) {
            subscription.deliver(message);
        }
    }

    @NonNull
    public Subscription subscribe(@NonNull Stream stream, @NonNull MessageHandler handler) throws IOException {
        return subscribe(stream, handler, 0);
    }

    /** Subscribes; the last resendLast stored messages are handed over first. */
    @NonNull
    public Subscription subscribe(@NonNull Stream stream, @NonNull MessageHandler handler, int resendLast)
            throws IOException {
        Subscription subscription = new Subscription(stream.getId(), 0, handler);
        List<StreamMessage> history;
        synchronized (STREAMS) {
            StreamState state = state(stream.getId());
            if (!state.subscribers.contains(address)) {
                throw new IOException(address + " may not subscribe to " + stream.getId());
            }
            int from = Math.max(0, state.messages.size() - Math.max(0, resendLast));
            history = new ArrayList<>(state.messages.subList(from, state.messages.size()));
            state.subscriptions.add(subscription);
            d.add(subscription);
        }
        for (StreamMessage message : history) {
            subscription.deliver(message);
        }
        return subscription;
    }
}
