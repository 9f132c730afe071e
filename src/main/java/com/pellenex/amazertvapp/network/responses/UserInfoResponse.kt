package com.pellenex.amazertvapp.network.responses

/**
 * Answer of GET /api/user, kept as JSON in the "userInfo" preference. expirationDate is the end of
 * the membership as UTC text such as "2021-03-05T18:30:00.000Z".
 */
data class UserInfoResponse(
    var firstName: String = "",
    var lastName: String = "",
    var expirationDate: String? = null
)
