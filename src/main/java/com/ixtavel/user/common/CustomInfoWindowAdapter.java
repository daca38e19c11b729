/*
 * Supplies the contents of GoogleMap marker info windows. getInfoWindow returns null so the map
 * keeps its default frame and asks getInfoContents, which inflates a layout and fills it from the
 * InfoWindowData stored as the marker's tag. The context must be an Activity and each marker's tag
 * an InfoWindowData.
 */
package com.ixtavel.user.common;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ixtavel.user.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private Context context;
    public CustomInfoWindowAdapter(Context ctx){
        context = ctx;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.map_custom_infowindow, null);

        TextView name_tv = view.findViewById(R.id.address);
        TextView type_tv = view.findViewById(R.id.eta);

        InfoWindowData infoWindowData = (InfoWindowData) marker.getTag();
        Log.d("MMddd", marker.getId());
        name_tv.setText(infoWindowData.getAddress());
        // A null arrival time hides that view with GONE, so it takes no space.
        if (infoWindowData.getArrival_time() == null) type_tv.setVisibility(View.GONE);
        else type_tv.setText(infoWindowData.getArrival_time());

        return view;
    }
}
