/*
 * Supplies the two row delegates for the discussion list. Each pairs a DiscussItem subclass with
 * its inflated view binding and, on bind, copies the item's string into the row's single text
 * view.
 */
package com.fensanix.kegel.screens.course.practice.step.keys_to_excitement

import com.fensanix.kegel.databinding.ItemPracticeKeysToExcitementDiscussContentBinding
import com.fensanix.kegel.databinding.ItemPracticeKeysToExcitementDiscussTitleBinding
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create

/**
 * Declared with a getter, so each read builds a new delegate instead of sharing one instance.
 */
val titleItemDelegate: BindItemBindingDelegate<DiscussItem.Title, ItemPracticeKeysToExcitementDiscussTitleBinding>
    get() = LayoutItemDelegateBinding(
                DiscussItem.Title::class.java,
                ItemPracticeKeysToExcitementDiscussTitleBinding::inflate
            ).create {}.bind {
        binding.title.text = it.string
    }

/**
 * Same shape as titleItemDelegate, but for body rows.
 */
val contentItemDelegate: BindItemBindingDelegate<DiscussItem.Content, ItemPracticeKeysToExcitementDiscussContentBinding>
    get() = LayoutItemDelegateBinding(
                DiscussItem.Content::class.java,
                ItemPracticeKeysToExcitementDiscussContentBinding::inflate
            ).create {}.bind {
        binding.content.text = it.string
    }
