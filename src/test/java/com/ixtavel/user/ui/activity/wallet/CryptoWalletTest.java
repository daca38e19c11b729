/*
 * Follows one crypto wallet from creation to import on a second device. Creation runs from the
 * carrousel to the create screen, then the protect screen, whose result is handed back through
 * Screens.result. It continues to a 12-word seed, a confirm quiz answered by reading which word
 * number it asks for, and a PIN screen; the address is read from the wallet's address dialog. The
 * wallet is then reopened from the payment screen with its PIN, and its DATA and pesos balances
 * are read from the balance pager. Finally the stored seed and PIN are deleted, and the import
 * path must rebuild the same address and register it as a data union member.
 */
package com.ixtavel.user.ui.activity.wallet;

import android.app.Activity;
import android.app.Application;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtavel.backend.Backend;
import com.ixtavel.user.MvpApplication;
import com.ixtavel.user.R;
import com.ixtavel.user.Screens;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.payment.PaymentActivity;
import com.ixtavel.user.ui.fragment.crypto.CryptoBalanceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.web3j.crypto.MnemonicUtils;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new wallet's seed confirmed, its PIN, address and priced balance; reopened by PIN; imported from the seed. */
@RunWith(RobolectricTestRunner.class)
public class CryptoWalletTest {

    @Test
    public void aNewWalletIsConfirmedOpenedByPinShowsItsPricedBalanceAndImportsFromItsSeed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        TestApp.signIn(app);
        MainActivity main = TestApp.main(app).get();
        CreateWalletActivity create = create(main);
        Screens.click(create, R.id.button_generate_wallet);
        ProtectYourWalletActivity protect = Screens.next(create, ProtectYourWalletActivity.class);
        protect.acceptCheckBox.setChecked(true);
        Screens.click(protect, R.id.button_start);
        // Protect finishes with a result that is delivered to create by hand before create moves
        // on to the mnemonic screen.
        Screens.result(create, protect);
        TestApp.waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
        MnemonicWalletActivity mnemonic = Screens.next(create, MnemonicWalletActivity.class);
        // The seed is read from the shown text by splitting on single spaces, so exactly 12 words
        // are expected.
        List<String> seed = Arrays.asList(mnemonic.paraphraseTextview.getText().toString().split(" "));
        assertEquals(12, seed.size());

        Screens.click(mnemonic, R.id.button_continue);
        ConfirmMnemonicActivity confirm = Screens.next(mnemonic, ConfirmMnemonicActivity.class);
        String asked = seed.get(asked(confirm));
        // A wrong word followed by two right ones must end in the mismatch toast. After that,
        // three right picks in a row reach the PIN screen. asked() is read again before each pick
        // because the requested word number changes.
        pick(confirm, seed.stream().filter(word -> !word.equals(asked)).findFirst().get());
        pick(confirm, seed.get(asked(confirm)));
        pick(confirm, seed.get(asked(confirm)));
        assertEquals(app.getString(R.string.your_words_didnt_match_try_again), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) {
            pick(confirm, seed.get(asked(confirm)));
        }
        // "12341234" is 1234 entered and then confirmed, so 1234 alone reopens the wallet later.
        String address = open(Screens.next(confirm, WalletCreatePinActivity.class), "12341234");
        assertTrue(address.matches("0x[0-9a-f]{40}"));

        // Opened again with the PIN: a wrong one is refused; the locations shared since then are priced.
        WalletPinActivity pin = Screens.next(payment(main), WalletPinActivity.class);
        type(pin, "9999");
        // A wrong PIN starts no screen.
        assertNull(shadowOf(pin).peekNextStartedActivity());
        type(pin, "1234");
        CryptoWalletActivity wallet = Screens.next(pin, CryptoWalletActivity.class);
        TestApp.waitFor(() -> page(wallet, 1).startsWith("COP $") && !page(wallet, 1).equals("COP $0"));
        // The DATA amount uses a comma decimal separator, swapped for a dot before parsing. For
        // example, "2,5 DATA" becomes 2.5.
        double data = Double.parseDouble(page(wallet, 0).replace(" DATA", "").replace(',', '.'));
        assertTrue(data > 0);
        // The pesos page must equal the DATA amount times 950, rounded, with German grouping dots.
        // For example, 2.5 gives 2375, shown as "COP $2.375".
        assertEquals(String.format(java.util.Locale.GERMAN, "COP $%,d", Math.round(data * 950)), page(wallet, 1));

