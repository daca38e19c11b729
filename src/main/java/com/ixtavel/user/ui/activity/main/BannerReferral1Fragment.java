/*
 * Inflates the first referral banner page and hands this fragment to two listener objects: one on
 * the close icon and one on the "do now" button. BannerPagerAdapter sets the public listener field
 * when it creates the page list, before the view is built.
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

import app.main.callbacks.Referral1CarouselClickListener;
import app.main.callbacks.Referral1CloseListener;

import com.ixtavel.user.R;

public class BannerReferral1Fragment extends Fragment
{
    public Referral1FragmentListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate(R.layout.banner_referral1, container, false);

        ImageView closeImage = view.findViewById(R.id.hide_banner_imageview);
        // The cast requires do_now_button to be an AppCompatButton in banner_referral1; any other
        // view type throws ClassCastException.
        Button btn3_1 = (AppCompatButton) view.findViewById(R.id.do_now_button);
        closeImage.setOnClickListener(new Referral1CloseListener(this));
        btn3_1.setOnClickListener(new Referral1CarouselClickListener(this));

        return view;
    }
}
