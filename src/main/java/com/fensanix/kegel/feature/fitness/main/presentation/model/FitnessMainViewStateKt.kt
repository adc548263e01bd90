/*
 * Defines the bundled placeholder video URI; JvmName fixes the generated JVM class name.
 */
@file:JvmName("FitnessMainViewStateKt")

package com.fensanix.kegel.feature.fitness.main.presentation.model

const val MAIN_FITNESS_VIDEO_URI = "file:///android_asset/fitness/fitness_cover_placeholder.mp4"
