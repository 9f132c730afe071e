/*
 * Shows a filter drawer listing channel categories as checkboxes and hands the edited list back to
 * the caller. The list arrives through the intent built by newIntent and is copied into
 * channelCategories, and each checkbox writes its state straight back into the matching
 * ChannelCategory object. The close icon, back and reset all put that list in the result with
 * RESULT_OK and then close the drawer. The drawer listener finishes the activity, so every exit
 * path ends in onDrawerClosed.
 */
package com.pellenex.amazertvapp.ui.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.base.BaseActivity
import com.pellenex.amazertvapp.databinding.ActivityFilterBinding
import com.pellenex.amazertvapp.databinding.ItemFilterBinding
import com.pellenex.amazertvapp.network.responses.ChannelCategory

class FilterActivity : BaseActivity() {

    lateinit var binding: ActivityFilterBinding
    /**
     * Holds the same category objects the checkboxes edit, and this list is what goes back in the
     * result.
     */
    val channelCategories: ArrayList<ChannelCategory> = ArrayList()

    companion object {
        private const val TAG = "FilterActivity"
        private const val ARG_CATEGORY_LIST = "FilterActivity_ARG_CATEGORY_LIST"
        const val RESULT_CATEGORY_LIST = "FilterActivity_RESULT_CATEGORY_LIST"

        fun newIntent(context: Context, channelCategories: ArrayList<ChannelCategory>): Intent {
            val intent = Intent(context, FilterActivity::class.java)
            intent.putExtra(ARG_CATEGORY_LIST, channelCategories)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter)
        initUI()
    }

    private fun initUI() {
        // The extra must be present, as newIntent puts it there; a missing extra makes this cast
        // throw.
        channelCategories.addAll(intent.getSerializableExtra(ARG_CATEGORY_LIST) as ArrayList<ChannelCategory>)

        // Opening is posted so it runs after layout, and the focus request is posted again so it
        // lands on the close icon once opening has begun.
        binding.drawerLayout.post {
            binding.drawerLayout.openDrawer(Gravity.END)
            binding.drawerLayout.post {
                binding.ivClose.requestFocus()
            }
        }

        // Locked closed so the user cannot swipe it, while the programmatic openDrawer call above
        // still opens it.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerClosed(drawerView: View) {
                finish()
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })

        setClickListeners()
        setDataToUI()
        // Moves focus from the close icon onto the checkbox list about 200 ms later.
        Handler().postDelayed({
            binding.llcCheckBoxContainer.requestFocus()
        }, 200)
    }

    private fun setDataToUI() {
        // add each filter data option
        for (channelCategory in channelCategories) {
            val cbBinding = ItemFilterBinding.inflate(layoutInflater, binding.llcCheckBoxContainer, true)
            // A null isSelected shows as unchecked.
            cbBinding.checkbox.isChecked = channelCategory.isSelected == true
            cbBinding.checkboxtv.text = channelCategory.name
            cbBinding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                channelCategory.isSelected = isChecked
            }
            // Tapping the row flips the checkbox, which fires the listener above and updates the
            // category.
            cbBinding.checkboxContainer.setOnClickListener {
                cbBinding.checkbox.isChecked = !cbBinding.checkbox.isChecked
            }
        }
    }

    private fun setClickListeners() {
        binding.ivClose.setOnClickListener {
            setResultAndBack()
        }
        binding.btnReset.setOnClickListener {
            // Clears every category's selection before the list is put in the result.
            for (it in channelCategories) {
                it.isSelected = false
            }

            val intent = Intent()
            intent.putExtra(RESULT_CATEGORY_LIST, channelCategories)
            setResult(RESULT_OK, intent)
            binding.drawerLayout.closeDrawers()
        }
    }

    /**
     * Back does not call super, so the activity ends only when the drawer closes.
     */
    override fun onBackPressed() {
        setResultAndBack()
    }

    fun setResultAndBack() {
        val intent = Intent()
        intent.putExtra(RESULT_CATEGORY_LIST, channelCategories)
        setResult(RESULT_OK, intent)
        binding.drawerLayout.closeDrawers()
    }
}
