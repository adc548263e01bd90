/*
 * Declares one top-level compile-time integer constant, 3, for checklist code.
 */
package com.fensanix.kegel.base.checklist

const val CHECKLIST_COMPLETED_VALUE = 3
