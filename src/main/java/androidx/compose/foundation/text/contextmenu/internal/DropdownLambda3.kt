/*
 * Carries menu data, an Android Context and a session into a one-argument function over
 * ContextMenuScope, and invoking it calls dropdownLambda3 with the three captured values followed
 * by the scope.
 */
package androidx.compose.foundation.text.contextmenu.internal

import android.content.Context
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession

class DropdownLambda3(
    val data: TextContextMenuData,
    val context: Context,
    val session: TextContextMenuSession
) : Function1<ContextMenuScope, Unit> {
    /**
     * The scope is supplied on each call, so one instance can serve any scope it is invoked with.
     */
    override fun invoke(scope: ContextMenuScope) {
        dropdownLambda3(data, context, session, scope)
    }
}
