/*
 * A semantics block with no stored state. Every invoke passes the SemanticsPropertyReceiver
 * straight to `$r8$lambda$_kYc3kZtzkaihAv5Q2Uh7OXXXsU`, so any two instances behave alike.
 */
package androidx.compose.material3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class `NavigationDrawerKt$$ExternalSyntheticLambda14` : Function1<SemanticsPropertyReceiver, Any?> {
    override operator fun invoke(p1: SemanticsPropertyReceiver): Any? = `$r8$lambda$_kYc3kZtzkaihAv5Q2Uh7OXXXsU`(p1)
}
