package com.fensanix.kegel.framework.delegate
