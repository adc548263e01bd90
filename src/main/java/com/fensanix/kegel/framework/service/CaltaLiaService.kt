/*
 * Exposes the CaltaLia user id, which may be null.
 */
package com.fensanix.kegel.framework.service

interface CaltaLiaService {

    fun getUserId(): String?
}
