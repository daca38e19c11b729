// Part of the stand-in backend (Backend): sign-up and sign-in.
package com.ixtavel.backend;

public class Auth {

    static void register(Backend backend) {
    }
}
