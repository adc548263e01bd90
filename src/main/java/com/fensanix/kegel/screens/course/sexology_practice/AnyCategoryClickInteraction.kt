/*
 * Click events the practice list raises; OpenPractice carries the tapped practice's id.
 */
package com.fensanix.kegel.screens.course.sexology_practice

interface AnyCategoryClickInteraction {
    class OpenPractice(val practiceId: String) : AnyCategoryClickInteraction
}
