/*
 * Collects a four-digit PIN twice on an on-screen keypad and saves it once both entries match.
 * currentState drives the flow: in CREATE_PIN, digits go into codeString, and the fourth digit
 * switches to CONFIRM_PIN. After that, digits go into confirmCodeString. At four digits, a match
 * stores the PIN under "wallet_pin", opens CryptoWalletActivity and returns RESULT_OK, while a
 * mismatch shakes the title, clears the confirmation and moves to RECONFIRM_PIN. Each keypad click
 * goes through validateCode, which ends in updateUI to set the title, caption, back arrow and the
 * four boxes.
 */
package com.ixtavel.user.ui.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.TextBuilderUtils;
import app.wallet.callbacks.WalletCreatePinTouchListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.SharedHelper;

import java.util.Locale;

public class WalletCreatePinActivity extends BaseActivity {

    /**
     * Starts in CREATE_PIN. Only validateCode and the back-arrow click change it.
     */
    private WalletPinState currentState = WalletPinState.CREATE_PIN;
    /**
     * Digits are held as text so leading zeros survive: pressing 0, 4, 1, 9 gives "0419".
     */
    private String codeString = "";
    private String confirmCodeString = "";

    private void initTouchUI() {
        // One listener instance serves all ten digit keys and the delete key.
        WalletCreatePinTouchListener l = new WalletCreatePinTouchListener(this);

        textView0.setOnTouchListener(l);
        textView1.setOnTouchListener(l);
        textView2.setOnTouchListener(l);
        textView3.setOnTouchListener(l);
        textView4.setOnTouchListener(l);
        textView5.setOnTouchListener(l);
        textView6.setOnTouchListener(l);
        textView7.setOnTouchListener(l);
        textView8.setOnTouchListener(l);
        textView9.setOnTouchListener(l);

        deleteImageview.setOnTouchListener(l);
    }

    /**
     * Fills as many boxes, left to right, as the current state's string has characters. For
     * example, confirmCodeString "73" in CONFIRM_PIN makes box1 and box2 solid and leaves box3 and
     * box4 outlined. A length outside 0 to 4 hits default and leaves the boxes unchanged.
     */
    private void updateBoxes() {

        String boxesContent = "";

        // Both confirmation states show the confirmation digits, so RECONFIRM_PIN starts from
        // empty boxes after its reset.
        switch (currentState) {
            case CREATE_PIN:
                boxesContent = codeString;
                break;
            case CONFIRM_PIN:
            case RECONFIRM_PIN:
                boxesContent = confirmCodeString;
                break;
        }

        switch (boxesContent.length()) {
            case 1:
                TextBuilderUtils.setCreatePinDrawable(this,R.drawable.ic_box_solid,null, box1);
                TextBuilderUtils.setCreatePinDrawable(this,R.drawable.ic_box,null, box2);
                TextBuilderUtils.setCreatePinDrawable(this,R.drawable.ic_box,null, box3);
                TextBuilderUtils.setCreatePinDrawable(this,R.drawable.ic_box,null, box4);
                break;
            case 2:
                TextBuilderUtils.setCreatePinDrawable(this,R.drawable.ic_box_solid,null, box1);
                TextBuilderUtils.setCreatePinDrawable(this,R.drawable.ic_box_solid,null, box2);
                TextBuilderUtils.setCreatePinDrawable(this,R.drawable.ic_box,null, box3);
                TextBuilderUtils.setCreatePinDrawable(this,R.drawable.ic_box,null, box4);
                break;
            case 3:
                TextBuilderUtils.setCreatePinDrawable(this,R.drawable.ic_box_solid,null, box1);
                TextBuilderUtils.setCreatePinDrawable(this,R.drawable.ic_box_solid,null, box2);
                TextBuilderUtils.setCreatePinDrawable(this,R.drawable.ic_box_solid,null, box3);
                TextBuilderUtils.setCreatePinDrawable(this,R.drawable.ic_box,null, box4);
                break;
            case 4:
                TextBuilderUtils.setCreatePinDrawable(this,R.drawable.ic_box_solid,null, box1);
                TextBuilderUtils.setCreatePinDrawable(this,R.drawable.ic_box_solid,null, box2);
                TextBuilderUtils.setCreatePinDrawable(this,R.drawable.ic_box_solid,null, box3);
                TextBuilderUtils.setCreatePinDrawable(this,R.drawable.ic_box_solid,null, box4);
                break;
            case 0:
                TextBuilderUtils.setCreatePinDrawable(this,R.drawable.ic_box,null, box1);
                TextBuilderUtils.setCreatePinDrawable(this,R.drawable.ic_box,null, box2);
                TextBuilderUtils.setCreatePinDrawable(this,R.drawable.ic_box,null, box3);
                TextBuilderUtils.setCreatePinDrawable(this,R.drawable.ic_box,null, box4);
                break;
            default:
                break;
        }
    }

