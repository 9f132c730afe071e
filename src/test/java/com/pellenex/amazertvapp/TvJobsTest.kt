/*
 * Exercises the TV side of the app against the stub backend in `server`. It covers the side menu
 * and logout, channel order with favourites, search, the category filter and payment gating, the
 * channel details screen, the full-screen player, series, reminder alarms and programme search.
 * Each test logs in, starts an activity and drives it with clicks, advancing the main looper and
 * polling with waitFor for results that arrive asynchronously. Expected values are read from the
 * server's demo account and catalogue and from the shared channel lists in MyApp.datamanger. Some
 * tests change server or client state in the middle of a run, such as the stream key or
 * ApiAdapter.baseUrl, to provoke refusals and failures.
 */
package com.pellenex.amazertvapp

import android.app.AlarmManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.pellenex.amazertvapp.adapters.SeriesVideoChannelAdapter
import com.pellenex.amazertvapp.adapters.VideoHistoryAdapter
import com.pellenex.amazertvapp.base.MyApp
import com.pellenex.amazertvapp.fragments.HelpFragment
import com.pellenex.amazertvapp.fragments.HomeFragment
import com.pellenex.amazertvapp.fragments.RecordingDetailsFragment
import com.pellenex.amazertvapp.fragments.RecordingListFragment
import com.pellenex.amazertvapp.fragments.account.AccountFragment
import com.pellenex.amazertvapp.fragments.channelDetails.ChannelDetailsFragment
import com.pellenex.amazertvapp.fragments.epg.EPGFragment
import com.pellenex.amazertvapp.fragments.membership.MembershipFragment
import com.pellenex.amazertvapp.fragments.movies.MoviesFragment
import com.pellenex.amazertvapp.fragments.radio.RadioFragment
import com.pellenex.amazertvapp.fragments.reminders.ReminderListFragment
import com.pellenex.amazertvapp.network.ApiAdapter
import com.pellenex.amazertvapp.network.ApiService
import com.pellenex.amazertvapp.network.responses.LiveTVShowModel
import com.pellenex.amazertvapp.ui.filter.FilterActivity
import com.pellenex.amazertvapp.ui.membershipcontainer.MembershipContainerActivity
import com.pellenex.amazertvapp.ui.search.SearchFragment
import com.pellenex.amazertvapp.utils.AppSession
import com.pellenex.amazertvapp.utils.ReminderAlarmReceiver
import com.pellenex.amazertvapp.utils.ReminderPopupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubserver.BackendServer.Catalogue.Prog
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

class TvJobsTest : AppTest() {
    /**
     * The demo account on the stub server; tests seed its favourites, positions and reminders, and
     * inspect what the app wrote into it.
     */
    private val account get() = server.accounts[DEMO]!!
    /**
     * Base URL of the stub server, which prefixes every stream URL asserted below.
     */
    private val base get() = "http://127.0.0.1:${server.port()}/"

