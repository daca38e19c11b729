/*
 * Shows one saved payment card as a two-sided tile and maps brand strings to drawables and display
 * names. setCard stores the Card, and updateView puts the tile back on its front face. updateView
 * then paints that brand's face drawables and icon, the last four digits and the default-card
 * check box. The settings buttons flip between the faces with a two-stage scaleX animation. Lock,
 * delete and check-box taps pass the current card to the OnClickListener given at construction.
 * getCardType(String) and getCardTypeName repeat the same alias table, so any new alias has to go
 * into both switches.
 */
package com.ixtavel.user.ui.activity.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.data.network.model.Card;

public class CardItemView extends RelativeLayout {



    @BindView(R.id.back_container_view)
    public View backContainerView;
    @BindView(R.id.back_side_view)
    public View backSideView;
    @BindView(R.id.back_view)
    public View backView;
    /**
     * Null until setCard is called. The callbacks receive this value as it stands.
     */
    private Card card;
    @BindView(R.id.card_number_text_view)
    public TextView cardNumberTextView;
    @BindView(R.id.check_box)
    public CheckBox checkBox;
    @BindView(R.id.front_container_view)
    public View frontContainerView;
    @BindView(R.id.front_side_view)
    public View frontSideView;
    @BindView(R.id.front_view)
    public View frontView;
    @BindView(R.id.icon_image_view)
    public ImageView iconImageView;
    /**
     * Receives every lock, delete and selection event from this tile.
     */
    private OnClickListener onClickListener;

    /**
     * Inflating and binding happen here, so all bound views exist before setCard or updateView can
     * touch them.
     */
    public CardItemView(Context context, @NonNull OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
        init();
    }

    /**
     * A null card gives DEFAULT. Otherwise the brand string decides, through the String overload.
     */
    public static CardType getCardType(Card card) {
        if (card != null) {
            return getCardType(card.getBrand());
        } else {
            return CardType.DEFAULT;
        }
    }

    /**
     * Returns a display name for a brand alias. Null or any unmatched string gives "". For
     * example, "Master Card" lowercases to "master card" and returns "MasterCard".
     */
    public static String getCardTypeName(String cardTypeString) {
        if (cardTypeString != null) {
            String cardTypeLowercase = cardTypeString.toLowerCase();
            String cardTypeName = "";
            switch (cardTypeLowercase) {
                case "visa": {
                    cardTypeName = "Visa";
                    break;
                }
                case "master":
                case "master-card":
                case "mastercard":
                case "master card": {
                    cardTypeName = "MasterCard";
                    break;
                }
                case "amex":
                case "american-express":
                case "americanexpress":
                case "american express": {
                    cardTypeName = "American Express";
                    break;
                }
                case "diners":
                case "diners-club":
                case "dinersclub":
                case "diners club": {
                    cardTypeName = "Diners";
                    break;
                }
                case "discover": {
                    cardTypeName = "Discover";
                    break;
                }
            }
            return cardTypeName;
        } else {
            return "";
        }
    }