    /**
     * The caption shows only in CREATE_PIN. The back arrow shows only in the two confirmation
     * states, where there is an earlier entry to return to.
     */
    private void updateUI() {

        if(currentState.equals(WalletPinState.CREATE_PIN)) {
            titleTextview.setText(getString(R.string.set_pin_code));
            captionTextview.setVisibility(View.VISIBLE);
            goToPreviousStateImageView.setVisibility(View.INVISIBLE);
        }
        else if (currentState.equals(WalletPinState.CONFIRM_PIN)) {
            titleTextview.setText(getString(R.string.confirm_code));
            captionTextview.setVisibility(View.INVISIBLE);
            goToPreviousStateImageView.setVisibility(View.VISIBLE);
        }
        else if(currentState.equals(WalletPinState.RECONFIRM_PIN)) {
            titleTextview.setText(getString(R.string.verify_your_pin_is_the_same));
            captionTextview.setVisibility(View.INVISIBLE);
            goToPreviousStateImageView.setVisibility(View.VISIBLE);
        }

        // The boxes are redrawn on every call, so each digit, delete or state change also
        // refreshes the filled count.
        updateBoxes();
    }

    /**
     * value is a digit from 0 to 9, or -1 for delete. Any other value is ignored and nothing is
     * redrawn.
     */
    private void validateCode(int value) {
        switch (value) {
            case -1:
                //delete
                if(currentState.equals(WalletPinState.CREATE_PIN) && codeString.length() > 0) {
                    codeString = TextBuilderUtils.substringTrimmed(codeString, 1, 0);
                }

                // Delete only edits the current state's string, so it cannot reach back into the
                // first entry once confirmation has begun. The back arrow is the only way to
                // change that entry.
                if((currentState.equals(WalletPinState.CONFIRM_PIN) || currentState.equals(WalletPinState.RECONFIRM_PIN)) && confirmCodeString.length() > 0) {
                    confirmCodeString = TextBuilderUtils.substringTrimmed(confirmCodeString, 1, 0);
                }

                updateUI();
                break;
            case 0: case 1:
            case 2: case 3:
            case 4: case 5:
            case 6: case 7: case 8: case 9:
                if(currentState.equals(WalletPinState.CREATE_PIN)){
                    // For example, with "12" in CREATE_PIN, pressing 3 gives "123". A fourth digit
                    // then switches to CONFIRM_PIN, with confirmCodeString still empty.
                    codeString = codeString.concat(String.format(Locale.getDefault(), "%d", value));
                    if(codeString.length() == 4){
                        // The fourth digit stays in codeString, and the next digit pressed starts
                        // the confirmation.
                        currentState = WalletPinState.CONFIRM_PIN;
                    }
                }
                else if(currentState.equals(WalletPinState.CONFIRM_PIN) || currentState.equals(WalletPinState.RECONFIRM_PIN)){
                    confirmCodeString = confirmCodeString.concat(String.format(Locale.getDefault(), "%d", value));
                    if(confirmCodeString.length() == 4){
                        // The comparison runs only at exactly four confirmation digits: "0419"
                        // followed by "0419" saves, while "0419" followed by "0491" does not.
                        if(codeString.equals(confirmCodeString)){
                            // The PIN is stored before the next screen opens. RESULT_OK lets a
                            // caller that started this screen for a result, such as
                            // ResumeParaphraseActivity, close as well.
                            SharedHelper.putKey(this,"wallet_pin",confirmCodeString);
                            startActivity(new Intent(this, CryptoWalletActivity.class));
                            setResult(Activity.RESULT_OK);
            				finish();
                        }
                        else {
                            Animation shakeX = AnimationUtils.loadAnimation(this, R.anim.shake);
                            titleTextview.startAnimation(shakeX);
                            // Only the confirmation is cleared. codeString is kept, so the user
                            // re-enters the same PIN to be checked against it.
                            confirmCodeString = "";
                            currentState = WalletPinState.RECONFIRM_PIN;
                        }
                    }
                }

                // Runs after every digit, including the one that leads to finish().
                updateUI();
                break;
            default:
                break;
        }
    }

    /**
     * RECONFIRM_PIN takes input exactly like CONFIRM_PIN. It differs only in the title shown after
     * a mismatch.
     */
    public enum WalletPinState {
        CREATE_PIN,
        CONFIRM_PIN,
        RECONFIRM_PIN
    }

    @BindView(R.id.textview_title)
    public TextView titleTextview;

    @BindView(R.id.imageview_gotopreviousstate)
    public ImageView goToPreviousStateImageView;

    @BindView(R.id.textview_caption)
    public TextView captionTextview;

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

    @BindView(R.id.imageview_delete)
    public ImageView deleteImageview;

    @BindView(R.id.imageview_firstbox)
    public ImageView box1;
    @BindView(R.id.imageview_secondbox)
    public ImageView box2;
    @BindView(R.id.imageview_thirdbox)
    public ImageView box3;
    @BindView(R.id.imageview_fourthbox)
    public ImageView box4;

    @Override
    public void initView() {
        // Views must be bound before initTouchUI attaches listeners to them.
        ButterKnife.bind(this);
        initTouchUI();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_create_pin;
    }

    @OnClick({
            R.id.textview_0, R.id.textview_1, R.id.textview_2,
            R.id.textview_3, R.id.textview_4, R.id.textview_5,
            R.id.textview_6, R.id.textview_7, R.id.textview_8,
            R.id.textview_9, R.id.imageview_delete, R.id.imageview_gotopreviousstate
    })
    public void onViewClicked (View view) {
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
                // Discards both entries so the PIN is chosen again from scratch, with all four
                // boxes emptied by updateUI.
                currentState = WalletPinState.CREATE_PIN;
                codeString = "";
                confirmCodeString = "";
                updateUI();
                break;
            default:
                break;
        }
    }
}
