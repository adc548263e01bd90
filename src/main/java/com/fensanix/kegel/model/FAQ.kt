/*
 * Holds one FAQ entry as Int ids, with the third id optional and null by default.
 */
package com.fensanix.kegel.model

data class FAQ(val title : Int,
               val description : Int,
               val additionalDescription : Int ?= null)
