package com.ixtavel.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.ixtavel.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows Google Places autocomplete predictions, one row per prediction: its primary text (the
 * place) and its secondary text (where it is). Clicks are handled by the screen through a
 * RecyclerItemClickListener, which reads the tapped prediction back with getItem.
 */
public class PlacesAutoCompleteAdapter extends RecyclerView.Adapter<PlacesAutoCompleteAdapter.PlacesViewHolder> {

    private Context mContext;
    private List<AutocompletePrediction> predictions;

    public PlacesAutoCompleteAdapter(Context mContext) {
        this.mContext = mContext;
        this.predictions = new ArrayList<>();
    }

    public AutocompletePrediction getItem(int position) {
        return predictions.get(position);
    }

    /**
     * Only swaps the reference. The caller must notify the adapter afterwards.
     */
    public void setPredictions(List<AutocompletePrediction> predictions) {
        this.predictions = predictions;
    }

    @Override
    public int getItemCount() {
        return predictions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PlacesViewHolder holder, int position) {
        AutocompletePrediction prediction = predictions.get(position);
        holder.area.setText(prediction.getPrimaryText(null));
        holder.address.setText(prediction.getSecondaryText(null));
    }

    @NonNull
    @Override
    public PlacesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlacesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_location, parent, false));
    }

    public class PlacesViewHolder extends RecyclerView.ViewHolder {

        private TextView area;
        private TextView address;

        public PlacesViewHolder(@NonNull View itemView) {
            super(itemView);
            this.area = itemView.findViewById(R.id.area);
            this.address = itemView.findViewById(R.id.address);
        }
    }
}
