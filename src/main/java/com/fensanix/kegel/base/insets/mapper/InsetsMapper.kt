/*
 * Converts WindowInsetsCompat into the Insets model: keyboard visibility and bottom height, status
 * bar height from the top system-bar inset, and navigation bar height from the bottom system-bar
 * inset.
 */
package com.fensanix.kegel.base.insets.mapper

import androidx.core.view.WindowInsetsCompat
import com.fensanix.kegel.base.insets.model.Ime
import com.fensanix.kegel.base.insets.model.Insets
import com.fensanix.kegel.base.insets.model.NavigationBar
import com.fensanix.kegel.base.insets.model.StatusBar

/**
 * The type masks are resolved once and shared by every map call.
 */
private val ime = WindowInsetsCompat.Type.ime()

private val systemBars = WindowInsetsCompat.Type.systemBars()

fun WindowInsetsCompat.map(): Insets = Insets(mapIme(), mapStatusBars(), mapNavigationBars())

private fun WindowInsetsCompat.mapIme(): Ime = Ime(isVisible(ime), getInsets(ime).bottom)

private fun WindowInsetsCompat.mapStatusBars(): StatusBar = StatusBar(getInsets(systemBars).top)

private fun WindowInsetsCompat.mapNavigationBars(): NavigationBar =
    NavigationBar(getInsets(systemBars).bottom)
