// Stand-in for the Caltalia billing SDK's attribution payload (Caltalia.setAttribution).
package com.caltalia.sdk

data class CaltaliaAttributionData(
    val rawData: Map<String, Any>,
)
