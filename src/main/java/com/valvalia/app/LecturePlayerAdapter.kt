/*
 * A lecture list for the player screen that marks the lecture currently playing. activeId starts
 * from the constructor and changes only through setActiveLecture. Each bind compares the row's
 * lecture id with it to choose the card color, the title style and a play or pause icon. A tap
 * only reports the lecture, so the caller has to call setActiveLecture to move the highlight.
 */
package com.valvalia.app

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvalia.app.models.Lecture

class LecturePlayerAdapter(
    private val lectures: List<Lecture>,
    private var activeId: Int,
    private val onClick: (Lecture) -> Unit
) : RecyclerView.Adapter<LecturePlayerAdapter.ViewHolder>() {

    fun setActiveLecture(id: Int) {
        activeId = id
        // Every row is rebound because both the old and the new active rows must change. An id
        // that matches no lecture leaves every row in the plain style.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_lecture_player, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val lecture = lectures[position]
        // Lectures that share an id would all be drawn as active.
        val active = lecture.id == activeId
        val context = holder.itemView.context
        holder.tvLectureTitle.text = lecture.title
        // The playing row gets a tinted card, primary bold title and a pause icon.
        holder.lectureCard.setBackgroundColor(ContextCompat.getColor(context, if (active) R.color.sky_50 else R.color.white))
        holder.tvLectureTitle.setTextColor(ContextCompat.getColor(context, if (active) R.color.primary else R.color.text_dark))
        // A null typeface keeps the current family and applies only the bold or normal style.
        holder.tvLectureTitle.setTypeface(null, if (active) Typeface.BOLD else Typeface.NORMAL)
        holder.imgPlayIcon.setImageResource(if (active) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
        holder.itemView.setOnClickListener { onClick(lecture) }
    }

    override fun getItemCount() = lectures.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val lectureCard: View = view.findViewById(R.id.lectureCard)
        val imgPlayIcon: ImageView = view.findViewById(R.id.imgPlayIcon)
        val tvLectureTitle: TextView = view.findViewById(R.id.tvLectureTitle)
    }
}
