/*
 * These tests check IsSexologyCourseAvailableUseCase against the real add-on and purchase use
 * cases built on hand-made dependencies. JDK dynamic proxies answer only the repository calls
 * needed, reading the mutable paid and addon fields, and a TimeProvider fixes the clock at now.
 * Each test changes those fields between calls, so one use case instance is queried in several
 * states in turn.
 */
package com.fensanix.kegel.screens.course

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.addons.domain.repository.AddonsRepository
import com.fensanix.kegel.core.addons.domain.usecase.GetSexologyAddonCourseAccessibilityUseCase
import com.fensanix.kegel.core.addons.domain.usecase.HasSexologyAddonUseCase
import com.fensanix.kegel.core.addons.domain.validator.ActiveStatusValidator
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase
import com.fensanix.kegel.feature.addons.domain.model.AddonDataAccessibility
import com.fensanix.kegel.feature.addons.domain.model.AddonSexology
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyCourseAvailableUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.OffsetDateTime

/** Sexology course gating: a subscription opens every course, otherwise only a live sexology add-on and its course ids. */
class IsSexologyCourseAvailableUseCaseTest {

    /**
     * This is a fixed clock value in milliseconds. Add-on start and expiry times are placed
     * relative to it.
     */
    private val now = 1_700_000_000_000L
    private var paid = false
    private var addon = AddonSexology(AddonDataAccessibility.AllUnavailable, AddonDataAccessibility.AllUnavailable, false, null, null)

    /**
     * Either method name answers with the current paid value. Any other call throws
     * UnsupportedOperationException, so the test fails loudly if the code under test uses more of
     * the repository.
     */
    private val purchases = Proxy.newProxyInstance(
        UserPurchaseRepository::class.java.classLoader, arrayOf(UserPurchaseRepository::class.java),
    ) { _, method, _ ->
        if (method.name == "getHasActivePurchases" || method.name == "hasActivePurchases") paid
        else throw UnsupportedOperationException(method.name)
    } as UserPurchaseRepository

    /**
     * Every read of the add-on returns whatever addon holds at that moment, so reassigning the
     * field changes what the next call sees.
     */
    private val addons = Proxy.newProxyInstance(AddonsRepository::class.java.classLoader, arrayOf(AddonsRepository::class.java)) { _, method, _ ->
        if (method.name == "getAddonSexologyData") addon else throw UnsupportedOperationException(method.name)
    } as AddonsRepository

    /**
     * Only currentTimeMillis is answered. Reading any other member throws through error and fails
     * the test.
     */
    private val clock = object : TimeProvider {
        override val currentTimeMillis: Long get() = now
        override val timeUntilMidnight: Long get() = error("unused")
        override val nowWithOffset: OffsetDateTime get() = error("unused")
        override val nowDate: LocalDate get() = error("unused")
        override fun calculateFutureTimeInMillis(days: Int): Long = error("unused")
        override fun calculateFutureMinuteTimeInMillis(minutes: Int): Long = error("unused")
    }

    private val isAvailable = IsSexologyCourseAvailableUseCase(
        GetSexologyAddonCourseAccessibilityUseCase(addons),
        HasActivePurchasesUseCase(purchases, DispatcherProvider.Impl()),
        HasSexologyAddonUseCase(addons, ActiveStatusValidator(clock)),
    )

    /**
     * startedAt is one millisecond before now, which puts the start in the past. The first
     * accessibility argument stays AllUnavailable, and the second carries the courses under test.
     */
    private fun liveAddon(courses: AddonDataAccessibility, expiredAt: Long?) =
        AddonSexology(AddonDataAccessibility.AllUnavailable, courses, isActive = true, expiredAt = expiredAt, startedAt = now - 1)

    @Test
    fun unpaidUserWithoutAddonGetsNoCourseAndSubscriptionOpensAll() = runBlocking {
        // With paid false and the default inactive add-on, course "12" is closed. Setting paid to
        // true opens it with no change to the add-on.
        assertFalse(isAvailable("12"))
        paid = true
        assertTrue(isAvailable("12"))
    }

    @Test
    fun expiredOrUndatedAddonOpensNothing() = runBlocking {
        // An expiry one millisecond before now counts as expired, even though the courses are
        // AllAvailable and isActive is true.
        addon = liveAddon(AddonDataAccessibility.AllAvailable, expiredAt = now - 1)
        assertFalse(isAvailable("12"))
        // A live add-on with no expiry date also fails the availability check.
        addon = liveAddon(AddonDataAccessibility.AllAvailable, expiredAt = null)
        assertFalse(isAvailable("12"))
    }

    @Test
    fun liveAddonWithSomeCoursesOpensOnlyThoseIds() = runBlocking {
        // An expiry 60 000 ms ahead keeps the add-on live. The use case takes the id as a string
        // while the list holds the Int 12, so "12" matches and "13" does not.
        addon = liveAddon(AddonDataAccessibility.PartiallyAvailable(listOf(12)), expiredAt = now + 60_000)
        assertTrue(isAvailable("12"))
        assertFalse(isAvailable("13"))
    }
}
