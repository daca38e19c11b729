package com.ixtavel.user.common;

/**
 * What a map marker's info window shows: the address, and the arrival time when there is one. It is
 * set as the marker's tag; CustomInfoWindowAdapter hides the time line when arrival_time is null.
 */
public class InfoWindowData {
    private String address;
    private String arrival_time;

    public InfoWindowData(String address, String arrival_time) {
        this.address = address;
        this.arrival_time = arrival_time;
    }

    public String getAddress() {
        return address;
    }

    public String getArrival_time() {
        return arrival_time;
    }
}
