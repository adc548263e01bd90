// Stand-in for ViewBindingPropertyDelegate's reflective delegates (dev.androidbroadcast.vbpd, not served), as
// base/binding/BindingDelegateExtensions.kt calls them: viewBindingFragment(bindingClass, CreateMethod) for a
// Fragment or a ViewGroup, and viewBindingFragment(bindingClass, attachToParent) for a ViewGroup. The binding
// is made on first read through the generated static bind(View) or inflate(...) of the binding class.
// In a Fragment it is dropped when the fragment's view is destroyed (and made again for a new view); in a
// ViewGroup it lives as long as the view.
package dev.androidbroadcast.vbpd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

fun <R : Any, T : ViewBinding> viewBindingFragment(
    viewBindingClass: Class<T>,
    createMethod: CreateMethod = CreateMethod.BIND,
): ViewBindingProperty<R, T> = ReflectionViewBindingProperty(viewBindingClass, createMethod, attachToParent = true)

fun <R : Any, T : ViewBinding> viewBindingFragment(
    viewBindingClass: Class<T>,
    attachToParent: Boolean,
): ViewBindingProperty<R, T> = ReflectionViewBindingProperty(viewBindingClass, CreateMethod.INFLATE, attachToParent)

private class ReflectionViewBindingProperty<R : Any, T : ViewBinding>(
    private val viewBindingClass: Class<T>,
    private val createMethod: CreateMethod,
    private val attachToParent: Boolean,
) : ViewBindingProperty<R, T> {

    private var binding: T? = null
    private var callbacks: FragmentManager.FragmentLifecycleCallbacks? = null

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        binding?.let { cached ->
            val fragmentView = (thisRef as? Fragment)?.view
            if (fragmentView == null || createMethod == CreateMethod.INFLATE || cached.root === fragmentView) {
                return cached
            }
            clear()
        }
        val created = when (thisRef) {
            is Fragment -> createForFragment(thisRef)
            is ViewGroup -> createForViewGroup(thisRef)
            is View -> bind(thisRef)
            else -> error("viewBindingFragment works in a Fragment or a ViewGroup, not in ${thisRef::class.java.name}")
        }
        binding = created
        return created
    }

    override fun clear() {
        binding = null
    }

    private fun createForFragment(fragment: Fragment): T {
        val created = when (createMethod) {
            CreateMethod.BIND -> bind(fragment.requireView())
            CreateMethod.INFLATE -> inflate(fragment.layoutInflater, null, false)
        }
        clearWhenViewDestroyed(fragment)
        return created
    }

    private fun createForViewGroup(viewGroup: ViewGroup): T = when (createMethod) {
        CreateMethod.BIND -> bind(viewGroup)
        CreateMethod.INFLATE -> inflate(LayoutInflater.from(viewGroup.context), viewGroup, attachToParent)
    }

    private fun clearWhenViewDestroyed(fragment: Fragment) {
        if (callbacks != null) return
        val manager = runCatching { fragment.parentFragmentManager }.getOrNull() ?: return
        val lifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                if (f === fragment) clear()
            }

            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f === fragment) {
                    clear()
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    callbacks = null
                }
            }
        }
        manager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, false)
        callbacks = lifecycleCallbacks
    }

    @Suppress("UNCHECKED_CAST")
    private fun bind(view: View): T =
        viewBindingClass.getMethod("bind", View::class.java).invoke(null, view) as T

    @Suppress("UNCHECKED_CAST")
    private fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): T {
        val threeArgs = runCatching {
            viewBindingClass.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType,
            )
        }.getOrNull()
        if (threeArgs != null) return threeArgs.invoke(null, inflater, parent, attach) as T
        // Bindings of <merge> layouts only have inflate(LayoutInflater, ViewGroup) and always attach.
        return viewBindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
            .invoke(null, inflater, parent) as T
    }
}
