/*
 * Lists chapters by title and hands the tapped chapter to the caller's onClick. Only the header
 * layout takes the tap, not the whole row, and the list never changes after construction.
 */
package com.valvalia.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvalia.app.databinding.ItemChapterAccordionBinding
import com.valvalia.app.models.Chapter

class ChapterAdapter(
    private val chapters: List<Chapter>,
    private val onClick: (Chapter) -> Unit
) : RecyclerView.Adapter<ChapterAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemChapterAccordionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val chapter = chapters[position]
        holder.binding.tvChapterName.text = chapter.title
        // The listener captures this position's chapter, so a recycled holder gets a fresh
        // listener pointing at its current chapter on every bind.
        holder.binding.layoutChapterHeader.setOnClickListener { onClick(chapter) }
    }

    override fun getItemCount() = chapters.size

    class ViewHolder(val binding: ItemChapterAccordionBinding) : RecyclerView.ViewHolder(binding.root)
}
