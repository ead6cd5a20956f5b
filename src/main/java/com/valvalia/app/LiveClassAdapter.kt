/*
 * Binds each live class to a card whose badge, header color and button label come from its status,
 * and sends taps to the callback the caller supplied. The list and callback are fixed at
 * construction, so the item count follows the list passed in. The button and the whole row both
 * report the same LiveClass.
 */
package com.valvalia.app

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvalia.app.models.LiveClass

class LiveClassAdapter(
    private val list: List<LiveClass>,
    private val onClick: (LiveClass) -> Unit
) : RecyclerView.Adapter<LiveClassAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_live_class, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val live = list[position]
        holder.tvTitle.text = live.title
        holder.tvCourseName.text = live.course_title

        // Status is compared in lower case, so "Completed" and "ENDED" both get the recorded
        // style; any value not listed here, including an empty string, falls through to the live
        // style.
        when (live.status.lowercase()) {
            "completed", "recorded", "ended" -> {
                holder.tvLiveBadge.text = "● RECORDED SESSION"
                holder.layoutLiveHeader.setBackgroundColor(Color.parseColor("#2563EB")) // Blue
                holder.btnJoin.text = "Watch Recording"
                // The button tint repeats the header color so both parts of the card match.
                holder.btnJoin.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#2563EB"))
            }
            "scheduled", "upcoming" -> {
                holder.tvLiveBadge.text = "● SCHEDULED"
                holder.layoutLiveHeader.setBackgroundColor(Color.parseColor("#D97706")) // Amber
                holder.btnJoin.text = "Scheduled Class"
                holder.btnJoin.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#D97706"))
            }
            else -> {
                // Default branch: every status that the two cases above do not name shows as live.
                holder.tvLiveBadge.text = "● LIVE NOW"
                holder.layoutLiveHeader.setBackgroundColor(Color.parseColor("#DC2626")) // Red
                holder.btnJoin.text = "Join Live Class"
                holder.btnJoin.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#DC2626"))
            }
        }

        // Listeners are reassigned on every bind, so a recycled holder always reports the item it
        // now shows, not one it showed before.
        holder.btnJoin.setOnClickListener { onClick(live) }
        holder.itemView.setOnClickListener { onClick(live) }
    }

    override fun getItemCount() = list.size

    /**
     * Looks up each child view once per holder, so later binds reuse the references instead of
     * searching the layout again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layoutLiveHeader: LinearLayout = view.findViewById(R.id.layoutLiveHeader)
        val tvLiveBadge: TextView = view.findViewById(R.id.tvLiveBadge)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvCourseName: TextView = view.findViewById(R.id.tvCourseName)
        val btnJoin: Button = view.findViewById(R.id.btnJoin)
    }
}
