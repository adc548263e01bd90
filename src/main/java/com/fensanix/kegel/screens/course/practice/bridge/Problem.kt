/*
 * Lists seven selectable answers: three about the user, three about the partner, and one for
 * having no problems.
 */
package com.fensanix.kegel.screens.course.practice.bridge

enum class Problem {
    ICanFromMasturbation,
    ICanInCertainPosition,
    ICanFromOralSex,
    MyPartnerCanFromMasturbation,
    MyPartnerCanInCertainPosition,
    MyPartnerCanFromOralSex,
    IDoNotHaveProblems
}
