/*
 * Shows words as tappable cards and records the order in which they are tapped. selectedWords runs
 * parallel to the word list: 0 means untapped, and any other value is the click order, starting at
 * 1. Each tap stores the order, reports the word, order and position to paraphraseInterface, and
 * rebinds that row, which then shows the check image and the blue background. setZeroSelectedWords
 * resets every entry and the counter; call it after the word list changes so that both lists stay
 * the same length.
 */
package com.ixtavel.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavel.user.R;

import java.util.ArrayList;
import java.util.List;

public class ParaphraseMiniAdapter extends RecyclerView.Adapter<ParaphraseMiniAdapter.MyViewHolder> {

    private List<String> list;
    private List<Integer> selectedWords;
    /**
     * The next order to hand out. It starts at 1 so that 0 can mean "not selected".
     */
    private Integer clickCurrentOrder = 1;
    private Context context;
    public ParaphraseInterface paraphraseInterface;

    public ParaphraseMiniAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        setZeroSelectedWords();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setZeroSelectedWords(){
        this.selectedWords = new ArrayList<>();
        this.clickCurrentOrder = 1;
        // One zero is added per word, so selectedWords.get(position) in onBindViewHolder stays in
        // range as long as the word list has not grown.
        for(String word : list)
            selectedWords.add(0);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String word = list.get(position);
        holder.itemView.setTag(position);
        holder.phrase.setText(word);

        Integer selectedItem = selectedWords.get(position);

        // Any nonzero order counts as selected. The text color is white in both branches, so only
        // the check image's visibility and the card background change.
        if(selectedItem != 0){
            holder.imageViewSelected.setVisibility(View.VISIBLE);
            holder.phrase.setTextColor(context.getResources().getColor(R.color.white));
            holder.itemView.setCardBackgroundColor(context.getResources().getColor(R.color.wallet_blue_end));
        }
        else{
            holder.imageViewSelected.setVisibility(View.GONE);
            holder.phrase.setTextColor(context.getResources().getColor(R.color.white));
            holder.itemView.setCardBackgroundColor(context.getResources().getColor(R.color.guest_grey_selected));
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mini_paraphrase, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CardView itemView;
        private TextView phrase;
        private ImageView imageViewSelected;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView.findViewById(R.id.item_view);
            this.phrase = itemView.findViewById(R.id.textview_phrase);
            this.imageViewSelected = itemView.findViewById(R.id.imageview_selected);
            this.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(v.equals(itemView)) {
                // NO_POSITION (-1) or a selection list shorter than the adapter would make the set
                // call below throw, so the tap is ignored in those cases.
                if(selectedWords != null && getAdapterPosition() != RecyclerView.NO_POSITION && selectedWords.size() > getAdapterPosition()){
                    // The counter rises on every tap, including a repeat tap on the same word,
                    // which overwrites that word's order. Taps on word 0, then word 2, then word 0
                    // leave [3, 0, 2].
                    clickCurrentOrder++;
                    selectedWords.set(getAdapterPosition(),clickCurrentOrder-1);
                    // paraphraseInterface must be assigned before the first tap.
                    paraphraseInterface.wordWasSelected(list.get(getAdapterPosition()), clickCurrentOrder-1, getAdapterPosition());
                    // Only the tapped row is rebound, so its selected look shows at once without
                    // redrawing the others.
                    notifyItemChanged(getAdapterPosition());
                }
            }
        }
    }
}
