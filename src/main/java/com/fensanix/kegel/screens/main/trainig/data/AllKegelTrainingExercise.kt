/*
 * Open subclass of KegelData without members, so it can be extended further.
 */
package com.fensanix.kegel.screens.main.trainig.data

open class AllKegelTrainingExercise : KegelData()
