/*
 * Runs a timed multiple-choice test screen. It loads a test's questions and duration from the API,
 * shows one question at a time, records the chosen letter for each question, and submits all
 * answers when the student finishes or the countdown ends. onCreate reads the test id and calls
 * fetchTest. fetchTest fills questions, then starts the timer and shows the first question on the
 * main thread. showQuestion and its radio listener share selectedAnswers, keyed by question id.
 * submitTest builds one JSON body from questions and that map, and on success hands the score
 * counts to ResultActivity.
 */
package com.valvalia.app

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.valvalia.app.api.ApiClient
import com.valvalia.app.databinding.ActivityTestBinding
import com.valvalia.app.models.Question
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class TestActivity : AppCompatActivity() {

    /**
     * Comes from the TEST_ID extra, or 0 when it is missing. It is used by every fetch and sent as
     * test_id on submission.
     */
    private var testId = 0
    /**
     * Stays empty until fetchTest replaces it on the main thread. Until then showQuestion returns
     * early and submitTest sends an empty answers array.
     */
    private var questions: List<Question> = emptyList()
    /**
     * Maps a question id to "A" through "D". Only ids greater than 0 are stored, and a later
     * choice for the same id overwrites the earlier one.
     */
    private val selectedAnswers = mutableMapOf<Int, String>()
    private var currentQuestionIndex = 0
    /**
     * At most one countdown is live at a time. startTimer, submitTest and onDestroy all cancel it.
     */
    private var timer: CountDownTimer? = null
    /**
     * Assigned in onCreate before any view is touched. fetchTest writes the title right away, so
     * it must be set first.
     */
    private lateinit var binding: ActivityTestBinding
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Prevent screenshots
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        testId = intent.getIntExtra("TEST_ID", 0)
        
        binding.btnBack.setOnClickListener {
            finish()
        }

        // Called after binding is set, because fetchTest writes tvTestTitle immediately.
        fetchTest()
    }

    private fun fetchTest() {
        // Chooses between the paid chain of fallbacks and the single standard call. submitTest
        // reads the same extra, so loading and submitting follow the same route.
        val isPaidTest = intent.getBooleanExtra("IS_PAID_TEST", false)
        
        // Show the title immediately from the Intent
        val passedTitle = intent.getStringExtra("TEST_TITLE") ?: ""
        if (passedTitle.isNotEmpty()) {
            binding.tvTestTitle.text = passedTitle
        }

        // studentId is passed only to the two paid endpoints.
        val sessionManager = SessionManager(this)
        val studentId = sessionManager.getUserId()

        // Network calls run on IO. Every view update is switched back to Main. The work ends with
        // the screen, so no countdown starts after onDestroy.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                if (isPaidTest) {
                    // These start values survive whenever a step fails or is skipped. For example,
                    // when step 1 returns questions, steps 2 and 3 never run, so durationMin stays
                    // 10 and the title stays the one from the Intent.
                    var finalQuestions: List<Question> = emptyList()
                    var testTitle = passedTitle // Start with what we have
                    var durationMin = 10

                    // 1. Try fetching isolated questions array first
                    try {
                        // Any non-success status, empty list or exception leaves finalQuestions
                        // empty, which lets step 2 run.
                        val qResp = ApiClient.apiService.getPaidTestQuestions(testId, studentId)
                        if (qResp.isSuccessful && qResp.body()?.status == "success") {
                            val qList = qResp.body()?.data ?: emptyList()
                            if (qList.isNotEmpty()) {
                                finalQuestions = qList.map { it.toQuestion() }
                            }
                        }
                    } catch (_: Exception) {}

                    // 2. Fall back to the paid test details for title, duration and questions
                    if (finalQuestions.isEmpty()) {
                        try {
                            val dResp = ApiClient.apiService.getPaidTestDetails(testId, studentId)
                            if (dResp.isSuccessful && dResp.body()?.status == "success") {
                                dResp.body()?.test?.let { testRow ->
                                    if (testTitle.isEmpty()) testTitle = testRow.title
                                    // A duration of 0 or less falls back to 10 minutes.
                                    durationMin = if (testRow.durationMinutesInt > 0) testRow.durationMinutesInt else 10
                                }
                                val qList = dResp.body()?.questions
                                // A null or empty list leaves finalQuestions empty, so step 3
                                // still runs.
                                if (!qList.isNullOrEmpty()) {
                                    finalQuestions = qList
                                }
                            }
                        } catch (_: Exception) {}
                    }

                    // 3. Last resort: the standard test details endpoint
                    if (finalQuestions.isEmpty()) {
                        try {
                            val stdResp = ApiClient.apiService.getTestDetails(testId)
                            if (stdResp.isSuccessful && stdResp.body()?.status == "success") {
                                val stdData = stdResp.body()
                                // Unlike step 2, this sets durationMin from the response directly,
                                // using 10 only when the value is null.
                                if (testTitle.isEmpty()) testTitle = stdData?.test?.title ?: "Paid Test"
                                durationMin = stdData?.test?.duration_minutes ?: 10
                                finalQuestions = stdData?.questions ?: emptyList()
                            }
                        } catch (_: Exception) {}
                    }

                    // --- PUSH TO UI ---
                    withContext(Dispatchers.Main) {
                        if (testTitle.isNotEmpty()) {
                            binding.tvTestTitle.text = testTitle
                        }
                        
                        // Assigned on the main thread, where showQuestion and submitTest read it.
                        questions = finalQuestions
                        
                        // Minutes become milliseconds. For example, 10 gives 10 * 60 * 1000 =
                        // 600000 ms.
                        val millisInFuture = durationMin * 60 * 1000L
                        startTimer(millisInFuture)

                        if (questions.isEmpty()) {
                            Toast.makeText(this@TestActivity, "No questions found in this test.", Toast.LENGTH_SHORT).show()
                        } else {
                            showQuestion(0)
                        }
                    }
                } else {
                    // --- STANDARD TEST ROUTE ---
                    val response = ApiClient.apiService.getTestDetails(testId)
                    withContext(Dispatchers.Main) {
                        if (response.isSuccessful && response.body()?.status == "success") {
                            val data = response.body()
                            val testData = data?.test
                            questions = data?.questions ?: emptyList()
                            
                            // The title falls back to "Test" here, and the duration falls back to
                            // 10 minutes.
                            binding.tvTestTitle.text = testData?.title ?: "Test"
                            val durationMin = testData?.duration_minutes ?: 10
                            val millisInFuture = durationMin * 60 * 1000L
                            startTimer(millisInFuture)

                            if (questions.isEmpty()) {
                                Toast.makeText(this@TestActivity, "No questions found in this test.", Toast.LENGTH_SHORT).show()
                            } else {
                                showQuestion(0)
                            }
                        } else {
                            // On failure no timer starts and questions stays empty.
                            Toast.makeText(this@TestActivity, "Failed to load test", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@TestActivity, "Error: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Counts down in one-second ticks from millis and submits automatically when it reaches zero.
     */
    private fun startTimer(millis: Long) {
        // Cancelling first stops an older countdown from ticking or submitting alongside the new
        // one.
        timer?.cancel()
        timer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 125000 ms left gives 125 s, which is shown as "02:05".
                val minutes = (millisUntilFinished / 1000) / 60
                val seconds = (millisUntilFinished / 1000) % 60
                binding.tvTimer.text = String.format("%02d:%02d", minutes, seconds)
            }

            override fun onFinish() {
                // Submits whatever has been answered so far. Unanswered questions are sent as "".
                submitTest()
            }
        }.start()
    }

    /**
     * Shows question index and wires its controls. An index past the end submits the test instead.
     */
    private fun showQuestion(index: Int) {
        if (questions.isEmpty()) return
        if (index >= questions.size) {
            submitTest()
            return
        }

        currentQuestionIndex = index
        val q = questions[index]

        // The counter is 1-based. For example, index 0 of 20 reads "Question 1 of 20".
        binding.tvQuestionCounter.text = "Question ${index + 1} of ${questions.size}"
        binding.tvQuestion.text = q.question_text
        binding.optionA.text = "A. ${q.option_a}"
        binding.optionB.text = "B. ${q.option_b}"
        binding.optionC.text = "C. ${q.option_c}"
        binding.optionD.text = "D. ${q.option_d}"

        // The previous question's listener is detached first. Otherwise clearCheck and the
        // restored check below would fire it and store this question's letter under the previous
        // question's id.
        binding.radioGroupOptions.setOnCheckedChangeListener(null)
        binding.radioGroupOptions.clearCheck()

        val questionId = q.id
        // Restores a choice already made for this question, if any.
        if (selectedAnswers.containsKey(questionId)) {
            when (selectedAnswers[questionId]) {
                "A" -> binding.optionA.isChecked = true
                "B" -> binding.optionB.isChecked = true
                "C" -> binding.optionC.isChecked = true
                "D" -> binding.optionD.isChecked = true
            }
        }

        // Only the last question shows Finish in place of Next.
        if (index == questions.size - 1) {
            binding.btnNext.visibility = View.GONE
            binding.btnFinish.visibility = View.VISIBLE
        } else {
            binding.btnNext.visibility = View.VISIBLE
            binding.btnFinish.visibility = View.GONE
        }

        // The listener captures this question's id. Unchecking gives id -1, which maps to "", and
        // "" is not stored.
        binding.radioGroupOptions.setOnCheckedChangeListener { _, checkedId ->
            val selected = when (checkedId) {
                R.id.optionA -> "A"
                R.id.optionB -> "B"
                R.id.optionC -> "C"
                R.id.optionD -> "D"
                else -> ""
            }
            // Answers for ids of 0 or less are never recorded, so they are submitted as "".
            if (selected.isNotEmpty() && questionId > 0) {
                selectedAnswers[questionId] = selected
            }
        }

        // Next reads currentQuestionIndex at click time and advances by one.
        binding.btnNext.setOnClickListener { showQuestion(currentQuestionIndex + 1) }
        binding.btnFinish.setOnClickListener { submitTest() }
    }

    /**
     * Builds the answer payload and posts it, moving to ResultActivity on success or re-enabling
     * Finish on failure.
     */
    private fun submitTest() {
        // Stopping the timer prevents onFinish from submitting again. Disabling Finish blocks
        // repeat taps while the request runs.
        timer?.cancel()
        binding.btnFinish.isEnabled = false

        val answersArray = JSONArray()
        // Every loaded question gets one entry, in question order. For example, {"question_id": 5,
        // "selected": "B"}, or "selected": "" when no choice was made.
        questions.forEach { q ->
            val selected = selectedAnswers[q.id] ?: ""
            val answerObj = JSONObject()
            answerObj.put("question_id", q.id)
            answerObj.put("selected", selected)
            answersArray.put(answerObj)
        }

        val sessionManager = SessionManager(this)
        val studentId = sessionManager.getUserId()

        // The top-level body holds student_id, test_id and the answers array built above.
        val requestBody = JSONObject()
        requestBody.put("student_id", studentId)
        requestBody.put("test_id", testId)
        requestBody.put("answers", answersArray)

        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body = requestBody.toString().toRequestBody(mediaType)

        val isPaidTest = intent.getBooleanExtra("IS_PAID_TEST", false)

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The paid route tries the paid endpoint first. On a non-success status or an
                // exception it resends the same body to the standard endpoint. An exception from
                // that resend reaches the outer catch.
                val response = if (isPaidTest) {
                    try {
                        val paidResponse = ApiClient.apiService.submitPaidTest(body)
                        if (paidResponse.isSuccessful && paidResponse.body()?.status == "success") {
                            paidResponse
                        } else {
                            ApiClient.apiService.submitTest(body)
                        }
                    } catch (e: Exception) {
                        ApiClient.apiService.submitTest(body)
                    }
                } else {
                    ApiClient.apiService.submitTest(body)
                }

                withContext(Dispatchers.Main) {
                    // The four counts default to 0 when the body or a field is missing.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        val result = response.body()
                        val intent = Intent(this@TestActivity, ResultActivity::class.java).apply {
                            putExtra("SCORE",   result?.score   ?: 0)
                            putExtra("CORRECT", result?.correct ?: 0)
                            putExtra("WRONG",   result?.wrong   ?: 0)
                            putExtra("TOTAL",   result?.total   ?: 0)
                        }
                        startActivity(intent)
                        // Finishing removes the test from the back stack, so Back from the results
                        // does not return to the test.
                        finish()
                    } else {
                        // Finish is re-enabled so the student can retry the submission.
                        binding.btnFinish.isEnabled = true
                        Toast.makeText(this@TestActivity, "Failed to submit test", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    binding.btnFinish.isEnabled = true
                    Toast.makeText(this@TestActivity, "Error: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops further ticks and the automatic submit once the screen is gone.
        timer?.cancel()
    }
}
