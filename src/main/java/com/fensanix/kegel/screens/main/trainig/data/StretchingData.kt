/*
 * Declares an empty stretching data class with no fields or members.
 */
package com.fensanix.kegel.screens.main.trainig.data

class StretchingData
