package com.fensanix.kegel.screens.develop

/**
 * The progress level is fixed; callers cannot pass a different value.
 */
internal suspend fun DevelopFragment.setChecklistProgressToThree() {
    // Устанавливаем прогресс чеклиста на 3
    checklistProgressUseCase.setChecklistProgress(3)
}
