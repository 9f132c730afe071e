/*
 * Shows the details of one TV program or recording and lets the user play it, resume it, record
 * it, delete its recording or set a reminder. The display state lives in private fields that
 * setDisplayString fills, first from the fragment arguments and later from a related item the user
 * picks. displayDataToView turns those fields into texts and button visibility. The click handlers
 * call the view model, and its LiveData results come back through the observers, which show
 * toasts, switch buttons or launch the player. The player's result returns a playing position that
 * is rendered again. The binding and the argument fields are set in onCreateView, before
 * onViewCreated registers the observers, renders and fetches the related list.
 */
package com.pellenex.amazertvapp.fragments

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.pellenex.amazertvapp.LeiserPlayerActivity
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.adapters.RecordingDetailsRelatedAdapter
import com.pellenex.amazertvapp.base.BaseFragment
import com.pellenex.amazertvapp.databinding.FragmentRecordingBinding
import com.pellenex.amazertvapp.interfaces.OnAdapterItemClickListener
import com.pellenex.amazertvapp.network.responses.LeiserRelatedSeriesModel
import com.pellenex.amazertvapp.utils.AppSession
import com.pellenex.amazertvapp.utils.AppUtils
import com.pellenex.amazertvapp.utils.toJSON
import com.mivefen.ui.newaddition.providerlisting.models.RecordedTVShowModel
import com.squareup.picasso.Picasso

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.TimeZone

/**
 * Acts as the click listener for the related-items adapter, so picking a related show replaces
 * this screen's content in place instead of opening a new fragment.
 */
