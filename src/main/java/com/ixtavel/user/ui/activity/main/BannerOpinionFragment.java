/*
 * Inflates the opinion banner page and hands this fragment to two listener objects: one on the
 * close icon and one on the "do now" button. BannerPagerAdapter sets the public listener field
 * when it builds the page list.
 */
package com.ixtavel.user.ui.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import app.main.callbacks.OpinionFragmentCloseListener;
import app.main.callbacks.OpinionLinkClickListener;

import com.ixtavel.user.R;

public class BannerOpinionFragment extends Fragment {
    public OpinionFragmentListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.banner_opinion, container, false);
        ImageView closeImage = view.findViewById(R.id.hide_banner_imageview);
        // The cast requires do_now_button to be an AppCompatButton in the layout; any other view
        // type throws ClassCastException here.
        Button btn3_1 = (AppCompatButton) view.findViewById(R.id.do_now_button);
        closeImage.setOnClickListener(new OpinionFragmentCloseListener(this));
        btn3_1.setOnClickListener(new OpinionLinkClickListener(this));
        return view;
    }
}
