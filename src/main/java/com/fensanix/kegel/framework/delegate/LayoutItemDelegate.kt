/*
 * Builds list item delegates that inflate a plain layout resource. Helper functions wrap an
 * existing delegate and a block in another delegate for one stage: view holder creation, binding,
 * attach or detach. The ViewBinding variants work on delegates whose holder is
 * BaseBindingViewHolder, and itemBindingDelegate builds the base delegate of that kind from a
 * binding's inflate function.
 */
package com.fensanix.kegel.framework.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

/**
 * Delegate for items whose runtime class is `type`, shown with the layout `layoutRes`. Binding only
 * hands the item to the holder, and attach and detach do nothing.
 */
class LayoutItemDelegate<I : Any>(
    private val type: Class<out I>,
    @LayoutRes private val layoutRes: Int,
) : ItemDelegate<I, BaseViewHolder<I>> {

    override fun itemType() = type

    /**
     * Inflates with attach false, so parent lends its context and layout params but the view is
     * left for the RecyclerView to add.
     */
    override fun createViewHolder(parent: ViewGroup) = BaseViewHolder<I>(parent.inflate(layoutRes))

    /**
     * position is unused; only the item is stored on the holder.
     */
    override fun bindView(position: Int, item: I, holder: BaseViewHolder<I>) {
        holder.holdItem = item
    }

    override fun attach(holder: BaseViewHolder<I>) = Unit

    override fun detach(holder: BaseViewHolder<I>) = Unit
}

/**
 * The JVM name keeps this from clashing with the binding create below, since both erase to
 * create(ItemDelegate, Function1) in the same file class; bindLayoutItem avoids the same clash for
 * bind.
 */
@JvmName("createLayoutItem")
fun <T : Any> ItemDelegate<T, BaseViewHolder<T>>.create(
    block: BaseViewHolder<T>.() -> Unit = {},
) = CreateItemDelegate(this, block)

@JvmName("bindLayoutItem")
fun <T : Any> ItemDelegate<T, BaseViewHolder<T>>.bind(
    block: BaseViewHolder<T>.(T) -> Unit = {},
) = BindItemDelegate(this, block)

/**
 * reified lets callers name the item type without passing a Class, e.g. itemBindingDelegate<Item,
 * ItemBinding>(ItemBinding::inflate) uses Item::class.java as the type; inflate is noinline
 * because the delegate stores it.
 */
inline fun <reified T : Any, VB : ViewBinding> itemBindingDelegate(
    noinline inflate: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> VB
) = LayoutItemDelegateBinding(T::class.java, inflate)

fun <T : Any, VB : ViewBinding> ItemDelegate<T, BaseBindingViewHolder<T, VB>>.create(
    block: BaseBindingViewHolder<T, VB>.() -> Unit = {},
) = CreateItemBindingDelegate(this, block)

fun <T : Any, VB : ViewBinding> ItemDelegate<T, BaseBindingViewHolder<T, VB>>.attach(
    block: BaseBindingViewHolder<T, VB>.(T) -> Unit
) = AttachBindingDelegate(this, block)

fun <T : Any, VB : ViewBinding> ItemDelegate<T, BaseBindingViewHolder<T, VB>>.detach(
    block: BaseBindingViewHolder<T, VB>.(T) -> Unit
) = DetachBindingDelegate(this, block)

fun <T : Any, VB : ViewBinding> ItemDelegate<T, BaseBindingViewHolder<T, VB>>.bind(
    block: BaseBindingViewHolder<T, VB>.(T) -> Unit = {}
) = BindItemBindingDelegate(this, block)

/**
 * Call forms of create and bind that take the delegate as the first argument:
 * bind(create(delegate) { ... }) { ... } is the same as delegate.create { ... }.bind { ... }.
 */
@JvmName("createOf")
fun <T : Any, VB : ViewBinding> create(
    layoutItemDelegate: ItemDelegate<T, BaseBindingViewHolder<T, VB>>,
    block: BaseBindingViewHolder<T, VB>.() -> Unit = {},
) = layoutItemDelegate.create(block)

/**
 * An extension compiles to a static method with its receiver as the first parameter, so without
 * createOf and bindOf these would share JVM signatures with create and bind above.
 */
@JvmName("bindOf")
fun <T : Any, VB : ViewBinding> bind(
    layoutItemDelegate: ItemDelegate<T, BaseBindingViewHolder<T, VB>>,
    block: BaseBindingViewHolder<T, VB>.(T) -> Unit = {},
) = layoutItemDelegate.bind(block)

/**
 * attach defaults to false; passing true makes LayoutInflater add the view to this group and
 * return the group itself, not the inflated view.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attach: Boolean = false): View {
    return LayoutInflater.from(this.context).inflate(layoutRes, this, attach)
}
