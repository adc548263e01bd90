/*
 * Holds the dirty talk maximum stage number as a string constant.
 */
@file:JvmName("PracticeDirtyTalkManagerKt")

package com.fensanix.kegel.screens.course.practice.dirty

const val DIRTY_TALK_MAX_STAGE_NUMBER = "3"
