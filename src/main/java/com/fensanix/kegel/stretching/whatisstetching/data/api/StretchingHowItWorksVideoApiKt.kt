/*
 * Private path constants that build the same endpoint path the GET annotation spells out.
 */
package com.fensanix.kegel.stretching.whatisstetching.data.api

private const val API = "/api/v1"
private const val HOW_IT_WORKS_VIDEO_LIST = "/how_stretching_works"

private const val GET_HOW_IT_WORKS_VIDEO_LIST = "$API$HOW_IT_WORKS_VIDEO_LIST"
