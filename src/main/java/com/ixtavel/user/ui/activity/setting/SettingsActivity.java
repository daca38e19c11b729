/*
 * Settings screen that switches the app language between English and Spanish and shows a
 * horizontal strip of saved favourite places. initView binds views, attaches the presenter,
 * reflects the stored locale in the radio group, then requests favourites. The presenter answers
 * through onSuccess, which rebuilds the FavIconAdapter, or through onError. Picking a language
 * stores it and restarts the app from the splash screen. An OK result from FavouriteActivity,
 * launched with request code 19892, repeats the same favourites query so new entries appear.
 */
package com.ixtavel.user.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.common.LocaleHelper;
import com.ixtavel.user.common.Utilities;
import com.ixtavel.user.data.network.model.DataFavourite2;
import com.ixtavel.user.data.network.model.DataFavouriteLocationsObj2;
import com.ixtavel.user.ui.activity.save_favorites.FavouriteActivity;
import com.ixtavel.user.ui.activity.splash.SplashActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.List;

import retrofit2.HttpException;

public class SettingsActivity extends BaseActivity implements SettingsIView {


    /**
     * Copied from RIDE_REQUEST in initView when an s_address entry exists; both stay null
     * otherwise.
     */
    public Object latitude, longitude;
    /**
     * Sent as the favourite's type when a request-code-3 result adds a favourite; it is "home"
     * unless changed elsewhere.
     */
    public String type = "home";
    @BindView(R.id.favourites_recyclerview)
    public RecyclerView favouritesRecyclerView;
    @BindView(R.id.favourites_placeholder_imageview) public ImageView favouritePlaceholderImgView;
    @BindView(R.id.choose_language) public RadioGroup chooseLanguage;
    @BindView(R.id.english) public RadioButton english;
    @BindView(R.id.spanish) public RadioButton spanish;
    /**
     * Created with the activity and attached in initView, so presenter calls are valid only after
     * initView has run.
     */
    private SettingsPresenter<SettingsActivity> presenter = new SettingsPresenter<>();
    private FavIconAdapter adapter;

    /**
     * Stores the locale through LocaleHelper, then closes every activity of this task's affinity
     * with finishAffinity and starts SplashActivity, so the app comes back up from the splash
     * screen under the new language.
     */
    private void setLanguage(String language) {
        LocaleHelper.setLocale(SettingsActivity.this, language);
        finishAffinity();
        Intent intent = new Intent(SettingsActivity.this, SplashActivity.class);
        startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }


    /**
     * Order matters here: ButterKnife.bind must run before any bound view is used, and the
     * presenter must be attached before newFavsLocations is called.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        presenter.attachView(this);

        if (RIDE_REQUEST.containsKey("s_address")) {
            RIDE_REQUEST.get("s_address").toString();
            latitude =  RIDE_REQUEST.get("s_latitude");
            longitude =  RIDE_REQUEST.get("s_longitude");

        }

        // Any stored language other than "es", e.g. "fr", falls to the default branch and checks
        // English.
        String criteria = LocaleHelper.getLanguage(this);
        switch (criteria) {
            case "en": {
                english.setChecked(true);
            } break;
            case "es": {
                spanish.setChecked(true);
            } break;
            default: {
                english.setChecked(true);
            }
        }



        // The listener is attached only after the initial check is set; attached earlier, that
        // setChecked call would fire it, call setLanguage, and restart the app on every open.
        chooseLanguage.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.english : {
                    setLanguage("en");
                } break;
                case R.id.spanish : {
                    setLanguage("es");
                } break;
            }
        });

        // The horizontal layout makes the favourites a single scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SettingsActivity.this, LinearLayoutManager.HORIZONTAL, false);
        favouritesRecyclerView.setLayoutManager(linearLayoutManager);

        // Query for favourites: all of them, page 1 with up to 20 per page, oldest first by
        // created_at, excluding type "recent" and keeping only entries that have both an icon and
        // a color. onActivityResult rebuilds this same map, so change both together.
        HashMap<String, Object> map = new HashMap<>();
        map.put("getAll", 1);
        map.put("page", 1);
        map.put("perPage", 20);
        map.put("sortBy", "created_at:ASC");
        map.put("not_type", "recent");
        map.put("notNull_icon", 1);
        map.put("notNull_color", 1);
        presenter.newFavsLocations(map);

    }


    @OnClick({ R.id.back_button, R.id.relative_layout_plus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.relative_layout_plus:
                Intent intent = new Intent(SettingsActivity.this, FavouriteActivity.class);
                // 19892 must match the request code checked in onActivityResult, or returning from
                // FavouriteActivity will not refresh the list.
                startActivityForResult(intent, 19892);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On an OK result with code 3 and an s_address in RIDE_REQUEST, posts a favourite of the
        // current type with that address and its s_latitude and s_longitude; without s_address
        // nothing is sent.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                if(RIDE_REQUEST.containsKey("s_address"))
                {
                    HashMap<String, Object>  map = new HashMap<>();
                    map.put("type", type);
                    map.put("address", RIDE_REQUEST.get("s_address"));
                    map.put("latitude", RIDE_REQUEST.get("s_latitude"));
                    map.put("longitude", RIDE_REQUEST.get("s_longitude"));

                    presenter.addFavourite(map);
                }


            }

        }
        // An OK return from FavouriteActivity re-runs the initView query so the strip shows any
        // favourite added there; a cancelled return leaves the list as it was.
        if (requestCode == 19892){
            if (resultCode == RESULT_OK) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("getAll", 1);
                map.put("page", 1);
                map.put("perPage", 20);
                map.put("sortBy", "created_at:ASC");
                map.put("not_type", "recent");
                map.put("notNull_icon", 1);
                map.put("notNull_color", 1);
                presenter.newFavsLocations(map);
            }
        }
    }


    /**
     * Loading is hidden for every error; only HttpException is reported to Crashlytics, tagged
     * with screen SettingsActivity and the literal "url", while other errors are only printed.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        hideLoading();
        if (e instanceof HttpException) {
            FirebaseCrashlytics crashlytics = TextBuilderUtils.setCrashKey("screen", "SettingsActivity");
            String url = "url";
            TextBuilderUtils.reportHttpError((HttpException) e, crashlytics, url, e);
        }
    }

    /**
     * A null list leaves both views and the current adapter unchanged. A non-empty list shows the
     * RecyclerView, and an empty one shows the placeholder image instead.
     */
    @Override
    public void onSuccess(DataFavourite2 dataFavourite2) {
        hideLoading();

        List<DataFavouriteLocationsObj2> list = dataFavourite2.getData();
        if(list != null)
         {
             if(list.size() > 0) {
                 favouritesRecyclerView.setVisibility(View.VISIBLE);
                 favouritePlaceholderImgView.setVisibility(View.GONE);
             }else {
                 favouritesRecyclerView.setVisibility(View.GONE);
                 favouritePlaceholderImgView.setVisibility(View.VISIBLE);
             }
             // A fresh adapter is built on each success, so any earlier selection is dropped and
             // lastCheckedPos starts again at -1.
             adapter = new FavIconAdapter(SettingsActivity.this, list);
             favouritesRecyclerView.setAdapter(adapter);

         }
    }

