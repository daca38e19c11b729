// Stand-in for the HERE SDK's Address: the address of a search result (full text and district).
package com.here.sdk.core;

public final class Address {
    public String addressText;
    public String district;

    public Address(String addressText, String district) {
        this.addressText = addressText;
        this.district = district;
    }
}
