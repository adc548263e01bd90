package com.fensanix.kegel.framework.provider.worker
