// Stand-in for the node backend's socket.io server, on the served netty-socketio package (which
// speaks the protocol of the app's io.socket 1.0.1 client) on a free loopback port. The app
// reaches it through the "ixtavel.socket" setting (UniversalSocket).
package com.ixtavel.backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Sockets {

    /** How far from the asked position a driver's car is still listed, in km. */
    static final double NEAR_KM = 5;

    private final SocketIOServer server;
    private final int port;

    Sockets(Backend backend) throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        // The cars near a position (and of the service type, when one is named), as
        // {"coordinates": [longitude, latitude], "serviceType": name, "providerId": id}.
        server.addEventListener("get_providers_locations", Map.class, (client, data, ack) -> {
            backend.requests.add("SOCKET get_providers_locations");
            double latitude = number(data.get("latitude"));
            double longitude = number(data.get("longitude"));
            Object serviceType = data.get("serviceType");
            List<Map<String, Object>> cars = new ArrayList<>();
            for (Map<String, Object> driver : backend.rides.onlineDrivers()) {
                Map<String, Object> service = backend.rides.serviceType(driver.get("service_type_id"));
                if (serviceType != null && !String.valueOf(serviceType).equalsIgnoreCase(String.valueOf(service.get("name")))
                        && !Backend.text(serviceType).equals(Backend.text(service.get("id")))) {
                    continue;
                }
                double lat = number(driver.get("latitude"));
                double lng = number(driver.get("longitude"));
                if (Rides.distanceKm(latitude, longitude, lat, lng) <= NEAR_KM) {
                    Map<String, Object> car = new LinkedHashMap<>();
                    car.put("coordinates", List.of(lng, lat));
                    car.put("serviceType", service.get("name"));
                    car.put("providerId", driver.get("id"));
                    cars.add(car);
                }
            }
            if (ack.isAckRequested()) {
                ack.sendAckData(cars);
            }
        });
        // The user's device position: kept on the user.
        server.addEventListener("location", Map.class, (client, data, ack) -> {
            backend.requests.add("SOCKET location");
            Map<String, Object> user = backend.table("users").get(data.get("userId"));
            if (user != null) {
                user.put("latitude", number(data.get("latitude")));
                user.put("longitude", number(data.get("longitude")));
            }
        });
        server.start();
    }

    /** Sends a driver's new position to the trips that follow it ("provider_location_{id}"). */
    void providerMoved(Map<String, Object> driver) {
        Map<String, Object> position = new LinkedHashMap<>();
        position.put("latitude", number(driver.get("latitude")));
        position.put("longitude", number(driver.get("longitude")));
        server.getBroadcastOperations().sendEvent("provider_location_" + Backend.text(driver.get("id")), position);
    }

    int port() {
        return port;
    }

    void stop() {
        server.stop();
    }

    static double number(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value));
    }
}
