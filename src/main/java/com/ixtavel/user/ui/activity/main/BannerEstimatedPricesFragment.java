/*
 * Inflates the estimated-prices banner page and highlights the "kms and mins" phrase inside its
 * description in the primary dark colour. The close icon gets a listener built from this fragment.
 * BannerPagerAdapter fills the public listener field when it creates the fragment, before any view
 * exists.
 */
package com.ixtavel.user.ui.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import app.main.callbacks.EstimatedPricesCloseListener;

import com.ixtavel.user.R;
import com.ixtavel.user.common.Utilities;

public class BannerEstimatedPricesFragment extends Fragment {
    public EstimatedPricesFragmentListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.banner_estimated_prices, container, false);

        TextView descBanner = view.findViewById(R.id.textview_desc_banner);
        // Utilities.colorized receives the full sentence, the phrase to colour and the resolved
        // colour int. A null theme is passed, so the colour is read without theme attributes.
        descBanner.setText(Utilities.colorized(
                getString(R.string.our_rates_are_linked_to_the_total_number_of_kms_and_mins_that_are_included_on_trip),
                getString(R.string.kms_and_mins),
                ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null)));


        ImageView closeImage = view.findViewById(R.id.hide_banner_imageview);
        closeImage.setOnClickListener(new EstimatedPricesCloseListener(this));

        return view;
    }
}
