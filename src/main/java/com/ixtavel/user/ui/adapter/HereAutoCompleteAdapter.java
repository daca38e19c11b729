/*
 * Lists place results from the HERE SDK, with each row showing the place title and the district of
 * its address. The adapter starts with an empty list. setPredictions stores a new list reference
 * without notifying the RecyclerView, so the caller must call a notify method afterwards. getItem
 * and getPredictions read that same list, so a row position can be mapped back to its Place.
 */
package com.ixtavel.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavel.user.R;
import com.here.sdk.search.Place;

import java.util.ArrayList;
import java.util.List;

public class HereAutoCompleteAdapter extends RecyclerView.Adapter<HereAutoCompleteAdapter.PlacesViewHolder> {

    private Context mContext;
    private List<Place> predictions ;

    public HereAutoCompleteAdapter(Context mContext){
        this.mContext = mContext;
        this.predictions = new ArrayList<>();
    }

    public Place getItem(int position){
        return predictions.get(position);
    }

    public List<Place> getPredictions() {
        return predictions;
    }

    /**
     * The given reference is stored as is. It must not be null, because getItemCount calls size on
     * it.
     */
    public void setPredictions(List<Place> predictions) {
        this.predictions = predictions;
    }

    @Override
    public int getItemCount() {
        return predictions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PlacesViewHolder holder, int position) {
        holder.area.setText(predictions.get(position).getTitle());
        // Only the district field of the address is shown, so places in the same district share
        // the same second line.
        holder.address.setText(predictions.get(position).getAddress().district);
    }

    @NonNull
    @Override
    public PlacesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the context given to the constructor rather than the parent's
        // context.
        return new PlacesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_location , parent , false));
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
