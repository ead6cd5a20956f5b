/*
 * Lists the PDFs saved on the device and lets the user open or delete them. The records are stored
 * as JSON in SharedPreferences through the companion's load and save, which need only a Context.
 * Opening goes through the FileProvider with read permission granted to a PDF viewer. Deleting
 * removes the file, saves the list without that record's id and rebuilds the adapter, which also
 * refreshes the empty state.
 */
package com.valvalia.app

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.valvalia.app.databinding.ActivityDownloadsBinding
import com.valvalia.app.models.DownloadedItem
import java.io.File

class DownloadsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDownloadsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        binding = ActivityDownloadsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }
        binding.rvDownloads.layoutManager = LinearLayoutManager(this)
        showDownloads()
    }

    private fun showDownloads() {
        val items = load(this)
        // The empty state and the list are both set from the same snapshot of the records.
        binding.emptyState.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.rvDownloads.adapter = DownloadAdapter(items, { openFile(this, it) }) { item ->
            File(item.localFilePath).delete()
            // The filter runs on a fresh load rather than on items, so it works from the latest
            // saved list. Every record with that id is dropped.
            save(this, load(this).filter { it.id != item.id })
            showDownloads()
        }
    }

    /**
     * The download records live as one Gson JSON array in SharedPreferences; the files themselves
     * are under filesDir/downloads/, which R.xml.file_paths shares through the FileProvider.
     */
    companion object {
        private fun prefs(context: Context) = context.getSharedPreferences("downloads", Context.MODE_PRIVATE)

        fun load(context: Context): List<DownloadedItem> =
            prefs(context).getString("items", null)?.let { Gson().fromJson(it, Array<DownloadedItem>::class.java).toList() } ?: emptyList()

        fun save(context: Context, items: List<DownloadedItem>) =
            prefs(context).edit().putString("items", Gson().toJson(items)).apply()

        /** The saved copy of url, if it was downloaded and its file is still there. */
        fun find(context: Context, url: String) =
            load(context).find { it.fileUrl == url && File(it.localFilePath).exists() }

        fun openFile(context: Context, item: DownloadedItem) {
            // The authority must match the provider declared as packageName plus ".fileprovider".
            // getUriForFile throws IllegalArgumentException for a file outside the shared paths.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(item.localFilePath))
            // The MIME type is always PDF, whatever the stored file is.
            val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "No app found to open this file", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/**
 * Rows of saved downloads. The action button and the whole row both open the item, and the delete
 * icon passes it to onDelete.
 */
class DownloadAdapter(
    private val items: List<DownloadedItem>,
    private val onOpen: (DownloadedItem) -> Unit,
    private val onDelete: (DownloadedItem) -> Unit
) : RecyclerView.Adapter<DownloadAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_download, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.tvTitle.text = item.title
        // fileSize and downloadDate are shown exactly as they were stored, with no formatting
        // here.
        holder.tvSubtitle.text = item.fileSize
        holder.tvDate.text = item.downloadDate
        holder.btnAction.setOnClickListener { onOpen(item) }
        holder.itemView.setOnClickListener { onOpen(item) }
        holder.btnDelete.setOnClickListener { onDelete(item) }
    }

    override fun getItemCount() = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvSubtitle: TextView = view.findViewById(R.id.tvSubtitle)
        val tvDate: TextView = view.findViewById(R.id.tvDate)
        val btnAction: Button = view.findViewById(R.id.btnAction)
        val btnDelete: ImageView = view.findViewById(R.id.btnDelete)
    }
}
