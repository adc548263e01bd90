package com.fensanix.kegel.views.time_ticker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.kegel.databinding.LayoutDefaultTickerTimeBinding
import com.fensanix.kegel.extensions.toDoubleDigitString

class TickerTimeAdapter : ListAdapter<Int, TickerTimeAdapter.DefaultTickerViewHolder>(diffUtil) {

    init {
        // Ids come from getItemId, which returns the value itself.
        setHasStableIds(true)
    }

    inner class DefaultTickerViewHolder(
        val binding: LayoutDefaultTickerTimeBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Despite the parameter name, this receives the list value from getItem, not the adapter
         * position.
         */
        fun bindTime(position: Int) {
            binding.tickerTimeTextView.text = position.toDoubleDigitString()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DefaultTickerViewHolder = LayoutDefaultTickerTimeBinding
        .inflate(LayoutInflater.from(parent.context), parent, false).run {
            DefaultTickerViewHolder(this)
        }

    override fun onBindViewHolder(holder: DefaultTickerViewHolder, position: Int) {
        holder.bindTime(getItem(position))
    }

    /**
     * This is the largest multiple of the list size not above Int.MAX_VALUE, so the last row ends
     * a full cycle. For size 12: 2147483647 - 7 = 2147483640. An empty list has no rows.
     */
    override fun getItemCount(): Int =
        if (currentList.isEmpty()) 0 else Int.MAX_VALUE - Int.MAX_VALUE % currentList.size

    /**
     * With 0..23, position 1073741847 maps to index 15, whose value is 15.
     */
    override fun getItem(position: Int): Int = super.getItem(position % currentList.size)

    override fun getItemId(position: Int): Long =
        currentList[position % currentList.size].toLong()

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<Int>() {
            // For Int the hash code is the value itself, so this is plain equality.
            override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean =
                oldItem.hashCode() == newItem.hashCode()

            override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean =
                oldItem == newItem
        }
    }
}
