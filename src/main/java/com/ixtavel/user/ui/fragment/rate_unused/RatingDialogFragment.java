/*
 * Reads the ride from the static BaseActivity.DATUM to show the provider's name and avatar. On
 * submit it sends the request id, the stars and the comment through the presenter, showing a
 * loading state while it waits. On success it hides loading, broadcasts that status checks may
 * resume, and dismisses itself.
 */
package com.ixtavel.user.ui.fragment.rate_unused;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import app.ratingdialog.listeners.RatingDialogShowListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.base.BaseBottomSheetDialogFragment;
import com.ixtavel.user.data.network.model.Datum;
import com.ixtavel.user.data.network.model.Provider;

import java.util.HashMap;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Older rating sheet for the ride in BaseActivity.DATUM: stars and a comment, sent to the php
 * endpoint. It opens fully expanded.
 */
public class RatingDialogFragment extends BaseBottomSheetDialogFragment implements RatingIView {

    @BindView(R.id.avatar)
    public CircleImageView avatar;
    @BindView(R.id.provider_name)
    public TextView providerName;
    @BindView(R.id.rating)
    public RatingBar rating;
    @BindView(R.id.comment)
    public EditText comment;
    @BindView(R.id.submit)
    public Button submit;

    private RatingPresenter<RatingDialogFragment> presenter = new RatingPresenter<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rating_dialog;
    }

    @Override
    public void initView(View view) {
        // Binding must happen before the views are filled below and before submit can be clicked.
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        // getDialog is null when the fragment is not hosted as a dialog; the show listener is set
        // only when there is one.
        if (getDialog() != null) {
            getDialog().setOnShowListener(RatingDialogShowListener.instance);
        }

        // DATUM is static and shared. If it or its provider is null, the name and avatar keep the
        // layout's defaults.
        Datum datum = BaseActivity.DATUM;
        if (datum != null && datum.getProvider() != null) {
            Provider provider = datum.getProvider();
            // A null first or last name prints as "null" in this format.
            providerName.setText(String.format("%s %s", provider.getFirstName(), provider.getLastName()));
            Glide.with(view.getContext()).load(provider.getAvatar())
                    .apply(RequestOptions.placeholderOf(R.drawable.user).dontAnimate().error(R.drawable.user))
                    .into(avatar);
        }
    }

    @Override
    public void onSuccess(Object object) {
        hideLoading();
        // Resumes the status polling, which moves the app past the rated ride.
        Intent intent = new Intent("INTENT_FILTERcom.ixtavel.user");
        intent.putExtra("pause_status_check", false);
        // If the fragment is detached the broadcast is skipped, but the sheet is still dismissed.
        if (activity() != null) {
            activity().sendBroadcast(intent);
        }
        // The state-loss variant avoids an exception if the success arrives after the activity has
        // saved its state.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        Datum datum = BaseActivity.DATUM;
        // Without DATUM a tap does nothing and no loading is shown.
        if (datum != null) {
            HashMap<String, Object> map = new HashMap<>();
            // The int cast on the rating below drops half stars, so 3.5 is sent as 3.
            map.put("request_id", datum.getId());
            // No star counts as one, the lowest rating.
            map.put("rating", Math.max(1, (int) rating.getRating()));
            map.put("comment", comment.getText().toString());
            // Loading is shown before the request; onSuccess hides it.
            showLoading();
            presenter.rate(map);
        }
    }
}
