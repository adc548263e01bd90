/*
 * Declares one top-level constant holding a relative directory path.
 */
package com.fensanix.kegel.feature.fitness.common

const val FITNESS_ASSETS_DOWNLOAD_DIRECTORY_PATH = "video_assets/fitness"
