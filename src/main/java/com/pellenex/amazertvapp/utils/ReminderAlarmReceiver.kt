package com.pellenex.amazertvapp.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.pellenex.amazertvapp.network.responses.ReminderModel
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * Receives the alarm set for a reminder at its programme's start time and opens the reminder popup
 * (ReminderPopupActivity) over whatever screen the app shows.
 */
class ReminderAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val popup = Intent(context, ReminderPopupActivity::class.java)
            .putExtras(intent)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(popup)
    }

    companion object {
        const val EXTRA_PROGRAM_NAME = "programName"
        const val EXTRA_CHANNEL_ID = "channelId"
        const val EXTRA_CHANNEL_NAME = "channelName"
        const val EXTRA_START_TIME = "startTime"
        private const val PREFS = "reminderAlarms"
        private const val KEY_CODES = "requestCodes"

        /**
         * Sets one alarm per reminder that is still to start, and cancels the alarms of an earlier
         * call whose reminders are no longer in the list (deleted ones). Each alarm carries the
         * programme's name, channel and start time for the popup.
         */
        fun setAlarms(context: Context, reminders: List<ReminderModel>) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            val now = System.currentTimeMillis()
            val codes = HashSet<String>()
            for (reminder in reminders) {
                val start = parseStart(reminder.startTime) ?: continue
                if (start <= now) continue
                val code = requestCode(reminder)
                codes.add(code.toString())
                val intent = Intent(context, ReminderAlarmReceiver::class.java)
                    .putExtra(EXTRA_PROGRAM_NAME, reminder.programName)
                    .putExtra(EXTRA_CHANNEL_ID, reminder.channelId)
                    .putExtra(EXTRA_CHANNEL_NAME, reminder.channelName)
                    .putExtra(EXTRA_START_TIME, reminder.startTime)
                val pending = PendingIntent.getBroadcast(
                    context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT or immutable()
                )
                // Exact alarms need the user's permission from Android 12 on; without it the
                // system may deliver the alarm a little late.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms())
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, start, pending)
                else
                    alarmManager.set(AlarmManager.RTC_WAKEUP, start, pending)
            }
            for (old in prefs.getStringSet(KEY_CODES, emptySet())!!) {
                if (old in codes) continue
                // Extras play no part in matching, so a bare intent with the same code finds it.
                PendingIntent.getBroadcast(
                    context, old.toInt(), Intent(context, ReminderAlarmReceiver::class.java),
                    PendingIntent.FLAG_NO_CREATE or immutable()
                )?.let { alarmManager.cancel(it); it.cancel() }
            }
            prefs.edit().putStringSet(KEY_CODES, codes).apply()
        }

        private fun requestCode(reminder: ReminderModel): Int =
            reminder.programId?.toInt() ?: (reminder.channelId + reminder.startTime).hashCode()

        private fun immutable() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0

        /**
         * startTime is UTC text such as "2021-03-05T18:30:00.000Z"; null when absent or unreadable.
         */
        fun parseStart(startTime: String?): Long? {
            return try {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                sdf.parse(startTime ?: return null)?.time
            } catch (e: Exception) {
                null
            }
        }
    }
}
