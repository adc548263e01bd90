/*
 * Holds one file-private count constant.
 */
package com.fensanix.kegel.screens.main.trainig.viewmodel

private const val EXERCISES_REPRESENTATION_COUNT = 4
