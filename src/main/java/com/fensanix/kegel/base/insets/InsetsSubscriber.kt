/*
 * Read side of the insets holder, exposing mapped insets as a flow.
 */
package com.fensanix.kegel.base.insets

import com.fensanix.kegel.base.insets.model.Insets
import kotlinx.coroutines.flow.Flow

interface InsetsSubscriber {
    val insets: Flow<Insets>
}
