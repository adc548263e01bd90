/*
 * Tells the overview which practice to start, with one subclass per practice plus
 * StartAllPractice, and a rate flag read through isNeedRate. Because the class is sealed, a when
 * over it can be exhaustive.
 */
package com.fensanix.kegel.screens.course.practice.overview

/**
 * Each subclass passes its shouldOpenRate argument unchanged as isNeedRate.
 */
sealed class StartPractice(val isNeedRate: Boolean) {
    class StartBeliefsPractice(shouldOpenRate: Boolean) : StartPractice(shouldOpenRate)
    class StartForbiddenFruitPractice(shouldOpenRate: Boolean) : StartPractice(shouldOpenRate)
    class StartDollPractice(shouldOpenRate: Boolean): StartPractice(shouldOpenRate)
    class StartDirtyTalkPractice(shouldOpenRate: Boolean): StartPractice(shouldOpenRate)
    class StartEightMirrorsPractice(shouldOpenRate: Boolean) : StartPractice(shouldOpenRate)
    class StartWorkingHoursPractice(shouldOpenRate: Boolean) : StartPractice(shouldOpenRate)
    class StartBridgePractice(shouldOpenRate: Boolean) : StartPractice(shouldOpenRate)
    class StartDelightPractice(shouldOpenRate: Boolean) : StartPractice(shouldOpenRate)
    class StartRewriteScenePractice(shouldOpenRate: Boolean) : StartPractice(shouldOpenRate)
    class StartAllPractice(shouldOpenRate: Boolean) : StartPractice(shouldOpenRate)
}
