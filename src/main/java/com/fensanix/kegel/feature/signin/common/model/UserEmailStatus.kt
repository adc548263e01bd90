/*
 * Maps integer email-confirmation codes 0 and 1; fromStatus throws NoSuchElementException for any
 * other code.
 */
package com.fensanix.kegel.feature.signin.common.model

enum class UserEmailStatus(val status: Int) {
    NOT_CONFIRMED(0),
    CONFIRMED(1);

    companion object {
        fun fromStatus(status: Int) = entries.first { it.status == status }
    }
}
