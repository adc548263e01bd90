/*
 * Builds a list-item delegate for String items: it inflates ItemMimicFeaturesBinding and writes
 * each string into the row's text view, with no extra setup at creation.
 */
package com.fensanix.kegel.screens.course.practice.step.hero

import com.fensanix.kegel.databinding.ItemMimicFeaturesBinding
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create

fun getMimicFeaturesItemDelegate(
): BindItemBindingDelegate<String, ItemMimicFeaturesBinding>{
    return LayoutItemDelegateBinding(
        String::class.java,
        ItemMimicFeaturesBinding::inflate
    ).create {
    }.bind { item ->
        with(this.binding) {
            mimicFeatureTV.text = item
        }
    }
}
