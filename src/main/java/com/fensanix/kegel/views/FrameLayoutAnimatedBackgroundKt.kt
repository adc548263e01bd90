package com.fensanix.kegel.views
