/*
 * Lists tests as rows of a title plus question count and duration, and passes a tapped row's Test
 * to onClick; the list is fixed at construction.
 */
package com.valvalia.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvalia.app.models.Test

class TestAdapter(
    private val tests: List<Test>,
    private val onClick: (Test) -> Unit
) : RecyclerView.Adapter<TestAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_test_history, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val test = tests[position]
        holder.tvTestTitle.text = test.title
        // Both numbers are inserted as they are: 50 questions and 60 minutes give "50 questions •
        // 60 min".
        holder.tvTestInfo.text = "${test.total_questions} questions • ${test.duration_minutes} min"
        holder.itemView.setOnClickListener { onClick(test) }
    }

    override fun getItemCount() = tests.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTestTitle: TextView = view.findViewById(R.id.tvTestTitle)
        val tvTestInfo: TextView = view.findViewById(R.id.tvTestInfo)
    }
}
