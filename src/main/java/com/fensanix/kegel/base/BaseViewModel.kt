/*
 * Empty open ViewModel subclass that view models can extend.
 */
package com.fensanix.kegel.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
