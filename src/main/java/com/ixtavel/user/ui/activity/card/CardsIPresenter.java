/*
 * Presenter contract for the cards screen: load cards, and select, lock or delete an entry.
 * Callers set isLast on the final call of a per-group loop.
 */
package com.ixtavel.user.ui.activity.card;

import com.ixtavel.user.base.MvpPresenter;

public interface CardsIPresenter<V extends CardsIView> extends MvpPresenter<V> {

    void getCards();

    void selectCard(boolean isSelected, String cardType, boolean isLast);

    void lockCard(int cardId, boolean isLast);

    void deleteCard(int cardId, boolean isLast);
}
