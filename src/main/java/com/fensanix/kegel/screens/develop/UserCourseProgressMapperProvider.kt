/*
 * Builds a lazy delegate that resolves UserCourseProgressMapper from an Android component's Koin
 * scope; the opt-in is needed because getKoinScope is Koin internal API.
 */
@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.develop

import android.content.ComponentCallbacks

import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private fun ComponentCallbacks.injectUserCourseProgressMapper(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): Lazy<UserCourseProgressMapper> = lazy {
    // Evaluated only on first access, then cached by lazy.
    getKoinScope().get(UserCourseProgressMapper::class, qualifier, parameters)
}
