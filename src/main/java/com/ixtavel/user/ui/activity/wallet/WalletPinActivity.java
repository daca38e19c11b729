/*
 * Checks a four-digit wallet PIN, typed on an on-screen keypad, against the PIN stored through
 * SharedHelper under the wallet_pin key. Clicks on the digit, delete and back keys all go to
 * onViewClicked, which hands each one to validateCode or clears the entry. validateCode edits
 * codeString; once the entry reaches four digits, it either opens CryptoWalletActivity and
 * finishes, or shakes the title and clears the entry. After every change, updateUI redraws the
 * four boxes from the length of codeString. initView must run before any click, because it binds
 * the views and loads the stored PIN.
 */
package com.ixtavel.user.ui.activity.wallet;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.TextBuilderUtils;
import app.wallet.callbacks.WalletPinTouchListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.SharedHelper;

import java.util.Locale;

public class WalletPinActivity extends BaseActivity {

    /**
     * Keypad and display views are injected by ButterKnife in initView and stay null until bind
     * runs.
     */
    @BindView(R.id.textview_0)
    public TextView textView0;

    @BindView(R.id.textview_1)
    public TextView textView1;

    @BindView(R.id.textview_2)
    public TextView textView2;

    @BindView(R.id.textview_3)
    public TextView textView3;

    @BindView(R.id.textview_4)
    public TextView textView4;

    @BindView(R.id.textview_5)
    public TextView textView5;

    @BindView(R.id.textview_6)
    public TextView textView6;

    @BindView(R.id.textview_7)
    public TextView textView7;

    @BindView(R.id.textview_8)
    public TextView textView8;

    @BindView(R.id.textview_9)
    public TextView textView9;

    @BindView(R.id.imageview_gotopreviousstate)
    public ImageView goToPreviousStateImageView;

    @BindView(R.id.imageview_firstbox)
    public ImageView box1;

    @BindView(R.id.imageview_secondbox)
    public ImageView box2;

    @BindView(R.id.imageview_thirdbox)
    public ImageView box3;

    @BindView(R.id.imageview_fourthbox)
    public ImageView box4;

    @BindView(R.id.imageview_delete)
    public ImageView deleteImageview;

    @BindView(R.id.textview_title)
    public TextView titleTextview;

    @BindView(R.id.textview_caption)
    public TextView captionTextview;

