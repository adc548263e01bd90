/*
 * Two empty marker subtypes naming end-of-story behaviours, distinguishable only by type.
 */
package com.fensanix.kegel.framework.di.qualifier.info

interface StoryEndBehaviorQualifier {
    interface Finish : StoryEndBehaviorQualifier
    interface LoopLast : StoryEndBehaviorQualifier
}
