/*
 * Holds the current window insets as a state flow: publishInsets maps raw WindowInsetsCompat into
 * the Insets model and stores it, and collectors start from all-zero Insets.initial.
 */
package com.fensanix.kegel.base.insets

import androidx.core.view.WindowInsetsCompat
import com.fensanix.kegel.base.insets.mapper.map
import com.fensanix.kegel.base.insets.model.Insets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class InsetsController : InsetsPublisher, InsetsSubscriber {

    private val _insets = MutableStateFlow(value = Insets.initial)

    override val insets: Flow<Insets> = _insets.asStateFlow()

    override fun publishInsets(insets: WindowInsetsCompat) {
        // The lambda ignores the previous value, and a mapped result equal to the stored one emits
        // nothing because StateFlow skips equal values.
        _insets.update { insets.map() }
    }
}
