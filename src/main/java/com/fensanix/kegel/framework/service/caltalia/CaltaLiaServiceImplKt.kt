package com.fensanix.kegel.framework.service.caltalia
