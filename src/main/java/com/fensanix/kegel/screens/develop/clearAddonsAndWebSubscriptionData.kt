package com.fensanix.kegel.screens.develop

/**
 * Очищает все данные аддонов и веб-подписок.
 */
internal suspend fun DevelopFragment.clearAddonsAndWebSubscriptionData() {
    // Addons are cleared first; if this throws, web subscription data stays.
    addonsRepository.clearAllAddonsData()
    webSubscriptionRepository.clearWebSubscriptionData()
}
