/*
 * Declares a file-private integer constant for the billing screen package.
 */
package com.fensanix.kegel.screens.main.billing.standardbilling.ui

private const val BACK_RESULT_VALUE = -1 /* ktlint-disable filename */