class RecordingDetailsFragment : BaseFragment(), OnAdapterItemClickListener {
    companion object {
        private const val TAG = "RecordingDetailsFragmen"

        /**
         * Stores every value in the arguments bundle, and setDisplayString(null) reads them back
         * under the same keys. Null strings are stored as they are, so they read back as null and
         * hide their views. The default playingPosition of 0 keeps the continue-watching button
         * hidden.
         */
        fun newInstance(
            programName: String?,
            programId: String,
            year: String?,
            description: String?,
            imageUrl: String?,
            publicViewKey: String?,
            startTime: String?,
            endTime: String?,
            channelName: String?,
            channelId: String?,
            canRecord: Boolean?,
            isShowDeleteRecord: Boolean?,
            from: String?,
            failedServerId: String? = null,
            quality: String? = null,
            streamKey: String? = null,
            drv: String? = null,
            playingPosition: Int = 0
        ): RecordingDetailsFragment {
            val fragment = RecordingDetailsFragment()
            val args = Bundle()
            args.putString(ARG_PROGRAM_NAME, programName)
            args.putString(ARG_PROGRAM_ID, programId)
            args.putString(ARG_PROGRAM_YEAR, year)
            args.putString(ARG_DESCRIPTION, description)
            args.putString(ARG_IMAGE_URL, imageUrl)
            args.putString(ARG_PUBLIC_VIEW_KEY, publicViewKey)
            args.putString(ARG_START_TIME, startTime)
            args.putString(ARG_END_TIME, endTime)
            args.putString(ARG_CHANNEL_NAME, channelName)
            args.putString(ARG_CHANNEL_ID, channelId)
            // A null flag is stored as false, so both booleans always read back as plain false or
            // true.
            args.putBoolean(ARG_CAN_RECORD, canRecord ?: false)
            args.putBoolean(ARG_IS_SHOW_DELETE, isShowDeleteRecord ?: false)
            args.putString(ARG_FROM, from)
            args.putString(ARG_FAILED_STREAM_SERVER_ID, failedServerId)
            args.putString(ARG_QUALITY, quality)
            args.putString(ARG_STREAM_KEY, streamKey)
            args.putString(ARG_DRV, drv)
            args.putInt(ARG_PLAYING_POSITION, playingPosition)
            fragment.arguments = args
            return fragment
        }

        /**
         * Opens a saved recording: it cannot be recorded again (canRecord false) and the delete
         * button is shown (true). If program is null, program?.id.toString() is the text "null"
         * rather than null, while the other program fields stay null.
         */
        fun newInstance(
            recording: RecordedTVShowModel.Recording
        ): RecordingDetailsFragment {
            return newInstance(
                recording.program?.name,
                recording.program?.id.toString(),
                recording.program?.year?.toString(),
                recording.program?.description,
                recording.program?.imgUrl,
                recording.program?.publicViewKey,
                recording.program?.startTime,
                recording.program?.endTime,
                recording.channel?.name,
                recording.channel?.id,
                false,
                true,
                RecordingListFragment::class.java.name
            )
        }

        /**
         * Bundle keys. Each is written by newInstance and read by setDisplayString, so a key
         * changed on one side only makes the value read back as null, false or 0.
         */
        private const val ARG_PROGRAM_NAME = "RecordingDetailsFragment_ARG_PROGRAM_NAME"
        private const val ARG_PROGRAM_ID = "RecordingDetailsFragment_ARG_PROGRAM_ID"
        private const val ARG_PROGRAM_YEAR = "RecordingDetailsFragment_ARG_PROGRAM_YEAR"
        private const val ARG_DESCRIPTION = "RecordingDetailsFragment_ARG_DESCRIPTION"
        private const val ARG_IMAGE_URL = "RecordingDetailsFragment_ARG_IMAGE_URL"
        private const val ARG_PUBLIC_VIEW_KEY = "RecordingDetailsFragment_ARG_PUBLIC_VIEW_KEY"
        private const val ARG_START_TIME = "RecordingDetailsFragment_ARG_START_TIME"
        private const val ARG_END_TIME = "RecordingDetailsFragment_ARG_END_TIME"
        private const val ARG_CHANNEL_NAME = "RecordingDetailsFragment_ARG_CHANNEL_NAME"
        private const val ARG_CHANNEL_ID = "RecordingDetailsFragment_ARG_CHANNEL_ID"
        private const val ARG_CAN_RECORD = "RecordingDetailsFragment_ARG_CAN_RECORD"
        private const val ARG_IS_SHOW_DELETE = "RecordingDetailsFragment_ARG_IS_SHOW_DELETE"
        private const val ARG_FROM = "RecordingDetailsFragment_FROM"
        private const val ARG_FAILED_STREAM_SERVER_ID =
            "RecordingDetailsFragment_ARG_FAILED_STREAM_SERVER_ID"
        private const val ARG_QUALITY =
            "RecordingDetailsFragment_ARG_QUALITY"
        private const val ARG_STREAM_KEY =
            "RecordingDetailsFragment_ARG_STREAM_KEY"
        private const val ARG_DRV =
            "RecordingDetailsFragment_DRV"
        private const val ARG_PLAYING_POSITION = "RecordingDetailsFragment_ARG_PLAYING_POSTION"
        private const val ARG_RECORDING = "ARG_RecordingDetailsFragment_RECORDING"

    }

