package com.fensanix.kegel.feature.intimateage.recap.common.data.storage
