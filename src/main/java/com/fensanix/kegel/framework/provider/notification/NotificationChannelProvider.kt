/*
 * Declares creation of a notification channel from the given settings.
 */
package com.fensanix.kegel.framework.provider.notification

interface NotificationChannelProvider {
    fun createChannel(initParams: NotificationChannelInitParams)
}
