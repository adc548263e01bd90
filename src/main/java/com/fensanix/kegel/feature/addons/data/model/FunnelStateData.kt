/*
 * Lists the two funnel states, Kegel and Mental, with no attached data.
 */
package com.fensanix.kegel.feature.addons.data.model

enum class FunnelStateData {
    Kegel,
    Mental
}
