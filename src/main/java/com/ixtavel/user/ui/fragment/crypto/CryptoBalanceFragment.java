/*
 * Turns the stored seed phrase into a wallet address, then asks the data union, through the
 * presenter, for that wallet's stats. The first answer sets dataBalance, and only a positive
 * balance leads to a second request that prices it in pesos. The fields dataBalance and copBalance
 * are shared with the inner adapter. After each answer, notifyDataSetChanged rebuilds both pages
 * from those fields, so each amount appears as soon as its own request returns.
 */
package com.ixtavel.user.ui.fragment.crypto;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.crypto.callbacks.CryptoCopyAddressListener;
import app.crypto.callbacks.CryptoDialogCancelListener;
import app.crypto.callbacks.CryptoPagerClickListener;
import app.crypto.callbacks.CryptoShareClickListener;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseFragment;
import com.ixtavel.user.common.CryptoWalletUtil;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataDATAtoCop;
import com.ixtavel.user.data.network.model.TeltetroData;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.Locale;

/**
 * The wallet's balance as two pages: the DATA it can withdraw from the data union, and that amount
 * in pesos. Tapping a page opens a sheet with the wallet address to copy or share.
 */
public class CryptoBalanceFragment extends BaseFragment implements CryptoBalanceIView {

    /**
     * Address of the wallet made from the confirmed seed phrase.
     */
    public String walletAddress;
    public ViewPager balancePager;
    public CryptoPagerAdapter pagerAdapter;

    /**
     * Created with the fragment but attached in initView, before either request is made.
     */
    private CryptoBalancePresenter<CryptoBalanceFragment> presenter = new CryptoBalancePresenter<>();
    /**
     * Null until the server answers.
     */
    private Double dataBalance;
    /**
     * Stays null if the peso request fails, so page 1 keeps showing "…"; it is set to 0.0 without
     * any request when the balance is not positive.
     */
    private Double copBalance;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_crypto_balance;
    }

    @Override
    public int getTheme() {
        return R.style.AppTheme;
    }

    @Override
    public View initView(View view) {
        balancePager = view.findViewById(R.id.crypto_pager);
        // Attach comes first because the presenter's callbacks reach this fragment as its view.
        presenter.attachView(this);
        // The address is sent as eth_address below and is later shown in the address sheet.
        walletAddress = CryptoWalletUtil.loadWalletFromMnemonic(
                SharedHelper.getKey(getActivity(), "confirmed_wallet_seedphrase", "")).getAddress();
        pagerAdapter = new CryptoPagerAdapter();
        // The adapter is set before the request, so both pages show "…" at first and the callbacks
        // always have an adapter to notify.
        balancePager.setAdapter(pagerAdapter);

        HashMap<String, Object> uid = new HashMap<>();
        // parseInt throws NumberFormatException if the stored user id is not a decimal integer,
        // and initView would then not finish.
        uid.put("userId", Integer.parseInt(SharedHelper.getKey(getActivity(), "user_id")));
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("eth_address", walletAddress);
        parameters.put("MAT_KEY", "MAT_KEY_PLACEHOLDER");
        parameters.put("action", "stats");
        // authUser is a nested map, so the request carries the userId inside it rather than at the
        // top level.
        parameters.put("authUser", uid);
        presenter.teltetroCakes(parameters);
        return view;
    }

    /**
     * The withdrawable earnings are the balance; a non-zero balance is then priced in pesos.
     */
    @Override
    public void onSuccess(TeltetroData teltetroData) {
        // A missing stats object and a missing earnings value both end up as a 0.0 balance. For
        // example, with no stats the pages show "0.0000 DATA" and "COP $0".
        Double earnings = teltetroData.getStats() == null ? null : teltetroData.getStats().getWithdrawableEarnings();
        dataBalance = earnings == null ? 0.0 : earnings;
        // A negative balance also takes the else branch, so only amounts above zero are sent for
        // conversion.
        if (dataBalance > 0) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("symbol", "DATA");
            params.put("amount", dataBalance);
            params.put("convert", "COP");
            presenter.dataToCop(params);
        } else {
            copBalance = 0.0;
        }
        // The DATA page updates now, while the peso page shows "…" until dataToCop answers.
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(DataDATAtoCop dataDATAtoCop) {
        copBalance = dataDATAtoCop.getCopPrice();
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        // getActivity is null once the fragment is detached; the toast is then skipped. Either
        // request's failure lands here, and balances already received keep their values.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The sheet with the wallet address, its copy and share buttons, and cancel.
     */
    public static void showBottomSheet(CryptoBalanceFragment fragment) {
        // The fragment must still be attached, since both the dialog and the inflater use its
        // activity.
        BottomSheetDialog dialog = new BottomSheetDialog(fragment.getActivity());
        View sheet = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.bottom_sheet_wallet_address, null);
        ((TextView) sheet.findViewById(R.id.textview_address)).setText(fragment.walletAddress);
        sheet.findViewById(R.id.button_copy).setOnClickListener(new CryptoCopyAddressListener(fragment));
        sheet.findViewById(R.id.button_share).setOnClickListener(new CryptoShareClickListener(fragment));
        // The cancel listener is given the dialog itself so it can close it.
        sheet.findViewById(R.id.button_cancel).setOnClickListener(new CryptoDialogCancelListener(dialog));
        dialog.setContentView(sheet);
        dialog.show();
    }

    /**
     * Page 0 is the DATA balance, page 1 its peso price; "…" until known.
     */
    public class CryptoPagerAdapter extends PagerAdapter {

        public CryptoBalanceFragment getFragment() {
            // Gives code that holds only the adapter, such as the page click listener built from
            // it, a way back to the enclosing fragment.
            return CryptoBalanceFragment.this;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.pager_item_crypto_balance, container, false);
            TextView title = page.findViewById(R.id.textview_balance_title);
            TextView amount = page.findViewById(R.id.textview_balance_amount);
            if (position == 0) {
                title.setText(R.string.data_balance);
                // Four decimals, in the device locale. For example, 12.3456789 shows as "12.3457
                // DATA".
                amount.setText(dataBalance == null ? "…" : String.format(Locale.getDefault(), "%.4f DATA", dataBalance));
            } else {
                title.setText(R.string.cop_balance);
                // Math.round rounds half up to a long, and Locale.GERMAN groups with '.'. For
                // example, 1234567.5 shows as "COP $1.234.568".
                amount.setText(copBalance == null ? "…" : String.format(Locale.GERMAN, "COP $%,d", Math.round(copBalance)));
            }
            page.setOnClickListener(new CryptoPagerClickListener(this));
            // The page is added here and returned as its own key, which isViewFromObject and
            // destroyItem rely on.
            container.addView(page);
            return page;
        }

        @Override
        public int getCount() {
            return 2;
        }

        /**
         * Pages are rebuilt on notifyDataSetChanged, so new amounts show.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Works because instantiateItem returns the page view itself as the object.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Undoes the addView in instantiateItem, so rebuilt pages do not pile up in the pager.
            container.removeView((View) object);
        }
    }
}
