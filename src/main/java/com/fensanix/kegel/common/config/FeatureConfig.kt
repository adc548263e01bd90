/*
 * Keeps the meditations flag, true until changed, in companion state; the setter on any instance
 * changes it for every reader.
 */
package com.fensanix.kegel.common.config

class FeatureConfig {

    companion object {
        private var _isMeditationsEnabled = true
        val isMeditationsEnabled: Boolean
            get() = _isMeditationsEnabled
    }

    fun setIsMeditationsEnabled(isEnabled: Boolean) {
        _isMeditationsEnabled = isEnabled
    }
}
