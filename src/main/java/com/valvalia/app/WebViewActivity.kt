/*
 * Shows a document URL in a WebView with three actions: open it in another app, download it, or
 * open the saved copy. DownloadsActivity's find, load, save and openFile keep the list of saved
 * files, looked up here by URL. onCreate checks that list once to label the button, and each tap
 * checks it again. download fetches the file on an IO coroutine, appends a record, then opens the
 * file on the main thread.
 */
package com.valvalia.app

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.Formatter
import android.view.WindowManager
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.valvalia.app.databinding.ActivityWebviewBinding
import com.valvalia.app.models.DownloadedItem
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val url = intent.getStringExtra("PDF_URL") ?: ""
        val title = intent.getStringExtra("TITLE") ?: "Document"
        binding.tvTitle.text = title
        binding.btnBack.setOnClickListener { finish() }

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(url)

        binding.btnOpenExternal.setOnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "No app found to open this file", Toast.LENGTH_SHORT).show()
            }
        }

        if (DownloadsActivity.find(this, url) != null) binding.btnDownloadOrOpen.text = "Open"
        binding.btnDownloadOrOpen.setOnClickListener {
            // The lookup is repeated at tap time rather than reusing the onCreate result, so a
            // file downloaded since then opens instead of being fetched again.
            val saved = DownloadsActivity.find(this, url)
            if (saved != null) DownloadsActivity.openFile(this, saved) else download(url, title)
        }
    }

    /** Saves the file under filesDir/downloads/, records it, then opens the saved copy. */
    private fun download(url: String, title: String) {
        binding.btnDownloadOrOpen.isEnabled = false
        Toast.makeText(this, "Downloading...", Toast.LENGTH_SHORT).show()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The millisecond timestamp serves as both the record id and the file name, and
                // every download is saved with a .pdf name.
                val id = System.currentTimeMillis().toString()
                val file = File(File(filesDir, "downloads").apply { mkdirs() }, "$id.pdf")
                // use closes both streams even when the copy throws.
                URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                val item = DownloadedItem(
                    id, title, "pdf", url, file.absolutePath,
                    Formatter.formatShortFileSize(this@WebViewActivity, file.length()),
                    SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date())
                )
                // The record is added by loading the whole list, appending one item and saving it
                // back, all off the main thread.
                DownloadsActivity.save(this@WebViewActivity, DownloadsActivity.load(this@WebViewActivity) + item)
                withContext(Dispatchers.Main) {
                    // The button is re-enabled on both paths, since download disabled it before
                    // starting.
                    binding.btnDownloadOrOpen.isEnabled = true
                    binding.btnDownloadOrOpen.text = "Open"
                    DownloadsActivity.openFile(this@WebViewActivity, item)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    binding.btnDownloadOrOpen.isEnabled = true
                    Toast.makeText(this@WebViewActivity, "Download failed: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
