package com.fensanix.kegel.feature.onboarding.data.provider
