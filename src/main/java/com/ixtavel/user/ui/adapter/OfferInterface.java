/*
 * Callbacks that OfferAdapter calls when a card's accept or reject button is tapped, each
 * receiving that card's offer.
 */
package com.ixtavel.user.ui.adapter;

import com.ixtavel.user.data.network.model.DataOfferObj;

public interface OfferInterface {

    void acceptOffer(DataOfferObj offer);

    void rejectOffer(DataOfferObj offer);
}
