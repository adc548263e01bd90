/*
 * Binds a list of FAQ entries to item rows, each showing a title string resource and a
 * description. When an entry has an additional description, both resources are resolved and joined
 * into one text. Otherwise the description resource is set directly.
 */
package com.fensanix.kegel.screens.main.faq

import com.fensanix.kegel.base.BaseBindingAdapter
import com.fensanix.kegel.base.BaseBindingHolder
import com.fensanix.kegel.databinding.ItemFaqBinding
import com.fensanix.kegel.extensions.setTextId
import com.fensanix.kegel.model.FAQ

class FAQAdapter(values: List<FAQ>) :
  BaseBindingAdapter<FAQ, ItemFaqBinding>(
    inflate = ItemFaqBinding::inflate,
    values,
  ) {

  override val holderConstructor: (ItemFaqBinding) -> FAQHolder = { FAQHolder(it) }

  inner class FAQHolder(
    val binding: ItemFaqBinding
  ) : BaseBindingHolder<FAQ, ItemFaqBinding>(binding) {

    override fun bind(item: FAQ): Unit = with(binding) {
      itemFaqTitle.setTextId(item.title)

      if (item.additionalDescription == null) {
        itemFaqDescription.setTextId(item.description)
      } else {
        // The two strings are joined with no separator, so any spacing between them must come from
        // the resources themselves.
        itemFaqDescription.text = String.format(
          itemFaqDescription.resources.getString(item.description) + itemFaqDescription.resources.getString(
            item.additionalDescription
          )
        )
      }
    }
  }
}
