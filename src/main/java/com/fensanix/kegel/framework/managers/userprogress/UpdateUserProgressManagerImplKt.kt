/*
 * Schedule constants: a 12-hour repeat period and the unique work name.
 */
package com.fensanix.kegel.framework.managers.userprogress

const val REPEAT_INTERVAL_IN_HOURS = 12L
const val WORKER_TAG = "update_user_progress_work"