    /** Runs the main looper [ms] ahead: the screens' delayed steps, and the click guard's interval. */
    private fun later(ms: Long = 1100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The fragment now in HomeActivity's frameLayout container, which is the screen the latest
     * menu or row click opened.
     */
    private fun shown(home: HomeActivity): Fragment? = home.supportFragmentManager.findFragmentById(R.id.frameLayout)

    /**
     * A null list gives an empty id list, so waitFor conditions on it simply stay false.
     */
    private fun ids(list: List<LiveTVShowModel>?) = list.orEmpty().map { it.channel.id }

    /**
     * Null when there is no player or no current item.
     */
    private fun uri(player: Player?) = player?.currentMediaItem?.playbackProperties?.uri?.toString()

    /**
     * True once the programme has started, whether or not it has ended.
     */
    private fun aired(p: Prog) = p.start.isBefore(Instant.now())

    /**
     * Programmes of the channel whose start falls on the given day in the system default zone.
     */
    private fun onDay(channel: String, day: LocalDate) =
        server.catalogue.programmes(channel).filter { it.start.atZone(ZoneId.systemDefault()).toLocalDate() == day }

    /** The laid-out row [position] of [list]. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        // Measuring and laying out the list in a 1000x2000 box makes the row's view holder exist.
        // Without layout, findViewHolderForAdapterPosition would return null and the !! would
        // throw.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Clicks a row guarded by SafeClickListener once its interval has passed. */
    private fun clickRow(list: RecyclerView, position: Int, id: Int = R.id.containerLay) {
        // Waiting first lets the click guard's interval since the previous click pass. The 300 ms
        // afterwards runs what the click posted, such as a fragment change.
        later()
        click(row(list, position).findViewById(id))
        later(300)
    }

    /** HomeActivity (as login opens it) once the TV screen lists its channels. */
    private fun tvHome(intent: Intent = Intent(app, HomeActivity::class.java)): Pair<HomeActivity, HomeFragment> {
        val home = start(HomeActivity::class.java, intent)
        val tv = shown(home) as HomeFragment
        // The channel list fills only after the network answer, so callers get the screen once it
        // has rows.
        waitFor("channels") { tv.mChannelShowList.isNotEmpty() }
        return home to tv
    }

    private fun openChannel(home: HomeActivity, tv: HomeFragment, id: String): ChannelDetailsFragment {
        // indexOf gives -1 for a channel that is not listed, and row() then fails on the missing
        // holder.
        clickRow(tv.binding.videoChannelRv, ids(tv.mChannelShowList).indexOf(id))
        // Also checks that the screen opened is for the requested channel.
        return (shown(home) as ChannelDetailsFragment).also { assertEquals(id, it.channelId) }
    }

    @Test
    fun homeMenuOpensEachScreenAndLogoutKeepsLanguage() {
        login()
        MyApp.datamanger.setString("userLanguage", "en")
        val home = start(HomeActivity::class.java)
        val menu = home.findViewById<RecyclerView>(R.id.sideMenu)
        // There are ten menu rows, matched in order by screens below; HomeFragment appears twice,
        // at row 0 for TV and row 2 for series.
        assertEquals(10, menu.adapter!!.itemCount)
        val screens = listOf(HomeFragment::class, MoviesFragment::class, HomeFragment::class, RecordingListFragment::class,
            EPGFragment::class, RadioFragment::class, ReminderListFragment::class, AccountFragment::class,
            MembershipFragment::class, HelpFragment::class)
        // The rows are walked backwards, so the last click is row 0 and the TV screen is left
        // shown for the type check that follows.
        for ((position, screen) in screens.withIndex().reversed()) {
            click(row(menu, position))
            later(300)
            assertEquals(screen, shown(home)!!::class)
        }
        assertEquals("tv", shown(home)!!.requireArguments().getString("type"))
        click(home.findViewById(R.id.logoutLay))
        // Confirms the logout dialog with its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, nextStarted(home)!!.component!!.className)
        assertTrue(home.isFinishing)
        assertEquals(false, AppSession(app).isLoggedIn())
        assertNull(AppSession(app).getUserProfile())
        // The default "et" would come back if logout had cleared userLanguage, so this shows the
        // language outlives the session.
        assertEquals("en", MyApp.datamanger.getString("userLanguage", "et"))
    }

    @Test
    fun tvChannelsFavouritesFirstSearchFilterAndGate() {
        // Seeded before login, so the first channel list already has news24 as a favourite.
        account.favourites.add("news24")
        // a censored channel in the answer is left out
        server.catalogue.channels.add(stubserver.BackendServer.Catalogue.Channel().apply { id = "hustlertv"; name = "H"; programs = server.catalogue.channels[0].programs })
        login()
        val (home, tv) = tvHome()
        val all = listOf("news24", "etv", "kidstv", "seriesone", "sportlive", "cinema")
        // The favourite news24 leads, and the added hustlertv channel is absent.
        assertEquals(all, ids(tv.mChannelShowList))
        assertEquals(all.size, tv.binding.videoChannelRv.adapter!!.itemCount)
        assertEquals(listOf("") + all, ids(MyApp.datamanger.sortedAndFilteredWithEmptyItemChannelList.value))
        // channel search: name or current programme starting with the term
        click(tv.binding.searchLayNew)
        val dialog = ShadowDialog.getLatestDialog()
        // The term carries a trailing space and still matches sportlive alone.
        dialog.findViewById<EditText>(R.id.etSearch).setText("sport ")
        click(dialog.findViewById(R.id.searchChannel))
        later(300)
        assertEquals(listOf("sportlive"), ids(tv.mChannelShowList))
        // Clearing the search brings back the full list in the same order.
        click(tv.binding.clearLayNew)
        later(300)
        assertEquals(all, ids(tv.mChannelShowList))
        // category filter: the categories travel to FilterActivity and back
        waitFor("categories") { MyApp.datamanger.filterChannelCategory.value.orEmpty().isNotEmpty() }
        click(tv.binding.filterLay)
        // The filter is started for a result. The test builds FilterActivity from that intent
        // itself and later hands its result to home by hand, because Robolectric does not pass
        // results between activities.
        val request = shadowOf(home).nextStartedActivityForResult
        val filter = Robolectric.buildActivity(FilterActivity::class.java, request.intent).setup().get()
        val news = filter.channelCategories.indexOfFirst { it.id == "news" }
        // Ticks the news category row; closing the screen returns the choice.
        click(filter.binding.llcCheckBoxContainer.getChildAt(news).findViewById(R.id.checkboxContainer))
        click(filter.binding.ivClose)
        shadowOf(home).receiveResult(request.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        // Only the two news channels remain, with the favourite still first.
        assertEquals(listOf("news24", "etv"), ids(tv.mChannelShowList))
        // gated: unpaid opens the membership screen, paid the channel
        clickRow(tv.binding.videoChannelRv, 0)
        // Drains started activities until one is MembershipContainerActivity, because other
        // launches may be queued before it. The sequence ends at the first null.
        assertTrue(generateSequence { nextStarted(home) }.any { it.component!!.className == MembershipContainerActivity::class.java.name })
        assertTrue(shown(home) is HomeFragment)
        // etv is free; the side list of its details gates the other rows too, and row 0 goes back
        val etv = openChannel(home, tv, "etv")
        // Row 1 of etv's side list is a gated channel, so the membership screen opens and the etv
        // details stay shown.
        clickRow(etv.binding.channelRecyclerView, 1)
        assertEquals(MembershipContainerActivity::class.java.name, nextStarted(home)!!.component!!.className)
        assertTrue(shown(home) === etv)
        clickRow(etv.binding.channelRecyclerView, 0)
        assertTrue(shown(home) is HomeFragment)
        // Logging in again as paid lets the same home open news24 without being restarted.
        login(paid = true)
        openChannel(home, tv, "news24")
    }

    @Test
    fun favouriteAddAndRemoveResortsTheLists() {
        login(paid = true)
        val (home, tv) = tvHome()
        val details = openChannel(home, tv, "sportlive")
        // The label reads "favourite" before the toggle and "unfavourite" after it.
        assertEquals(app.getString(R.string.favourite), details.binding.tvLblFavourite.text.toString())
        click(details.binding.btnFavourite)
        waitFor("added") { toast() == app.getString(R.string.msg_channel_favourite_success) }
        assertEquals(setOf("sportlive"), account.favourites)
        // The new favourite moves to the front of the sorted list, and to index 1 of the list that
        // starts with the empty item.
        assertEquals("sportlive", ids(MyApp.datamanger.sortedAndFilteredChannelList.value).first())
        assertEquals("sportlive", ids(MyApp.datamanger.sortedAndFilteredWithEmptyItemChannelList.value)[1])
        assertEquals(app.getString(R.string.unfavourite), details.binding.tvLblFavourite.text.toString())
        click(details.binding.btnFavourite)
        waitFor("removed") { toast() == app.getString(R.string.msg_channel_unfavourite_success) }
        assertTrue(account.favourites.isEmpty())
        // Once the favourite is removed, no channel is a favourite, and news24 comes last in this
        // order, unlike its first place when it was seeded as a favourite.
        assertEquals(listOf("etv", "kidstv", "seriesone", "sportlive", "cinema", "news24"),
            ids(MyApp.datamanger.sortedAndFilteredChannelList.value))
    }

    @Test
    fun channelDetailsScheduleStreamAndActions() {
        login(paid = true)
        // The controller is kept so that the activity lifecycle can be driven later in the test.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        val tv = shown(home) as HomeFragment
        waitFor("channels") { tv.mChannelShowList.isNotEmpty() }
        val details = openChannel(home, tv, "etv")
        val today = onDay("etv", LocalDate.now())
        // The details screen starts the live stream of etv in high quality.
        waitFor("stream") { uri(details.player) == "${base}stream/etv/live/high.m3u8" }
        // The schedule list shows exactly today's etv programmes, in catalogue order.
        waitFor("schedule") { (details.binding.historyVideosRv.adapter as? VideoHistoryAdapter)?.list?.map { it.program.id } == today.map { it.id } }
        later(400)
        // The date strip has 21 rows. With today at row 14, that is 14 earlier days, today and 6
        // later days.
        assertEquals(21, details.binding.timeSelectionRv.adapter!!.itemCount)
        // a refused stream request is sent again when the same quality is chosen again
        val key = account.streamkey
        // Revoking the key on the server makes the next stream request fail.
        account.streamkey = "revoked"
        click(details.binding.tvLow)
        // The refusal shows up as the latest dialog no longer showing, with the player unchanged.
        waitFor("refused") { !ShadowDialog.getLatestDialog().isShowing }
        account.streamkey = key
        // Choosing the same quality again sends a new request, which now succeeds with the
        // restored key.
        click(details.binding.tvLow)
        waitFor("low quality") { uri(details.player) == "${base}stream/etv/live/low.m3u8" }
        click(details.binding.btnStartOver)
        // Start over keeps the low quality and adds dvr=1 to the URL.
        waitFor("start over") { uri(details.player) == "${base}stream/etv/live/low.m3u8?dvr=1" }
        // tomorrow on the date strip (today is row 14): record one programme, be reminded of the next
        clickRow(details.binding.timeSelectionRv, 15)
        val tomorrow = onDay("etv", LocalDate.now().plusDays(1))
        val schedule = details.binding.historyVideosRv
        waitFor("tomorrow") { (schedule.adapter as VideoHistoryAdapter).list.map { it.program.id } == tomorrow.map { it.id } }
        // Records tomorrow's first programme and sets a reminder for its second; both land in the
        // server's account.
        click(row(schedule, 0).findViewById(R.id.recordIcon))
        waitFor("recorded") { account.recordings.containsKey(tomorrow[0].id) }
        click(row(schedule, 1).findViewById(R.id.timerIcon))
        waitFor("reminder") { account.reminders.containsKey(tomorrow[1].id) }
        click(details.binding.btnFullScreen)
        // Full screen starts LeiserPlayerActivity for a result with the current URL, including the
        // start-over flag, and the whole channel list.
        val player = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(LeiserPlayerActivity::class.java.name, player.component!!.className)
        assertEquals("${base}stream/etv/live/low.m3u8?dvr=1", player.getStringExtra("streamUrl"))
        assertEquals(ids(tv.mChannelShowList), ids(player.getSerializableExtra("channelListWithProgram") as List<LiveTVShowModel>))
        // the side channel list: a row opens that row's channel, the last row too
        val side = ids(MyApp.datamanger.sortedAndFilteredWithEmptyItemChannelList.value)
        // The last side row opens its own channel, which checks that the row index maps to the
        // channel at the same index.
        clickRow(details.binding.channelRecyclerView, side.lastIndex)
        val last = shown(home) as ChannelDetailsFragment
        assertEquals(side.last(), last.channelId)
        // to the background and back: the stream plays again and the schedule is fetched again
        waitFor("its stream") { last.player != null }
        val playing = uri(last.player)
        // Runs the activity through pause, stop, restart and resume. The stream URL is unchanged
        // afterwards and the day schedule is fetched again.
        controller.pause().stop().restart().resume()
        assertEquals(playing, uri(last.player))
        waitFor("schedule again") { last.mViewModel.getDayProgramRes()?.value != null }
        // leaving before the date strip is rebuilt
        home.onBackPressed()
        // Lets the back navigation run; it must not fail although the date strip was being
        // rebuilt.
        later(400)
        assertTrue(shown(home) is HomeFragment)
    }

    @Test
    fun fullScreenPlayerQualityChannelSwitchAndPosition() {
        login(paid = true)
        // Calls the API directly to get the channel list and a stream for an etv programme that
        // has ended, the inputs getNewIntent needs.
        val api = ApiAdapter().getRetrofitInstance(app).create(ApiService::class.java)
        val channels = ArrayList(api.getchannelshowList().execute().body()!!)
        // The last etv programme that has already ended.
        val prog = server.catalogue.programmes("etv").last { aired(it) && it.end.isBefore(Instant.now()) }
        val stream = api.getStreamData2(account.streamkey, DEMO, "0", "etv", "high", prog.viewKey(), "${prog.id}", "false")
            .execute().body()!!
        val player = start(LeiserPlayerActivity::class.java, LeiserPlayerActivity.getNewIntent(app, "${prog.id}", 0, "etv",
            stream.url, "hls", "tv", 0, false, true, "HomeFragment", stream, prog.viewKey(), null, channels))
        val view = player.findViewById<PlayerView>(R.id.player_view)
        // A past programme plays from a URL with its id in place of "live".
        assertEquals("${base}stream/etv/${prog.id}/high.m3u8", uri(view.player))
        click(player.findViewById(R.id.tvLow))
        waitFor("low quality") { uri(view.player) == "${base}stream/etv/${prog.id}/low.m3u8" }
        val overlay = player.findViewById<RecyclerView>(R.id.channelRecyclerView)
        assertEquals(channels.size, overlay.adapter!!.itemCount)
        // a switch that fails shows an error and can be tried again
        ApiAdapter.baseUrl = "http://127.0.0.1:1/"
        clickRow(overlay, ids(channels).indexOf("sportlive"))
        waitFor("error shown") { toast() == app.getString(R.string.msg_some_thing_wrong_happened) }
        ApiAdapter.baseUrl = base
        // With the right base URL restored, the same row now switches the stream to sportlive,
        // keeping the low quality.
        clickRow(overlay, ids(channels).indexOf("sportlive"))
        waitFor("switched") { uri(view.player) == "${base}stream/sportlive/live/low.m3u8" }
        // Back is sent at most twice and stops as soon as the player is finishing.
        repeat(2) { if (!player.isFinishing) player.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) }
        assertTrue(player.isFinishing)
        // On leaving, the position is saved under the original programme's id, not the channel
        // switched to.
        waitFor("position saved") { account.positions.containsKey(prog.id) }
        // The result hands the latest stream URL back to the caller.
        assertEquals("${base}stream/sportlive/live/low.m3u8", shadowOf(player).resultIntent.getStringExtra("streamUrl"))
    }

    @Test
    fun seriesRecentAndChannelSeriesOpenDetails() {
        login(paid = true)
        // A saved position for an ended series programme is what makes it appear as the only
        // recent item.
        val watched = server.catalogue.programmes("kidstv").last { it.`is`("series") && it.end.isBefore(Instant.now()) }
        account.positions[watched.id] = 120
        val home = start(HomeActivity::class.java)
        // Menu row 2 opens HomeFragment in series mode.
        click(row(home.findViewById(R.id.sideMenu), 2))
        later(300)
        val series = shown(home) as HomeFragment
        assertTrue(series.isSeries)
        val grid = series.binding.videoChannelRv
        waitFor("recent") { (grid.adapter as? SeriesVideoChannelAdapter)?.list?.map { it.program.id } == listOf("${watched.id}") }
        // Seven entries are the empty item plus the six channels.
        waitFor("channels") { ids(MyApp.datamanger.sortedAndFilteredWithEmptyItemChannelList.value).size == 7 }
        val side = ids(MyApp.datamanger.sortedAndFilteredWithEmptyItemChannelList.value).indexOf("seriesone")
        clickRow(series.binding.channelRecyclerView, side)
        // Choosing seriesone in the side list fills the grid with that channel's series names.
        waitFor("channel's series") {
            (grid.adapter as SeriesVideoChannelAdapter).list.map { it.program.name }.toSet() == setOf("Harbour Street", "The Inspector")
        }
        // A series tile opens RecordingDetailsFragment.
        clickRow(grid, 0)
        assertTrue(shown(home) is RecordingDetailsFragment)
    }

    @Test
    fun reminderAlarmPopupWatchNowOpensTheChannel() {
        login(paid = true)
        // The first kidstv programme that has not started yet, stored as a reminder on the server.
        val prog = server.catalogue.programmes("kidstv").first { it.start.isAfter(Instant.now()) }
        account.reminders[prog.id] = prog
        // Fetches the reminders and sets one alarm for each.
        MyApp.callReminderListApiAndSetAlarm()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        waitFor("alarm") { alarms.scheduledAlarms.size == 1 }
        // The alarm is set for the programme's start.
        assertEquals(prog.start.toEpochMilli(), alarms.scheduledAlarms[0].triggerAtTime)
        alarms.fireAlarm(alarms.scheduledAlarms[0])
        // Runs what the receiver posted, which starts ReminderPopupActivity with the channel id as
        // an extra.
        shadowOf(Looper.getMainLooper()).idle()
        val popupIntent = shadowOf(app).nextStartedActivity
        assertEquals(ReminderPopupActivity::class.java.name, popupIntent.component!!.className)
        assertEquals("kidstv", popupIntent.getStringExtra(ReminderAlarmReceiver.EXTRA_CHANNEL_ID))
        val popup = start(ReminderPopupActivity::class.java, popupIntent)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<android.widget.TextView>(R.id.etSearch).text.contains(prog.template.name))
        // searchLay in the popup dialog is the watch-now button, and it starts Home marked as
        // coming from the popup.
        click(dialog.findViewById(R.id.searchLay))
        val watch = nextStarted(popup)!!
        assertEquals("ReminderPopUp", watch.getStringExtra("from"))
        val home = start(HomeActivity::class.java, watch)
        // Home, started with that intent, opens the kidstv details directly.
        waitFor("channel opened") { (shown(home) as? ChannelDetailsFragment)?.channelId == "kidstv" }
    }

