/*
 * Single navigation event; the fragment navigates up on FINISH.
 */
package com.fensanix.kegel.stretching.tutorial.ui

enum class StretchingTutorialNavEvent { FINISH }
