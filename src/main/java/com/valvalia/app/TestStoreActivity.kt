/*
 * Shows a store of paid tests in two tabs, one listing tests from the server and one listing the
 * signed-in student's own tests. Tab clicks and the launching intent's OPEN_TAB extra both go
 * through switchTab, which restyles the tabs and starts the matching fetch. Each fetch calls the
 * API on the IO dispatcher, then on the main thread refills the one shared testsList, notifies the
 * adapter and switches between the list and the empty panel. A tapped item opens TestActivity, or
 * PaymentActivity when it is locked.
 */
package com.valvalia.app

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvalia.app.api.ApiClient
import com.valvalia.app.databinding.ActivityTestStoreBinding
import com.valvalia.app.models.PaidTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TestStoreActivity : AppCompatActivity() {

    lateinit var binding: ActivityTestStoreBinding
    private lateinit var session: SessionManager
    lateinit var adapter: TestStoreAdapter
    /**
     * Backing list shared by both tabs. The fetches clear and refill it in place on the main
     * thread, then notify the adapter.
     */
    val testsList = mutableListOf<PaidTest>()

    /**
     * Read by the adapter's isMyTestsTab lambda, by the click handler on each tap and by both
     * fetches to drop stale replies, so it is set before any fetch starts.
     */
    private var currentTab = "explore" // "explore" or "my_notes"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window content out of screenshots and screen recordings and off
        // non-secure displays.
        window.setFlags(
            android.view.WindowManager.LayoutParams.FLAG_SECURE,
            android.view.WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = ActivityTestStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)

        // Back Button Action
        binding.btnBack.setOnClickListener {
            finish()
        }

        // Recycler View config
        adapter = TestStoreAdapter(
            testList = testsList,
            isMyTestsTab = { currentTab == "my_notes" },
            onItemClick = { test ->
                val myTestTab = currentTab == "my_notes"
                val isLocked = if (myTestTab) false else (test.type != "free" && test.priceValue > 0.0)

                if (!isLocked) {
                    // Play/Open Test directly
                    val intent = Intent(this, TestActivity::class.java)
                    intent.putExtra("TEST_ID", test.id)
                    intent.putExtra("TEST_TITLE", test.title)
                    intent.putExtra("IS_PAID_TEST", true)
                    startActivity(intent)
                } else {
                    // Trigger paid test purchase
                    val intent = Intent(this, PaymentActivity::class.java)
                    // The payment screen gets the test id under both COURSE_ID and TEST_ID, with
                    // TYPE "test", and gets the title and price under the course keys.
                    intent.putExtra("COURSE_ID", test.id)
                    intent.putExtra("TEST_ID", test.id)
                    intent.putExtra("TYPE", "test")
                    intent.putExtra("COURSE_TITLE", test.title)
                    intent.putExtra("COURSE_PRICE", test.priceValue)
                    startActivity(intent)
                }
            }
        )

        binding.rvTests.layoutManager = LinearLayoutManager(this)
        binding.rvTests.adapter = adapter

        // Toggles
        binding.tabExplore.setOnClickListener {
            switchTab("explore")
        }

        binding.tabMyTests.setOnClickListener {
            switchTab("my_notes")
        }

        // Initial tab requested by the launching intent
        val openTab = intent.getStringExtra("OPEN_TAB") ?: "explore"
        // Runs last because the fetches use adapter and binding, which are lateinit and would
        // throw if still unset. Any value other than "explore" takes the My Tests branch.
        switchTab(openTab)
    }

    private fun switchTab(tab: String) {
        currentTab = tab
        // Both tabs are first reset to the unselected colors, so only the chosen tab ends up
        // highlighted.
        binding.tabExplore.setBackgroundColor(android.graphics.Color.parseColor("#FFFFFF"))
        binding.tabExplore.setTextColor(android.graphics.Color.parseColor("#64748B"))
        binding.tabMyTests.setBackgroundColor(android.graphics.Color.parseColor("#FFFFFF"))
        binding.tabMyTests.setTextColor(android.graphics.Color.parseColor("#64748B"))

        if (tab == "explore") {
            binding.tabExplore.setBackgroundColor(android.graphics.Color.parseColor("#F1F5F9"))
            binding.tabExplore.setTextColor(android.graphics.Color.parseColor("#0D6EFD"))
            fetchTests()
        } else {
            binding.tabMyTests.setBackgroundColor(android.graphics.Color.parseColor("#F1F5F9"))
            binding.tabMyTests.setTextColor(android.graphics.Color.parseColor("#0D6EFD"))
            fetchMyTests()
        }
    }

    private fun fetchTests() {
        val studentId = session.getUserId()
        // lifecycleScope cancels this coroutine when the activity is destroyed, so no UI update
        // runs after it finishes.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getPaidTests(studentId)
                withContext(Dispatchers.Main) {
                    // An answer that comes after a switch to the other tab is dropped.
                    if (currentTab != "explore") return@withContext
                    // Needs both an HTTP success code and a body status of "success". A null body
                    // counts as a failure.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        // A null data field becomes an empty list, which leads to the "No Tests
                        // Available" panel.
                        val list = response.body()?.data ?: emptyList()
                        testsList.clear()
                        testsList.addAll(list)
                        adapter.notifyDataSetChanged()

                        if (list.isEmpty()) {
                            binding.tvEmptyTitle.text = "No Tests Available"
                            binding.tvEmptySubtitle.text = "Check back later for new test series!"
                            binding.emptyState.visibility = android.view.View.VISIBLE
                            binding.rvTests.visibility = android.view.View.GONE
                        } else {
                            binding.emptyState.visibility = android.view.View.GONE
                            binding.rvTests.visibility = android.view.View.VISIBLE
                        }
                    } else {
                        // A failed request empties the list and shows the empty panel with an error.
                        showLoadError()
                        binding.emptyState.visibility = android.view.View.VISIBLE
                        binding.rvTests.visibility = android.view.View.GONE
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    if (currentTab != "explore") return@withContext
                    showLoadError()
                    binding.emptyState.visibility = android.view.View.VISIBLE
                    binding.rvTests.visibility = android.view.View.GONE
                }
            }
        }
    }

    private fun fetchMyTests() {
        val studentId = session.getUserId()
        android.util.Log.d("TestDebug", "Student ID: $studentId")

        // A user id of 0 is treated as having no session, so no request is sent. testsList is not
        // cleared here; its rows are only hidden.
        if (studentId == 0) {
            android.widget.Toast.makeText(this, "Please login again", android.widget.Toast.LENGTH_SHORT).show()
            binding.tvEmptyTitle.text = "Please Login"
            binding.tvEmptySubtitle.text = "Login to view your unlocked test series."
            binding.emptyState.visibility = android.view.View.VISIBLE
            binding.rvTests.visibility = android.view.View.GONE
            return
        }

        lifecycleScope.launch(Dispatchers.IO) {
            val serverTests = mutableListOf<PaidTest>()
            var failed = false

            try {
                val response = ApiClient.apiService.getMyTests(studentId)
                android.util.Log.d("TestDebug", "getMyTests Response code: ${response.code()}, status: ${response.body()?.status}")
                // A reply without success only leaves serverTests empty and does not set failed,
                // so it shows "No Purchased Tests" rather than the load error.
                if (response.isSuccessful && response.body()?.status == "success") {
                    serverTests.addAll(response.body()?.data ?: emptyList())
                }
            } catch (e: Exception) {
                android.util.Log.e("TestDebug", "getMyTests Error: ${e.message}")
                failed = true
            }

            // This block runs even after an error. A failed call leaves serverTests empty and
            // shows the load error in place of "No Purchased Tests".
            withContext(Dispatchers.Main) {
                // An answer that comes after a switch to the other tab is dropped.
                if (currentTab == "explore") return@withContext
                testsList.clear()
                testsList.addAll(serverTests)
                adapter.notifyDataSetChanged()

                if (serverTests.isEmpty()) {
                    binding.tvEmptyTitle.text = "No Purchased Tests"
                    binding.tvEmptySubtitle.text = "Buy test series from Explore Store tab!"
                    if (failed) showLoadError()
                    binding.emptyState.visibility = android.view.View.VISIBLE
                    binding.rvTests.visibility = android.view.View.GONE
                } else {
                    binding.emptyState.visibility = android.view.View.GONE
                    binding.rvTests.visibility = android.view.View.VISIBLE
                }
            }
        }
    }

    /** Empties the list and puts a load error on the empty panel. */
    private fun showLoadError() {
        testsList.clear()
        // Notifying right after the clear makes the RecyclerView drop the old rows.
        adapter.notifyDataSetChanged()
        // Callers still have to show emptyState and hide rvTests themselves. In fetchMyTests this
        // text replaces the "No Purchased Tests" wording set just before.
        binding.tvEmptyTitle.text = "Could not load tests"
        binding.tvEmptySubtitle.text = "Check your connection and try again."
    }
}
