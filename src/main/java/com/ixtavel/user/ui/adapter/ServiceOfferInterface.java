package com.ixtavel.user.ui.adapter;

import com.ixtavel.user.data.network.model.DataServiceObj;

/**
 * Receives the newly selected service whenever the adapter's selection changes.
 */
public interface ServiceOfferInterface {
        void serviceTypeChanged(DataServiceObj dataServiceObj);
    }
