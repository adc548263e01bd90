/*
 * Builds a lazy delegate that resolves CourseRepository from the Koin scope of an Android
 * component, opting in because Koin marks getKoinScope as internal API.
 */
@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.develop

import android.content.ComponentCallbacks

import com.fensanix.kegel.framework.repository.CourseRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private fun ComponentCallbacks.injectCourseRepository(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): Lazy<CourseRepository> = lazy {
    // Runs only on first read; lazy caches the result after that.
    getKoinScope().get(CourseRepository::class, qualifier, parameters)
}
