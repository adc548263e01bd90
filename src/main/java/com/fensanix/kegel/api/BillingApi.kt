/*
 * Retrofit endpoint that fetches the billing screen variant an experiment assigns to a user.
 */
package com.fensanix.kegel.api

import com.fensanix.kegel.api.model.billing.BillingTypeResponse
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path

interface BillingApi {
    @POST(TEST_ONBOARDING_BILLING_SCREEN_PATH)
    suspend fun fetchOnboardingTestBillingType(
        @Path(USER_ID) userId: String,
    ): Response<BillingTypeResponse>
}

private const val VERSION = "/api/v1"

private const val ASSIGNMENTS = "assignments"

private const val PATH_5 = "applications/DrKegelAndroid/experiments/Test_5/users"

private const val API = "/api"

private const val USER_ID = "USER_ID"

/**
 * Resolves to /api/v1/assignments/applications/DrKegelAndroid/experiments/Test_5/users/{USER_ID},
 * where the braces mark the path slot that Retrofit fills from userId.
 */
private const val TEST_ONBOARDING_BILLING_SCREEN_PATH = "$VERSION/$ASSIGNMENTS/$PATH_5/{$USER_ID}"
