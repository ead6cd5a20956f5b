/*
 * Binds a fixed list of notes to item_note rows. Each row shows the title, the price, a
 * struck-through MRP and a discount, plus one button that reads Open, Get Free or Buy. The tab
 * check and the unlock check are functions called on every bind, so the labels follow the caller's
 * current state whenever rows are rebound. Both the button and the whole row pass the note to
 * onNoteClicked, which decides what happens.
 */
package com.valvalia.app

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvalia.app.models.Note

class NoteAdapter(
    private val notes: List<Note>,
    private val isMyNotesTab: () -> Boolean,
    private val isUnlocked: (Int) -> Boolean,
    private val onNoteClicked: (Note) -> Unit
) : RecyclerView.Adapter<NoteAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_note, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val note = notes[position]
        // A note is free by its type or by a price of zero or less, so a paid-type note priced 0
        // still shows Free and Get Free.
        val free = note.type == "free" || note.price <= 0
        holder.tvTitle.text = note.title
        holder.tvPrice.text = if (free) "Free" else rupees(note.price)
        val mrp = note.getMrpValue()
        // MRP shows only when it is above the price: mrp 500 with price 300 shows it, and mrp 300
        // with price 300 hides it.
        holder.tvMrp.visibility = if (mrp > note.price) View.VISIBLE else View.GONE
        holder.tvMrp.text = rupees(mrp)
        // The strike flag is ORed in, so the view's other paint flags are kept.
        holder.tvMrp.paintFlags = holder.tvMrp.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        val discount = note.getDiscountValue()
        holder.tvDiscount.visibility = if (discount > 0) View.VISIBLE else View.GONE
        holder.tvDiscount.text = "$discount% OFF"
        // Same order as NotesStoreActivity's click: open, then free, then buy.
        holder.btnAction.text = when {
            isMyNotesTab() || isUnlocked(note.id) || note.isPurchasedOrUnlocked() -> "Open"
            free -> "Get Free"
            else -> "Buy"
        }
        holder.btnAction.setOnClickListener { onNoteClicked(note) }
        holder.itemView.setOnClickListener { onNoteClicked(note) }
    }

    override fun getItemCount() = notes.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvPrice: TextView = view.findViewById(R.id.tvPrice)
        val tvMrp: TextView = view.findViewById(R.id.tvMrp)
        val tvDiscount: TextView = view.findViewById(R.id.tvDiscount)
        val btnAction: Button = view.findViewById(R.id.btnAction)
    }
}
