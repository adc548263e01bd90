/*
 * Lists training progress stages, from none up to three completed.
 */
package com.fensanix.kegel.framework.managers

enum class KegelTrainingProgress {
    EMPTY_PROGRESS,
    FIRS_COMPLETED,
    SECOND_COMPLETED,
    THIRD_COMPLETED,
}