    private void init() {
        // With attachToRoot true, inflate returns this view itself, so the fields bind against
        // this tile.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.view_card_item, this, true));
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only a pressed box counts as a user tap. The setChecked call in updateView does not
            // report a selection.
            if (buttonView.isPressed()) {
                if (buttonView.isChecked()) {
                    onClickListener.onSelected(card);
                } else {
                    // An uncheck by the user is undone at once, so a card can't be turned off
                    // directly. Only choosing another card changes the default.
                    buttonView.setChecked(true);
                }
            }
        });
    }

    public Card getCard() {
        return card;
    }


    @OnClick({R.id.settings_button, R.id.close_settings_button, R.id.lock_button, R.id.delete_button, R.id.front_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.settings_button:
            case R.id.close_settings_button: {
                // The first animator squeezes the width to zero and the second restores it, 200 ms
                // each, so a flip takes 400 ms in total.
                ObjectAnimator objectAnimator0 = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0f);
                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(this, "scaleX", 0f, 1f);
                objectAnimator0.setInterpolator(new AccelerateDecelerateInterpolator());
                objectAnimator1.setInterpolator(new DecelerateInterpolator());
                objectAnimator0.setDuration(200);
                objectAnimator1.setDuration(200);
                objectAnimator0.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The new face is chosen from the front's current visibility, so the
                        // settings and close buttons share this one handler.
                        if (frontContainerView.getVisibility() == VISIBLE) {
                            frontContainerView.setVisibility(GONE);
                            backContainerView.setVisibility(VISIBLE);
                        } else {
                            frontContainerView.setVisibility(VISIBLE);
                            backContainerView.setVisibility(GONE);
                        }
                        // The expand starts only after the faces are swapped, so the swap happens
                        // while the tile has zero width.
                        objectAnimator1.start();
                    }
                });
                objectAnimator0.start();
                break;
            }
            case R.id.lock_button: {
                // Passes the tile's current card, which is null if setCard was never called.
                onClickListener.onLockButtonPressed(card);
                break;
            }
            case R.id.delete_button: {
                onClickListener.onDeleteButtonSelected(card);
                break;
            }
        }
    }

    public void setCard(Card card) {
        this.card = card;
        updateView();
    }

    public void updateView() {
        // Every update goes back to the front face, so a recycled tile does not keep a flipped
        // state.
        frontContainerView.setVisibility(VISIBLE);
        backContainerView.setVisibility(GONE);
        if (card != null) {
            CardType cardType = getCardType(card);
            if (cardType != null) {
                // Each of the four face views gets its matching drawable from the brand's enum
                // entry.
                frontView.setBackgroundResource(cardType.frontBackground);
                frontSideView.setBackgroundResource(cardType.sideRightBackground);
                backView.setBackgroundResource(cardType.backBackground);
                backSideView.setBackgroundResource(cardType.sideLeftBackground);
                iconImageView.setImageResource(cardType.icon);
                // For last four "4242", the text reads "···· 4242".
                cardNumberTextView.setText(String.format("···· %s", card.getLastFour()));
                // This set runs while the box is not pressed, so the listener in init ignores it.
                checkBox.setChecked(card.getIsDefaultBoolean());
            }
        }
    }

    /**
     * Each brand bundles a display name, an icon and the drawables for the front, right side, back
     * and left side.
     */
    public enum CardType {
        VISA("Visa", R.drawable.ic_card_visa, R.drawable.card_visa_front_background, R.drawable.card_visa_side_right_background, R.drawable.card_visa_back_background, R.drawable.card_visa_side_left_background),
        MASTER("MasterCard", R.drawable.ic_card_master, R.drawable.card_master_front_background, R.drawable.card_master_side_right_background, R.drawable.card_master_back_background, R.drawable.card_master_side_left_background),
        /**
         * The name here is "Amex", while getCardTypeName returns "American Express" for the same
         * brand.
         */
        AMEX("Amex", R.drawable.ic_card_amex, R.drawable.card_amex_front_background, R.drawable.card_amex_side_right_background, R.drawable.card_amex_back_background, R.drawable.card_amex_side_left_background),
        DINERS("Diners", R.drawable.ic_card_diners, R.drawable.card_diners_front_background, R.drawable.card_diners_side_right_background, R.drawable.card_diners_back_background, R.drawable.card_diners_side_left_background),
        DISCOVER("Discover", R.drawable.ic_card_discover, R.drawable.card_discover_front_background, R.drawable.card_discover_side_right_background, R.drawable.card_discover_back_background, R.drawable.card_discover_side_left_background),
        /**
         * DEFAULT has a null name and icon 0. It still has face drawables, so unknown brands still
         * draw a tile.
         */
        DEFAULT(null, 0, R.drawable.card_default_front_background, R.drawable.card_default_side_right_background, R.drawable.card_default_back_background, R.drawable.card_default_side_left_background);

        public final String name;
        public final int icon;
        public final int frontBackground;
        public final int sideRightBackground;
        public final int backBackground;
        public final int sideLeftBackground;

        CardType(String name, int icon, int frontBackground, int sideRightBackground, int backBackground, int sideLeftBackground) {
            this.name = name;
            this.icon = icon;
            this.frontBackground = frontBackground;
            this.sideRightBackground = sideRightBackground;
            this.backBackground = backBackground;
            this.sideLeftBackground = sideLeftBackground;
        }
    }

    /**
     * Lowercases, then matches an alias. For example, "American-Express" becomes
     * "american-express" and returns AMEX. Null or an unmatched string returns DEFAULT.
     */
    public static CardType getCardType(String cardTypeString) {
        if (cardTypeString != null) {
            String cardTypeLowercase = cardTypeString.toLowerCase();
            switch (cardTypeLowercase) {
                case "visa": {
                    return CardType.VISA;
                }
                case "master":
                case "master-card":
                case "mastercard":
                case "master card": {
                    return CardType.MASTER;
                }
                case "amex":
                case "american-express":
                case "americanexpress":
                case "american express": {
                    return CardType.AMEX;
                }
                case "diners":
                case "diners-club":
                case "dinersclub":
                case "diners club": {
                    return CardType.DINERS;
                }
                case "discover": {
                    return CardType.DISCOVER;
                }
            }
        }
        return CardType.DEFAULT;
    }

    /**
     * Each callback receives the tile's current card.
     */
    public interface OnClickListener {
        void onLockButtonPressed(Card card);

        void onSelected(Card card);

        void onDeleteButtonSelected(Card card);
    }


}
