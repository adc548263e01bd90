/*
 * Signals that the time changed and carries no data, because it is a single object instance.
 */
package com.fensanix.kegel.core.datechanged.domain.model

data object TimeChangedBusinessEvent
