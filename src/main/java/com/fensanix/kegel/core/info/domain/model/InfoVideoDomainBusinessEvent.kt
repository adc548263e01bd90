/*
 * Sealed root type, so a when over its subclasses can be exhaustive.
 */
package com.fensanix.kegel.core.info.domain.model

sealed class InfoVideoDomainBusinessEvent
