/*
 * Payload-free singleton event, so every reference is the same instance.
 */
package com.fensanix.kegel.core.info.domain.model

data object CloseScreenDomainBusinessEvent : InfoVideoDomainBusinessEvent()
