/*
 * Shared margin constants for list item spacing.
 */
package com.fensanix.kegel.framework.util

const val ITEM_MARGIN_8 = 8

const val ITEM_MARGIN_16 = 16

const val ITEM_MARGIN_32 = 32

const val ITEM_MARGIN_64 = 64
