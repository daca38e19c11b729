package app.offers.consumers;

import com.ixtavel.user.ui.fragment.offers.DriversOffersFragment;

public final class DriversOffersNoOpRunnable implements Runnable {
    /**
     * Holds no state, so this one shared instance can serve every caller.
     */
    public static final DriversOffersNoOpRunnable INSTANCE = new DriversOffersNoOpRunnable();

    @Override
    public final void run() {
        // Only reads the static field; the value is not used.
        int value = DriversOffersFragment.DEFAULT_OFFER_STATE;
    }
}
