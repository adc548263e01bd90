/*
 * Two internal payload-free constants; toString gives each constant's own name.
 */
package com.caltalia.sdk.analytics

@Suppress("unused")
internal enum class DetailsExSource {
    FetchDetailsSubs,
    FetchDetailsInApp,
}
