/*
 * Base bottom sheet for MVP screens. onCreateView inflates the subclass layout once, hands it to
 * initView, and rebuilds a modal loading dialog that showLoading and hideLoading toggle. onError
 * turns a Retrofit HTTP failure into a toast, using text read from the JSON error body. On status
 * 401 it also wipes stored preferences and restarts the app at the splash screen.
 */
package com.ixtavel.user.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavel.user.R;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.ui.activity.splash.SplashActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment implements MvpView {
    public View rootView;
    /**
     * Created in onCreateView, so showLoading and hideLoading expect that call to have happened
     * first.
     */
    private AlertDialog loadingDialog;

    private void initLoadingDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity(), R.style.LoadingDialogTheme);
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View mView = inflater.inflate(R.layout.loading_layout, null);
        mBuilder.setView(mView);
        loadingDialog = mBuilder.create();
    }

    @Override
    public Activity activity() {
        return getActivity();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated view is kept across calls, so a later onCreateView returns the same tree
        // and initView runs only for the first inflation.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            initView(rootView);
        }
        // Runs on every onCreateView call and replaces the previous dialog instance.
        initLoadingDialog();
        return rootView;
    }

    public abstract int getLayoutId();

    public abstract void initView(View rootView);

    @Override
    public void onError(Throwable throwable) {
        hideLoading();
        // Any other throwable type only dismisses the loading dialog.
        if (throwable instanceof HttpException) {
            Response<?> response = ((HttpException) throwable).response();
            try {
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                // A body with both keys shows message, and a body with neither, such as {}, shows
                // the generic string.
                if (jsonObject.has("message")) {
                    Toast.makeText(activity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                } else if (jsonObject.has("error")) {
                    Toast.makeText(activity(), jsonObject.optString("error"), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(activity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();

                }
            } catch (Exception e) {
                Log.e("Error", String.valueOf(e.getMessage()));
            }
            // Checked outside the try, so a 401 still logs the user out even when the body could
            // not be parsed.
            if (response.code() == 401) {
                SharedHelper.clearSharedPreferences(activity());
                activity().finishAffinity();
                startActivity(new Intent(activity(), SplashActivity.class));
            }
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }
}
