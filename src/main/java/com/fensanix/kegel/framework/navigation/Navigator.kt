/*
 * Navigation contract: goTo routes by Destination with an optional Bundle, and popBackStackWhile
 * is the deprecated id-based path.
 */
package com.fensanix.kegel.framework.navigation

import android.os.Bundle
import androidx.annotation.IdRes

interface Navigator {

    fun goTo(destination: Destination, bundle: Bundle? = null)

    @Deprecated(message = "Use goTo() instead", replaceWith = ReplaceWith("goTo()"))
    fun popBackStackWhile(@IdRes popToDestinationId: Int)
}
