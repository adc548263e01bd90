/*
 * Two empty marker subtypes of one public parent interface, usable only as distinct type tags.
 */
package com.fensanix.kegel.framework.di.qualifier.progresstracker

public interface ProgressTrackerItemStoreQualifier {
    public interface ProgressTrackerProgressNeedResetFlag : ProgressTrackerItemStoreQualifier
    public interface MeasureFinishedStatus : ProgressTrackerItemStoreQualifier
}
