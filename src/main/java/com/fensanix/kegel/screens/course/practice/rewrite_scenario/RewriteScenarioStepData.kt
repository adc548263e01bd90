/*
 * Bundles one rewrite-scenario practice step with its step number, animation flag and optional
 * progress.
 */
package com.fensanix.kegel.screens.course.practice.rewrite_scenario

data class RewriteScenarioStepData(
    val rewriteScenarioPracticeStepData: RewriteScenarioPracticeStepData,
    val isNeedAnimation: Boolean,
    val stepNumber: Int,
    val progress: Int? = null
)
