package com.fensanix.kegel.screens.main.trainig.analytics

/**
 * Отправщик аналитики для главного экрана тренировки
 *
 */
interface KegelTrainingMainAnalyticsSender {

    /**
     * Reports the main training screen as shown; no result returns to callers.
     */
    fun sendScreenShownEvent()
}
