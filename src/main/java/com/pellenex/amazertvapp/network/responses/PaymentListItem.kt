package com.pellenex.amazertvapp.network.responses

/**
 * One payment setting of api/system-setting/PAYMENTS/list, e.g. code "BANK_ENABLED" with value
 * "true", or "SKRILL_EMAIL" with the address.
 */
data class PaymentListItem(
    var code: String? = null,
    var value: String? = null
)
