/*
 * Gives consumers read-only access to the broker's event flow.
 */
package com.fensanix.kegel.common.config.domain

class AppConfigEventSubscriber(private val appConfigurationBroker: AppConfigurationBroker) {
    fun getEvent() = appConfigurationBroker.getEvent()
}
