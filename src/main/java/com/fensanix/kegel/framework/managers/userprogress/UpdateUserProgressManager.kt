/*
 * Contract for starting the periodic background job that updates user progress.
 */
package com.fensanix.kegel.framework.managers.userprogress

interface UpdateUserProgressManager {
    fun run()
}
