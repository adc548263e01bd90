/*
 * Seven empty marker interfaces under one parent type; with no members, each serves only as a
 * distinct type tag that code can name.
 */
package com.fensanix.kegel.framework.di.qualifier.plan

interface PlanItemQualifier {
    interface AuthPlanItem : PlanItemQualifier
    interface KegelTrainingPlanItem : PlanItemQualifier
    interface FitnessPlanItem : PlanItemQualifier
    interface StretchingPlanItem : PlanItemQualifier
    interface MeditationsPlanItem : PlanItemQualifier
    interface CalendarPlanItem : PlanItemQualifier
    interface IntimateAgeItem : PlanItemQualifier
}
