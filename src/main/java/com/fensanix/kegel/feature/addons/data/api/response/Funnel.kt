/*
 * Maps the JSON strings "kegel" and "mental" to the two funnel values.
 */
package com.fensanix.kegel.feature.addons.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Funnel {
    @SerialName("kegel") Kegel,
    @SerialName("mental") Mental
}
