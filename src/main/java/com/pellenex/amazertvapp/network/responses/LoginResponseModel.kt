package com.pellenex.amazertvapp.network.responses

/**
 * Answer of both logins (/auth/user, /auth/google/token). A non-null status means success. It is
 * stored as the "userProfile" preference by AppSession.
 */
data class LoginResponseModel(
    var status: String? = null,
    var user: User = User()
) {
    /**
     * streamkey is sent with every stream URL request.
     */
    data class User(
        var email: String? = null,
        var streamkey: String? = null
    )
}
