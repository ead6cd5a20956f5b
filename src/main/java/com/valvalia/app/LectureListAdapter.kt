/*
 * A plain list of lecture titles built from item_lecture_row, where tapping a row hands its
 * Lecture to onClick. The title view is found once per holder with findViewById, and the list
 * stays fixed for the adapter's life.
 */
package com.valvalia.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvalia.app.models.Lecture

class LectureListAdapter(
    private val lectures: List<Lecture>,
    private val onClick: (Lecture) -> Unit
) : RecyclerView.Adapter<LectureListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_lecture_row, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val lecture = lectures[position]
        holder.tvLectureTitle.text = lecture.title
        // A fresh listener on each bind keeps a recycled row pointing at the lecture it now shows.
        holder.itemView.setOnClickListener { onClick(lecture) }
    }

    override fun getItemCount() = lectures.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvLectureTitle: TextView = view.findViewById(R.id.tvLectureTitle)
    }
}
