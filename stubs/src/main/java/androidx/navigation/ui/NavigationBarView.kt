// Stand-in for navigation-ui's NavigationBarView.setupWithNavController (androidx.navigation:navigation-ui-ktx,
// not served), as MainActivity calls it for its bottom navigation: selecting an item navigates to the
// destination of the item's id (single top, popping up to the graph's start destination with its state saved
// and restored, as the library does), and every destination change checks the item whose destination is in
// the new destination's hierarchy. The library's default transition animations are left out.
package androidx.navigation.ui

import android.view.Menu
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

fun NavigationBarView.setupWithNavController(navController: NavController) {
    setOnItemSelectedListener { item -> onNavDestinationSelected(item, navController) }
    val viewRef = WeakReference(this)
    navController.addOnDestinationChangedListener(
        object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: android.os.Bundle?,
            ) {
                val view = viewRef.get()
                if (view == null) {
                    controller.removeOnDestinationChangedListener(this)
                    return
                }
                val menu = view.menu
                for (i in 0 until menu.size()) {
                    val item = menu.getItem(i)
                    if (destination.matches(item.itemId)) {
                        item.isChecked = true
                    }
                }
            }
        },
    )
}

private fun onNavDestinationSelected(item: MenuItem, navController: NavController): Boolean {
    val builder = NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true)
    if (item.order and Menu.CATEGORY_SECONDARY == 0) {
        builder.setPopUpTo(
            navController.graph.findStartDestination().id,
            inclusive = false,
            saveState = true,
        )
    }
    return try {
        navController.navigate(item.itemId, null, builder.build())
        navController.currentDestination?.matches(item.itemId) == true
    } catch (e: IllegalArgumentException) {
        false
    }
}

private fun NavDestination.matches(destinationId: Int): Boolean = hierarchy.any { it.id == destinationId }
