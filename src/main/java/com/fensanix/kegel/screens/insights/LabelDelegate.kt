/*
 * Builds a list item delegate that shows LabelData rows with item_insight_label and sends the
 * bound item's categoryId to the caller's onClick when its see-all text is tapped.
 */
package com.fensanix.kegel.screens.insights

import androidx.appcompat.widget.AppCompatTextView

import com.fensanix.kegel.R
import com.fensanix.kegel.framework.delegate.CreateItemDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegate
import com.fensanix.kegel.framework.delegate.create

fun getLabelDelegateItem(onClick: (String) -> Unit): CreateItemDelegate<LabelData> =
    LayoutItemDelegate(LabelData::class.java, R.layout.item_insight_label)
        .create {
            itemView.findViewById<AppCompatTextView>(R.id.insightSeeAllTV)
                .setOnClickListener {
                    // holdItem is read at click time, so the current binding is reported, and a
                    // null item makes the tap do nothing.
                    holdItem?.let {
                        onClick((it as LabelData).categoryId)
                    }
                }
        }