    @Test
    fun programmeSearchResultsAndBlankTerm() {
        login(paid = true)
        val (home, tv) = tvHome()
        fun search(term: String) {
            click(tv.binding.searchLayNew)
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.etSearch).setText(term)
            click(dialog.findViewById(R.id.searchShow))
            later(300)
        }
        // A term of spaces only is refused with a toast, and the TV screen stays shown.
        search("   ")
        assertEquals(app.getString(R.string.please_enter_valid_search_term), toast())
        assertTrue(shown(home) is HomeFragment)
        search("news")
        val results = shown(home) as SearchFragment
        // Expected hits: the programme name contains "news", the channel supports recording, the
        // programme has started, and it ended less than seven days ago or is still running.
        val expected = server.catalogue.all().count {
            it.template.name.lowercase().contains("news") && it.channel.dvrSupport && aired(it) &&
                it.end.isAfter(Instant.now().minus(Duration.ofDays(7)))
        }
        waitFor("results") { results.binding.rvList.adapter?.itemCount == expected }
        // Makes sure the count above is not zero, so the check is not empty.
        assertTrue(expected > 0)
        // a programme recorded here opens as recorded
        click(row(results.binding.rvList, 0).findViewById(R.id.recordIcon))
        waitFor("recorded") { toast() == app.getString(R.string.msg_recording_success) }
        click(row(results.binding.rvList, 0).findViewById(R.id.rootLay))
        later(300)
        // The recorded details screen shows the delete-recording control.
        assertEquals(View.VISIBLE, shown(home)!!.requireView().findViewById<View>(R.id.llcDeleteRecording).visibility)
    }
}
