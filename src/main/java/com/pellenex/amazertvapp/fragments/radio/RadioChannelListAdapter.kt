/*
 * Shows radio channels as logo tiles in a RecyclerView and reports taps to the listener it was
 * given. onCreateViewHolder inflates the item layout and wraps it in the nested ViewHolder.
 * onBindViewHolder loads the channel's logo by its id and wires the tile's click.
 */
package com.pellenex.amazertvapp.fragments.radio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.databinding.ItemRedioChannelListBinding
import com.pellenex.amazertvapp.interfaces.OnAdapterItemClickListener
import com.pellenex.amazertvapp.network.responses.LeiserRadioChannel

class RadioChannelListAdapter(
    val list:List<LeiserRadioChannel>,
    val onAdapterItemClickListener: OnAdapterItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = ItemRedioChannelListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates this ViewHolder type, so this check passes for
        // every holder.
        if(holder is RadioChannelListAdapter.ViewHolder){
            val item = list[position]
            // Tying the load to the item view lets Glide cancel the earlier request when a
            // recycled tile is bound again. The padding drawable shows while loading and on
            // failure.
            Glide.with(holder.itemView)
                .load("http://media.example/assets/img/radios/raadio_${item.id}.png")
                .placeholder(R.drawable.ic_radio_padding)
                .error(R.drawable.ic_radio_padding)
                .into(holder.binding.ivRadioChannelLogo)
            holder.binding.rootFrm.setOnClickListener {
                // Sends the position captured at bind time, which is an index into list. The
                // adapter never changes list.
                onAdapterItemClickListener.onAdapterItemClick(position,"item")
            }
        }
    }


    class ViewHolder(val binding: ItemRedioChannelListBinding) : RecyclerView.ViewHolder(binding.root)
}
