/*
 * Pairs a path and a tag with a body that is computed only when the lambda is called.
 */
package com.fensanix.kegel.screens.develop

data class TaskSpec(
    val path: String,
    val tag: String,
    val body: () -> String
)
