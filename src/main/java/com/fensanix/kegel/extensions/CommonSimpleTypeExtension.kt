/*
 * Boolean helpers that treat null as false, both in orFalse and when choosing between two results.
 */
package com.fensanix.kegel.extensions

fun Boolean?.orFalse(): Boolean {
    return this == true
}

fun <T> Boolean?.choose(trueResult: T, falseResult: T): T {
    return if (this == true) trueResult else falseResult
}

/**
 * The separate JVM name avoids a clash with the extension, which compiles to the same parameters.
 */
@JvmName("chooseBy")
fun <T> choose(condition: Boolean?, trueResult: T, falseResult: T): T = condition.choose(trueResult, falseResult)
