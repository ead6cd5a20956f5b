/*
 * Shows each banner's image in a RecyclerView row, one row per list entry. The list is fixed when
 * the adapter is built, so a new set of banners needs a new adapter.
 */
package com.valvalia.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valvalia.app.databinding.ItemBannerBinding
import com.valvalia.app.models.Banner

class BannerAdapter(private val list: List<Banner>) : RecyclerView.Adapter<BannerAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * Glide loads image_url into the row's image. The logo shows while the image loads and
         * stays there if the load fails.
         */
        Glide.with(holder.itemView).load(list[position].image_url).placeholder(R.drawable.logo)
            .error(R.drawable.logo).into(holder.binding.imgBanner)
    }

    override fun getItemCount() = list.size
}
