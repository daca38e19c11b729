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
        // filter() weights the new sample by alpha, so a longer time constant gives a smaller
        // alpha and more smoothing; a time constant of 0 gives 1, no smoothing.
        this.alpha = this.scale / (timeConstant + this.scale);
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
