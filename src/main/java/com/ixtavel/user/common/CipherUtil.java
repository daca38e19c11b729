/*
 * Both methods return the given string unchanged and do not use the key argument.
 */
package com.ixtavel.user.common;

public class CipherUtil {

    public static String encrypt(String string, String key){
        return string;
    }

    public static String decrypt(String string, String key){
        return string;
    }
}