    /**
     * Digits entered so far, as the characters 0 to 9; reaching four digits either finishes the
     * activity or resets this to empty, so no fifth digit is ever appended.
     */
    private String codeString = "";
    /**
     * Stored PIN, loaded in initView.
     */
    private String walletPin = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_pin;
    }

    @Override
    public void initView() {
        // Binding must come before initTouchUI, which dereferences the keypad fields.
        ButterKnife.bind(this);
        // Read once per initView, so a PIN changed elsewhere while this screen is open is not
        // seen.
        walletPin = SharedHelper.getKey(this, "wallet_pin", "");
        initTouchUI();
    }

    @OnClick({R.id.textview_0, R.id.textview_1, R.id.textview_2, R.id.textview_3, R.id.textview_4, R.id.textview_5, R.id.textview_6, R.id.textview_7, R.id.textview_8, R.id.textview_9, R.id.imageview_gotopreviousstate, R.id.imageview_delete})
    public void onViewClicked(View view) {
        // Digit keys pass their digit, delete passes -1 as a sentinel, and the back arrow clears
        // the whole entry without going through validateCode.
        switch (view.getId()) {
            case R.id.textview_0:
                validateCode(0);
                break;
            case R.id.textview_1:
                validateCode(1);
                break;
            case R.id.textview_2:
                validateCode(2);
                break;
            case R.id.textview_3:
                validateCode(3);
                break;
            case R.id.textview_4:
                validateCode(4);
                break;
            case R.id.textview_5:
                validateCode(5);
                break;
            case R.id.textview_6:
                validateCode(6);
                break;
            case R.id.textview_7:
                validateCode(7);
                break;
            case R.id.textview_8:
                validateCode(8);
                break;
            case R.id.textview_9:
                validateCode(9);
                break;
            case R.id.imageview_delete:
                validateCode(-1);
                break;
            case R.id.imageview_gotopreviousstate:
                codeString = "";
                updateUI();
                break;
        }
    }

    private void initTouchUI() {
        // One listener instance is shared by all ten digit keys and the delete key; the back arrow
        // gets none.
        WalletPinTouchListener walletPinTouchListener = new WalletPinTouchListener(this);
        textView0.setOnTouchListener(walletPinTouchListener);
        textView1.setOnTouchListener(walletPinTouchListener);
        textView2.setOnTouchListener(walletPinTouchListener);
        textView3.setOnTouchListener(walletPinTouchListener);
        textView4.setOnTouchListener(walletPinTouchListener);
        textView5.setOnTouchListener(walletPinTouchListener);
        textView6.setOnTouchListener(walletPinTouchListener);
        textView7.setOnTouchListener(walletPinTouchListener);
        textView8.setOnTouchListener(walletPinTouchListener);
        textView9.setOnTouchListener(walletPinTouchListener);
        deleteImageview.setOnTouchListener(walletPinTouchListener);
    }

    /**
     * Fills the first N boxes solid for an entry of N digits and leaves the rest as outlines; for
     * example, two digits give solid, solid, outline, outline. A length above four matches no case
     * and leaves the boxes unchanged.
     */
    private void updateBoxes() {
        switch (codeString.length()) {
            case 0:
                TextBuilderUtils.setWalletPinDrawable(this, R.drawable.ic_box, null, box1);
                TextBuilderUtils.setWalletPinDrawable(this, R.drawable.ic_box, null, box2);
                TextBuilderUtils.setWalletPinDrawable(this, R.drawable.ic_box, null, box3);
                TextBuilderUtils.setWalletPinDrawable(this, R.drawable.ic_box, null, box4);
                break;
            case 1:
                TextBuilderUtils.setWalletPinDrawable(this, R.drawable.ic_box_solid, null, box1);
                TextBuilderUtils.setWalletPinDrawable(this, R.drawable.ic_box, null, box2);
                TextBuilderUtils.setWalletPinDrawable(this, R.drawable.ic_box, null, box3);
                TextBuilderUtils.setWalletPinDrawable(this, R.drawable.ic_box, null, box4);
                break;
            case 2:
                TextBuilderUtils.setWalletPinDrawable(this, R.drawable.ic_box_solid, null, box1);
                TextBuilderUtils.setWalletPinDrawable(this, R.drawable.ic_box_solid, null, box2);
                TextBuilderUtils.setWalletPinDrawable(this, R.drawable.ic_box, null, box3);
                TextBuilderUtils.setWalletPinDrawable(this, R.drawable.ic_box, null, box4);
                break;
            case 3:
                TextBuilderUtils.setWalletPinDrawable(this, R.drawable.ic_box_solid, null, box1);
                TextBuilderUtils.setWalletPinDrawable(this, R.drawable.ic_box_solid, null, box2);
                TextBuilderUtils.setWalletPinDrawable(this, R.drawable.ic_box_solid, null, box3);
                TextBuilderUtils.setWalletPinDrawable(this, R.drawable.ic_box, null, box4);
                break;
            case 4:
                TextBuilderUtils.setWalletPinDrawable(this, R.drawable.ic_box_solid, null, box1);
                TextBuilderUtils.setWalletPinDrawable(this, R.drawable.ic_box_solid, null, box2);
                TextBuilderUtils.setWalletPinDrawable(this, R.drawable.ic_box_solid, null, box3);
                TextBuilderUtils.setWalletPinDrawable(this, R.drawable.ic_box_solid, null, box4);
                break;
        }
    }

    /**
     * Resets the title and hides the caption and back arrow on every call, so anything else shown
     * in those views is overwritten on each key press.
     */
    private void updateUI() {
        titleTextview.setText(getString(R.string.write_pin_code));
        captionTextview.setVisibility(View.INVISIBLE);
        goToPreviousStateImageView.setVisibility(View.INVISIBLE);
        updateBoxes();
    }

    /**
     * Codes outside the range -1 to 9 fall through to default and change nothing.
     */
    private void validateCode(int code) {
        switch (code) {
            case -1: {
                // The length check stops delete on an empty entry from calling the trim helper,
                // but the boxes are still redrawn.
                if (codeString.length() > 0) {
                    codeString = TextBuilderUtils.substringTrimmed(codeString, 1, 0);
                }
                updateUI();
                break;
            }
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9: {
                // Appends the digit as text; for example, codeString "12" plus 3 becomes "123".
                codeString = codeString.concat(String.format(Locale.getDefault(), "%d", code));
                // With a stored PIN of 1234, pressing 1, 2, 3, 4 matches and opens
                // CryptoWalletActivity. Pressing 1, 2, 3, 5 instead shakes the title and empties
                // the entry, so the boxes redraw as four outlines.
                if (codeString.length() == 4 && codeString.equals(walletPin)) {
                    Intent intent = new Intent(WalletPinActivity.this, CryptoWalletActivity.class);
                    startActivity(intent);
                    // finish removes the PIN screen, so pressing back from the wallet does not
                    // return to it. updateUI still runs once below and draws all four boxes solid.
                    finish();
                } else if (codeString.length() == 4) {
                    Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                    titleTextview.startAnimation(shake);
                    // The entry is cleared before updateUI, so a wrong PIN leaves no solid boxes.
                    codeString = "";
                }
                updateUI();
                break;
            }
            default:
                break;
        }
    }
}
