// Part of the stand-in backend (Backend): offers, the trip, chat, invoice, rating and trip history.
package com.ixtavel.backend;

public class Trips {

    static void register(Backend backend) {
    }
}
