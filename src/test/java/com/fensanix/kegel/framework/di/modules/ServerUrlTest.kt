/*
 * Checks ServerUrl.of against the kegel.server system property; each test sets or clears the
 * property itself.
 */
package com.fensanix.kegel.framework.di.modules

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** ServerUrl.of: the base URLs of the API modules follow kegel.server when it is set and stay as written otherwise. */
class ServerUrlTest {
    /**
     * JUnit creates a new instance for each test, so this captures the property's value before
     * that test runs.
     */
    private val before: String? = System.getProperty("kegel.server")

    @After
    fun restoreProperty() {
        // Restores the captured value, or clears the property if it had none, so the tests do not
        // leak into others.
        if (before == null) System.clearProperty("kegel.server") else System.setProperty("kegel.server", before)
    }

    @Test
    fun withoutServerPropertyTheCodeUrlIsKept() {
        System.clearProperty("kegel.server")
        assertEquals("https://api-two.example/api/", ServerUrl.of("https://api-two.example/api/"))
    }

    @Test
    fun withServerPropertySchemeHostAndPortChangeAndPathStays() {
        System.setProperty("kegel.server", "http://127.0.0.1:8787/")
        assertEquals("http://127.0.0.1:8787/api/v2/", ServerUrl.of("https://api-two.example/api/v2/"))
        // A base with no path gets the override's scheme, host and port without its trailing
        // slash.
        assertEquals("http://127.0.0.1:8787", ServerUrl.of("https://host.example"))
    }
}
