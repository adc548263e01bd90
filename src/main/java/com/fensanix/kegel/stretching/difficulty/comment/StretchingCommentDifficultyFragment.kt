package com.fensanix.kegel.stretching.difficulty.comment

/**
 * The key is file-private, so other files cannot refer to it by name.
 */
private const val ARG_ACTION_KEY = "ARG_ACTION_KEY"
