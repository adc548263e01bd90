package com.fensanix.kegel.feature.intimateage.recap.story.analytics
