/*
 * Private key name and default that match the literals StretchingHowItWorksStorageImpl passes to
 * the store.
 */
package com.fensanix.kegel.stretching.whatisstetching.data.storage

private const val KEY_HOW_IT_WORKS_ENABLED = "KEY_HOW_IT_WORKS_ENABLED"

private const val DEFAULT_HOW_IT_WORKS_ENABLED = true
