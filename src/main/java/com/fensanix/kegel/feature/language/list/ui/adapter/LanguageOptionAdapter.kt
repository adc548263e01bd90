/*
 * Builds the list delegate for language choices. The create block attaches one click listener per
 * row view. The bind block refills that row each time it shows a LanguageOptionUI. The listener
 * reads the row's current item when clicked, so a reused row reports the language it now displays.
 */
package com.fensanix.kegel.feature.language.list.ui.adapter

import androidx.core.view.isVisible
import com.fensanix.kegel.databinding.ItemSelectLanguageBinding
import com.fensanix.kegel.extensions.setTextId
import com.fensanix.kegel.feature.language.list.presentation.model.LanguageOptionUI
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create

fun getLanguageOptionAdapter(
    onLanguageClick: (LanguageOptionUI) -> Unit
): BindItemBindingDelegate<LanguageOptionUI, ItemSelectLanguageBinding> =
    LayoutItemDelegateBinding(LanguageOptionUI::class.java, ItemSelectLanguageBinding::inflate)
        .create {
            binding.root.setOnClickListener {
                // Clicks before an item is bound are ignored
                val holdItem = holdItem
                if (holdItem != null) {
                    onLanguageClick(holdItem as LanguageOptionUI)
                }
            }
        }
        .bind { item ->
            binding.nameTV.text = item.displayName
            binding.translateTV.setTextId(item.translatedName)
            // This is set on every bind, to true or false, so a recycled row never keeps a stale
            // selection mark.
            binding.selectedIV.isVisible = item.isSelected
        }
