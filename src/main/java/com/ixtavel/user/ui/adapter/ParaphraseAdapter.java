/*
 * Shows a list of strings as cards, one phrase per row, read directly from the list passed to the
 * constructor. Each bind stores the row's position as a tag on the card, so code that holds the
 * view can recover the row index. The holder finds its card and text view once, when it is
 * created, and binding only fills in the text.
 */
package com.ixtavel.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavel.user.R;

import java.util.List;

public class ParaphraseAdapter extends RecyclerView.Adapter<ParaphraseAdapter.MyViewHolder> {

    private List<String> list;
    private Context context;

    public ParaphraseAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String word = list.get(position);
        // holder.itemView resolves to the holder's own CardView field, which hides
        // RecyclerView.ViewHolder's itemView. The tag therefore goes on the item_view card, not on
        // the row's root view. It is set on every bind because holders are recycled.
        holder.itemView.setTag(position);
        holder.phrase.setText(word);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_paraphrase, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * This field hides the inherited itemView, so code using MyViewHolder's type gets the
         * item_view card instead of the root view.
         */
        private CardView itemView;
        private TextView phrase;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView.findViewById(R.id.item_view);
            this.phrase = itemView.findViewById(R.id.textview_phrase);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
