/*
 * Marker annotation kept at runtime, so reflection can detect it.
 */
package com.fensanix.kegel.common.config.modifier

@Retention(AnnotationRetention.RUNTIME)
annotation class AppConfigInstanceCreationPermission
