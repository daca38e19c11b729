// Stand-in for BlinkID's com.microblink.fragment.RecognizerRunnerFragment: the fragment that shows
// the camera (a RecognizerRunnerView) and lets the host activity's ScanningOverlay set it up; the
// camera runs while the fragment is resumed.
package com.microblink.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.view.recognition.RecognizerRunnerView;

public class RecognizerRunnerFragment extends Fragment {

    /** Implemented by the host activity: the overlay that drives the scan. */
    public interface ScanningOverlayBinder {
        @NonNull
        ScanningOverlay getScanningOverlay();
    }

    private RecognizerRunnerView recognizerRunnerView;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Activity activity = requireActivity();
        if (!(activity instanceof ScanningOverlayBinder)) {
            throw new IllegalStateException("The host activity must implement ScanningOverlayBinder");
        }
        recognizerRunnerView = new RecognizerRunnerView(activity);
        ((ScanningOverlayBinder) activity).getScanningOverlay()
                .onRecognizerRunnerViewCreated(activity, recognizerRunnerView);
        return recognizerRunnerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        recognizerRunnerView.resume();
    }

    @Override
    public void onPause() {
        recognizerRunnerView.pause();
        super.onPause();
    }

    @Nullable
    public RecognizerRunnerView getRecognizerRunnerView() {
        return recognizerRunnerView;
    }
}
