package com.ixtavel.user.data.network.model;

/**
 * Answer of a social sign-in (api/auth/v2/user/social/{social_type}).
 */
public class DataAuthSocial extends DataLogin {
}
