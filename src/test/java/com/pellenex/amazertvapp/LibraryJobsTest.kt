/*
 * Drives the content screens reached from HomeActivity's side menu against the backend's catalogue
 * and the demo account. These are movies, recording details, recordings, the programme guide,
 * radio, reminders, membership and help. Tests seed server state directly through account
 * (positions, recordings, reminders) and server.catalogue, open a screen with openMenu, and lay
 * out list rows with row so their views exist. They act through clicks, then wait for toasts or
 * adapter counts that show the network answer has been applied. login(paid = true) gives the
 * account a future expiry date; tests that log in without it check what is gated. Several tests
 * also go Back and check that the restored view behaves the same, repeating no toast or
 * navigation.
 */
package com.pellenex.amazertvapp

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.amazertvapp.base.MyApp
import com.pellenex.amazertvapp.fragments.HelpFragment
import com.pellenex.amazertvapp.fragments.LoadingFragment
import com.pellenex.amazertvapp.fragments.RecordingDetailsFragment
import com.pellenex.amazertvapp.fragments.epg.EPGFragment
import com.pellenex.amazertvapp.fragments.membership.MembershipFragment
import com.pellenex.amazertvapp.ui.background.BackgroundActivity
import com.pellenex.amazertvapp.ui.membershipcontainer.MembershipContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.BackendServer.Catalogue.Prog
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class LibraryJobsTest : AppTest() {
    /**
     * Read anew on each use, so it shows the server's current record for DEMO.
     */
    private val account get() = server.accounts[DEMO]!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Formats an instant as UTC ISO text with milliseconds and a literal Z, the form passed to
     * RecordingDetailsFragment.newInstance for start and end.
     */
    private fun utc(t: Instant) = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(t)

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    private fun shown(home: HomeActivity) = home.supportFragmentManager.findFragmentById(R.id.frameLayout)

    /**
     * Depth-first search for a TextView whose whole text equals text.
     */
    private fun hasText(view: View, text: String): Boolean = view is TextView && view.text.toString() == text ||
            view is ViewGroup && (0 until view.childCount).any { hasText(view.getChildAt(it), text) }

    /** The first programme of [channel] matching [test]. */
    private fun prog(channel: String, test: (Prog) -> Boolean) = server.catalogue.programmes(channel).first(test)

    /** HomeActivity with the side menu's row [position] clicked, and the screen it opened. */
    private fun openMenu(position: Int): Pair<HomeActivity, Fragment> {
        val home = start(HomeActivity::class.java)
        click(row(home.findViewById(R.id.sideMenu), position).findViewById(R.id.containerLay))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the new screen's first layout
        // The fragment now in frameLayout; the !! fails if the click opened nothing.
        return home to shown(home)!!
    }

    /** The laid-out row [position] of [list]. */
    private fun row(list: RecyclerView, position: Int): View {
        // As in openSettings, measuring and laying out makes the list bind the row; the 2000-pixel
        // height leaves room for several rows.
        list.scrollToPosition(position)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Lays out one row at a time, since only laid-out rows have view holders, and gives the rows'
     * texts in adapter order.
     */
    private fun rowTexts(list: RecyclerView, id: Int) = (0 until list.adapter!!.itemCount).map { text(row(list, it), id) }

    /**
     * Deletions ask for confirmation in an AlertDialog; this presses its positive button.
     */
    private fun confirm() = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    /** The guide's programme cells, one list per channel row, once the day's guide is shown. */
    private fun guideCells(guide: Fragment): List<List<TextView>> {
        val grid = guide.requireView().findViewById<ViewGroup>(R.id.programguide_grid)
        // The channel rows sit three levels down the grid (its first child, that child's second
        // child, then its first child), which holds one ViewGroup per channel.
        val rows = ((grid.getChildAt(0) as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup
        // The rows fill only after the day's guide arrives from the server.
        waitFor("guide") { rows.childCount > 0 && grid.visibility == View.VISIBLE }
        // Non-TextView children of a row are dropped, so each list holds only programme cells.
        return (0 until rows.childCount).map { r -> (rows.getChildAt(r) as ViewGroup).let { row -> (0 until row.childCount).mapNotNull { row.getChildAt(it) as? TextView } } }
    }

    @Test
    fun moviesContinueWatchingRemovalAndDetails() {
        login(paid = true)
        // A movie that has already started, so a saved position can apply.
        val movie = prog("cinema") { it.`is`("movie") && it.start.isBefore(Instant.now()) }
        // A saved position of 600 puts the movie in the continue-watching list.
        account.positions[movie.id] = 600
        val (home, movies) = openMenu(1)
        val v = movies.requireView()
        val grid = v.findViewById<RecyclerView>(R.id.rvList)
        val continuing = v.findViewById<RecyclerView>(R.id.rvContinueWatching)
        waitFor("movies") { (grid.adapter?.itemCount ?: 0) > 0 && continuing.adapter?.itemCount == 1 }
        assertEquals("1", text(v, R.id.tvMoiveCount))
        // Removing the only continue-watching entry hides the whole section and clears the
        // position on the server.
        click(row(continuing, 0).findViewById(R.id.ivClose))
        waitFor("removal") { toast() == app.getString(R.string.msg_movie_removed_success) }
        assertEquals(View.GONE, v.findViewById<View>(R.id.llcContinueWatching).visibility)
        assertTrue(account.positions.isEmpty())
        // a search made while the cleared list still loads replaces that load
        click(v.findViewById(R.id.clearLay))
        fill(v, R.id.etName to "Winter")
        click(v.findViewById(R.id.searchLay))
        // Only "Winter Road" matches "Winter", and it replaces whatever the cleared list was
        // loading.
        waitFor("search") { rowTexts(grid, R.id.tvMovieName) == listOf("Winter Road") }
        click(row(grid, 0).findViewById(R.id.focusView))
        idle()
        assertTrue(shown(home) is RecordingDetailsFragment)
    }

    @Test
    fun detailsRemindRelatedPlayRecordDelete() {
        login(paid = true)
        // An upcoming series, so setting a reminder and a recording apply.
        val next = prog("etv") { it.`is`("series") && it.start.isAfter(Instant.now()) }
        val home = start(HomeActivity::class.java)
        val details = RecordingDetailsFragment.newInstance(next.template.name, "${next.id}", null, next.template.description,
            null, next.viewKey(), utc(next.start), utc(next.end), next.channel.name, next.channel.id, true, false, "test")
        // Added to the back stack, so Back later returns to these details.
        home.supportFragmentManager.beginTransaction().replace(R.id.frameLayout, details).addToBackStack(null).commit()
        idle()
        val v = details.requireView()
        assertEquals(next.template.name, text(v, R.id.tv_name))
        click(v.findViewById(R.id.llcSetReminder))
        waitFor("reminder") { toast() == app.getString(R.string.msg_reminder_success) }
        // Reminders on the server are keyed by programme id.
        assertTrue(account.reminders.containsKey(next.id))
        val related = v.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("related") { (related.adapter?.itemCount ?: 0) > 0 }
        // Choosing a related programme shows the play button.
        click(row(related, 0).findViewById(R.id.containerLay))
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.btnPlay).visibility)
        click(v.findViewById(R.id.btnPlay))
        // Peeking waits without consuming the intent; nextStarted then takes it.
        waitFor("player") { shadowOf(home).peekNextStartedActivity() != null }
        val player = nextStarted(home)!!
        assertEquals(LeiserPlayerActivity::class.java.name, player.component!!.className)
        // The stream URL is for the programme's channel, etv.
        assertTrue(player.getStringExtra("streamUrl")!!.contains("/stream/etv/"))
        // Its view made anew (a screen over it, then Back): the player is not opened again
        home.supportFragmentManager.beginTransaction().replace(R.id.frameLayout, HelpFragment()).addToBackStack(null).commit()
        idle()
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        // Recreating the view must not start the player a second time.
        assertEquals(null, nextStarted(home))
        // The view was rebuilt after Back, so views are fetched from the new one.
        val w = details.requireView()
        click(w.findViewById(R.id.llcAddRecording))
        waitFor("recording") { toast() == app.getString(R.string.msg_recording_success) }
        assertEquals(1, account.recordings.size)
        // Back from the player: delete still offered, add not
        shadowOf(home).receiveResult(player, android.app.Activity.RESULT_OK, android.content.Intent().putExtra(LeiserPlayerActivity.PLAYING_POSITION, 30))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.llcDeleteRecording, R.id.llcAddRecording).map { w.findViewById<View>(it).visibility })
        // Counting toasts proves the deletion shows exactly one.
        val toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
        click(w.findViewById(R.id.llcDeleteRecording))
        confirm()
        waitFor("deletion") { toast() == app.getString(R.string.recording_delete_success) }
        assertEquals(toasts + 1, org.robolectric.shadows.ShadowToast.shownToastCount())
        assertTrue(account.recordings.isEmpty())
        // Opened without start and end times: drawn, without its date row
        val untimed = RecordingDetailsFragment.newInstance(next.template.name, "${next.id}", null, null, null, null, null, null, null, null, false, false, "test")
        // commitNow builds the view at once, so it can be checked without idling.
        home.supportFragmentManager.beginTransaction().replace(R.id.frameLayout, untimed).commitNow()
        assertEquals(View.GONE, untimed.requireView().findViewById<View>(R.id.llDate).visibility)
    }

    @Test
    fun recordingsHoursSortDeleteAndDetails() {
        login(paid = true)
        // Seeds two recordings from different channels on the server.
        for (p in listOf(prog("news24") { it.template.name == "News Hour" }, prog("etv") { it.template.name == "Morning News" }))
            account.recordings[p.id] = p
        val (home, recordings) = openMenu(3)
        val v = recordings.requireView()
        val list = v.findViewById<RecyclerView>(R.id.videoChannelRv)
        waitFor("recordings") { list.adapter?.itemCount == 2 }
        assertEquals("2", text(v, R.id.tvRecordedHours))
        // The first tap sorts by show ascending; the second reverses the order.
        click(v.findViewById(R.id.llSortByShow))
        assertEquals(listOf("Morning News", "News Hour"), rowTexts(list, R.id.tvShow))
        click(v.findViewById(R.id.llSortByShow))
        assertEquals(listOf("News Hour", "Morning News"), rowTexts(list, R.id.tvShow))
        // After the reverse sort, row 0 is "News Hour", so "Morning News" is left.
        click(row(list, 0).findViewById(R.id.ivDelete))
        confirm()
        waitFor("deletion") { list.adapter?.itemCount == 1 }
        assertEquals(app.getString(R.string.recording_delete_success), toast())
        assertEquals(listOf("Morning News"), account.recordings.values.map { it.template.name })
        click(row(list, 0).findViewById(R.id.llContainer))
        idle()
        assertTrue(shown(home) is RecordingDetailsFragment)
        // Back: the list again without the earlier deletion's toast; a deletion then shows one toast
        val toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        val again = recordings.requireView().findViewById<RecyclerView>(R.id.videoChannelRv)
        waitFor("recordings again") { again.adapter?.itemCount == 1 }
        // Coming back reloads the list without repeating the earlier deletion's toast.
        assertEquals(toasts, org.robolectric.shadows.ShadowToast.shownToastCount())
        click(row(again, 0).findViewById(R.id.ivDelete))
        confirm()
        waitFor("deletion") { again.adapter?.itemCount == 0 }
        // A later deletion adds exactly one toast.
        assertEquals(toasts + 1, org.robolectric.shadows.ShadowToast.shownToastCount())
    }

    @Test
    fun guideSelectionFillsPanelAndClickOpensDetails() {
        login(paid = true)
        val (home, guide) = openMenu(4)
        // Titles per channel row, kept to compare after coming back.
        val titles = guideCells(guide).map { row -> row.map { it.text.toString() } }
        val kids = guideCells(guide)[1][0]
        // Selection follows focus: focusing a cell fills the detail panel with its title and
        // channel.
        assertTrue(kids.requestFocus())
        assertEquals(kids.text.toString(), text(guide.requireView(), R.id.programguide_detail_title))
        assertEquals("Kids TV", text(guide.requireView(), R.id.tvChannelGuide))
        click(kids)
        idle()
        assertTrue(shown(home) is RecordingDetailsFragment)
        // Back: the same day's guide again, and selecting fills the panel again
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        // Back restores the same fragment instance, not a new one.
        assertTrue(shown(home) === guide)
        val again = guideCells(guide)
        assertEquals(titles, again.map { row -> row.map { it.text.toString() } })
        // Selection still fills the panel on the restored cells.
        assertTrue(again[2][0].requestFocus())
        assertEquals(again[2][0].text.toString(), text(guide.requireView(), R.id.programguide_detail_title))
        // Left while its day is still loading, then Back: that day's guide is shown
        val loading = EPGFragment()
        // The new guide is shown without a back-stack entry, then covered by HelpFragment before
        // its day can load; executePendingTransactions makes HelpFragment current before Back.
        home.supportFragmentManager.beginTransaction().replace(R.id.frameLayout, loading).commitNow()
        home.supportFragmentManager.beginTransaction().replace(R.id.frameLayout, HelpFragment()).addToBackStack(null).commit()
        home.supportFragmentManager.executePendingTransactions()
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        // Back shows the new guide with the same day's titles.
        assertEquals(titles, guideCells(loading).map { row -> row.map { it.text.toString() } })
        // A channel on the guide's filter list is left out
        server.catalogue.channels.last().id = "privatetv"
        // Asks the view model directly for today's guide, passing the date as an ISO string, and
        // waits for its LiveData value.
        val day = com.pellenex.amazertvapp.fragments.epg.EPGViewModel().getChannelGuideData(app, java.time.LocalDate.now().toString())!!
        waitFor("day guide") { day.value != null }
        // The distinct flags being exactly [false] means the list is not empty and no channel has
        // the id privatetv.
        assertEquals(listOf(false), day.value!!.map { it.id == "privatetv" }.distinct())
    }

    @Test
    fun radioPickPlayStop() {
        login(paid = true)
        val v = openMenu(5).second.requireView()
        val list = v.findViewById<RecyclerView>(R.id.rvRadioChannelList)
        // Three radio channels; the first is selected at start.
        waitFor("radios") { list.adapter?.itemCount == 3 }
        assertEquals("Radio One", text(v, R.id.tvRadioChannelName))
        // Picking a row changes the shown channel; the play button then toggles its label between
        // pause and play.
        click(row(list, 1).findViewById(R.id.rootFrm))
        assertEquals("Classic FM", text(v, R.id.tvRadioChannelName))
        click(v.findViewById(R.id.llcBtnPlayRadio))
        assertEquals(app.getString(R.string.pause_radio), text(v, R.id.tvLblPlayRadio))
        click(v.findViewById(R.id.llcBtnPlayRadio))
        assertEquals(app.getString(R.string.play_radio), text(v, R.id.tvLblPlayRadio))
    }

    @Test
    fun remindersSortDeleteAndEmailToggle() {
        login()
        // Seeds one upcoming reminder from each of two channels; names holds their titles sorted.
        for (channel in listOf("etv", "kidstv")) prog(channel) { it.start.isAfter(Instant.now()) }.let { account.reminders[it.id] = it }
        val names = account.reminders.values.map { it.template.name }.sorted()
        val v = openMenu(6).second.requireView()
        val list = v.findViewById<RecyclerView>(R.id.videoChannelRv)
        waitFor("reminders") { list.adapter?.itemCount == 2 }
        click(v.findViewById(R.id.llSortByShow))
        assertEquals(names, rowTexts(list, R.id.tvShow))
        click(v.findViewById(R.id.llSortByShow))
        assertEquals(names.reversed(), rowTexts(list, R.id.tvShow))
        // After the reverse sort, row 0 holds names[1], so names[0] is left.
        click(row(list, 0).findViewById(R.id.ivDelete))
        confirm()
        waitFor("deletion") { list.adapter?.itemCount == 1 }
        assertEquals(app.getString(R.string.reminder_delete_success), toast())
        assertEquals(listOf(names[0]), account.reminders.values.map { it.template.name })
        // Turning on e-mail ticks the box at once, while the server flag and the local
        // isSendingEmail setting follow the answer.
        click(v.findViewById(R.id.llcSendEmail))
        assertTrue(v.findViewById<CheckBox>(R.id.checkbox).isChecked)
        waitFor("e-mail setting") { account.reminderEmails && MyApp.datamanger.getBoolean("isSendingEmail", false) }
        // A sort header tapped before a list has arrived
        val early = com.pellenex.amazertvapp.fragments.reminders.ReminderListFragment.newInstance()
        (v.context as HomeActivity).supportFragmentManager.beginTransaction().replace(R.id.frameLayout, early).commitNow()
        // The list has not loaded yet; click only asserts that the tap is handled.
        click(early.requireView().findViewById(R.id.llSortByShow))
    }

    @Test
    fun membershipDaysLeftAndPaymentSections() {
        login(paid = true)
        val v = openMenu(8).second.requireView()
        // login(paid = true) set the expiry 30 days after login, and the screen is expected to
        // show 29.
        assertEquals("29", text(v, R.id.tvViewingTime))
        // The payment sections appear once their data arrives.
        waitFor("payment methods") { v.findViewById<View>(R.id.llcSkrill).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.llcBankTransfer).visibility)
        assertEquals("EE00 0000 0000 0000 0000", text(v, R.id.tvValueIBAN))
        // Gives which of the two expandable sections is open, bank transfer first.
        fun open() = listOf(R.id.bankTransferExpandable, R.id.skrillExpandable).map { v.findViewById<View>(it).visibility == View.VISIBLE }
        // Opening one section closes the other, and tapping the open one again closes it.
        click(v.findViewById(R.id.tvBankTransfer))
        assertEquals(listOf(true, false), open())
        click(v.findViewById(R.id.tvSkrill))
        assertEquals(listOf(false, true), open())
        click(v.findViewById(R.id.tvSkrill))
        assertEquals(listOf(false, false), open())
    }

    @Test
    fun expiredMembershipBlocksGatedButNotEtv() {
        // No paid expiry here, so gated channels are blocked.
        login()
        val (home, guide) = openMenu(4)
        val rows = guideCells(guide)
        // A gated programme leaves the guide in place and opens the membership screen instead.
        click(rows[1][0])
        idle()
        assertTrue(shown(home) is EPGFragment)
        val renew = nextStarted(home)!!
        assertEquals(MembershipContainerActivity::class.java.name, renew.component!!.className)
        val offer = start(MembershipContainerActivity::class.java, renew).supportFragmentManager.findFragmentById(R.id.frameLayout)
        // The membership screen built from that intent shows 0 days left.
        assertEquals("0", text((offer as MembershipFragment).requireView(), R.id.tvViewingTime))
        // The first row's programme opens its details even without membership.
        click(rows[0][0])
        idle()
        assertTrue(shown(home) is RecordingDetailsFragment)
    }

    @Test
    fun helpFromMenu() {
        login()
        val help = openMenu(9).second
        assertTrue(help is HelpFragment)
        // Row 9 opens HelpFragment, which shows the help text.
        assertTrue(hasText(help.requireView(), app.getString(R.string.help_text)))
    }

    @Test
    fun backgroundAndLoadingShowTheirLayouts() {
        val background = start(BackgroundActivity::class.java)
        // The content's first child is the layout root; its background must be a ColorDrawable of
        // default_background, or the cast fails.
        val root = background.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        assertEquals(app.getColor(R.color.default_background), (root.background as ColorDrawable).color)
        val loading = LoadingFragment()
        // LoadingFragment is added on top of that layout, and the activity must stay open.
        background.supportFragmentManager.beginTransaction().add(android.R.id.content, loading).commitNow()
        assertTrue(hasText(loading.requireView(), app.getString(R.string.loading)))
        assertFalse(background.isFinishing)
    }
}
