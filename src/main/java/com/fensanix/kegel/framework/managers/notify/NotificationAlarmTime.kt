/*
 * Three daily reminder times; each id is used as the request code for that time's alarm broadcast.
 */
package com.fensanix.kegel.framework.managers.notify

enum class NotificationAlarmTime(val hour: Int, val minutes: Int, val id: Int) {
    NINE(hour = 9, minutes = 55, id = 1710),
    EIGHTEEN(hour = 18, minutes = 55, id = 1711),
    TWENTY_ONE(hour = 21, minutes = 55, id = 1712);
}
