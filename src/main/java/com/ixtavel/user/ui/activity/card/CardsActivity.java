/*
 * Lists the user's saved cards and drives lock, delete and default selection through a
 * CardsIPresenter, which calls back into the CardsIView methods here. Each onResume shows a loader
 * and requests the cards. onSuccess passes them to groupCards, which merges cards sharing their
 * last four digits into one row and keeps all their ids in associatedCardIds. The rows then go to
 * the Adapter. A row action expands its group back into every id and calls the presenter once per
 * id. Success callbacks reload the list.
 */
package com.ixtavel.user.ui.activity.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.common.SimpleAlertDialog;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.Card;
import com.ixtavel.user.ui.activity.add_card.AddCardActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.HttpException;

public class CardsActivity extends BaseActivity implements CardsIView, CardItemView.OnClickListener {
    /**
     * Maps last four digits to every card id with those digits. It is rebuilt on each load and is
     * null until the first onSuccess.
     */
    private Map<String, List<Integer>> associatedCardIds;
    private Adapter adapter;
    private CardsIPresenter<CardsIView> presenter;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Example: ids 7 "4242", 9 "4242" and 3 "1111" give rows [card 7, card 3] and map {"4242": [7,
     * 9], "1111": [3]}. Only the first card of a group is shown and checked for the default flag.
     */
    private List<Card> groupCards(List<Card> cards) {
        List<Card> items = new ArrayList<>();
        associatedCardIds = new HashMap<>();
        for (Card card : cards) {
            List<Integer> cardIds = associatedCardIds.get(card.getLastFour());
            if (cardIds == null) {
                cardIds = new ArrayList<>();
                cardIds.add(card.getId());
                associatedCardIds.put(card.getLastFour(), cardIds);
                items.add(card);
                if (card.getIsDefaultBoolean()) {

                    // Saves the id, digits and brand of the grouped default card under shared
                    // keys.
                    SharedHelper.putKey(CardsActivity.this, "default_card_id", card.getId());
                    SharedHelper.putKey(CardsActivity.this, "default_card_last_four", card.getLastFour());
                    SharedHelper.putKey(CardsActivity.this, "default_card_type", card.getBrand());
                }
            } else {
                cardIds.add(card.getId());
            }
        }
        return items;
    }

    @OnClick(R.id.add_card_button)
    public void addCardButtonPressed() {
        Intent intent = new Intent(CardsActivity.this, AddCardActivity.class);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cards;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        presenter = new CardsPresenter<>();
        presenter.attachView(CardsActivity.this);
        // The activity serves as both the context and the listener for every tile.
        adapter = new Adapter(CardsActivity.this, CardsActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(CardsActivity.this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // An "add" extra opens the add-card screen immediately. The extra is then removed, so this
        // intent opens it only once.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            boolean addCard = bundle.getBoolean("add");
            if (addCard) {
                addCardButtonPressed();
                getIntent().removeExtra("add");
            }
        }
    }

    @OnClick(R.id.back_button)
    public void onBackButtonPressed() {
        finish();
    }

    @Override
    public void onDeleteButtonSelected(Card card) {
        // The delete action sits on the dialog's no-button slot. Cancel sits on the yes-button
        // slot with a null action.
        new SimpleAlertDialog(CardsActivity.this, true)
                .setIcon(R.drawable.ic_questionmark)
                .setMessage(String.format(getString(R.string.delete_card_message), card.getLastFour()))
                .setNoButton(getString(R.string.delete_card_delete_button), () -> {
                    showLoading();
                    List<Integer> cardIds = associatedCardIds.get(card.getLastFour());
                    if (cardIds != null) {
                        for (int i = 0; i < cardIds.size(); i++) {
                            // Sends one delete per grouped id and marks only the final one as
                            // last. For example, [7, 9] gives deleteCard(7, false) and then
                            // deleteCard(9, true).
                            presenter.deleteCard(cardIds.get(i), i == cardIds.size() - 1);

                            // When the deleted row was the default, the stored payment type falls
                            // back to "CASH" and the card keys are cleared. This repeats for each
                            // id in the group.
                            if (card.getIsDefaultBoolean()) {

                                SharedHelper.putKey(CardsActivity.this, "default_payment_type", "CASH");
                                SharedHelper.putKey(CardsActivity.this, "default_card_id", (String) null);
                                SharedHelper.putKey(CardsActivity.this, "default_card_last_four", (String) null);
                                SharedHelper.putKey(CardsActivity.this, "default_card_type", (String) null);
                            }
                        }
                    }
                })
                .setYesButton(getString(R.string.delete_card_cancel_button), null)
                .show();
    }

    @Override
    public void onDeleteSuccess() {
        // Reloads the list so the removed row disappears.
        presenter.getCards();
    }

    @Override
    public void onError(Throwable e) {
        // The loader is hidden before base handling. HTTP failures are then reported to
        // Crashlytics with a screen tag.
        hideLoading();
        super.onError(e);
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            FirebaseCrashlytics instance = TextBuilderUtils.setCrashKey("screen", "CardsActivity");
            TextBuilderUtils.reportHttpError(httpException, instance, "url", e);
        }
    }

