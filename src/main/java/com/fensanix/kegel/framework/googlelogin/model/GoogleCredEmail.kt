/*
 * Inline wrapper that keeps an email apart from other strings. of accepts any value unchecked.
 */
package com.fensanix.kegel.framework.googlelogin.model

import kotlin.jvm.JvmInline

@JvmInline
value class GoogleCredEmail private constructor(val value: String) {
    companion object {
        fun of(email: String): GoogleCredEmail =
            GoogleCredEmail(email)
    }
}
