/*
 * Shows RangeDetail entries in a RecyclerView by inflating item_sale with data binding and setting
 * each entry as the binding's team variable. setData swaps in a whole new list and redraws every
 * row.
 */
package com.ixretra.group.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixretra.group.app.R
import com.ixretra.group.app.databinding.ItemSaleBinding
import com.ixretra.group.app.model.RangeDetail

class SaleListingAdapter(list: List<RangeDetail>, val onItemClick: (RangeDetail) -> Unit,context: Context?) :
    RecyclerView.Adapter<SaleListingAdapter.SaleListVH>() {
    var list: List<RangeDetail>
    init {
        this.list=list
    }
    class SaleListVH(var binding: ItemSaleBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The force unwrap means that building the adapter with a null context throws
     * NullPointerException.
     */
    val mContext=context!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SaleListVH {
        // Inflates with attachToRoot false because RecyclerView adds the row view to parent
        // itself.
        val binding: ItemSaleBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_sale,
                parent,
                false
            )
        return SaleListVH(binding)
    }

    override fun onBindViewHolder(holder: SaleListVH, position: Int) {
        val sale=list[position]
        // All visible content in the row comes from the item_sale layout's expressions on team.
        holder.binding.team = sale
    }




    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(newList: List<RangeDetail>) {
        this.list = newList
        // Rebinds all rows, since no difference between the old and new lists is computed.
        notifyDataSetChanged()
    }
}
