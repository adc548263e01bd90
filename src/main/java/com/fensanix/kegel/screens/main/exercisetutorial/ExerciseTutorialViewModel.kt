package com.fensanix.kegel.screens.main.exercisetutorial

import androidx.lifecycle.ViewModel
import com.fensanix.kegel.framework.managers.ResourceManager

/**
 * Both ids are looked up from nameId on every read and never cached.
 */
class ExerciseTutorialViewModel(
    private val nameId: Int,
    private val resourceManager: ResourceManager
) : ViewModel() {

    val descriptionId: Int
        get() = resourceManager.getDescriptionByName(nameId)

    val imageId: Int
        get() = resourceManager.getBigImageIdByName(nameId)
}
