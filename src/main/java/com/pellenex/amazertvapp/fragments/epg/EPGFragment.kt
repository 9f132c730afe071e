/*
 * Shows a one-day TV program guide on top of the library's ProgramGuideFragment. When the view is
 * created it asks for a day: either one kept from an earlier view or today.
 * requestingProgramGuideFor turns that date into a request to EPGViewModel and observes the
 * LiveData it returns. Each emission is converted on the io scheduler into channel entries and
 * per-channel schedule lists, which setData and setState receive on the main thread. guideBuild
 * holds that running build; the observer replaces it and onDestroyView disposes it, while schedule
 * selection fills the detail views and a click opens RecordingDetailsFragment.
 */
package com.pellenex.amazertvapp.fragments.epg

import android.os.Bundle
import android.text.Spanned
import android.text.SpannedString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dratarel.androidtvprogramguide.Channel
import com.dratarel.androidtvprogramguide.ProgramGuideFragment
import com.dratarel.androidtvprogramguide.SimpleProgram
import com.dratarel.androidtvprogramguide.entity.ProgramGuideChannel
import com.dratarel.androidtvprogramguide.entity.ProgramGuideSchedule
import com.dratarel.androidtvprogramguide.util.FixedLocalDateTime
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.base.MyApp
import com.pellenex.amazertvapp.fragments.RecordingDetailsFragment
import com.pellenex.amazertvapp.network.responses.GuideDataModel
import com.pellenex.amazertvapp.utils.AppUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class EPGFragment : ProgramGuideFragment<SimpleProgram>() {
    /** The running build of the guide's channels and schedules, delivered on the main thread. */
    private var guideBuild: Disposable? = null
    /**
     * Created in onCreate, so it exists before onViewCreated or onDestroyView read it.
     */
    lateinit var viewModel: EPGViewModel
    lateinit var timeSelectionRv: RecyclerView

    /**
     * Root view returned by onCreateView, assigned before initViews runs.
     */
    lateinit var mItemView: View

    override fun isTopMenuVisible(): Boolean {
        return false
    }

    /**
     * The day on display. requestingProgramGuideFor sets it and onDestroyView leaves it alone, so
     * a recreated view reloads this day instead of today.
     */
    var localDate: LocalDate? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(EPGViewModel::class.java)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to today only when no day has been requested yet.
        if (localDate == null) {
            localDate = FixedLocalDateTime.now().toLocalDate()
        }

        localDate?.let {
            fetchGuideData(it)
        }

    }

    private fun fetchGuideData(localDate: LocalDate) {
        requestingProgramGuideFor(localDate)
    }

    override fun requestingProgramGuideFor(localDate: LocalDate) {
        this.localDate = localDate


        // The request key is year, two-digit month and day joined by hyphens, read from the date
        // alone with no time or zone.
        val requestDate = localDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

        // A null result from getChannelGuideData skips the whole block, so neither the loading
        // state nor the observer is set up.
        viewModel.getChannelGuideData(requireContext(), requestDate)?.apply {
            if (this != null) {
                // Set before observing, so the guide shows loading until the first build is
                // delivered.
                setState(State.Loading)

                observe(viewLifecycleOwner) { guideData ->
                    // A list of this emission's own: a later emission must not change the list a
                    // build is still reading on the io thread.
                    val programGuideList = ArrayList(guideData)
                    // The pattern reads the trailing Z as a literal character, so the UTC zone
                    // comes only from this timeZone setting.
                    val serverDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }
                    // Writes the same instant as device wall-clock time but still ends it with a
                    // literal Z. For example, 22:30Z on a device at UTC+2 becomes 00:30 of the
                    // next day, and the ZonedDateTime parsed from it keeps that local day and
                    // hour.
                    val displayFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply {
                        timeZone=TimeZone.getDefault()
                    }
                    // Insertion order follows programGuideList, matching the order of
                    // channelDetails.
                    val channelSchedule =
                        LinkedHashMap<String, List<ProgramGuideSchedule<SimpleProgram>>>()
                    val channelDetails = ArrayList<ProgramGuideChannel>()
                    // The callable runs only on subscription, so it runs on the io thread. An
                    // exception stops the conversion, yet the pair is still returned with whatever
                    // was built. All channels are added before any schedule, so channels whose
                    // schedules were not reached get no map entry.
                    val buildSchedules = Single.fromCallable {
                        try {
                            for (chunk in programGuideList) {
                                val channel = SimpleChannel(
                                    chunk.id,
                                    SpannedString(chunk.name),
                                    "http://tvservice.example/assets/img/channels/channel_" + chunk.id + ".png"
                                )
                                channelDetails.add(channel)

                            }
                            // Second pass: one schedule list per channel, in the same order.
                            for (m in 0..programGuideList.size - 1) {
                                val programGuideSchedule =
                                    ArrayList<ProgramGuideSchedule<SimpleProgram>>()
                                // Days counted from the epoch, so a month's end is no step back. The
                                // maximum is above any day, so the first program of every channel is
                                // always accepted.
                                var tempDay = Long.MAX_VALUE
                                for (n in 0..programGuideList[m].programs.size - 1) {
                                    Log.d(TAG, "requestingProgramGuideFor:${programGuideList[m].id} ${programGuideList[m].programs[n].startTime}")
                                    val startDateTimeVal = serverDateFormat.parse(programGuideList[m].programs[n].startTime)
                                    val startDateTime: String = displayFormat.format(startDateTimeVal)
                                    val endDateTimeVal = serverDateFormat.parse(programGuideList[m].programs[n].endTime)
                                    val endDateTime: String = displayFormat.format(endDateTimeVal)

                                    val startZdt = ZonedDateTime.parse(
                                        startDateTime,
                                        DateTimeFormatter.ISO_ZONED_DATE_TIME
                                    )
                                    val endZdt = ZonedDateTime.parse(
                                        endDateTime,
                                        DateTimeFormatter.ISO_ZONED_DATE_TIME
                                    )
                                    // The true instants from the UTC parse feed the schedule's
                                    // Instants. The local-time ZonedDateTime serves only for the
                                    // day check and the label.
                                    val startMs = startDateTimeVal.time
                                    val endMs = endDateTimeVal.time
                                    val epg = createSchedule(startMs, endMs, startZdt, programGuideList[m].programs[n])
                                    // Stop once the schedule moves on to a later day
                                    if (startZdt.toLocalDate().toEpochDay() <= tempDay) {
                                        programGuideSchedule.add(epg)
                                        tempDay = startZdt.toLocalDate().toEpochDay()
                                    } else break

                                }
                                // Keyed by channel id. A repeated id replaces the earlier list
                                // here, while channelDetails keeps both channels.
                                channelSchedule.put(programGuideList[m].id, programGuideSchedule)
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return@fromCallable Pair<List<ProgramGuideChannel>, Map<String, List<ProgramGuideSchedule<SimpleProgram>>>>(
                            channelDetails,
                            channelSchedule
                        )
                    }

                    // Waits one second, builds on the io scheduler, and delivers on the main
                    // thread, because setData and setState touch views. It replaces a build still
                    // running, so an earlier emission cannot land after this one.
                    guideBuild?.dispose()
                    // The error callback is empty, so a failed build leaves the current state as
                    // it is.
                    guideBuild = buildSchedules.delay(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result ->
                            val (channels, programs) = result
                            // localDate here is this call's parameter, captured by the observer,
                            // not the field.
                            setData(channels, programs, localDate)
                            // Checks only for empty containers. A channel that has an empty
                            // schedule list still counts as content.
                            if (channels.isEmpty() || programs.isEmpty()) {
                                setState(State.Error("No channels loaded."))
                            } else {
                                setState(State.Content)
                            }
                        }, {
                        })


                }
            }

        }


    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The build goes with the view. A day still loading or building is asked for again by the
        // next view, which would otherwise stay on the loading state.
        if (viewModel.guideLiveData.value == null || guideBuild?.isDisposed == false) viewModel.day = null
        guideBuild?.dispose()
    }

    /**
     * Refresh requests from the guide do nothing.
     */
    override fun requestRefresh() {

    }

    /**
     * A null schedule sets every detail text to null and clears the image.
     */
    override fun onScheduleSelected(programGuideSchedule: ProgramGuideSchedule<SimpleProgram>?) {
        view?.findViewById<TextView>(R.id.tvChannelGuide)?.text =
            programGuideSchedule?.program?.channel?.name
        view?.findViewById<TextView>(R.id.programguide_detail_title)?.text =
            programGuideSchedule?.displayTitle
        view?.findViewById<TextView>(R.id.programguide_detail_metadata)?.text =
            programGuideSchedule?.program?.metadata

        view?.findViewById<TextView>(R.id.programguide_detail_description)?.text =
            programGuideSchedule?.program?.description
        val iv = view?.findViewById<ImageView>(R.id.programguide_detail_image)
        if (iv != null) {
            if(programGuideSchedule!=null)
                // The same drawable serves as placeholder and error image, and both originals and
                // transformed results go to disk cache.
                Glide
                    .with(iv)
                    .load(programGuideSchedule.program?.imgUrl)
                    .placeholder(R.drawable.ic_code_bg)
                    .error(R.drawable.ic_code_bg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iv)
            else    Glide.with(iv).clear(iv)
        }
    }

    override fun onScheduleClicked(programGuideSchedule: ProgramGuideSchedule<SimpleProgram>) {
        programGuideSchedule.program?.let { program ->
            if (program.channel?.id != "etv" && !AppUtils.isGoAhead(requireContext())) {
                return
            }

            // The channel name and id are read with !!, so these programs are expected to carry a
            // channel.
            val newFragment = RecordingDetailsFragment.newInstance(
                program.name,
                program.id.toString(),
                null,
                program.description.toString(),
                program.imgUrl,
                program.publicViewKey,
                program.startTime,
                program.endTime,
                program.channel!!.name,
                program.channel!!.id,
                program.canRecord,
                program.isUserRec != null,
                EPGFragment::class.java.name
            )

            // Added to the back stack, so back returns to the guide.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.frameLayout, newFragment)
                .addToBackStack(null)
                .commit()

        }

    }

    /**
     * Read on each access from the stored "userLanguage" value, with "et" when none is stored.
     */
    override val DISPLAY_LOCALE: Locale
        get() {
            return Locale(
                MyApp.datamanger.getString(
                    "userLanguage",
                    "et"
                )!!
            )
        }
    /**
     * Guide times are laid out in the device's current zone.
     */
    override val DISPLAY_TIMEZONE: ZoneId
        get() {
            return ZoneId.systemDefault()
        }
    /**
     * Swaps in this app's own layout for the guide.
     */
    override val OVERRIDE_LAYOUT_ID: Int?
        get() = R.layout.epg_fragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Requires the base class to return a view.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        mItemView = view
        initViews()
        return view
    }

    fun initViews() {
    }

    /**
     * Ignores the requested visibility and always hides the button.
     */
    override fun setJumpToLiveButtonVisible(visible: Boolean) {
        jumpToLive?.visibility = View.GONE
    }

    /**
     * Turns one program into a guide schedule. Start and end come from the epoch milliseconds,
     * while the label comes from the local-time ZonedDateTime. For example, a zdt at 20:05 gives
     * "Starts at 20:05".
     */
    private fun createSchedule(
        startTimeMs: Long,
        endTimeMs: Long,
        zdt: ZonedDateTime,
        program: GuideDataModel.Program
    ): ProgramGuideSchedule<SimpleProgram> {
        val dayStartTime = DateTimeFormatter.ofPattern("'Starts at' HH:mm").format(zdt)
        return ProgramGuideSchedule.createScheduleWithProgram(
            program.id,
            Instant.ofEpochMilli(startTimeMs),
            Instant.ofEpochMilli(endTimeMs),
            true,
            program.name,
            SimpleProgram(
                program.id.toString(),
                program.name,
                Channel(program.channel.id, program.channel.name),
                program.channel.id,
                program.description,
                program.startTime,
                program.endTime,
                program.duration,
                program.imgUrl,
                program.isFuture,
                program.isActive,
                program.isUserReminder,
                program.isUserRec,
                program.canRecord,
                program.isRecorded,
                program.publicViewKey,
                dayStartTime
            )
        )
    }

    /**
     * Channel entry passed to setData; id matches the keys of the schedule map.
     */
    data class SimpleChannel(
        override val id: String,
        override val name: Spanned?,
        override val imageUrl: String?
    ) : ProgramGuideChannel

    companion object{
        /**
         * Tag for the debug log of each program's start time.
         */
        private const val TAG = "EPGFragment"
    }
}
