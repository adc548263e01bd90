/*
 * Maps the exercise name id given at construction to resource ids for the tutorial's description
 * and big image.
 */
package com.fensanix.kegel.screens.main.exercisetutorial

import androidx.lifecycle.ViewModel
import com.fensanix.kegel.framework.managers.ResourceManager
import com.fensanix.kegel.framework.managers.exercise.getBigImageIdByName
import com.fensanix.kegel.framework.managers.exercise.getDescriptionByName

class ExerciseTutorialViewModel(
    private val nameId: Int,
    private val resourceManager: ResourceManager
) : ViewModel() {

    val descriptionId: Int
        get() = getDescriptionByName(nameId)

    /**
     * Like descriptionId, looked up again on every read, with no caching.
     */
    val imageId: Int
        get() = getBigImageIdByName(nameId)
}
