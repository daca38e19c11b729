/*
 * Shows the payment choices and returns the user's pick to the caller. initView attaches the card
 * presenter, sets cash visibility and wires the navigation rows. onResume asks for cards, and
 * onSuccess rebuilds the shared list that the adapter displays. A tap on the cash row or on a card
 * row sets the result and finishes the screen.
 */
package com.ixtavel.user.ui.activity.payment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextBuilderUtils;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.Card;
import com.ixtavel.user.ui.activity.card.CardItemView;
import com.ixtavel.user.ui.activity.card.CardsActivity;
import com.ixtavel.user.ui.activity.card.CardsIView;
import com.ixtavel.user.ui.activity.card.CardsPresenter;
import com.ixtavel.user.ui.activity.wallet.CarrouselWalletActivity;
import com.ixtavel.user.ui.activity.wallet.WalletActivity;
import com.ixtavel.user.ui.activity.wallet.WalletPinActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Payment methods: cash (unless the extra "hideCash" is true) and the user's saved cards. Choosing
 * one returns RESULT_OK with "payment_mode" ("CASH" or "CARD") and, for a card, "card_id" and
 * "card_last_four". The screen also leads to card management, the fiat wallet and the crypto
 * wallet (its PIN once one has been set up, else the wallet introduction).
 */
public class PaymentActivity extends BaseActivity implements CardsIView {

    public View cashLayout;
    public RecyclerView cardsRv;
    public TextView noCardsTextview;

    /**
     * Attached in initView. Its results come back through the CardsIView callbacks below.
     */
    private final CardsPresenter<PaymentActivity> presenter = new CardsPresenter<>();
    /**
     * The adapter holds this same list, so onSuccess refills it in place.
     */
    private final List<Card> cards = new ArrayList<>();
    private PaymentCardAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initView() {
        presenter.attachView(this);
        cashLayout = findViewById(R.id.cash_layout);
        cardsRv = findViewById(R.id.cards_rv);
        noCardsTextview = findViewById(R.id.no_cards_textview);

        // A missing "hideCash" extra reads as false, so cash is offered unless the caller asks
        // otherwise.
        cashLayout.setVisibility(getIntent().getBooleanExtra("hideCash", false) ? View.GONE : View.VISIBLE);
        cashLayout.setOnClickListener(view -> {
            // Cash sets only "payment_mode", without the card extras that selectCard adds.
            Intent data = new Intent();
            data.putExtra("payment_mode", "CASH");
            setResult(RESULT_OK, data);
            finish();
        });

        adapter = new PaymentCardAdapter(cards);
        cardsRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        cardsRv.setAdapter(adapter);

        findViewById(R.id.back_button).setOnClickListener(view -> finish());
        findViewById(R.id.cards_layout).setOnClickListener(view ->
                startActivity(new Intent(this, CardsActivity.class)));
        findViewById(R.id.wallet_layout).setOnClickListener(view ->
                startActivity(new Intent(this, WalletActivity.class)));
        findViewById(R.id.crypto_wallet_layout).setOnClickListener(view -> {
            // Both stored keys must be non-empty. With a seed phrase but no PIN, for example, the
            // tap still opens the wallet introduction rather than the PIN screen.
            boolean hasWallet = !SharedHelper.getKey(this, "confirmed_wallet_seedphrase", "").isEmpty()
                    && !SharedHelper.getKey(this, "wallet_pin", "").isEmpty();
            startActivity(new Intent(this, hasWallet ? WalletPinActivity.class : CarrouselWalletActivity.class));
        });
    }

    /**
     * The cards are fetched again on every return, e.g. after adding one on the cards screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The loader shown here is hidden by onSuccess or onError, whichever the request ends
        // with.
        showLoading();
        presenter.getCards();
    }

    /**
     * Cards that share their last four digits show once, as on the cards screen.
     */
    @Override
    public void onSuccess(List<Card> list) {
        hideLoading();
        // Cleared first, so each reload replaces the list instead of appending to it.
        cards.clear();
        Set<String> lastFours = new HashSet<>();
        if (list != null) {
            for (Card card : list) {
                // HashSet.add returns false for a last four already seen, so the first card wins.
                // For cards A "4242", B "4242" and C "1111", the list becomes A, C. A null list
                // leaves it empty and shows the no-cards text.
                if (lastFours.add(card.getLastFour())) cards.add(card);
            }
        }
        adapter.notifyDataSetChanged();
        noCardsTextview.setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Delete, select and lock results only reload the list, without showing the loader.
     */
    @Override
    public void onDeleteSuccess() {
        presenter.getCards();
    }

    @Override
    public void onSelectSuccess() {
        presenter.getCards();
    }

    @Override
    public void onLockSuccess() {
        presenter.getCards();
    }

    @Override
    public void onError(Throwable e) {
        // The loader is hidden before the base class handles the error.
        hideLoading();
        super.onError(e);
    }

    private void selectCard(Card card) {
        Intent data = new Intent();
        data.putExtra("payment_mode", "CARD");
        // The card id is stored as a String, so the caller must read it with getStringExtra.
        data.putExtra("card_id", String.valueOf(card.getId()));
        data.putExtra("card_last_four", card.getLastFour());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Inner rather than static, so each row's tap can reach the activity's selectCard.
     */
    public class PaymentCardAdapter extends RecyclerView.Adapter<PaymentCardAdapter.MyViewHolder> {

        private final List<Card> list;

        private PaymentCardAdapter(List<Card> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup container, int viewType) {
            return new MyViewHolder(TextBuilderUtils.inflateView(container, R.layout.list_item_payment_card, container, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            Card card = list.get(position);
            // For example brand "visa" and last four "4242" show as "Visa ····4242".
            holder.cardName.setText(String.format("%s ····%s", CardItemView.getCardTypeName(card.getBrand()), card.getLastFour()));
            // Set on every bind because holders are reused. The lambda captures this position's
            // card, so a recycled row selects the card it now shows.
            holder.itemView.setOnClickListener(view -> selectCard(card));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private final TextView cardName;

            public MyViewHolder(View view) {
                super(view);
                cardName = view.findViewById(R.id.card_name);
            }
        }
    }
}
