// Stand-in for the Caltalia billing SDK's error (CaltaliaPurchaseResult.error): a message and the billing
// response code behind it (CaltaliaBillingResponseCodes), if any.
package com.caltalia.sdk.domain

data class CaltaliaError(
    val message: String,
    val errorCode: Int? = null,
)
