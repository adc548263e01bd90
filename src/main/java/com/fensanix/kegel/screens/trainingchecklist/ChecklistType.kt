/*
 * Each position equals the ordinal plus one, running 1 to 5.
 */
package com.fensanix.kegel.screens.trainingchecklist

enum class ChecklistType(val position: Int) {
    KEGEL_TRAINING(1),
    PF_MUSCLES(2),
    KEGEL_EXERCISES(3),
    SALES(4),
    THIRTY_DAYS_BILLING(5),
}
