/*
 * Shows a full-screen dialog that records speech, animates a wave and a pulsing microphone while
 * listening, and sends the first recognized phrase back to the target fragment. Setup runs in
 * onCreate (arguments) and onViewCreated (views, wave thread, texts, listeners), and ends with a
 * simulated microphone click that starts listening. The inner CustomRecognitionListener gets the
 * recognizer callbacks, so every path ends in initiateAbortListening. The text, the recognizer
 * pair and speechResult are shared between these callbacks and the click handlers. A result
 * reaches the target through onActivityResult after a one-second delay, and dismissal sends it a
 * separate call with empty data.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.am.siriview.UpdaterThread

import kotlin.math.pow

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.helpers.animation.AnimationHelper
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants.BUNDLE_CITY
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants.BUNDLE_SPEECH_RESULTS
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants.BUNDLE_SPEECH_TYPE
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants.BUNDLE_SPEECH_TYPE_ADDRESS
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants.BUNDLE_SPEECH_TYPE_FOOD
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants.BUNDLE_SPEECH_TYPE_SEARCH_ADDRESS

import pl.bclogic.pulsator4droid.library.PulsatorLayout

class SpeechRecognizerDialog : DialogFragment(), View.OnClickListener {

    /**
     * Shown as the first line of the result text. It is replaced by the BUNDLE_CITY argument when
     * one is given.
     */
    var city = "Алматы"
    /**
     * Chooses the prompt, the status text and whether a result is returned. The empty default
     * matches no branch, so none of these happen.
     */
    var type = ""
    var rootView: View? = null
    var recognizerIntent: Intent? = null
    /**
     * Non-null together with recognitionListener only while a session is active.
     * initiateAbortListening clears both, so the next microphone tap builds a new recognizer.
     */
    var speechRecognizer: SpeechRecognizer? = null
    var recognitionListener: CustomRecognitionListener? = null
    /**
     * The first candidate of the latest result, or empty after an error. A tap on the result text
     * reads it again.
     */
    var speechResult = ""
    private var updaterThread: UpdaterThread? = null

    /**
     * Width in pixels of the default display, read through the application context so it also
     * works while the fragment is detached.
     */
    fun getDisplayWidth(): Int {
        val windowManager: WindowManager = AppController.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = windowManager.getDefaultDisplay()
        val size: Point = Point()
        display.getSize(size)
        return size.x
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent, so the dialog window sizes the root rather than a container.
        rootView = inflater.inflate(R.layout.dialog_speech_recognizer, null)
        // Must run before the dialog is shown, which is true inside onCreateView.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: views and texts must exist before listeners attach, and the click
        // listener must be set before the simulated click below, or that click would do nothing.
        initializeViews()
        initializeUpdaterThread()
        initializeResultView()
        initializeSearchStatusText()
        initializeListeners()
        // Start listening right away
        val buttonMicrophone = requireView().findViewById<ImageView?>(R.id.imageview_dialog_speech_recognizer_microphone)
        buttonMicrophone?.performClick()
    }

    /**
     * Runs on every onResume. It makes the window transparent, undimmed and MATCH_PARENT in both
     * directions, and sets the move animation. params copies the current attributes first, so only
     * these fields change.
     */
    fun initializeDialog() {
        val dialog = this.dialog
        val params = WindowManager.LayoutParams()
        val window = dialog?.window
        window?.attributes?.windowAnimations = R.style.DialogAnimationMove
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        params.copyFrom(window?.attributes)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params
        dialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Cancels any running recognition and tells the target fragment with codes 1 and 1 and an
     * empty Intent, whether or not a result was sent.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissProgressRequest()
        speechRecognizer?.cancel()
        targetFragment?.onActivityResult(1, 1, Intent())
    }

    /**
     * Hides the progress row and replaces the result text with the city plus the given message.
     */
    fun geocodingError(withText: String) {
        dismissProgressRequest()
        val textResult = requireView().findViewById<TextView>(R.id.textview_dialog_speech_recognizer_result)
        initiateSwitchTextAnimation(textResult, "$city\n$withText")
    }

    fun initializeArguments() {
        // A missing bundle or a missing key falls back to the defaults, so newInstance's empty
        // bundle gives "Алматы" and an empty type.
        city = arguments?.getString(BUNDLE_CITY)?: "Алматы"
        type = arguments?.getString(BUNDLE_SPEECH_TYPE)?: ""
    }

    fun initializeListeners() {
        val buttonSpeak = requireView().findViewById<ImageView?>(R.id.imageview_dialog_speech_recognizer_microphone)
        val resultView = requireView().findViewById<TextView?>(R.id.textview_dialog_speech_recognizer_result)
        buttonSpeak?.setOnClickListener(this)
        resultView?.setOnClickListener(this)
    }

    /**
     * Falls back to the application context once the fragment is detached, so color and permission
     * lookups still have a Context.
     */
    fun context(): Context {
        return context?: AppController.instance.applicationContext
    }

    fun displayProgressRequest() {
        val textView = requireView().findViewById<TextView?>(R.id.textview_dialog_speech_recognizer_status)
        val progressBar = requireView().findViewById<ProgressBar?>(R.id.progressbar_dialog_speech_recognizer_request)
        textView?.visibility = View.VISIBLE
        progressBar?.visibility = View.VISIBLE
    }

    fun dismissProgressRequest() {
        val textView = requireView().findViewById<TextView?>(R.id.textview_dialog_speech_recognizer_status)
        val progressBar = requireView().findViewById<ProgressBar?>(R.id.progressbar_dialog_speech_recognizer_request)
        textView?.visibility = View.GONE
        progressBar?.visibility = View.GONE
    }

    /**
     * Shows the status row and progress bar, then hands the result over. Nothing here hides them
     * again, so they stay until dismissal or geocodingError.
     */
    fun initiateReturnSpeechResult() {
        displayProgressRequest()
        initiateReturnIntent()
    }

    /**
     * Calls the target directly with BUNDLE_SPEECH_RESULT_REQUEST and result code 555, with
     * speechResult under BUNDLE_SPEECH_RESULTS. Without a target fragment nothing is sent.
     */
    fun initiateReturnIntent() {
        targetFragment?.let {
            val requestCode = Constants.BUNDLE_SPEECH_RESULT_REQUEST
            val data = Intent()
            data.putExtra(BUNDLE_SPEECH_RESULTS, speechResult)
            it.onActivityResult(requestCode, 555, data)
        }
    }

    /**
     * The parameter shadows the field, so the value captured at call time is checked, not a later
     * one.
     */
    fun initiateCheckSpeechRequestType(speechResult: String) {
        // Waits 1000 ms, so the animated result text can be read first. The view check then skips
        // the return if the dialog lost its view meanwhile. An empty phrase is never returned.
        Handler().postDelayed({
            if (view != null && speechResult.isNotEmpty()) {
                // All three known types take the same path; any other type ignores the result.
                when (type) {
                    BUNDLE_SPEECH_TYPE_ADDRESS -> initiateReturnSpeechResult()
                    BUNDLE_SPEECH_TYPE_SEARCH_ADDRESS -> initiateReturnSpeechResult()
                    BUNDLE_SPEECH_TYPE_FOOD -> initiateReturnSpeechResult()
                    else -> {}
                }
            }
        }, 1000)
    }

    /**
     * Only sets the text. Visibility stays with displayProgressRequest and dismissProgressRequest.
     */
    private fun initializeSearchStatusText() {
        when (type) {
            BUNDLE_SPEECH_TYPE_ADDRESS -> requireView().findViewById<TextView?>(R.id.textview_dialog_speech_recognizer_status)?.text = "Ищем ваш адрес..."
            BUNDLE_SPEECH_TYPE_SEARCH_ADDRESS -> requireView().findViewById<TextView?>(R.id.textview_dialog_speech_recognizer_status)?.text = "Ищем ваш адрес..."
            BUNDLE_SPEECH_TYPE_FOOD -> requireView().findViewById<TextView?>(R.id.textview_dialog_speech_recognizer_status)?.text = "Ищем..."
            else -> {}
        }
    }

    /**
     * Prompt is the city plus an address or food hint. It is also re-run from onReadyForSpeech, so
     * each new session resets the text that an old result or error left.
     */
    private fun initializeResultView() {
        when (type) {
            BUNDLE_SPEECH_TYPE_ADDRESS -> {
                val textResult = requireView().findViewById<TextView>(R.id.textview_dialog_speech_recognizer_result)
                initiateSwitchTextAnimation(textResult, "$city\n${getString(R.string.dialog_speech_recognizer_constant)}")
            }
            BUNDLE_SPEECH_TYPE_SEARCH_ADDRESS -> {
                val textResult = requireView().findViewById<TextView>(R.id.textview_dialog_speech_recognizer_result)
                initiateSwitchTextAnimation(textResult, "$city\n${getString(R.string.dialog_speech_recognizer_constant)}")
            }
            BUNDLE_SPEECH_TYPE_FOOD -> {
                val textResult = requireView().findViewById<TextView>(R.id.textview_dialog_speech_recognizer_result)
                initiateSwitchTextAnimation(textResult, "$city\n${getString(R.string.dialog_speech_recognizer_search_food)}")
            }
            else -> {}
        }
    }

    /**
     * Starts with the result text disabled.
     */
    private fun initializeViews() {
        requireView().findViewById<TextView?>(R.id.textview_dialog_speech_recognizer_result)?.let {
            it.isEnabled = false
            it.isClickable = false
        }
    }

    fun initializeUpdaterThread() {
        // The thread drives the wave view and is started at once. onDestroyView interrupts it.
        updaterThread = UpdaterThread(30, requireView().findViewById(R.id.drawview_dialog_speech_recognizer), requireActivity()).apply {
            start()
        }
    }

    fun initiateSwitchTextAnimation(textView: TextView, text: String) {
        AnimationHelper.switchTextAnimation(textView, text)
    }

    /**
     * The isAdded guard matters because recognizer callbacks can arrive after the fragment is
     * detached, when requireView would throw. The microphone is tinted with SRC_IN and the pulse
     * stops.
     */
    private fun stopButtonPulse() {
        if (isAdded) {
            requireView().findViewById<ImageView?>(R.id.imageview_dialog_speech_recognizer_microphone)?.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(context(), R.color.choco_color31), PorterDuff.Mode.SRC_IN))
            requireView().findViewById<PulsatorLayout?>(R.id.pulsator_dialog_speech_recognizer)?.stop()
        }
    }

    private fun startButtonPulse() {
        if (isAdded) {
            requireView().findViewById<ImageView?>(R.id.imageview_dialog_speech_recognizer_microphone)?.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(context(), R.color.color_rating_bar_activated), PorterDuff.Mode.SRC_IN))
            requireView().findViewById<PulsatorLayout?>(R.id.pulsator_dialog_speech_recognizer)?.start()
        }
    }

    /**
     * Without RECORD_AUDIO it only asks for the permission and does not start listening. With it,
     * a tap during an active session ends it through the listener's onEndOfSpeech, and a tap with
     * no session starts one.
     */
    private fun initiateCheckAudioPermission() {
        val permissionStatus = ContextCompat.checkSelfPermission(context(), Manifest.permission.RECORD_AUDIO)
        if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
            initiateRequestAudioPermission()
        } else {
            if (speechRecognizer != null && recognitionListener != null) {
                recognitionListener?.onEndOfSpeech()
            } else {
                startListeningWithoutDialog()
            }
        }
    }

    /**
     * Resets the wave to 0 and stops the recognizer, then drops both references. A later tap
     * therefore starts fresh.
     */
    fun initiateAbortListening() {
        stopButtonPulse()
        updaterThread?.setPRog(0f)
        speechRecognizer?.stopListening()
        speechRecognizer = null
        recognitionListener = null
    }

    fun initiateRequestAudioPermission() {
        // Requested through the fragment, with request code 101, so the answer goes to this
        // fragment's permission callback.
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 101)
    }

    /**
     * Acts as a toggle. An existing recognizer is stopped and dropped without restarting;
     * otherwise a new intent, listener and recognizer are built and started.
     */
    fun startListeningWithoutDialog() {
        if (speechRecognizer != null) {
            speechRecognizer?.stopListening()
            speechRecognizer = null
        } else {
            recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            recognizerIntent?.putExtra("android.speech.extra.EXTRA_ADDITIONAL_LANGUAGES", arrayOf<String>())
            recognizerIntent?.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "web_search")
            // Asks for Russian recognition, up to five candidates, and five seconds of silence
            // before input counts as complete.
            recognizerIntent?.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ru")
            recognizerIntent?.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, true)
            recognizerIntent?.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5)
            recognizerIntent?.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 5000)
            recognizerIntent?.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 5000)
            recognizerIntent?.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, AppController.instance.applicationContext.packageName)
            recognizerIntent?.putExtra(RecognizerIntent.EXTRA_SECURE, true)
            recognizerIntent?.putExtra("android.speech.extra.DICTATION_MODE", true)
            recognitionListener = CustomRecognitionListener()
            // Built on the application context, so the recognizer does not depend on this
            // fragment's lifetime.
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(AppController.instance.applicationContext)
            speechRecognizer?.setRecognitionListener(recognitionListener)
            // A failure to start is ignored; the dialog stays in its prompt state.
            try {
                speechRecognizer?.startListening(recognizerIntent)
            } catch (e: Exception) {
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imageview_dialog_speech_recognizer_microphone -> initiateCheckAudioPermission()
            // Re-runs the return check with the stored phrase, which is how a result shown earlier
            // can be sent again.
            R.id.textview_dialog_speech_recognizer_result -> initiateCheckSpeechRequestType(speechResult)
        }
    }

    /**
     * Keeps only the top candidate. For example ["Абая 10", "Абая 110"] gives "Абая 10"; a missing
     * or empty list gives "".
     */
    fun initiateParseSpeechResult(results: Bundle) {
        speechResult = ""
        val arrayList = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        speechResult = if (arrayList != null && arrayList.size > 0) arrayList[0] else ""
    }

    /**
     * Maps the recognizer's level onto the wave exponentially and ignores its sign. For example
     * rmsdB 7.07 gives power 0.5 and 20^0.5 ≈ 4.47, so setPRog gets about 1699; rmsdB 0 gives 20^0
     * = 1, so 380.
     */
    fun initiateUpdateWave(rmsdbValue: Float) {
        val power: Double = (Math.abs(rmsdbValue) / 14.14)
        val prog: Double = 20.0.pow(power)
        updaterThread?.setPRog(prog.toFloat() * 100f * 3.8f)
    }

    /**
     * An inner class, so it can read and change the dialog's fields. Each callback checks isAdded
     * first, because the recognizer can still call back after detach.
     */
    inner class CustomRecognitionListener : RecognitionListener {
        override fun onReadyForSpeech(params: Bundle) {
            if (isAdded) {
                startButtonPulse()
                initializeResultView()
            }
        }

        override fun onRmsChanged(rmsdB: Float) {
            if (isAdded) {
                initiateUpdateWave(rmsdB)
            }
        }

        override fun onBeginningOfSpeech() {
        }

        /**
         * Any error code is handled the same way: the session ends, the stored phrase is cleared
         * and an error line replaces the result.
         */
        override fun onError(error: Int) {
            if (isAdded && context != null) {
                initiateAbortListening()
                speechResult = ""
                val textResult = requireView().findViewById<TextView>(R.id.textview_dialog_speech_recognizer_result)
                initiateSwitchTextAnimation(textResult, "$city\n${getString(R.string.dialog_speech_recognizer_search_error)}")
            }
        }

        /**
         * The session ends before the parse, so the pulse and wave stop. Then the phrase is shown
         * and the delayed return is scheduled.
         */
        override fun onResults(results: Bundle) {
            if (isAdded) {
                initiateAbortListening()
                initiateParseSpeechResult(results)
                val textResult = requireView().findViewById<TextView>(R.id.textview_dialog_speech_recognizer_result)
                initiateSwitchTextAnimation(textResult, "$city\n$speechResult")
                initiateCheckSpeechRequestType(speechResult)
            }
        }

        /**
         * Also called directly from initiateCheckAudioPermission to end a session on a second tap.
         */
        override fun onEndOfSpeech() {
            if (isAdded) {
                initiateAbortListening()
            }
        }

        /**
         * Any partial result ends the session, the same way end of speech does.
         */
        override fun onPartialResults(partialResults: Bundle) {
            if (isAdded) {
              initiateAbortListening()
            }
        }

        override fun onEvent(eventType: Int, params: Bundle?) { }

        override fun onBufferReceived(buffer: ByteArray?) {
        }

    }

    /**
     * Window settings are reapplied each time the dialog resumes.
     */
    override fun onResume() {
        super.onResume()
        initializeDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The wave thread started with the view is stopped with it, so it no longer holds the
        // activity and the view.
        updaterThread?.interrupt()
        updaterThread = null
    }

    companion object {
        /**
         * The fully qualified class name.
         */
        val TAG = SpeechRecognizerDialog::class.java.name
        /**
         * Gives an empty arguments bundle, so callers can put the city and type into it before
         * showing the dialog.
         */
        fun newInstance() = SpeechRecognizerDialog().apply {
            arguments = Bundle()
        }
    }

}
