/*
 * main runs LaunchApp through JUnitCore outside a test runner, prints each failure's trace and
 * exits with 0 on success or 1 otherwise. LaunchApp runs under Robolectric with native graphics on
 * a fixed 360x760 dp xhdpi screen. It starts the app through StartedApp, saves a screenshot and
 * walks the decor view for visible text.
 */
package com.fensanix.kegel

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The start command (README): boots Robolectric, starts the manifest's launcher activity, follows the activity it
  starts (StartedApp), idles, saves a screenshot and prints the screen's visible texts. */
object Launcher {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(LaunchApp::class.java)
        result.failures.forEach { println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        val activity = StartedApp.launch()
        val root = activity.window.decorView
        val file = screenshot("launch")
        println("Launched ${activity.javaClass.name}; screenshot: ${file.absolutePath}")
        println("Visible texts:")
        visibleTexts(root).forEach { println("  $it") }
    }

    /**
     * Walks depth first, parent before children in view order, and a view that is not VISIBLE
     * hides its whole subtree.
     */
    private fun visibleTexts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val out = mutableListOf<String>()
        if (view is TextView && !view.text.isNullOrBlank()) out += view.text.toString()
        // Compose text does not live in TextViews, so the semantics tree of the compose root is
        // read instead. For a ComposeView, its first child is taken as that root.
        if (view is ComposeView || view is RootForTest) {
            (view as? RootForTest ?: (view as ViewGroup).getChildAt(0) as? RootForTest)
                ?.let { collect(it.semanticsOwner.unmergedRootSemanticsNode, out) }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) out += visibleTexts(view.getChildAt(i))
        return out
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        // Texts are collected from the unmerged tree in child order, so each node's own texts are
        // listed separately.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { collect(it, out) }
    }
}
