// Stand-in for BlinkID's com.microblink.hardware.accelerometer.AccelerationFilter, the interface the
// tree's LowPassAccelerationFilter implements.
package com.microblink.hardware.accelerometer;

public interface AccelerationFilter {

    void setTimeConstant(float timeConstant);

    void filter(float x, float y, float z);

    float getX();

    float getY();

    float getZ();
}
