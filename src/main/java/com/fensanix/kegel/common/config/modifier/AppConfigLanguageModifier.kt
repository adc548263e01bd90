/*
 * Contract for components that accept a new language code string.
 */
package com.fensanix.kegel.common.config.modifier

interface AppConfigLanguageModifier {
    fun setLanguageCode(value: String)
}
