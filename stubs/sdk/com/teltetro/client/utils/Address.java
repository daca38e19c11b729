// Stand-in for com.teltetro.client.utils.Address: an Ethereum address (0x and 40 hex digits),
// compared without regard to letter case.
package com.teltetro.client.utils;

import androidx.annotation.NonNull;

import java.util.Locale;

public final class Address {

    private final String value;

    public Address(@NonNull String address) {
        String hex = address.startsWith("0x") || address.startsWith("0X") ? address.substring(2) : address;
        if (!hex.matches("[0-9a-fA-F]{40}")) {
            throw new IllegalArgumentException("Not an Ethereum address: " + address);
        }
        value = "0x" + hex.toLowerCase(Locale.ROOT);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Address && ((Address) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return value;
    }
}
