/*
 * Exercises coupons end to end. Two promocodes are seeded in the test backend and applied from
 * AddCouponActivity, then listed, reordered, removed, shown on the fare step and finally shown in
 * the passbook history. Each applied code creates a promocode_usages row for the user. The test
 * keeps those rows and polls their priority and status as the app's requests change them.
 * CouponFragment reads its service from the static SERVICE, which is set before the fragment is
 * shown.
 */
package com.ixtavel.user.ui.activity.coupon;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtavel.backend.Backend;
import com.ixtavel.backend.Payments;
import com.ixtavel.user.R;
import com.ixtavel.user.Screens;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.data.network.model.DataServiceObj;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.passbook.PassbookActivity;
import com.ixtavel.user.ui.fragment.coupon_history.CouponHistoryFragment;
import com.ixtavel.user.ui.fragment.service.CouponFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Codes applied or refused, coupons listed, reordered and removed, the current one on the fare, the history. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Test
    public void heldCodesApplyAreReorderedRemovedDiscountTheFareAndShowInTheHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        // One percentage code and one fixed-amount code, both with an expiry far enough ahead that
        // neither is refused as expired.
        Payments.promocode(backend, "VIAJE15", 15, "percent", "2099-12-31T23:59:59.000Z");
        Payments.promocode(backend, "BIENVENIDA", 2000, "amount", "2099-12-31T23:59:59.000Z");
        Map<String, Object> user = TestApp.signIn(app);
        MainActivity main = TestApp.main(app).get();
        Screens.click(main, R.id.nav_coupon);
        AddCouponActivity add = Screens.next(main, AddCouponActivity.class);

        apply(add, "NOEXISTE");
        // An unknown code shows the error layout and starts no screen.
        TestApp.waitFor(() -> add.couponWrongLinearlayout.getVisibility() == View.VISIBLE);
        apply(add, "VIAJE15");
        TestApp.waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        // The screen started by the first valid code is taken off the queue, so the next wait sees
        // only the one started by the second code.
        shadowOf(add).getNextStartedActivity();
        apply(add, "BIENVENIDA");
        TestApp.waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        CouponActivity coupons = Screens.next(add, CouponActivity.class);
        List<Map<String, Object>> usages = backend.table("promocode_usages").where("user_id", user.get("id"));
        assertEquals(2, usages.size());
        RecyclerView list = coupons.couponRecyclerView;
        TestApp.waitFor(() -> list.getChildCount() == 2);
        // Coupons are listed in the order they were applied.
        assertEquals(List.of("VIAJE15", "BIENVENIDA"), List.of(name(list, 0), name(list, 1)));

        // The drag handle moves BIENVENIDA to the top.
        SimpleItemTouchHelperCallback drag = new SimpleItemTouchHelperCallback((ItemTouchHelperAdapter) list.getAdapter());
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        // A move from position 1 to 0 followed by clearView acts as a finished drag. The wait
        // below expects the second code's usage to get priority 1 and the first code's usage to
        // get priority 2.
        drag.onMove(list, second, list.findViewHolderForAdapterPosition(0));
        drag.clearView(list, second);
        TestApp.waitFor(() -> usages.get(1).get("priority").equals(1) && usages.get(0).get("priority").equals(2));

        // After the move, position 1 holds VIAJE15, so that is the coupon removed.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.removecoupon_imageview).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.remove_buttton).performClick();
        TestApp.waitFor(() -> backend.table("promocode_usages").where("user_id", user.get("id")).size() == 1 && list.getChildCount() == 1);
        assertEquals("BIENVENIDA", name(list, 0));

        // The service screen's coupon step: the current coupon and the fare with its discount.
        DataServiceObj service = new DataServiceObj();
        service.setEstimated_fare(12500.0);
        CouponFragment.SERVICE = service;
        CouponFragment step = new CouponFragment();
        main.changeFragment(step);
        TestApp.settle(5);
        // A fare of 12,500 less the fixed 2,000 discount is 10,500, and both amounts are shown
        // with a dot as the thousands separator.
        assertEquals("BIENVENIDA -$2.000", text(step.getView(), R.id.current_coupon_text));
        assertEquals("$10.500", text(step.getView(), R.id.estimated_fare));

        // The remaining usage is marked used directly in the backend row, so the history page
        // should list it with that status.
        usages.get(1).put("status", "used");
        PassbookActivity passbook = Robolectric.buildActivity(PassbookActivity.class).setup().get();
        // Page 1 of the passbook's pager holds the coupon history.
        passbook.container.setCurrentItem(1);
        TestApp.settle(3);
        CouponHistoryFragment history = (CouponHistoryFragment) passbook.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CouponHistoryFragment).findFirst().get();
        TestApp.waitFor(() -> history.couponHistoryRv.getChildCount() == 1);
        View row = history.couponHistoryRv.getChildAt(0);
        assertEquals("BIENVENIDA", text(row, R.id.promocode));
        assertEquals("used", text(row, R.id.status));
    }

    /**
     * Types the code and presses apply; callers then wait for the result they expect.
     */
    private static void apply(AddCouponActivity add, String code) throws Exception {
        add.couponEditText.setText(code);
        Screens.click(add, R.id.apply_button);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers wait
     * for the child count before reading names.
     */
    private static String name(RecyclerView list, int position) {
        return text(list.findViewHolderForAdapterPosition(position).itemView, R.id.coupon_name_textview);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
