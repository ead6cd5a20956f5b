/*
 * Shows study notes in a two-column grid with two tabs: a store tab that lists every note from the
 * server, and a library tab that lists the notes the user holds. Both tabs share one mutable list
 * and one adapter. Each tab switch records the tab, restyles the tab buttons and starts a
 * background fetch, and the result is applied on the main thread only if a matching tab is still
 * selected. Tapping a note does one of three things: it opens the note's PDF if the note counts as
 * unlocked, it records a free note both locally and on the server, or it sends a paid note to the
 * payment screen.
 */
package com.valvalia.app

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.valvalia.app.api.ApiClient
import com.valvalia.app.databinding.ActivityNotesStoreBinding
import com.valvalia.app.models.Note
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotesStoreActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNotesStoreBinding
    private lateinit var session: SessionManager
    /**
     * The adapter only ever reads this list. Each fetch clears and refills it in place on the main
     * thread and then notifies the adapter, so the adapter's reference never goes stale.
     */
    private val notesList = mutableListOf<Note>()
    private lateinit var adapter: NoteAdapter
    /**
     * switchTab and fetchNotes treat only "explore" as the store, so any other value, including an
     * unknown OPEN_TAB extra, behaves as the library there. The adapter callbacks and the click
     * handler compare against "my_notes" exactly.
     */
    private var currentTab = "explore"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enable FLAG_SECURE to block screenshots and screen recording
        window.setFlags(
            android.view.WindowManager.LayoutParams.FLAG_SECURE,
            android.view.WindowManager.LayoutParams.FLAG_SECURE
        )

        binding = ActivityNotesStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)

        binding.btnBack.setOnClickListener { finish() }

        // These lambdas read currentTab and the session each time they are called, so the adapter
        // follows tab changes and new unlocks without being rebuilt.
        adapter = NoteAdapter(
            notesList,
            isMyNotesTab = { currentTab == "my_notes" },
            isUnlocked = { noteId -> session.getUnlockedNotes().contains(noteId) },
            onNoteClicked = { note ->
                val isUnlockedNote = if (currentTab == "my_notes") {
                    true
                } else {
                    session.getUnlockedNotes().contains(note.id) || note.isPurchasedOrUnlocked()
                }

                if (isUnlockedNote) {
                    openNotePdf(note)
                } else {
                    // Either condition is enough. For example, a note whose type is not "free" but
                    // whose price is 0 still takes the free path.
                    if (note.type == "free" || note.price <= 0) {
                        addFreeNoteToLibrary(note)
                    } else {
                        // The note id goes out under both COURSE_ID and NOTE_ID, together with
                        // TYPE "note", so the payment screen receives it under both keys.
                        val intent = Intent(this, PaymentActivity::class.java)
                        intent.putExtra("COURSE_ID", note.id)
                        intent.putExtra("NOTE_ID", note.id)
                        intent.putExtra("TYPE", "note")
                        intent.putExtra("COURSE_TITLE", note.title)
                        intent.putExtra("COURSE_PRICE", note.price)
                        startActivity(intent)
                    }
                }
            }
        )

        binding.rvNotes.layoutManager = GridLayoutManager(this, 2)
        binding.rvNotes.adapter = adapter

        // Tab click listeners
        binding.tabExplore.setOnClickListener { switchTab("explore") }
        binding.tabMyNotes.setOnClickListener { switchTab("my_notes") }

        // The launching screen can choose the first tab through this extra; without the extra, the
        // store tab opens.
        val defaultTab = intent.getStringExtra("OPEN_TAB") ?: "explore"
        switchTab(defaultTab)
    }

    /**
     * Both tabs are first reset to the unselected style, so exactly one tab ends up highlighted.
     * The fetch started here then replaces the shared list.
     */
    private fun switchTab(tab: String) {
        currentTab = tab

        // Reset tab colors
        binding.tabExplore.setBackgroundColor(Color.parseColor("#FFFFFF"))
        binding.tabExplore.setTextColor(Color.parseColor("#64748B"))
        binding.tabMyNotes.setBackgroundColor(Color.parseColor("#FFFFFF"))
        binding.tabMyNotes.setTextColor(Color.parseColor("#64748B"))

        if (tab == "explore") {
            binding.tabExplore.setBackgroundColor(Color.parseColor("#F1F5F9"))
            binding.tabExplore.setTextColor(Color.parseColor("#0D6EFD"))
            fetchNotes()
        } else {
            binding.tabMyNotes.setBackgroundColor(Color.parseColor("#F1F5F9"))
            binding.tabMyNotes.setTextColor(Color.parseColor("#0D6EFD"))
            fetchMyNotes()
        }
    }

    private fun fetchNotes() {
        val userId = session.getUserId()
        // The user id is read before the launch. The request runs on the IO dispatcher, and every
        // view change is moved back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getNotes(userId)
                withContext(Dispatchers.Main) {
                    // An answer that comes after a switch to the other tab is dropped.
                    if (currentTab != "explore") return@withContext
                    if (response.isSuccessful && response.body()?.status == "success") {
                        val items = response.body()?.data ?: emptyList()
                        notesList.clear()
                        notesList.addAll(items)
                        adapter.notifyDataSetChanged()

                        // The store-specific empty text is set only here, on a successful but
                        // empty answer.
                        if (items.isEmpty()) {
                            binding.tvEmptyTitle.text = "No Notes in Store"
                            binding.tvEmptySubtitle.text = "Check back later for new study notes!"
                            binding.emptyState.visibility = View.VISIBLE
                            binding.rvNotes.visibility = View.GONE
                        } else {
                            binding.emptyState.visibility = View.GONE
                            binding.rvNotes.visibility = View.VISIBLE
                        }
                    } else {
                        // On a failed or non-success answer, the empty panel reappears with
                        // whatever title and subtitle it last showed.
                        binding.emptyState.visibility = View.VISIBLE
                        binding.rvNotes.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    if (currentTab != "explore") return@withContext
                    binding.emptyState.visibility = View.VISIBLE
                    binding.rvNotes.visibility = View.GONE
                    Toast.makeText(this@NotesStoreActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun fetchMyNotes() {
        val userId = session.getUserId()
        // A user id of 0 is treated as not logged in. The login prompt is shown without any
        // network call.
        if (userId == 0) {
            binding.tvEmptyTitle.text = "Please Login"
            binding.tvEmptySubtitle.text = "Login to view notes unlocked in your library."
            binding.emptyState.visibility = View.VISIBLE
            binding.rvNotes.visibility = View.GONE
            return
        }

        lifecycleScope.launch(Dispatchers.IO) {
            // If the library request fails or reports no success, this list simply stays empty and
            // the merge below still runs.
            val serverItems = ArrayList<Note>()
            try {
                val response = ApiClient.apiService.getMyNotes(userId)
                if (response.isSuccessful && response.body()?.status == "success") {
                    serverItems.addAll(response.body()?.data ?: emptyList())
                }
            } catch (e: Exception) {
                // Server library unavailable; continue with locally unlocked notes
            }

            // Fetch local unlocked notes
            val unlockedIds = session.getUnlockedNotes()
            // The full store list is fetched again so that notes unlocked only on this device
            // still show up. Store notes that are unlocked locally or flagged by the server are
            // added unless their id is already present. For example, a server library of [3],
            // local ids {3, 7} and a store of 3, 7 and 9 with 9 flagged gives [3, 7, 9].
            val finalItems = ArrayList<Note>(serverItems)

            try {
                val allNotesResponse = ApiClient.apiService.getNotes(userId)
                if (allNotesResponse.isSuccessful && allNotesResponse.body()?.status == "success") {
                    val allNotes = allNotesResponse.body()?.data ?: emptyList()
                    allNotes.forEach { note ->
                        val unlocked = unlockedIds.contains(note.id) || note.isPurchasedOrUnlocked()
                        if (unlocked) {
                            if (!finalItems.any { it.id == note.id }) {
                                finalItems.add(note)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Show whatever was collected so far
            }

            // Both requests have finished by this point, so the list is replaced only once per
            // library fetch.
            withContext(Dispatchers.Main) {
                // An answer that comes after a switch to the other tab is dropped.
                if (currentTab == "explore") return@withContext
                notesList.clear()
                notesList.addAll(finalItems)
                adapter.notifyDataSetChanged()

                // The library-specific empty text is shown both when the library is truly empty
                // and when both requests failed.
                if (finalItems.isEmpty()) {
                    binding.tvEmptyTitle.text = "Your Library is Empty"
                    binding.tvEmptySubtitle.text = "Get free notes or buy notes from the Explore Store tab!"
                    binding.emptyState.visibility = View.VISIBLE
                    binding.rvNotes.visibility = View.GONE
                } else {
                    binding.emptyState.visibility = View.GONE
                    binding.rvNotes.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun addFreeNoteToLibrary(note: Note) {
        val userId = session.getUserId()
        // Without a login, no local unlock is saved and the user is sent to the login screen
        // instead.
        if (userId == 0) {
            Toast.makeText(this, "Please login to access free notes.", Toast.LENGTH_SHORT).show()
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }

        // Save as unlocked locally
        session.saveUnlockedNote(note.id)
        Toast.makeText(this, "Adding ${note.title} to your library...", Toast.LENGTH_SHORT).show()

        // Register the purchase server-side as free (amount = 0)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The free claim is sent through the same buy endpoint as a paid purchase, with an
                // amount of 0 and a fixed payment id string in place of a real payment.
                val requestMap = mapOf(
                    "student_id" to userId,
                    "user_id" to userId,
                    "note_id" to note.id,
                    "amount" to 0.0,
                    "razorpay_payment_id" to "free_access"
                )
                ApiClient.apiService.buyNote(requestMap)
            } catch (e: Exception) {
                // Ignore server registration failure
            }

            withContext(Dispatchers.Main) {
                Toast.makeText(this@NotesStoreActivity, "Added to your library! 📖", Toast.LENGTH_SHORT).show()
                // Auto-switch to My Notes tab
                switchTab("my_notes")
            }
        }
    }

    private fun openNotePdf(note: Note) {
        var fileUrl = note.getPdfUrl()
        // When the note has no PDF URL, a server file URL is built from the note id and the user
        // id. Notes with an id of 0 or below get no fallback and show the unavailable message
        // instead.
        if (fileUrl.isEmpty() && note.id > 0) {
            val userId = session.getUserId()
            fileUrl = "https://notes-portal.example/api/get_note_file.php?note_id=${note.id}&student_id=$userId"
        }

        if (fileUrl.isNotEmpty()) {
            Toast.makeText(this, "Opening ${note.title}...", Toast.LENGTH_SHORT).show()
            // The PDF is opened in the in-app web view, which receives the resolved URL and the
            // note's title.
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("PDF_URL", fileUrl)
            intent.putExtra("TITLE", note.title)
            startActivity(intent)
        } else {
            Toast.makeText(this, "Note PDF file not available yet.", Toast.LENGTH_SHORT).show()
        }
    }
}
