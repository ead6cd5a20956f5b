/*
 * Lists paid tests with title, question count, duration, a price label and a button that reads Buy
 * or Start. The tab flag is read once per bind, and the same value drives both the price label and
 * the button. Both the button and the whole row pass the test to onItemClick, which decides
 * whether to start or to buy.
 */
package com.valvalia.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvalia.app.models.PaidTest

class TestStoreAdapter(
    private val testList: List<PaidTest>,
    private val isMyTestsTab: () -> Boolean,
    private val onItemClick: (PaidTest) -> Unit
) : RecyclerView.Adapter<TestStoreAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_paid_test, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val test = testList[position]
        val myTab = isMyTestsTab()
        // A test is free by its type or by a price of zero or less.
        val free = test.type == "free" || test.priceValue <= 0.0
        holder.tvTestTitle.text = test.title
        holder.tvTestInfo.text = "${test.totalQuestionsInt} Questions • ${test.durationMinutesInt} mins"
        // On the My Tests tab every test shows Purchased, whatever its price. Elsewhere the label
        // is Free or the rupee amount. Buy appears only outside that tab for a non-free test, so a
        // paid-type test priced 0 in the store shows Start.
        holder.tvTestPrice.text = when {
            myTab -> "Purchased"
            free -> "Free"
            else -> rupees(test.priceValue)
        }
        // Same rule as TestStoreActivity's lock check.
        holder.btnStartTest.text = if (!myTab && !free) "Buy" else "Start"
        holder.btnStartTest.setOnClickListener { onItemClick(test) }
        holder.itemView.setOnClickListener { onItemClick(test) }
    }

    override fun getItemCount() = testList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTestTitle: TextView = view.findViewById(R.id.tvTestTitle)
        val tvTestInfo: TextView = view.findViewById(R.id.tvTestInfo)
        val tvTestPrice: TextView = view.findViewById(R.id.tvTestPrice)
        val btnStartTest: Button = view.findViewById(R.id.btnStartTest)
    }
}
