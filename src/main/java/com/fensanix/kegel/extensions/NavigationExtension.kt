package com.fensanix.kegel.extensions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import com.github.michaelbull.result.getOr
import com.github.michaelbull.result.runCatching

/**
 * Navigates to the specified destination only if it exists in the current navigation graph.
 *
 * @param resId The ID of the destination to navigate to.
 * @param args The arguments to pass to the destination.
 * @param navOptions The navigation options to apply to the navigation action.
 */
fun NavController.navigateSafety(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
) {
    // With no back stack entry, the search starts from the root graph.
    val destination: NavDestination = currentBackStackEntry?.destination ?: this.graph
    // The lookup scope is the current node if it is a graph, otherwise its parent graph; a node
    // with neither throws.
    val action = destination as? NavGraph
        ?: destination.parent
        ?: throw IllegalArgumentException(
            "currentNode has no parent while navigating to resId=$resId"
        )
    val destinationExists = action.findDestination(resId) != null

    // An unknown id is silently ignored instead of letting navigate throw.
    if (destinationExists) {
        navigate(resId, args, navOptions)
    }
}

/**
 * Finds the destination with the specified ID starting from the given `destination` node.
 * If the destination node is a `NavGraph`, it searches for the destination within the graph.
 *
 * @param destinationId The ID of the destination to find.
 * @return The `NavDestination` object with the specified ID, or `null` if it could not be found.
 * @throws IllegalArgumentException if no parent `NavGraph` is found.
 */
private fun NavDestination.findDestination(destinationId: Int): NavDestination? {
    val destination = this
    // Test if the primary node matches the destination being sought
    if (destination.id == destinationId) {
        return destination
    }

    // Identify the parentNavGraph, and start searching
    val action = destination as? NavGraph
        ?: destination.parent
        ?: throw IllegalArgumentException(
            "parent NavGraph is null while searching for destinationId=$destinationId"
        )

    // findNode searches this graph's nodes and then its ancestor graphs.
    return action.findNode(destinationId)
}

/**
 * Gets the back stack entry for the given destination ID, or null if it cannot be found.
 * @param destinationId the ID of the destination to find.
 * @return the back stack entry for the given destination ID, or null if it could not be found.
 */
fun NavController.getBackStackEntryOrNull(@IdRes destinationId: Int): NavBackStackEntry? {
    // getBackStackEntry throws when the destination is not on the back stack, and that failure
    // becomes null.
    return runCatching { getBackStackEntry(destinationId) }.getOr(null)
}
