package com.pellenex.amazertvapp.utils

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.pellenex.amazertvapp.HomeActivity
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.base.BaseActivity
import com.pellenex.amazertvapp.databinding.DialogReminderBinding
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Transparent screen started by ReminderAlarmReceiver: shows the reminder dialog over the current
 * screen and closes with it. "Watch now" opens the reminder's channel on the home screen.
 */
class ReminderPopupActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val channelId = intent.getStringExtra(ReminderAlarmReceiver.EXTRA_CHANNEL_ID)
        val start = ReminderAlarmReceiver.parseStart(intent.getStringExtra(ReminderAlarmReceiver.EXTRA_START_TIME))

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(R.drawable.ic_bg_search_dialog)
        val binding = DataBindingUtil.inflate<DialogReminderBinding>(
            layoutInflater, R.layout.dialog_reminder, null, false
        )
        dialog.setContentView(binding.root)
        // Programme, channel and local start time below the "starting soon" notice.
        binding.etSearch.text = getString(R.string.program_starting_soon) + "\n" +
                intent.getStringExtra(ReminderAlarmReceiver.EXTRA_PROGRAM_NAME).orEmpty() + "\n" +
                intent.getStringExtra(ReminderAlarmReceiver.EXTRA_CHANNEL_NAME).orEmpty() +
                (if (start != null) "  " + SimpleDateFormat("HH:mm").format(Date(start)) else "")

        binding.searchLay.setOnClickListener {
            // HomeFragment opens the channel when "from" is "ReminderPopUp". CLEAR_TOP replaces
            // the running home screen (and anything above it, such as the player) with a new one.
            val home = Intent(this, HomeActivity::class.java)
                .putExtra("from", "ReminderPopUp")
                .putExtra("channelId", channelId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(home)
            dialog.dismiss()
        }
        binding.cancelLay.setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener { finish() }
        dialog.show()
        binding.searchLay.requestFocus()
    }
}
