package com.fensanix.kegel.screens.onboarding.common.storage
