/*
 * Callbacks for story navigation, each giving the current index and, for all but one, how long it
 * was shown.
 */
package com.fensanix.kegel.framework.managers.story

interface EventListener {
    fun onNext(index: Int, shownTime: Long, isFromUser: Boolean)
    fun onBeforeNext(index: Int, shownTime: Long, nextIndex: Int, isFromUser: Boolean): Boolean
    fun onUpdateLastStoryPosition(index: Int)
    fun onEnd(index: Int, shownTime: Long)
    fun onPrevious(index: Int, shownTime: Long)
}
