/*
 * Names where the stretching tutorial was opened from: main or FAQ.
 */
package com.fensanix.kegel.stretching.tutorial.ui

enum class StretchingTutorialFromScreenArgument { MAIN, FAQ }
