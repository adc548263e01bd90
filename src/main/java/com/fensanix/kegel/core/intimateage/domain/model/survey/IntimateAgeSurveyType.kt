/*
 * Lists the three kinds of survey run; no behaviour is attached to them.
 */
package com.fensanix.kegel.core.intimateage.domain.model.survey

enum class IntimateAgeSurveyType {
    Initial,
    Repeat,
    Recount,
}
