// Part of the stand-in backend (Backend): service types, fare estimates and ride requests.
package com.ixtavel.backend;

public class Fares {

    static void register(Backend backend) {
    }
}
