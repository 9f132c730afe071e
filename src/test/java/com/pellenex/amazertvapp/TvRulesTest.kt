/*
 * Checks three app rules under Robolectric: how the data manager orders and filters the channel
 * list and tracks the focused channel, how SafeClickListener drops clicks within its interval, and
 * that reminder alarms are set only for programmes yet to start and are cancelled when a reminder
 * goes. Each test works through shared state (data-manager values, the shadow clock, the server
 * account) and reads the outcome back from it.
 */
package com.pellenex.amazertvapp

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import android.view.View
import com.pellenex.amazertvapp.base.MyApp
import com.pellenex.amazertvapp.network.responses.ChannelCategory
import com.pellenex.amazertvapp.network.responses.LiveTVShowModel
import com.pellenex.amazertvapp.utils.SafeClickListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.time.Instant

class TvRulesTest : AppTest() {
    private fun ids(list: List<LiveTVShowModel>?) = list.orEmpty().map { it.channel.id }

    /**
     * Builds a channel in one category with its current programme; the favourite flag drives the
     * favourites-first ordering.
     */
    private fun show(id: String, name: String, category: String, favourite: Boolean = false, programme: String = "Show") =
        LiveTVShowModel(LiveTVShowModel.Channel(id, name, listOf(category), favourite = favourite), LiveTVShowModel.Program(programme))

    @Test
    fun dataManagerFavouritesFirstCategoryAndSearchChain() {
        val dm = MyApp.datamanger
        // There are two news channels (d is a favourite airing Cartoons), one kids favourite and
        // one movies channel; sort has no kids filter entry, so b can only appear through
        // favourites.
        val raw = arrayListOf(show("a", "Alpha", "news"), show("b", "Beta", "kids", true),
            show("c", "Cinema", "movies"), show("d", "Delta", "news", true, programme = "Cartoons"))
        dm.unSortedChannelList.value = raw
        dm.sortedAndFilteredChannelList.value = ArrayList(raw)
        dm.sortedAndFilteredWithEmptyItemChannelList.value = ArrayList(listOf(LiveTVShowModel()) + raw)
        // This is an index into the list with the placeholder in front, so 3 points at c
        // (placeholder, a, b, c).
        dm.lastPressedChannelIndexToFocus.value = 3 // Cinema
        fun sort(favourites: Boolean = false, vararg categories: String, search: String = ""): List<String> {
            // The first entry's flag selects favourite channels, and the other two select the news
            // and movies categories by name.
            dm.filterChannelCategory.value = arrayListOf(ChannelCategory("minulemmikud", "", favourites),
                ChannelCategory("news", "", "news" in categories), ChannelCategory("movies", "", "movies" in categories))
            dm.searchStr.value = search
            dm.sortChannelListFavouriteFirst()
            // Drains the main looper so that results posted there have landed before they are
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            // The with-empty-item list must equal the sorted list with one placeholder in front,
            // and the test expects that placeholder's channel id to be empty.
            assertEquals(listOf("") + ids(dm.sortedAndFilteredChannelList.value), ids(dm.sortedAndFilteredWithEmptyItemChannelList.value))
            return ids(dm.sortedAndFilteredChannelList.value)
        }
        // With no filter selected every channel is kept, favourites first (b, d), then the rest in
        // their given order.
        assertEquals(listOf("b", "d", "a", "c"), sort())
        // c now sits at index 3 of the sorted list, which is 4 once the placeholder is counted.
        assertEquals(4, dm.lastPressedChannelIndexToFocus.value) // the pressed channel is followed
        // c matches by its name Cinema and d by its programme Cartoons; the favourite d still
        // leads.
        assertEquals(listOf("d", "c"), sort(search = "c"))
        // c is at index 1 of the result, which is 2 with the placeholder.
        assertEquals(2, dm.lastPressedChannelIndexToFocus.value) // ... through the search too
        assertEquals(listOf("d", "a"), sort(false, "news"))
        assertEquals(-1, dm.lastPressedChannelIndexToFocus.value) // filtered out
        // Favourites and news together give their union with each channel once, so d is not
        // repeated among the news channels.
        assertEquals(listOf("b", "d", "a"), sort(true, "news")) // favourites once, then the category
        assertEquals(listOf("b", "d"), sort(true))
        assertEquals(listOf("b", "d", "c"), sort(true, "movies"))
        // case-insensitive prefix of the channel name or the current programme
        assertEquals(listOf("d", "c"), sort(search = "c"))
        // The search combines with the category filter and ignores case.
        assertEquals(listOf("c"), sort(false, "movies", search = "CIN"))
        // A match inside a word does not count, since "inema" is not a prefix of Cinema.
        assertEquals(emptyList<String>(), sort(search = "inema"))
    }

    @Test
    fun channelClickGuardIgnoresClicksWithinTheInterval() {
        var clicks = 0
        val view = View(app).apply { setOnClickListener(SafeClickListener(1000) { clicks++ }) }
        fun clickAfter(ms: Long): Int {
            ShadowSystemClock.advanceBy(Duration.ofMillis(ms))
            view.performClick()
            return clicks
        }
        // The first click after a long quiet spell passes.
        assertEquals(1, clickAfter(5000))
        assertEquals(1, clickAfter(600))
        // The dropped click came at 600 ms, and this one comes 1000 ms after the counted click, so
        // exactly the interval is enough.
        assertEquals(2, clickAfter(400)) // ignored clicks don't restart the interval
        assertEquals(2, clickAfter(999))
        // At 999 ms the click is still too soon; one more millisecond reaches 1000 ms and the
        // click passes.
        assertEquals(3, clickAfter(1))
    }

    @Test
    fun alarmsOnlyForComingRemindersAndDeletedOnesCancelled() {
        login()
        val account = server.accounts[DEMO]!!
        val kids = server.catalogue.programmes("kidstv")
        // Takes the kids channel's first two programmes that start after now, plus its latest one
        // that has already started.
        val (first, second) = kids.filter { it.start.isAfter(Instant.now()) }.take(2)
        val started = kids.last { it.start.isBefore(Instant.now()) }
        // The reminders go straight into the server account, including the started programme,
        // which must get no alarm.
        listOf(started, first, second).forEach { account.reminders[it.id] = it }
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // The trigger times are sorted, so the checks do not depend on the order in which alarms
        // were scheduled.
        fun times() = alarms.scheduledAlarms.map { it.triggerAtTime }.sorted()
        MyApp.callReminderListApiAndSetAlarm()
        waitFor("alarms") { alarms.scheduledAlarms.size == 2 }
        // Each alarm fires at its programme's start, in epoch milliseconds, and the started
        // programme is skipped.
        assertEquals(listOf(first.start.toEpochMilli(), second.start.toEpochMilli()), times())
        account.reminders.remove(first.id)
        // Calling again after the reminder is deleted on the server must cancel its alarm and
        // leave only the second one.
        MyApp.callReminderListApiAndSetAlarm()
        waitFor("deleted one cancelled") { alarms.scheduledAlarms.size == 1 }
        assertEquals(listOf(second.start.toEpochMilli()), times())
    }
}
