/*
 * Sexology screen event name and property keys, kept private to this file as top-level constants.
 */
package com.fensanix.kegel.framework.managers.analytics

/**
 * Collection of private analytics keys.
 */
private const val SEXOLOGY_MAIN_SHOWN = "Sexology Screen Shown"
private const val AVAILABLE_CATEGORIES = "available categories"
private const val AVAILABLE_COURSES = "available courses"
