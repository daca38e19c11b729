package com.ixtavel.user.data.network.model;

/**
 * The guest just created, under "Guest" in DataGuestsSuccessObj (api/user-request-guests POST).
 */
public class GuestSuccess extends Guest {
}
