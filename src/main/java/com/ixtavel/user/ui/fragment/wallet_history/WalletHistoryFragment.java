/*
 * Lists the wallet's transactions with their amounts and closing balances. initView binds the
 * views, attaches the fragment to the presenter, points the adapter at the shared list and makes a
 * single presenter.wallet request. The answer comes to onSuccess or onError; both hide the spinner
 * and show the empty-state layout when the list is empty. Nothing here reloads the list after that
 * first request.
 */
package com.ixtavel.user.ui.fragment.wallet_history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseFragment;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.WalletHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * First tab of the passbook: the wallet's movements, newest as the server sends them.
 */
public class WalletHistoryFragment extends BaseFragment implements WalletHistoryIView {

    /**
     * ButterKnife fills these bound views in initView, so the presenter callbacks depend on
     * initView having run first.
     */
    @BindView(R.id.wallet_history_rv)
    public RecyclerView walletHistoryRv;
    @BindView(R.id.error_layout)
    public LinearLayout errorLayout;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    /**
     * Linked to this fragment by attachView in initView, before wallet() is called.
     */
    private WalletHistoryPresenter<WalletHistoryFragment> presenter = new WalletHistoryPresenter<>();
    /**
     * The adapter holds this same list, so onSuccess refills it in place.
     */
    public List<WalletHistory> walletHistories = new ArrayList<>();
    public WalletHistoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_history;
    }

    @Override
    public int getTheme() {
        return R.style.AppTheme;
    }

    @Override
    public View initView(View view) {
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        // The adapter receives walletHistories itself, so onSuccess only has to refill that list
        // and notify.
        adapter = new WalletHistoryAdapter(getActivity(), walletHistories);
        walletHistoryRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        walletHistoryRv.setAdapter(adapter);
        // The spinner stays up until the presenter answers through onSuccess or onError.
        progressBar.setVisibility(View.VISIBLE);
        presenter.wallet();
        return view;
    }

    @Override
    public void onSuccess(List<WalletHistory> list) {
        progressBar.setVisibility(View.GONE);
        walletHistories.clear();
        // A null answer is treated as an empty list, which then shows the error layout.
        if (list != null) walletHistories.addAll(list);
        adapter.notifyDataSetChanged();
        errorLayout.setVisibility(walletHistories.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        progressBar.setVisibility(View.GONE);
        // After a failure the earlier rows stay. The layout is shown only when there is nothing to
        // list, and hidden otherwise.
        errorLayout.setVisibility(walletHistories.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public class WalletHistoryAdapter extends RecyclerView.Adapter<WalletHistoryAdapter.MyViewHolder> {

        private final Context context;
        private final List<WalletHistory> list;

        private WalletHistoryAdapter(Context context, List<WalletHistory> list) {
            this.context = context;
            this.list = list;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup container, int viewType) {
            return new MyViewHolder(TextBuilderUtils.inflateView(container, R.layout.list_item_wallet_history, container, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            WalletHistory history = list.get(position);
            // The currency is read for every bound row and defaults to empty. It is joined to the
            // value with no space, so "$" and 25 show as "$25", and an unset currency shows the
            // bare number.
            String currency = SharedHelper.getKey(context, "currency", "");
            holder.alias.setText(history.getTransactionAlias());
            holder.description.setText(history.getTransactionDesc());
            // A null amount or balance gives empty text instead of the currency alone or "null".
            // The text is set in every case, so a recycled row never keeps an old value.
            holder.amount.setText(history.getAmount() == null ? "" : currency + history.getAmount());
            // The currency-prefixed closing balance is the argument of the wallet_history_balance
            // format string.
            holder.balance.setText(history.getCloseBalance() == null ? "" : getString(R.string.wallet_history_balance, currency + history.getCloseBalance()));
            holder.createdAt.setText(history.getCreatedAt());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Each holder looks up its text views once, and onBindViewHolder only sets their text.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            private final TextView alias;
            private final TextView description;
            private final TextView amount;
            private final TextView balance;
            private final TextView createdAt;

            public MyViewHolder(View view) {
                super(view);
                alias = view.findViewById(R.id.transaction_alias);
                description = view.findViewById(R.id.transaction_desc);
                amount = view.findViewById(R.id.amount);
                balance = view.findViewById(R.id.close_balance);
                createdAt = view.findViewById(R.id.created_at);
            }
        }
    }
}
