package com.microblink.hardware.accelerometer;

import app.util.TextBuilderUtils;

/**
 * Separates gravity from the raw accelerometer reading with a low-pass filter
 * and exposes the remaining linear acceleration.
 */
public final class LowPassAccelerationFilter implements AccelerationFilter {
    private float timeConstant = 0.083333336F;
    private float scale = 1.0F;
    private float alpha = 0.5F;
    private float gravityX;
    private float gravityY;
    private float linearX;
    private float linearY;
    private float gravityZ;
    private float linearZ;

    public LowPassAccelerationFilter() {
    }

    @Override
    public final void setTimeConstant(float timeConstant) {
        this.timeConstant = timeConstant;
        // This reduces to 1 / (scale + 1), so with scale at 1.0 alpha stays 0.5 for any nonzero
        // time constant. A time constant of 0 makes it 0/0, which is NaN.
        this.alpha = timeConstant / (this.scale * timeConstant + timeConstant);
    }

    @Override
    public final float getX() {
        return this.linearX;
    }

    @Override
    public final float getY() {
        return this.linearY;
    }

    @Override
    public final float getZ() {
        return this.linearZ;
    }

    @Override
    public final void filter(float x, float y, float z) {
        // Low-pass estimate of gravity; the remainder is linear acceleration.
        this.gravityX = TextBuilderUtils.lerpScaled(1.0F, this.alpha, this.gravityX, x * this.alpha);
        this.gravityY = TextBuilderUtils.lerpScaled(1.0F, this.alpha, this.gravityY, y * this.alpha);
        this.gravityZ = TextBuilderUtils.lerpScaled(1.0F, this.alpha, this.gravityZ, z * this.alpha);
        // The gravity estimates are updated first, so this sample's linear values subtract the
        // estimate that already includes it.
        this.linearX = x - this.gravityX;
        this.linearY = y - this.gravityY;
        this.linearZ = z - this.gravityZ;
    }
}
