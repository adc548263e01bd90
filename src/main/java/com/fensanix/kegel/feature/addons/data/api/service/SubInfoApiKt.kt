package com.fensanix.kegel.feature.addons.data.api.service