    /**
     * Current display state. setDisplayString fills it from either source, and displayDataToView
     * and the click handlers read it when they run, so they always act on the item shown last.
     */
    private var displayStrName: String? = null
    private var programID: String? = null
    private var displayStrYear: String? = null
    private var displayStrDescription: String? = null
    private var imageUrl: String? = null
    private var videoViewKey: String? = null
    private var startTime: String? = null
    private var endTime: String? = null
    private var channelName: String? = null
    private var channelId: String? = null
    /**
     * Together with isShowDeleteButton, this decides whether the add-recording button appears.
     */
    private var isCanRecord = false
    /**
     * These four values, together with channelId, are passed as they are to getStreamUrl and to
     * the player. They come only from the arguments and are cleared for a related item.
     */
    private var failedServerId: String? = null
    private var quality: String? = null
    private var streamKey: String? = null
    private var drv: String? = null
    /**
     * Non-zero shows the continue-watching button. The player is started at this value times 1000.
     */
    private var playingPosition = 0
    /**
     * Set by the button that requested the stream and read when the stream answer arrives, to
     * choose between starting at 0 and resuming.
     */
    private var llcContinueWatchingBtnPressed = false
    /**
     * Assigned in onCreateView before setDisplayString runs. The related-item branch of
     * setDisplayString reads binding.root.context, so the binding must exist first.
     */
    lateinit var binding: FragmentRecordingBinding
    lateinit var viewModel: RecordingDetailsViewModel

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires
     * registration before the fragment starts. When the player returns an Intent, its
     * PLAYING_POSITION (0 if absent) replaces playingPosition and the view is redrawn, so a
     * non-zero value brings up the continue-watching button. A result without data leaves the
     * position as it was.
     */
    val resultLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.data != null) {
                val data: Intent? = result.data
                playingPosition = data!!.getIntExtra(LeiserPlayerActivity.PLAYING_POSITION, 0)
                displayDataToView()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The order matters: the binding comes first, then the view model, then the fields from the
     * arguments, then the click listeners. The observers and the first render wait for
     * onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentRecordingBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_recording,
            container,
            false
        )
        this.binding = binding
        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // lives.
        viewModel = ViewModelProvider(this).get(RecordingDetailsViewModel::class.java)
        setUpViewModel(viewModel)
        // Null selects the arguments as the source.
        setDisplayString(null

        )
        initUI()
        // Gives the play button the first focus, so the remote starts there.
        binding.btnPlay.requestFocus()
        return binding.root
    }

    /**
     * Fills the fields from one of two sources: the fragment arguments when the model is null, or
     * a related item otherwise. The arguments branch throws if the fragment has no arguments.
     */
    fun setDisplayString(
        relatedSeriesModel: LeiserRelatedSeriesModel?
    ) {
        if (relatedSeriesModel == null) {
            programID = requireArguments().getString(ARG_PROGRAM_ID)
            displayStrYear = requireArguments().getString(ARG_PROGRAM_YEAR)
            displayStrName = requireArguments().getString(ARG_PROGRAM_NAME)
            channelName = requireArguments().getString(
                ARG_CHANNEL_NAME
            )
            channelId = requireArguments().getString(
                ARG_CHANNEL_ID
            )
            displayStrDescription = requireArguments().getString(
                ARG_DESCRIPTION
            )
            imageUrl = requireArguments().getString(
                ARG_IMAGE_URL
            )
            videoViewKey = requireArguments().getString(
                ARG_PUBLIC_VIEW_KEY
            )
            startTime = requireArguments().getString(
                ARG_START_TIME
            )
            endTime = requireArguments().getString(ARG_END_TIME)
            isCanRecord = requireArguments().getBoolean(ARG_CAN_RECORD
            )
            isShowDeleteButton = requireArguments().getBoolean(
                ARG_IS_SHOW_DELETE
            )

            failedServerId = requireArguments().getString(
                ARG_FAILED_STREAM_SERVER_ID
            )
            quality = requireArguments().getString(
                ARG_QUALITY
            )

            streamKey = requireArguments().getString(
                ARG_STREAM_KEY
            )
            drv = requireArguments().getString(
                ARG_DRV
            )
            playingPosition = requireArguments().getInt(
                ARG_PLAYING_POSITION, 0
            )


        } else {
            // A related item overwrites every field, so nothing from the previous item is left
            // behind.
            isShowDeleteButton = false

            programID = relatedSeriesModel.id.toString()
            isCanRecord = relatedSeriesModel.isCanRecord
            // The delete button stands for an existing user recording, which here means isUserRec
            // is not null.
            isShowDeleteButton = relatedSeriesModel.isUserRec != null
            displayStrYear = relatedSeriesModel.getYear().toString()
        // Builds the title from two string resources plus season and episode, each falling back to
        // 1. For example, a null season and episode 3 give the hooaeg text, " 1: ", the osa text
        // and "3", with no space before the number.
        displayStrName = (binding.root.context.getString(R.string.hooaeg) + " " +
                (relatedSeriesModel.season ?: "1")
                    + ": " + binding.root.context.getString(R.string.osa) +
                    (relatedSeriesModel.episode ?: 1))


            channelName = relatedSeriesModel.channelData.name
            channelId = relatedSeriesModel.channelData.id
            displayStrDescription = relatedSeriesModel.description
            imageUrl = relatedSeriesModel.imgUrl
            videoViewKey = relatedSeriesModel.publicViewKey
            startTime = relatedSeriesModel.startTime
            endTime = relatedSeriesModel.endTime
            // The stream values from the arguments do not belong to this item, so they are
            // cleared, and a position of 0 hides continue-watching.
            failedServerId = null
            quality = null
            streamKey = null
            drv = null
            playingPosition = 0

        }

    }

    /**
     * Holds the list most recently given to the adapter. onAdapterItemClick indexes into it, so it
     * must stay the same list the adapter shows.
     */
    var list: List<LeiserRelatedSeriesModel> = ArrayList()
    /**
     * Nullable, and always compared with == true, so null behaves like false.
     */
    private var isShowDeleteButton: Boolean? = false
    var adapter: RecordingDetailsRelatedAdapter? = null

    /**
     * Only attaches listeners. Each handler reads the fields when it is clicked, so after a
     * related item is picked the same handlers act on that item.
     */
    private fun initUI() {
        binding.llcDeleteRecording.setOnClickListener {
            // Asks for confirmation and cannot be dismissed by touching outside or pressing back.
            // Only "yes" sends the delete, and its result arrives through recordDeleteResponse.
            AlertDialog.Builder(context)
                .setTitle(R.string.delete_confirmation)
                .setMessage(getString(R.string.delete_record_confirmation))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes)) { dialog, which ->
                    dialog.dismiss()
                    // Throws if programID is null.
                    viewModel.deleteRecording(requireActivity(), programID!!)
                }
                .setNegativeButton(getString(R.string.no)) { dialog, which ->
                    dialog.dismiss()
                }
                .show()
        }

        // Requests a stream to play from the start. For a program airing now, the view key and
        // program id are sent as null, so only the channel and the stream values go with the
        // request. The answer is handled in the streamUrlResponseLiveData observer.
        binding.btnPlay.setOnClickListener {
            llcContinueWatchingBtnPressed = false
            val session = AppSession(requireActivity())
            viewModel.getStreamUrl(
                requireActivity(),
                streamKey,
                session.getUserProfile()?.user?.email,
                failedServerId,
                channelId,
                quality,
                if (isActive()) null else videoViewKey,
                if (isActive()) null else programID,
                drv
            )
        }
        // Sends the same request as play, but sets the flag so the observer resumes at
        // playingPosition.
        binding.llcContinueWatchingBtn.setOnClickListener{
            llcContinueWatchingBtnPressed = true
            val session = AppSession(requireActivity())
            viewModel.getStreamUrl(
                requireActivity(),
                streamKey,
                session.getUserProfile()?.user?.email,
                failedServerId,
                channelId,
                quality,
                if (isActive()) null else videoViewKey,
                if (isActive()) null else programID,
                drv
            )
        }
        // Throws if programID is null. The outcome arrives through recordingResponse.
        binding.llcAddRecording.setOnClickListener {
            viewModel.addRecording(requireActivity(), programID!!)
        }
        binding.llcSetReminder.setOnClickListener {
            // The program id must be numeric for toLong, and the channel and program ids must be
            // non-null, or this throws. Without a start time no reminder is sent.
            viewModel.addReminder(requireActivity(), channelId!!, programID!!.toLong(), startTime ?: return@setOnClickListener)
        }
    }

    /**
     * Registered against the view's lifecycle, so updates stop when the view is destroyed. It is
     * called once for each created view, from onViewCreated.
     */
    private fun observers() {
        // Only the exact text "OK" counts as success, and anything else, including null, shows the
        // error toast. On success the field is set too, so later redraws keep the add button
        // hidden and the delete button shown.
        viewModel.recordingResponse.observe(viewLifecycleOwner) { theResponse ->
            if (theResponse == "OK") {
                Toast.makeText(context, getString(R.string.msg_recording_success), Toast.LENGTH_SHORT).show()
                isShowDeleteButton = true
                binding.llcAddRecording.visibility = View.GONE
                binding.llcDeleteRecording.visibility = View.VISIBLE
            } else {
                Toast.makeText(context, getString(R.string.msg_some_thing_wrong_happened), Toast.LENGTH_SHORT).show()
            }
        }
        // On success the reminder button is hidden. displayDataToView shows it again while the
        // start is still in the future, for example after a related item is picked.
        viewModel.reminderResponse.observe(viewLifecycleOwner) { theResponse ->
            if (theResponse == "OK") {
                Toast.makeText(context, getString(R.string.msg_reminder_success), Toast.LENGTH_SHORT).show()
                binding.llcSetReminder.visibility = View.GONE
            } else {
                Toast.makeText(context, getString(R.string.msg_some_thing_wrong_happened), Toast.LENGTH_SHORT).show()
            }
        }
        // On success it leaves the screen by clicking the back button, whose listener pops the
        // back stack. On failure it stays.
        viewModel.recordDeleteResponse.observe(viewLifecycleOwner) { theResponse ->
            if (theResponse.equals("OK")) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.recording_delete_success),
                    Toast.LENGTH_SHORT
                ).show()
                binding.llBackBtn.performClick()

            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.recording_delete_fail),
                    Toast.LENGTH_SHORT
                ).show()

            }
        }
        // Progress is dismissed first, so setting the value back to null, which reaches this
        // observer again with null, only dismisses the progress.
        viewModel.streamUrlResponseLiveData.observe(viewLifecycleOwner) { theResponse ->
            AppUtils.dismissProgress()
            theResponse?.let {
                // Taken once, so a view made anew does not open the player again with it.
                viewModel.streamUrlResponseLiveData.value = null
               // Play starts at position 0. The argument after "tv" is 0 for an airing program and
               // 1 otherwise.
               if (!llcContinueWatchingBtnPressed) {
                    resultLaunch.launch(
                        LeiserPlayerActivity.getNewIntent(
                            requireContext(),
                            if (isActive()) null else programID,
                            0,
                            channelId,
                            it.url,
                            "hls",
                            "tv",
                            if (isActive()) 0 else 1,
                            isActive(),
                            true,
                            RecordingDetailsFragment::class.java.simpleName,
                            it,
                            if (isActive()) null else videoViewKey,
                            failedServerId,
                        )
                    )
               } else {
                    // Resume starts at playingPosition times 1000 as a Long, for example 95 gives
                    // 95000, or at 0 for an airing program. The argument after "tv" is always 0
                    // here.
                    resultLaunch.launch(
                        LeiserPlayerActivity.getNewIntent(
                            requireContext(),
                            if (isActive()) null else programID,
                            if (isActive()) 0 else
                              playingPosition * 1000.toLong(),
                            channelId,
                            it.url,
                            "hls",
                            "tv",
                            0,
                            isActive(),
                            true,
                            RecordingDetailsFragment::class.java.simpleName,
                            it,
                            if (isActive()) null else videoViewKey,
                            failedServerId,
                        )
                    )
                }
            }
        }

        // Receives the related items and sets the layout manager on every update. A non-empty list
        // replaces list and the adapter, with this fragment as its click listener. A null or empty
        // list only hides the label and leaves the recycler's visibility as it was.
        viewModel.responseLiveData.observe(viewLifecycleOwner) { theResponse ->
            AppUtils.dismissProgress()
            binding.recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.setHasFixedSize(true)
            if (theResponse != null && !theResponse.isEmpty()) {
                binding.recyclerView.visibility = View.VISIBLE
                list = theResponse
                adapter =
                    RecordingDetailsRelatedAdapter(
                        requireActivity(),
                        this,
                        list
                    )
                Log.d("ress__", "2")
                binding.recyclerView.adapter = adapter
                binding.recyclerView.onFocusChangeListener =
                    View.OnFocusChangeListener { view: View?, isChanged: Boolean -> }
                binding.tvLblSimilarShows.visibility = View.VISIBLE
            } else {
                binding.tvLblSimilarShows.visibility = View.GONE
            }
        }

    }

    /**
     * True only once the start has passed and while the end is still ahead. For example, a start
     * at 10:00 UTC, an end at 11:00 and now 10:30 make it true. A missing or unparseable start
     * counts as future, so it gives false. A missing end counts as future, so with a past start it
     * gives true.
     */
    fun isActive(): Boolean {
        return !isStartInFuture() && isEndInFuture()
    }

    /**
     * Registers the observers, then renders the fields set in onCreateView, then asks for the
     * related list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tv_terms_of_use = view.findViewById<TextView>(R.id.tv_terms_of_use)
        val ll_back_btn = view.findViewById<LinearLayout>(R.id.ll_back_btn)
        val tv_save_show = view.findViewById<TextView>(R.id.tv_save_show)
        val iv_video = view.findViewById<ImageView>(R.id.iv_video)
        tv_terms_of_use.setOnClickListener { v: View? -> }

        // Pops the activity's fragment back stack. The delete observer reuses this by clicking the
        // button.
        ll_back_btn.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        tv_save_show.setOnClickListener { v: View? -> }
        iv_video.setOnClickListener { v: View? -> }
        observers()
        displayDataToView()

        fetchShowData()
    }

    /**
     * Fetches the related list once for each created view, for the item from the arguments.
     * Picking a related item does not fetch again. Throws if programID is null.
     */
    private fun fetchShowData() {
        viewModel.getRelated(requireActivity(), programID!!)

    }


    /**
     * Derives every visibility and text from the fields alone, so it can be called again at any
     * time. It is called after view creation, after the player returns and after a related item is
     * picked.
     */
    private fun displayDataToView() {
        val startInFuture = isStartInFuture()
        Log.d(
            TAG, "displayDataToView: " +
                    "isStartInFuture $startInFuture " +
                    "isShowDelete $isShowDeleteButton can record $isCanRecord"
        )
        // Zero means there is nothing to resume.
        if (playingPosition == 0) {
            binding.llcContinueWatchingBtn.visibility = View.GONE
        } else {
            binding.llcContinueWatchingBtn.visibility = View.VISIBLE
        }
        // A start that is missing, unparseable or still ahead shows the reminder instead of play.
        if (startInFuture) {
            binding.btnPlay.visibility = View.GONE
            binding.llcSetReminder.visibility = View.VISIBLE
        } else {
            binding.btnPlay.visibility = View.VISIBLE
            binding.llcSetReminder.visibility = View.GONE
        }
        if (isShowDeleteButton == true) {
            binding.llcDeleteRecording.visibility = View.VISIBLE
        } else {
            binding.llcDeleteRecording.visibility = View.GONE
        }
        // The add button is shown only for a recordable item that is not recorded yet. For
        // example, canRecord true with a delete button shown leaves only delete.
        if (isCanRecord && isShowDeleteButton != true) {
            binding.llcAddRecording.visibility = View.VISIBLE
        } else {
            binding.llcAddRecording.visibility = View.GONE
        }
        // A null text field hides its view. Non-null values set the text and show it again.
        if (displayStrYear != null) {
            binding.tvYear.text = displayStrYear
            binding.tvYear.visibility = View.VISIBLE
        } else {
            binding.tvYear.visibility = View.GONE
        }
        if (displayStrName != null) {
            binding.tvName.text = displayStrName
            binding.tvName.visibility = View.VISIBLE
        } else {
            binding.tvName.visibility = View.GONE
        }
        if (channelName != null) {
            binding.tvChannelName.text = channelName
            binding.llChannel.visibility = View.VISIBLE
        } else {
            binding.llChannel.visibility = View.GONE
        }
        if (displayStrDescription != null) {
            binding.tvDescription.text = displayStrDescription
            binding.tvDescription.visibility = View.VISIBLE
        } else {
            binding.tvDescription.visibility = View.GONE
        }

        // The same drawable is shown while loading and when loading fails.
        Picasso.get()
            .load(imageUrl)
            .placeholder(R.drawable.ic_code_bg)
            .error(R.drawable.ic_code_bg)
            .into(binding.ivHeaderRecording)

        // The start and end are parsed as UTC and printed with formatters in the device's zone.
        // For example, a start of 18:30 and an end of 19:30 UTC on a device at UTC+2 show the day
        // and "20:30-21:30".
        try {
            // Times arrive in UTC and are shown in the device's time zone
            @SuppressLint("SimpleDateFormat") val formatter = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            var date_from = formatter.parse(startTime)
            var date_to = formatter.parse(endTime)
            formatter.timeZone = TimeZone.getDefault()
            date_from = formatter.parse(formatter.format(date_from))
            date_to = formatter.parse(formatter.format(date_to))
            @SuppressLint("SimpleDateFormat") val dateFormat =
                SimpleDateFormat("dd.MM.yyyy")
            dateFormat.timeZone = TimeZone.getDefault()
            @SuppressLint("SimpleDateFormat") val formatter_to =
                SimpleDateFormat("HH:mm")
            formatter_to.timeZone = TimeZone.getDefault()
            binding.tvFromDate.setText(dateFormat.format(date_from))

            binding.tvToDate.text =
                formatter_to.format(date_from) + "-" + formatter_to.format(date_to)
            binding.llDate.visibility = View.VISIBLE

        } catch (e: Exception) {
            // A missing time (null) as well as an unparseable one hides the date row.
            e.printStackTrace()
            binding.llDate.visibility = View.GONE
        }
    }

    /**
     * Parses the start as UTC and compares it with the current time. An empty or null start
     * returns true at once, and a failed parse lands in the catch and also gives true. The pattern
     * needs the milliseconds and the trailing Z, so a time without milliseconds counts as future.
     */
    fun isStartInFuture(): Boolean {
        try {
            val date = if (startTime.isNullOrEmpty()) {
                return true
            } else {
                val formatter = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                )
                formatter.timeZone = TimeZone.getTimeZone("UTC")
                formatter.parse(startTime!!)
            }

            return if (date == null) {
                true
            } else date.time > System.currentTimeMillis()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Follows the same rules as isStartInFuture for the end time: empty, null or unparseable gives
     * true, otherwise the parsed instant is compared with now.
     */
    fun isEndInFuture(): Boolean {
        try {
            val date = if (endTime.isNullOrEmpty()) {
                return true
            } else {
                val formatter = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                )
                formatter.timeZone = TimeZone.getTimeZone("UTC")
                formatter.parse(endTime!!)
            }

            return if (date == null) {
                true
            } else date.time > System.currentTimeMillis()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * The type is not used. The position must be a valid index into list. It replaces the shown
     * item, redraws it, and moves focus and scroll back to the top, so the remote lands on play
     * again.
     */
    override fun onAdapterItemClick(position: Int, type: String) {
        val show = list[position]
        Log.d(TAG, "onAdapterItemClick: ${show.toJSON()}")
        setDisplayString(show)
        displayDataToView()
        binding.btnPlay.requestFocus()
        binding.scrollView.smoothScrollTo(0, 0)
    }


}
