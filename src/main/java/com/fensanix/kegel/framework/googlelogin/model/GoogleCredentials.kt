/*
 * Holds a wrapped email and its token together as one value.
 */
package com.fensanix.kegel.framework.googlelogin.model

data class GoogleCredentials(
    val email: GoogleCredEmail,
    val token: GoogleCredToken,
)
