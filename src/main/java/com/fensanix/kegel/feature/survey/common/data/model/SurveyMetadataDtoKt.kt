package com.fensanix.kegel.feature.survey.common.data.model
