package com.fensanix.kegel.extensions

/**
 * Four values in one, like Pair and Triple; destructure with val (a, b, c, d) = quadruple.
 */
data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
)
