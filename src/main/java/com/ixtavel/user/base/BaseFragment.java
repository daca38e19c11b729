/*
 * Base fragment for MVP screens that inflates the subclass layout once under the subclass theme
 * and keeps a loading dialog. It also offers date, time and runtime-permission helpers. The
 * context cached in onAttach backs getContext and is the fallback in activity(). Each onCreateView
 * also rebuilds a static map from displayed document type names to their codes, and all instances
 * share that map.
 */
package com.ixtavel.user.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixtavel.user.R;

import java.util.Calendar;
import java.util.HashMap;

public abstract class BaseFragment extends Fragment implements MvpView {
    /**
     * Static, so every instance shares one map and the latest onCreateView replaces it.
     */
    public static HashMap<String, String> documentTypeReverseMap;
    public View rootView;
    private AlertDialog loadingDialog;
    private Context context;

    private void initLoadingDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity(), R.style.LoadingDialogTheme);
        LayoutInflater inflater = getLayoutInflater();
        View mView = inflater.inflate(R.layout.loading_layout, null);
        mBuilder.setView(mView);
        loadingDialog = mBuilder.create();
    }

    public void datePicker(DatePickerDialog.OnDateSetListener dateSetListener) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = new DatePickerDialog(activity(), dateSetListener, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        DatePicker picker = dpd.getDatePicker();
        // The minimum is one second before now, so today stays selectable and earlier days are
        // blocked: at 10:00 the limit is 09:59:59 today.
        picker.setMinDate(System.currentTimeMillis() - 1000);
        dpd.show();
    }

    /**
     * Returns the context stored in onAttach, which is null before the first attach.
     */
    @Override
    public Context getContext() {
        return context;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean hasPermission(String permission, Activity activity) {
        // Below API 23 permissions are granted at install time, so the check short-circuits to
        // true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // The inflater is re-themed with getTheme() so the layout uses the subclass theme
            // instead of the activity's.
            inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), getTheme()));
            rootView = inflater.inflate(getLayoutId(), container, false);
            initView(rootView);
        }
        initLoadingDialog();

        // Maps the displayed document type names to their codes
        String[] documentTypes = getResources().getStringArray(R.array.document_types);
        String[] documentTypesCodes = getResources().getStringArray(R.array.document_types_codes);

        documentTypeReverseMap = new HashMap<>();
        // Indexes 0 to 2 are read directly, so both arrays need at least three entries, and entry
        // i of one must match entry i of the other.
        documentTypeReverseMap.put(documentTypes[0], documentTypesCodes[0]);
        documentTypeReverseMap.put(documentTypes[1], documentTypesCodes[1]);
        documentTypeReverseMap.put(documentTypes[2], documentTypesCodes[2]);
        return rootView;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissionsSafely(String[] permissions, int requestCode) {
        // Below API 23 nothing is requested, so no permission result callback follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode);
        }
    }

    public abstract int getLayoutId();

    public abstract int getTheme();

    public abstract View initView(View view);

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    public void timePicker(final TimePickerDialog.OnTimeSetListener timeListener) {
        Calendar now = Calendar.getInstance();
        // A 24-hour picker that starts at the current hour and minute.
        TimePickerDialog tpd = new TimePickerDialog(getContext(), timeListener, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
        tpd.show();
    }

    @Override
    public FragmentActivity activity() {
        FragmentActivity activity = getActivity();
        // Falls back to the context saved in onAttach when getActivity() returns null.
        if (activity == null && context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
        return activity;
    }
}
