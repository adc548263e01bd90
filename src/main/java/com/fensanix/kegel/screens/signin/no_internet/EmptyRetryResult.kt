/*
 * A stateless singleton NoConnectionInternetResult that carries no data.
 */
package com.fensanix.kegel.screens.signin.no_internet

object EmptyRetryResult : NoConnectionInternetResult
