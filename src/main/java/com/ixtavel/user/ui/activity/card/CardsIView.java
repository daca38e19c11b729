/*
 * Callbacks for card screen results: the fetched card list, a finished delete, select or lock, or
 * an error.
 */
package com.ixtavel.user.ui.activity.card;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.Card;

import java.util.List;

public interface CardsIView extends MvpView {
    void onSuccess(List<Card> cards);

    void onDeleteSuccess();

    void onSelectSuccess();

    void onLockSuccess();

    @Override
    void onError(Throwable e);
}
