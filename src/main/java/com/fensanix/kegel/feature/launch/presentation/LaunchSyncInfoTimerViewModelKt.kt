package com.fensanix.kegel.feature.launch.presentation
