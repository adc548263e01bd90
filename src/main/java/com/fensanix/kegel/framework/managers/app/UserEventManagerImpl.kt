package com.fensanix.kegel.framework.managers.app

private const val DEFAULT_FIRST_TIME = -1L
