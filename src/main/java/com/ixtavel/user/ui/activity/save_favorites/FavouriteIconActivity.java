/*
 * Lets the user pick one icon and one colour for a saved favourite. initView builds 28 icon names
 * and 10 colour names and feeds them to two five-column grid adapters. It then pre-selects the
 * entries named by the starting intent's selected_icon and selected_color extras. Each adapter
 * keeps its own selected position, which changes when a grid item is tapped and is read back when
 * accept is pressed. Accept returns the chosen names as fav_icon and fav_color with RESULT_OK,
 * while back finishes without setting a result here.
 */
package com.ixtavel.user.ui.activity.save_favorites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.common.Utilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FavouriteIconActivity extends BaseActivity {
    @BindView(R.id.icons_recyclerview)
    public RecyclerView iconsRecyclerView;
    @BindView(R.id.colors_recyclerview)
    public RecyclerView colorsRecyclerView;

    /**
     * Both adapters are created in initView and read in onViewClicked, so the accept button relies
     * on initView having run.
     */
    private FavColorAdapter favColorAdapter;
    private FavIconAdapter favIcAdapter;
    /**
     * Holds the elapsedRealtime of the last click that was let through. Starting at 0 lets the
     * first click pass.
     */
    private long mLastClickTime = 0;

    /**
     * Finishes the screen only when given true; false does nothing.
     */
    private void goBackFunction(Boolean goBackDefaultMethodOrNot) {
        if (goBackDefaultMethodOrNot) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favourite_icon;
    }

    @Override
    public void initView() {
        // Binding must happen before the recycler views are used below.
        ButterKnife.bind(this);

        ArrayList<String> iconsList = new ArrayList<>();
        ArrayList<String> colorsList = new ArrayList<>();

        // Produces fav_icon_01 to fav_icon_28. %02d zero-pads, so i = 7 gives fav_icon_07, and
        // Locale.US keeps the digits ASCII so the names match drawable names.
        for (int i = 1; i <= 28; i++) {
            iconsList.add(String.format(Locale.US, "fav_icon_%02d", i));
        }


        // Produces fav_color_01 to fav_color_10 with the same padding.
        for (int i = 1; i <= 10; i++) {
            colorsList.add(String.format(Locale.US, "fav_color_%02d", i));
        }

        // With five columns, the 28 icons fill five full rows plus three items in a sixth row, and
        // the 10 colours make two rows.
        GridLayoutManager iconsGridLayoutManager = new GridLayoutManager(this, 5);
        GridLayoutManager colorsGridLayoutManager = new GridLayoutManager(this, 5);
        favIcAdapter = new FavIconAdapter(this, iconsList);
        favColorAdapter = new FavColorAdapter(this, colorsList);

        iconsRecyclerView.setLayoutManager(iconsGridLayoutManager);
        iconsRecyclerView.setAdapter(favIcAdapter);

        colorsRecyclerView.setLayoutManager(colorsGridLayoutManager);
        colorsRecyclerView.setAdapter(favColorAdapter);

        // Without extras nothing is pre-selected, so both getters return null until the user taps
        // an item.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String selectedIcon = extras.getString("selected_icon");
            String selectedColor = extras.getString("selected_color");

            // indexOf returns -1 for a null or unknown name. The setters ignore out-of-range
            // positions, so such a name leaves that grid unselected.
            int iconIndex = iconsList.indexOf(selectedIcon);
            int colorIndex = colorsList.indexOf(selectedColor);

            favIcAdapter.setSelectedIcon(iconIndex);
            favColorAdapter.setSelectedColor(colorIndex);
        }
    }

    @OnClick({R.id.back_button, R.id.accept_button})
    public void onViewClicked(View view) {
        // Ignore repeated clicks within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // Only back_button and accept_button are wired to this handler. Any other id matches no
        // case and does nothing.
        switch (view.getId()) {
            case R.id.back_button:
                goBackFunction(true);
                break;
            case R.id.accept_button:
                Intent intent = new Intent();
                // Either extra is null if nothing was chosen in that grid.
                intent.putExtra("fav_icon", favIcAdapter.getSelectedIcon());
                intent.putExtra("fav_color", favColorAdapter.getSelectedColor());
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }

    /**
     * Stores the selection as a position into the name list it was given, with -1 meaning nothing
     * is selected.
     */
    public class FavIconAdapter extends RecyclerView.Adapter<FavIconAdapter.FavIconViewHolder> {
        private Context context;
        private List<String> list;
        private int lastCheckedPos = -1;

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Checks both bounds, so -1 or a position past the list yields null instead of an
         * exception.
         */
        public String getSelectedIcon() {
            if (lastCheckedPos >= 0 && list.size() > lastCheckedPos)
                return list.get(lastCheckedPos);
            else
                return null;
        }

        public void setSelectedIcon(int pos) {
            if (pos >= 0 && pos < list.size()) {
                lastCheckedPos = pos;
                // Rebinds every row so the old tick is hidden and the new one is shown.
                notifyDataSetChanged();
            }
        }

        private FavIconAdapter(Context context, List<String> list) {
            this.context = context;
            this.list = list;
        }

        @NonNull
        @Override
        public FavIconAdapter.FavIconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_favourite_icon, parent, false);
            return new FavIconViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FavIconViewHolder holder, int position) {
            String icon = list.get(position);
            if (icon != null) {
                // Looks up a drawable by its name. When the lookup returns -1, the holder keeps
                // its current image.
                int resId = Utilities.getResId(icon, R.drawable.class);
                if (resId != -1)
                    holder.iconView.setImageDrawable(AppCompatResources.getDrawable(FavouriteIconActivity.this, resId));
            }

            // Both branches set visibility because holders are reused for other positions.
            if (lastCheckedPos == position)
                holder.tick.setVisibility(View.VISIBLE);
            else
                holder.tick.setVisibility(View.GONE);
        }

        public class FavIconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private CardView itemView;
            private ImageView iconView;
            private ImageView tick;

            public FavIconViewHolder(View view) {
                super(view);
                itemView = view.findViewById(R.id.item_view);
                iconView = view.findViewById(R.id.imageview_icon);
                tick = view.findViewById(R.id.imageview_tick);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Rejects NO_POSITION (-1), which the adapter position can be while the layout is
                // changing, and any index past the end of the list.
                int adapterPosition = getAdapterPosition();
                if (list == null || list.isEmpty() || adapterPosition <= RecyclerView.NO_POSITION || list.size() <= adapterPosition)
                    return;

                String iconName = list.get(adapterPosition);

                // Only item_view registers this listener, so the item_view case is the one that
                // runs.
                switch (v.getId()) {
                    case R.id.item_view:
                        lastCheckedPos = adapterPosition;
                        notifyDataSetChanged();
                        break;
                }
            }
        }

    }

    /**
     * Uses the same selection logic as FavIconAdapter, over colour names drawn into each row's
     * view_background image.
     */
    public class FavColorAdapter extends RecyclerView.Adapter<FavColorAdapter.FavColorViewHolder> {
        private Context context;
        private List<String> list;
        private int lastCheckedPos = -1;

        @Override
        public int getItemCount() {
            return list.size();
        }

        public String getSelectedColor() {
            if (lastCheckedPos >= 0 && list.size() > lastCheckedPos)
                return list.get(lastCheckedPos);
            else
                return null;
        }

        public void setSelectedColor(int pos) {
            if (pos >= 0 && pos < list.size()) {
                lastCheckedPos = pos;
                notifyDataSetChanged();
            }
        }

        private FavColorAdapter(Context context, List<String> list) {
            this.context = context;
            this.list = list;
        }

        @NonNull
        @Override
        public FavColorAdapter.FavColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_favourite_color, parent, false);
            return new FavColorViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FavColorViewHolder holder, int position) {
            String color = list.get(position);
            if (color != null) {
                int resId = Utilities.getResId(color, R.drawable.class);
                if (resId != -1)
                    holder.colorView.setImageDrawable(AppCompatResources.getDrawable(FavouriteIconActivity.this, resId));
            }

            if (lastCheckedPos == position)
                holder.tick.setVisibility(View.VISIBLE);
            else
                holder.tick.setVisibility(View.GONE);
        }

        public class FavColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private CardView itemView;
            private ImageView colorView;
            private ImageView tick;

            public FavColorViewHolder(View view) {
                super(view);
                itemView = view.findViewById(R.id.item_view);
                colorView = view.findViewById(R.id.view_background);
                tick = view.findViewById(R.id.imageview_tick);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                int adapterPosition = getAdapterPosition();
                if (list == null || list.isEmpty() || adapterPosition <= RecyclerView.NO_POSITION || list.size() <= adapterPosition)
                    return;

                String colorName = list.get(adapterPosition);
                switch (v.getId()) {
                    case R.id.item_view:
                        lastCheckedPos = adapterPosition;
                        // Rebinds all rows so exactly one colour shows the tick.
                        FavColorAdapter.this.notifyDataSetChanged();
                        break;
                }
            }
        }

    }
}
