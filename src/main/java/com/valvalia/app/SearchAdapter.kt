/*
 * Shows courses as rows of thumbnail, title and price, and passes a tapped course to onClick.
 * Unlike the fixed-list adapters, its list can be replaced: updateList swaps it and redraws every
 * row.
 */
package com.valvalia.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valvalia.app.databinding.ItemCourseSearchBinding
import com.valvalia.app.models.Course

class SearchAdapter(
    private var list: List<Course>,
    private val onClick: (Course) -> Unit
) : RecyclerView.Adapter<SearchAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemCourseSearchBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateList(newList: List<Course>) {
        list = newList
        /**
         * notifyDataSetChanged rebinds every row without item animations, since no difference
         * between the old and new lists is worked out.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemCourseSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val course = list[position]
        with(holder.binding) {
            tvSearchTitle.text = course.title
            tvSearchPrice.text = rupees(course.priceValue)
            // The logo shows while the thumbnail loads and also when loading fails.
            Glide.with(root).load(course.thumbnail).placeholder(R.drawable.logo).error(R.drawable.logo).into(imgSearchThumb)
            root.setOnClickListener { onClick(course) }
        }
    }

    override fun getItemCount() = list.size
}
