/*
 * Declares key-name constants for subscription analytics; being private to the file, they can be
 * read only by code in this same file.
 */
@file:JvmName("WebSubscriptionEventKt")

package com.fensanix.kegel.framework.managers.analytics

private const val KEY_ACTIVE = "active"
private const val KEY_EMAIL = "email"
private const val KEY_EXPIRED_AT = "expired at"
private const val KEY_FITNESS = "Fitness"
private const val KEY_FUNNEL = "Funnel"
private const val KEY_IS_AUTO_RENEWAL = "autorenewal"
private const val KEY_MEDITATIONS = "Meditations"
private const val KEY_SEXOLOGY = "Sexology"
private const val KEY_SOURCE = "source"
private const val KEY_STRETCHING = "Stretching"
