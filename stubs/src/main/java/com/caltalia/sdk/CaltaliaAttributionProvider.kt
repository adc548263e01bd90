// Stand-in for the Caltalia billing SDK's attribution sources (Caltalia.setAttribution).
package com.caltalia.sdk

enum class CaltaliaAttributionProvider {
    APPSFLYER,
}
