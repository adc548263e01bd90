/*
 * Marker type for the step data a practice view model posts.
 */
package com.fensanix.kegel.screens.course.practice.single

interface SinglePracticeData {
}
