/*
 * Inline wrapper that keeps a token apart from other strings. of accepts any value unchecked.
 */
package com.fensanix.kegel.framework.googlelogin.model

import kotlin.jvm.JvmInline

@JvmInline
value class GoogleCredToken private constructor(val value: String) {
    companion object {
        fun of(token: String): GoogleCredToken =
            GoogleCredToken(token)
    }
}
