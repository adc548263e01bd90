package com.fensanix.kegel.model.sexology

fun getCourseProgress(currentProgress: Int, maxProgress: Int): Int {
    return when (currentProgress) {
        // Zero progress still shows 15% of max plus one, e.g. 20 gives 4.
        0 -> ((maxProgress * 0.15).toInt()) + 1
        else -> currentProgress * 10
    }
}
