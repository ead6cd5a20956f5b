/*
 * Shows the server's notification list with a back button. onCreate fetches the list on an IO
 * coroutine tied to the activity's lifecycle. It then switches to the main thread to set the
 * adapter and to show or hide the empty state. The nested adapter only turns each Notification
 * into title, message and date text.
 */
package com.valvalia.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvalia.app.api.ApiClient
import com.valvalia.app.models.Notification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and keeps the window's content off non-secure displays
        // such as the recent-apps thumbnail.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_notifications)

        findViewById<View>(R.id.btnBack).setOnClickListener { finish() }
        val rv = findViewById<RecyclerView>(R.id.rvNotifications)
        rv.layoutManager = LinearLayoutManager(this)

        // lifecycleScope cancels this block when the activity is destroyed, so the main-thread
        // step below does not run against a finished screen.
        lifecycleScope.launch(Dispatchers.IO) {
            // A failed request shows the same empty text as an empty list.
            val list = try {
                // The elvis after the catch covers a null body, null data and the null from a
                // thrown exception, so list is never null below.
                ApiClient.apiService.getNotifications().body()?.data
            } catch (e: Exception) {
                null
            } ?: emptyList()
            withContext(Dispatchers.Main) {
                rv.adapter = NotificationAdapter(list)
                findViewById<View>(R.id.emptyState).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    class NotificationAdapter(private val list: List<Notification>) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {
        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val tvTitle: TextView = view.findViewById(R.id.tvTitle)
            val tvMessage: TextView = view.findViewById(R.id.tvMessage)
            val tvDate: TextView = view.findViewById(R.id.tvDate)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val n = list[position]
            holder.tvTitle.text = n.title
            holder.tvMessage.text = n.message
            // A missing created_at shows as an empty date.
            holder.tvDate.text = n.created_at ?: ""
        }

        override fun getItemCount() = list.size
    }
}
