/*
 * Keeps billing key strings private to this file for its own use.
 */
package com.fensanix.kegel.framework.managers.analytics

private const val PRODUCT_ID = "Product id"
private const val PRICE_LOADED = "price loaded"
private const val ID = "id"
private const val TYPE = "type"
private const val OFFER_TYPE = "offer_type"
