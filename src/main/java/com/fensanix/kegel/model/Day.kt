/*
 * Data class holding only a list of Session values as sessionList.
 */
package com.fensanix.kegel.model

data class Day(val sessionList: List<Session>)