    @Override
    public void onLockButtonPressed(Card card) {
        showLoading();
        // Lock uses the same expansion as delete: one call per grouped id, with isLast only on the
        // final one.
        List<Integer> cardIds = associatedCardIds.get(card.getLastFour());
        if (cardIds != null) {
            for (int i = 0; i < cardIds.size(); i++) {
                presenter.lockCard(cardIds.get(i), i == cardIds.size() - 1);
            }
        }
    }

    @Override
    public void onLockSuccess() {
        presenter.getCards();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from the add-card screen.
        showLoading();
        presenter.getCards();
    }

    @Override
    public void onSelectSuccess() {
        presenter.getCards();
    }

    @Override
    public void onSelected(Card card) {
        showLoading();
        // Calls selectCard once per group key, with true only for the chosen digits. For keys
        // "4242" and "1111", choosing "1111" sends (false, "4242", false) and (true, "1111",
        // false).
        for (String cardType : associatedCardIds.keySet()) {
            presenter.selectCard(card.getLastFour().equals(cardType), cardType, false);

        }
        // The reload is posted 2000 ms later on this thread's looper rather than tied to a
        // presenter callback.
        new Handler().postDelayed(this::onSelectSuccess, 2000);
        // The new default is stored at once, before any reply from the presenter.
        SharedHelper.putKey(CardsActivity.this, "default_card_id", card.getId());
        SharedHelper.putKey(CardsActivity.this, "default_card_last_four", card.getLastFour());
        SharedHelper.putKey(CardsActivity.this, "default_card_type", card.getBrand());
    }

    @Override
    public void onSuccess(List<Card> cards) {
        hideLoading();
        // Each load regroups from scratch and replaces all rows.
        List<Card> items = groupCards(cards);
        adapter.setItems(items);
    }

    /**
     * Holds the grouped rows. Each holder wraps a new CardItemView that shares the one listener.
     */
    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        private final Context context;
        private final CardItemView.OnClickListener onClickListener;
        private List<Card> items;

        public Adapter(Context context, CardItemView.OnClickListener onClickListener) {
            this.context = context;
            this.onClickListener = onClickListener;
        }

        /**
         * Appends rather than replaces. A null list only triggers a refresh.
         */
        public void addItems(List<Card> items) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }


        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        public void setItems(List<Card> items) {
            // Copies into a fresh list, so later changes to the caller's list do not reach the
            // adapter.
            this.items = new ArrayList<>();
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
            // setCard resets the recycled tile to its front face and redraws it.
            holder.getView().setCard(items.get(position));
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is ignored because every row uses the same view.
            return new ViewHolder(new CardItemView(context, onClickListener));
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            private final CardItemView view;

            public ViewHolder(CardItemView view) {
                super(view);
                this.view = view;
            }

            public CardItemView getView() {
                return view;
            }
        }
    }
}
