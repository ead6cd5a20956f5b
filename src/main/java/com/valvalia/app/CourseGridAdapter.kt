/*
 * Binds courses into grid cards and holds the price formatting shared with the detail and
 * my-courses screens. Each card gets the title, the display description, the prices through
 * showPrices and a Glide thumbnail. Tapping the card or its details button passes the same course
 * to onClick.
 */
package com.valvalia.app

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valvalia.app.databinding.ItemCourseGridBinding
import com.valvalia.app.models.Course

class CourseGridAdapter(
    private val list: List<Course>,
    private val onClick: (Course) -> Unit
) : RecyclerView.Adapter<CourseGridAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemCourseGridBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemCourseGridBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val course = list[position]
        with(holder.binding) {
            tvCourseTitle.text = course.title
            tvCourseDesc.text = course.displayDescription
            showPrices(course.priceValue, course.mrpValue, course.discountValue, tvPrice, tvMrp, tvDiscount)
            Glide.with(root).load(course.thumbnail).placeholder(R.drawable.logo).error(R.drawable.logo).into(imgCourseThumbnail)
            // The card and its button call the same onClick, so either tap behaves the same.
            root.setOnClickListener { onClick(course) }
            btnViewDetails.setOnClickListener { onClick(course) }
        }
    }

    override fun getItemCount() = list.size
}

/**
 * Price, struck-through MRP and discount; MRP and discount only mean something when the course is
 * sold below its MRP.
 */
fun showPrices(price: Double, mrp: Double, discount: Int, tvPrice: TextView, tvMrp: TextView, tvDiscount: TextView) {
    tvPrice.text = rupees(price)
    tvMrp.text = rupees(mrp)
    // The strike flag is ORed in, so repeated binds of a recycled row keep the other paint flags
    // and always leave the strike on.
    tvMrp.paintFlags = tvMrp.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    tvDiscount.text = "$discount% OFF"
    // Visibility follows the discount alone, not a comparison of price and MRP. For example, price
    // 399, MRP 499 and discount 20 shows all three views. Discount 0 hides the MRP and the
    // discount even if the MRP is higher than the price.
    val reduced = if (discount > 0) View.VISIBLE else View.GONE
    tvMrp.visibility = reduced
    tvDiscount.visibility = reduced
}

// 499.0 shows as "₹499", 49.5 as "₹49.5".
fun rupees(value: Double) = "₹" + value.toString().removeSuffix(".0")
