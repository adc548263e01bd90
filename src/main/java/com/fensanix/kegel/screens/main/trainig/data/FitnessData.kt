/*
 * Empty non-data class, so its instances compare by identity only.
 */
package com.fensanix.kegel.screens.main.trainig.data

class FitnessData
