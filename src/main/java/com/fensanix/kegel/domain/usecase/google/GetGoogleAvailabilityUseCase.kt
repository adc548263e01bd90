/*
 * Asks Google Play Services, on every call, whether it is usable for the given context.
 */
package com.fensanix.kegel.domain.usecase.google

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Answers whether Google Play Services can be used on this device (Google sign-in, in-app review).
 */
class GetGoogleAvailabilityUseCase {
    /**
     * Any other ConnectionResult code, such as missing, disabled or outdated services, gives
     * false.
     */
    operator fun invoke(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
