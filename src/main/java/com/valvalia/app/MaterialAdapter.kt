/*
 * Lists study materials by title, using the item_subject row layout and its tvSubjectName view. A
 * tap passes the material to onClick. The list stays fixed for the adapter's life, and each bind
 * sets a fresh listener so a recycled row reports the material it now shows.
 */
package com.valvalia.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvalia.app.models.StudyMaterial

class MaterialAdapter(
    private val materials: List<StudyMaterial>,
    private val onClick: (StudyMaterial) -> Unit
) : RecyclerView.Adapter<MaterialAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_subject, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val material = materials[position]
        holder.tvSubjectName.text = material.title
        holder.itemView.setOnClickListener { onClick(material) }
    }

    override fun getItemCount() = materials.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvSubjectName: TextView = view.findViewById(R.id.tvSubjectName)
    }
}
