/*
 * equals and hashCode use identity, so the single instance compares equal only to itself.
 */
package com.fensanix.kegel.views.compose.elasticoverscroll

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.OverscrollFactory

/**
 * Gives every scrollable under ElasticOverscroll its own ElasticOverscrollEffect.
 */
internal object ElasticOverscrollFactory : OverscrollFactory {
    override fun createOverscrollEffect(): OverscrollEffect = ElasticOverscrollEffect()

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = System.identityHashCode(this)
}
