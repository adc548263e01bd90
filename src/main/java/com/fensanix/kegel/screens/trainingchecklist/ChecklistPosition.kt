/*
 * Three vertical slots, from top to bottom, used by ChecklistData.position.
 */
package com.fensanix.kegel.screens.trainingchecklist

enum class ChecklistPosition{
    TOP,
    MIDDLE,
    BOTTOM,
}