    /**
     * Shows a fixed "Success" toast and ignores the object it is given.
     */
    @Override
    public void onSuccessAddress(Object o) {
        Toast.makeText(this,"Success",Toast.LENGTH_SHORT).show();

    }



    /**
     * Inner, not static, so it can use SettingsActivity.this to load drawables; its list is never
     * null because onSuccess builds it only from a non-null list.
     */
    public class FavIconAdapter extends RecyclerView.Adapter<FavIconAdapter.FavIconViewHolder> {
        private Context context;
        private List<DataFavouriteLocationsObj2> list;
        /**
         * Position of the tapped favourite, or -1 while nothing has been selected.
         */
        private int lastCheckedPos = -1;

        private FavIconAdapter(Context context, List<DataFavouriteLocationsObj2> list) {
            this.context = context;
            this.list = list;
        }


        @Override
        @NonNull
        public FavIconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = TextBuilderUtils.inflateView(parent, R.layout.list_item_favourite, parent, false);
            return new FavIconViewHolder(view);

        }

        /**
         * Null entries are skipped. The icon and color names are each looked up among the drawable
         * resources, and a name that is null or not found (-1) leaves that ImageView's current
         * drawable in place.
         */
        @Override
        public void onBindViewHolder(@NonNull FavIconViewHolder holder, int position) {
            DataFavouriteLocationsObj2 favourites = list.get(position);
            if (favourites != null)
            {
                String undecidedIcon = favourites.getIcon();
                if (undecidedIcon != null) {
                    int icon = Utilities.getResId(undecidedIcon, R.drawable.class);
                    if (icon != -1) {
                        holder.iconView.setImageDrawable(AppCompatResources.getDrawable(SettingsActivity.this, icon));
                    }
                }

                String undecidedColor = favourites.getColor();

                if (undecidedColor != null) {
                    // The color is also resolved as a drawable name and shown as an image, not
                    // applied as a tint.
                    int color = Utilities.getResId(undecidedColor, R.drawable.class);
                    if (color != -1) {
                        holder.colorView.setImageDrawable(AppCompatResources.getDrawable(SettingsActivity.this, color));

                    }
                }



            }

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Returns null when the list is empty or nothing was tapped. For example, after a tap on
         * row 2 of five, lastCheckedPos is 2 and the third favourite is returned.
         */
        public DataFavouriteLocationsObj2 getSelectedFav() {
            if(list.size() > 0) {
                if(lastCheckedPos != -1) {
                    return list.get(lastCheckedPos);
                }else {
                    return null;
                }
            }else {
                return null;
            }
        }

        public class FavIconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private ImageView colorView, iconView;
            private ImageView crossImageView;
            /**
             * This private field hides the inherited ViewHolder.itemView, so inside this holder
             * the name means the CardView found by R.id.item_view.
             */
            private CardView  itemView;

            public FavIconViewHolder(View view) {
                super(view);
                itemView = (CardView) view.findViewById(R.id.item_view);
                colorView = (ImageView) view.findViewById(R.id.color_imageview);
                iconView = (ImageView) view.findViewById(R.id.imageview_icon);
                crossImageView  =(ImageView) view.findViewById(R.id.imageview_cross);
                itemView.setOnClickListener(this);
                crossImageView.setOnClickListener(this);
            }

            /**
             * getAdapterPosition gives a negative value when the holder is no longer bound, and
             * the size check covers a list that shrank after binding, so get(position) below stays
             * in range.
             */
            @Override
            public void onClick(View view) {
                int position = getAdapterPosition();
                if (list == null || list.isEmpty() || position < 0) {
                    return;
                }
                if (list.size() <= position) {
                    return;
                }
                final DataFavouriteLocationsObj2 favourites  = list.get(position);


                switch (view.getId()) {
                    case R.id.item_view : {
                        // Records the tapped row and rebinds every row with notifyDataSetChanged.
                        lastCheckedPos = position;
                        notifyDataSetChanged();
                    } break;
                }

            }
        }
    }
}
