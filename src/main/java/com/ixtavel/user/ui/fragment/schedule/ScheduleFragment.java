/*
 * Both TextViews start empty and are filled only by the picker listeners that open on tap.
 * scheduleRequest refuses to send until each has text. It then copies the shared ride request,
 * adds the two schedule fields and passes the copy to the presenter, which shows the loader. The
 * callbacks hide the loader again, and on success this screen is popped.
 */
package com.ixtavel.user.ui.fragment.schedule;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.schedule.listeners.ScheduleDateListener;
import app.schedule.listeners.ScheduleTimeListener;
import app.util.TextBuilderUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.base.BaseFragment;

import java.util.HashMap;

import retrofit2.HttpException;

/**
 * Book later: the rider picks a date and a time still to come, and the ride request built so far
 * (BaseActivity.RIDE_REQUEST) is sent with them as a scheduled ride.
 */
public class ScheduleFragment extends BaseFragment implements ScheduleIView {

    /** Written by ScheduleDateListener as SIMPLE_DATE_FORMAT text. */
    public TextView date;
    /** Written by ScheduleTimeListener as hour:minute text. */
    public TextView time;

    private SchedulePresenter<ScheduleFragment> presenter = new SchedulePresenter<>();

    public ScheduleFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_schedule;
    }

    @Override
    public int getTheme() {
        return R.style.AppTheme;
    }

    @Override
    public View initView(View root) {
        presenter.attachView(this);
        date = root.findViewById(R.id.date);
        time = root.findViewById(R.id.time);
        // Each tap builds a fresh listener bound to this fragment, which is handed to the
        // inherited datePicker or timePicker.
        date.setOnClickListener(v -> datePicker(new ScheduleDateListener(this)));
        time.setOnClickListener(v -> timePicker(new ScheduleTimeListener(this)));
        root.findViewById(R.id.back_button).setOnClickListener(v -> {
            if (getActivity() != null) getActivity().getSupportFragmentManager().popBackStack();
        });
        root.findViewById(R.id.schedule_request).setOnClickListener(v -> scheduleRequest());
        return root;
    }

    private void scheduleRequest() {
        // The date is checked before the time, so when both are empty only the date message shows.
        if (date.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), R.string.select_date, Toast.LENGTH_SHORT).show();
        } else if (time.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), R.string.select_valid_time, Toast.LENGTH_SHORT).show();
        } else {
            // A shallow copy, so schedule_date and schedule_time never reach the shared
            // BaseActivity.RIDE_REQUEST map.
            HashMap<String, Object> request = new HashMap<>(BaseActivity.RIDE_REQUEST);
            request.put("schedule_date", date.getText().toString());
            request.put("schedule_time", time.getText().toString());
            presenter.sendRequest(request);
        }
    }

    @Override
    public void onSuccess(Object object) {
        hideLoading();
        Toast.makeText(getContext(), R.string.new_request_created, Toast.LENGTH_SHORT).show();
        // The scheduled ride is listed with the upcoming trips; the rider goes back to the map.
        if (getActivity() != null) getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        // Only HTTP errors are reported to Crashlytics with the screen name; every error still
        // shows the generic toast.
        if (e instanceof HttpException) {
            FirebaseCrashlytics crashlytics = TextBuilderUtils.setCrashKey("screen", "ScheduleFragment");
            TextBuilderUtils.reportHttpError((HttpException) e, crashlytics, "url", e);
        }
        Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
