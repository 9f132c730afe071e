/*
 * Hosts the main TV screen: a fixed side menu on one side and a frame whose content fragment is
 * swapped when a menu row is clicked. onCreate reads the "from" extra first because it decides
 * both the first fragment and which menu row starts highlighted. setupSideMenu fills menuList in a
 * fixed order, and onAdapterItemClick maps each click back to a fragment by position alone.
 * Because of this, the order of rows in setupSideMenu and the branches in onAdapterItemClick must
 * change together.
 */
package com.pellenex.amazertvapp

import android.app.AlertDialog
import android.os.Bundle
import android.widget.TextClock
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.amazertvapp.adapters.HomeSideMenuAdapter
import com.pellenex.amazertvapp.base.BaseActivity
import com.pellenex.amazertvapp.fragments.HelpFragment
import com.pellenex.amazertvapp.fragments.HomeFragment
import com.pellenex.amazertvapp.fragments.LoadingFragment
import com.pellenex.amazertvapp.fragments.RecordingListFragment
import com.pellenex.amazertvapp.fragments.account.AccountFragment
import com.pellenex.amazertvapp.fragments.epg.EPGFragment
import com.pellenex.amazertvapp.fragments.membership.MembershipFragment
import com.pellenex.amazertvapp.fragments.movies.MoviesFragment
import com.pellenex.amazertvapp.fragments.radio.RadioFragment
import com.pellenex.amazertvapp.fragments.reminders.ReminderListFragment
import com.pellenex.amazertvapp.interfaces.OnAdapterItemClickListener
import com.pellenex.amazertvapp.utils.AppSession

class HomeActivity : BaseActivity(), OnAdapterItemClickListener {

    /**
     * Filled only by setupSideMenu, which onCreate calls once, so it holds the ten menu rows whose
     * indexes are the positions onAdapterItemClick switches on.
     */
    var menuList:ArrayList<MenuModel> = ArrayList()

    /**
     * Companion values are shared by every HomeActivity instance and can be read without a
     * reference to one.
     */
    companion object {
        var sideChannelPos = 0
        var mainType = ""
    }

