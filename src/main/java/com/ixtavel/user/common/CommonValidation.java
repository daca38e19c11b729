package com.ixtavel.user.common;

import android.util.Patterns;

/**
 * Input checks for the forms. Note that Validation answers "is it missing": true means the field
 * is empty.
 */
public class CommonValidation {

    public static boolean Validation(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && Patterns.PHONE.matcher(phone.trim()).matches();
    }
}
