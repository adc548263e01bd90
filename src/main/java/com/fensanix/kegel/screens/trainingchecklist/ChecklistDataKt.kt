/*
 * Top-level lists of media names, grouped by checklist section. ChecklistMediaCategory refers to
 * them, and the order in each list is kept. JvmName pins the Java facade class to ChecklistDataKt
 * instead of the default ChecklistDataKtKt for this file name.
 */
@file:JvmName("ChecklistDataKt")

package com.fensanix.kegel.screens.trainingchecklist

val explainerData = listOf("d_explainer_1_1.mp4")

val extendedExplainerData = listOf(
    "d_explainer_2_1.mp4",
    "d_explainer_2_2.mp4",
    "d_explainer_2_3.mp4",
    "d_explainer_2_4.mp4",
    "d_explainer_2_5.mp4",
    "d_explainer_2_6.mp4"
)

val findMusclesPartOneData = listOf(
    "d_find_muscles_1_1.mp4",
    "d_find_muscles_1_2.mp4",
    "d_find_muscles_1_3.mp4",
    "d_find_muscles_1_4.mp4"
)

val findMusclesPartTwoData = listOf(
    "d_find_muscles_2_1.mp4",
    "d_find_muscles_2_2.mp4",
    "d_find_muscles_2_3.mp4"
)

val findMusclesPartThreeData = listOf(
    "d_find_muscles_3_1.mp4",
    "d_find_muscles_3_2.mp4",
    "d_find_muscles_3_3.mp4",
    "d_find_muscles_3_4.mp4",
    "d_find_muscles_3_5.mp4",
    "d_find_muscles_3_6.mp4"
)

val findMusclesCongratsData = listOf(
    "d_find_muscles_congrats_1.mp4"
)

val exerciseHoldingData1080 = listOf(
    "d_exercise_tutorial_1_1_1080.mp4",
    "d_exercise_tutorial_1_2_1080.mp4"
)

val exerciseTremblingData1080 = listOf(
    "d_exercise_tutorial_2_1_1080.mp4"
)

val exerciseCongratsData1080 = listOf(
    "d_exercise_tutorial_congrats_1_1080.mp4"
)

/**
 * The first entry is also the second item of extendedExplainerData, so the same file serves two
 * sections.
 */
val salesData = listOf(
    "d_explainer_2_2.mp4",
    "d_sales_2_4.mp4"
)

val billingData = listOf(
    "billing_seven_days.mp4",
    "d_billing_thirty_days.mp4"
)

/**
 * Unlike the lists above, these entries carry no file extension.
 */
val billingRequestData = listOf(
    "giftBilling_Android",
    "d_giftBilling30dayDoctor"
)
