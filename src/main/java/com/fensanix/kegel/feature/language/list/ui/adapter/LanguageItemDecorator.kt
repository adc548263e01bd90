/*
 * Private spacing constants for decorating language list items.
 */
package com.fensanix.kegel.feature.language.list.ui.adapter

private const val ITEM_MARGIN_24 = 24
private const val ITEM_DIVIDER_HEIGHT = 1
