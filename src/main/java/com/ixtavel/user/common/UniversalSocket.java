package com.ixtavel.user.common;

import com.ixtavel.user.data.network.APIClient;

import java.net.URI;
import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * The one socket.io connection the app shares (car positions, the device's location). Screens
 * connect and disconnect mSocket themselves.
 */
public class UniversalSocket {

    private static UniversalSocket instance;
    public Socket mSocket;

    private UniversalSocket() {
        // The URL's path (non-empty when APIClient.url points it at a local server) is where the
        // socket.io endpoint lives, not a namespace. The "ixtavel.socket" setting names a socket.io
        // server to use instead.
        String server = System.getProperty("ixtavel.socket");
        URI uri = URI.create(server != null ? server : APIClient.url("https://node.backend.example/"));
        IO.Options options = new IO.Options();
        String path = uri.getPath() == null ? "" : uri.getPath();
        options.path = (path.endsWith("/") ? path : path + "/") + "socket.io";
        try {
            mSocket = IO.socket(uri.getScheme() + "://" + uri.getAuthority(), options);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized UniversalSocket getInstance() {
        if (instance == null) {
            instance = new UniversalSocket();
        }
        return instance;
    }
}
