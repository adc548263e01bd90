/*
 * Declares a singleton SexologyData with no fields, so every reference is the same instance.
 */
package com.fensanix.kegel.model.sexology

object SexologyCheckOther : SexologyData
