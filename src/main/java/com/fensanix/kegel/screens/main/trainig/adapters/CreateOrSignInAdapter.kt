/*
 * Builds a list item delegate for the create-account or sign-in item, whose two click targets
 * forward fixed events to the caller's callback. Listeners are attached once when the holder is
 * created and read holdItem at click time, so they act on whatever item is bound then.
 */
package com.fensanix.kegel.screens.main.trainig.adapters

import com.fensanix.kegel.databinding.ItemSigninOrCreateAccountBinding
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.screens.main.trainig.KegelInteractionEvent
import com.fensanix.kegel.screens.main.trainig.data.CreateOrSiginAccount

/**
 * The trailing bind block is empty, so binding an item does no view work here.
 */
fun getCreateOrSigninAccountAdapter(
    onClick: (event: KegelInteractionEvent) -> Unit
): BindItemBindingDelegate<CreateOrSiginAccount, ItemSigninOrCreateAccountBinding> = bind(
    create(
        LayoutItemDelegateBinding(
            CreateOrSiginAccount::class.java,
            ItemSigninOrCreateAccountBinding::inflate
        )
    ) {
        // Clicks are ignored while no item is bound to the holder
        binding.createAccountCL.setOnClickListener {
            (holdItem as CreateOrSiginAccount?)?.run {
                onClick(KegelInteractionEvent.CreateAccountEvent)
            }
        }
        binding.signinLL.setOnClickListener {
            (holdItem as CreateOrSiginAccount?)?.run {
                onClick(KegelInteractionEvent.SigninToAccountEvent)
            }
        }
    }
) { }
