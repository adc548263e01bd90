/*
 * Holds a fixed, ordered in-memory list of 27 story video file names that nothing in the class
 * changes.
 */
package com.fensanix.kegel.core.checklist.source

class ChecklistStoryVideoDataSource {
    /**
     * Entries are bare file names with the .mp4 extension and no folder path, including explainer,
     * muscle-finding, tutorial, sales and billing clips.
     */
    val storyVideoV1NameList = listOf(
        "explainer_1_1.mp4",
        "explainer_2_1.mp4",
        "explainer_2_2.mp4",
        "explainer_2_3.mp4",
        "explainer_2_4.mp4",
        "explainer_2_5.mp4",
        "explainer_2_6.mp4",
        "find_muscles_1_1.mp4",
        "find_muscles_1_2.mp4",
        "find_muscles_1_3.mp4",
        "find_muscles_1_4.mp4",
        "find_muscles_2_1.mp4",
        "find_muscles_2_2.mp4",
        "find_muscles_2_3.mp4",
        "find_muscles_3_1.mp4",
        "find_muscles_3_2.mp4",
        "find_muscles_3_3.mp4",
        "find_muscles_3_4.mp4",
        "find_muscles_3_5.mp4",
        "find_muscles_3_6.mp4",
        "find_muscles_congrats_1.mp4",
        "exercise_tutorial_1_1_1080.mp4",
        "exercise_tutorial_1_2_1080.mp4",
        "exercise_tutorial_2_1_1080.mp4",
        "exercise_tutorial_congrats_1_1080.mp4",
        "sales_2_4.mp4",
        "billing_thirty_days.mp4",
    )
}
