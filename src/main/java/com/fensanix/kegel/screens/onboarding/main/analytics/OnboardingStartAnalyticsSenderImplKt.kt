package com.fensanix.kegel.screens.onboarding.main.analytics
