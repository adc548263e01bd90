/*
 * Has the analytics service set its user-language field; it takes no input and returns nothing.
 */
package com.fensanix.kegel.domain.usecase.analytics

import com.fensanix.kegel.api.AnalyticsService

class UpdateAnalyticsPropertiesUseCase(
    private val analyticsService: AnalyticsService
) {

    operator fun invoke() {
        analyticsService.setRequiredFieldUserLanguage()
    }
}