    var textClock: TextClock? = null
    /**
     * Must be read from the intent before setupSideMenu runs, since the initial selection and the
     * scroll position are computed from it.
     */
    var from: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        from = intent.getStringExtra("from")
        initUI()
        setupSideMenu()
        // With from == "accountFrament" the activity opens straight on the settings screen
        // (AccountFragment), and setupSideMenu highlights row 7 to match.
        if (from == "accountFrament") {
            val newFragment: AccountFragment = AccountFragment()
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(R.id.frameLayout, newFragment).commit()
        } else {
            // Any other or absent "from" opens the TV home screen and forwards the caller's "from"
            // and "channelId" extras unchanged to it.
            val bundle = Bundle()
            bundle.putString("type", "tv")
            bundle.putString("from", from)
            bundle.putString("channelId", intent.getStringExtra("channelId"))
            val newFragment: HomeFragment = HomeFragment()
            newFragment.arguments = bundle
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(R.id.frameLayout, newFragment).commit()
        }
    }

    private fun initUI() {
        // textClock stays null until this runs, so initUI must come before any code that touches
        // it.
        textClock = findViewById(R.id.textClock)
    }

    private fun setupSideMenu() {
        val logoutLay = findViewById<ConstraintLayout>(R.id.logoutLay)
        logoutLay.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(R.string.msg_logout).setTitle(R.string.logout)
            // Not cancelable, so the dialog can only be closed with Yes or No, not with Back or an
            // outside tap.
            builder.setCancelable(false)
            builder.setPositiveButton(
                R.string.yes
            ) { dialog, id ->
                dialog.cancel()
                // Clears the session first, then finishAffinity closes this activity together with
                // the activities below it in the task.
                AppSession(this).logout()
                finishAffinity()
            }
            builder.setNegativeButton(
                R.string.no
            ) { dialog, id -> dialog.cancel() }
            val alert: AlertDialog = builder.create()
            alert.show()
        }

        val sideMenu = findViewById<RecyclerView>(R.id.sideMenu)

        // Menu images are drawable resource ids kept as strings
        var menuModel = MenuModel().apply {
            name = getString(R.string.nav_tv)
            image = R.drawable.ic_tv.toString()
            // Only the TV row and the settings row set isSelected, using opposite tests on "from",
            // so exactly one of those two starts highlighted.
            isSelected = from != "accountFrament"
        }
        menuList.add(menuModel);


        with(MenuModel())
        {
             this.name = getString(R.string.nav_movies)
            this.image = R.drawable.ic_movie.toString()
            menuList.add(this);
        }

        with(MenuModel())
        {
            this.name = getString(R.string.nav_series)
            this.image = R.drawable.ic_saated.toString()
            menuList.add(this);
        }

        with(MenuModel())
        {
            this.name = getString(R.string.nav_recordings)
            this.image = R.drawable.ic_salvest.toString()
            menuList.add(this);
        }

        with(MenuModel())
        {
            this.name = getString(R.string.nav_guide)
            this.image = R.drawable.ic_channel_guide.toString()
            menuList.add(this);
        }

        with(MenuModel())
        {
            this.name = getString(R.string.nav_radio)
            this.image = R.drawable.ic_radio.toString()
            menuList.add(this);
        }

        with(MenuModel())
        {
            this.name = getString(R.string.nav_reminders)
            this.image = R.drawable.ic_timer.toString()
            menuList.add(this);
        }

        with(MenuModel())
        {
            this.name = getString(R.string.nav_settings)
            this.image = R.drawable.ic_settings.toString()
            // Settings is at index 7, which is why onCreate's account branch and
            // scrollToPosition(7) both point at this row.
            this.isSelected= from == "accountFrament"
            menuList.add(this);
        }

        with(MenuModel())
        {
            this.name = getString(R.string.nav_membership)
            this.image = R.drawable.euro_sign.toString()
            menuList.add(this);
        }

        with(MenuModel())
        {
            this.name = getString(R.string.nav_help_more)
            this.image = R.drawable.ic_help.toString()
            menuList.add(this);
        }
        // Passing this as the listener sends row clicks back to onAdapterItemClick with the row's
        // position.
        val mAdapter = HomeSideMenuAdapter(this,menuList,this)
        sideMenu.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        sideMenu.setHasFixedSize(true)
        sideMenu.adapter = mAdapter
        // Scrolls so the preselected settings row at index 7 is visible on entry from the account
        // flow.
        if (from == "accountFrament") {
            sideMenu.scrollToPosition(7)
        }
    }

    /**
     * Routing uses position only and never reads type. Each branch replaces the frame's fragment
     * without adding to the back stack, so a new choice replaces the previous screen rather than
     * stacking on it.
     */
    override fun onAdapterItemClick(position: Int, type: String) {
        when ( position) {
            // Unlike the start-up path in onCreate, this passes only "type" and no "from" or
            // "channelId" extras.
            0 -> {
                val bundle = Bundle()
                bundle.putString("type", "tv")
                val newFragment: HomeFragment = HomeFragment()
                newFragment.arguments = bundle
                val ft = supportFragmentManager.beginTransaction()
                ft.replace(R.id.frameLayout, newFragment).commit()
            }
            1 -> {
                val newFragment: MoviesFragment = MoviesFragment()
                val ft = supportFragmentManager.beginTransaction()
                ft.replace(R.id.frameLayout, newFragment).commit()
            }

            // Series reuses HomeFragment, which is told what to list through "type" ("series"
            // here, "tv" at position 0).
            2 -> {
                val bundle = Bundle()
                bundle.putString("type", "series")
                val newFragment: HomeFragment = HomeFragment()
                newFragment.arguments = bundle
                val ft = supportFragmentManager.beginTransaction()
                ft.replace(R.id.frameLayout, newFragment).commit()
            }
            3 -> {
                val newFragment: RecordingListFragment = RecordingListFragment()
                val ft = supportFragmentManager.beginTransaction()
                ft.replace(R.id.frameLayout, newFragment).commit()
            }

            4 -> {
                val newFragment: EPGFragment = EPGFragment()
                val ft = supportFragmentManager.beginTransaction()
                ft.replace(R.id.frameLayout, newFragment).commit()
            }
            5 -> {
                val newFragment: RadioFragment = RadioFragment()
                val ft = supportFragmentManager.beginTransaction()
                ft.replace(R.id.frameLayout, newFragment).commit()
            }
            6 -> {
                val newFragment: ReminderListFragment = ReminderListFragment.newInstance()
                val ft = supportFragmentManager.beginTransaction()
                ft.replace(R.id.frameLayout, newFragment).commit()
            }
            // Same fragment that onCreate shows when from == "accountFrament".
            7 -> {
                val newFragment: AccountFragment = AccountFragment()
                val ft = supportFragmentManager.beginTransaction()
                ft.replace(R.id.frameLayout, newFragment).commit()
            }
            8 -> {
                val newFragment = MembershipFragment()
                val ft = supportFragmentManager.beginTransaction()
                ft.replace(R.id.frameLayout, newFragment).commit()
            }
            9 -> {
                val newFragment = HelpFragment()
                val ft = supportFragmentManager.beginTransaction()
                ft.replace(R.id.frameLayout, newFragment).commit()
            }
            else -> {
                // Any position outside 0 to 9, for example 10 if a row were appended to menuList
                // without a matching branch, falls through to LoadingFragment.
                val newFragment: LoadingFragment = LoadingFragment()
                val ft = supportFragmentManager.beginTransaction()
                ft.replace(R.id.frameLayout, newFragment).commit()
            }

        }

    }
}
