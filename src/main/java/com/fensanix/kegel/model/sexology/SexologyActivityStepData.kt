/*
 * Describes one practice step: only type is required, and every other field is nullable, so absent
 * values stay null.
 */
package com.fensanix.kegel.model.sexology

data class SexologyActivityStepData(
    val type: String,
    val title: String?,
    val audioTitle: String?,
    val buttonTitle: String?,
    val url: String?,
    val imageName: String?,
    val alignment: String?,
    val body: String?,
    val endButtonTitle: String?,
    val imageUrl: String?,
    val info: String?,
    val startButtonTitle: String?,
)
