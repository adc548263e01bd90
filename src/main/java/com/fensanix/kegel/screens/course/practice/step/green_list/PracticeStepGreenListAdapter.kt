/*
 * Supplies the list-row delegate for this practice step: it inflates an ItemMimicFeaturesBinding
 * row for each String item and shows that string as the row's text.
 */
package com.fensanix.kegel.screens.course.practice.step.green_list

import com.fensanix.kegel.databinding.ItemMimicFeaturesBinding
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create

fun getPracticeStepGreenListItemDelegate(): BindItemBindingDelegate<String, ItemMimicFeaturesBinding> =
    LayoutItemDelegateBinding(String::class.java, ItemMimicFeaturesBinding::inflate)
        .create { }
        .bind { item ->
            binding.mimicFeatureTV.text = item
        }
