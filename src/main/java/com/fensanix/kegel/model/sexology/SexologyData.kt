/*
 * Sealed, so every kind of SexologyData item is declared within this package and module.
 */
package com.fensanix.kegel.model.sexology

sealed interface SexologyData
