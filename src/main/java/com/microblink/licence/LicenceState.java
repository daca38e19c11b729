/*
 * Holds an immutable licence snapshot of validity, expiry time and integer tier, and maps tier
 * indexes to the tier constants kept in the nested Tier holder.
 */
package com.microblink.licence;

import androidx.annotation.Nullable;

public final class LicenceState {
    public final boolean valid;
    public final long expiryTime;
    @Nullable
    public final int tier;

    public LicenceState(boolean valid, long expiryTime, @Nullable int tier) {
        this.valid = valid;
        this.expiryTime = expiryTime;
        this.tier = tier;
    }

    public final boolean hasPaidTier() {
        // True for any tier except TIER_FREE (1) and 0, so tier 3 gives true while tier 1 gives
        // false.
        return tier != Tier.TIER_FREE &&  tier != 0;
    }

    /**
     * Licence tier constants.
     */
    public enum Tier {
        ;
        public static final int
                TIER_FREE               = 1,
                TIER_BASIC              = 2,
                TIER_PRO                = 3,
                TIER_ENTERPRISE         = 4,
                TIER_UNLIMITED          = 5;


        private static final int[] TIER_VALUES = {
                TIER_FREE,
                TIER_BASIC,
                TIER_PRO,
                TIER_ENTERPRISE,
                TIER_UNLIMITED
        };

        private static int[] copyValues() {
            // Each call hands out a fresh array, so callers cannot alter the shared table.
            return TIER_VALUES.clone();
        }


        /** Returns the tier at the given index, or {@link #TIER_PRO} if the index is out of range. */
        public static int valueAt(int indx) {
            // Indexes follow the table order, so valueAt(0) is 1, valueAt(4) is 5 and valueAt(7)
            // falls back to 3.
            return indx >= copyValues().length ? TIER_PRO : copyValues()[indx];
        }

    }
}
