/*
 * Abstract base type without members, extended by the exercise classes.
 */
package com.fensanix.kegel.screens.main.trainig.data

abstract class KegelData
