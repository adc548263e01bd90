package com.fensanix.kegel.nowifi.view