        // Another device: the wallet imported from its seed has the same address.
        SharedHelper.deleteKey(app, "confirmed_wallet_seedphrase");
        SharedHelper.deleteKey(app, "wallet_pin");
        CreateWalletActivity again = create(main);
        Screens.click(again, R.id.button_import_wallet);
        RecoverMnemonicActivity recover = Screens.next(again, RecoverMnemonicActivity.class);
        // A last word that breaks the seed's checksum (one of 16 such words keeps it).
        recover.mnemonicEditText.setText(seed.stream().map(word -> String.join(" ", seed.subList(0, 11)) + " " + word)
                .filter(words -> !MnemonicUtils.validateMnemonic(words)).findFirst().get());
        // IME_ACTION_DONE is what triggers validation on the recover screen.
        recover.mnemonicEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(app.getString(R.string.invalid_seed_phrase), ShadowToast.getTextOfLatestToast());
        // The right seed must be accepted even with doubled spaces and in upper case.
        recover.mnemonicEditText.setText(String.join("  ", seed).toUpperCase());
        recover.mnemonicEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ResumeParaphraseActivity resume = Screens.next(recover, ResumeParaphraseActivity.class);
        Screens.click(resume, R.id.button_import_wallet);
        assertEquals(address, open(Screens.next(resume, WalletCreatePinActivity.class), "43214321"));
        assertTrue(backend.table("data_union_members").where("eth_address", address).size() == 1);
    }

    /** The payment screen from the drawer, its crypto wallet item clicked. */
    private static PaymentActivity payment(MainActivity main) throws Exception {
        PaymentActivity payment = Screens.payment(main);
        Screens.click(payment, R.id.crypto_wallet_layout);
        return payment;
    }

    /** The wallet introduction from the payment screen, continued to the create screen. */
    private static CreateWalletActivity create(MainActivity main) throws Exception {
        CarrouselWalletActivity carrousel = Screens.next(payment(main), CarrouselWalletActivity.class);
        Screens.click(carrousel, R.id.button_continue);
        return Screens.next(carrousel, CreateWalletActivity.class);
    }

    /** The index in the seed of the word the quiz asks for ("... word #5" is index 4). */
    private static int asked(ConfirmMnemonicActivity confirm) {
        String text = confirm.textViewWhichNumber.getText().toString();
        // Takes the digits after the last '#' and makes them zero-based. For example, "word #12"
        // gives 11.
        return Integer.parseInt(text.substring(text.lastIndexOf('#') + 1)) - 1;
    }

    /** Taps the word's chip. */
    private static void pick(ConfirmMnemonicActivity confirm, String word) throws Exception {
        RecyclerView chips = confirm.recyclerViewMiniParaphrase;
        // Only attached children are searched, so the word must be on screen; if no chip matches,
        // the test fails.
        for (int i = 0; i < chips.getChildCount(); i++) {
            TextView chip = chips.getChildAt(i).findViewById(R.id.textview_phrase);
            if (chip.getText().toString().equals(word)) {
                chips.getChildAt(i).findViewById(R.id.item_view).performClick();
                TestApp.settle(2);
                return;
            }
        }
        throw new AssertionError("no chip " + word);
    }

    private static void type(Activity pad, String digits) throws Exception {
        int[] keys = {R.id.textview_0, R.id.textview_1, R.id.textview_2, R.id.textview_3, R.id.textview_4,
                R.id.textview_5, R.id.textview_6, R.id.textview_7, R.id.textview_8, R.id.textview_9};
        for (char digit : digits.toCharArray()) {
            // digit - '0' turns a digit char into its key index, for example '7' gives 7. The
            // string must therefore hold digits only.
            Screens.click(pad, keys[digit - '0']);
        }
    }

    /** Sets the PIN (typed twice) and returns the address that the wallet screen shows. */
    private static String open(WalletCreatePinActivity create, String digits) throws Exception {
        type(create, digits);
        CryptoWalletActivity wallet = Screens.next(create, CryptoWalletActivity.class);
        // The member status is awaited first, then the DATA page, before the first pager page is
        // tapped to open the address dialog.
        TestApp.waitFor(() -> wallet.unionStatusTextview.getText().toString().equals(wallet.getString(R.string.data_union_member)));
        TestApp.waitFor(() -> page(wallet, 0).endsWith("DATA"));
        balance(wallet).balancePager.getChildAt(0).performClick();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textview_address)).getText().toString();
    }

    private static CryptoBalanceFragment balance(CryptoWalletActivity wallet) {
        return (CryptoBalanceFragment) wallet.getSupportFragmentManager().findFragmentById(R.id.crypto_balance_container);
    }

    /** The text of a balance page: 0 DATA, 1 pesos. */
    private static String page(CryptoWalletActivity wallet, int position) {
        CryptoBalanceFragment balance = balance(wallet);
        // Pages are found by their title text rather than by child order. While the fragment or
        // pager is missing, the method returns "", which keeps the callers' waits polling.
        for (int i = 0; balance != null && balance.balancePager != null && i < balance.balancePager.getChildCount(); i++) {
            TextView title = balance.balancePager.getChildAt(i).findViewById(R.id.textview_balance_title);
            if (title.getText().toString().equals(wallet.getString(position == 0 ? R.string.data_balance : R.string.cop_balance))) {
                return ((TextView) balance.balancePager.getChildAt(i).findViewById(R.id.textview_balance_amount)).getText().toString();
            }
        }
        return "";
    }
}
