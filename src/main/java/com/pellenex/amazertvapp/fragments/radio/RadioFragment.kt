/*
 * Lists radio channels and plays the selected channel's stream. The view model's LiveData delivers
 * the channel list, which builds a grid adapter and selects the first channel. Selecting a channel
 * shows its logo and name and stops any playback. The play button then toggles playback for
 * currentItem. Whether player is null is the only playback state: updatePlayPause, the button and
 * onStop all rely on it.
 */
package com.pellenex.amazertvapp.fragments.radio

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.databinding.FragmentRadioBinding
import com.pellenex.amazertvapp.interfaces.OnAdapterItemClickListener
import com.pellenex.amazertvapp.network.responses.LeiserRadioChannel
import com.pellenex.amazertvapp.utils.AppUtils

class RadioFragment : Fragment() {

    private lateinit var viewModel: RadioViewModel
    private lateinit var binding: FragmentRadioBinding
    private var player: SimpleExoPlayer? = null
    private var currentItem: LeiserRadioChannel? = null
    var list: List<LeiserRadioChannel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[RadioViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRadioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before the request starts, so the result is handled when it
        // arrives.
        observerData()
        fetchData()

        // No player exists yet, so the button starts as "play".
        updatePlayPause()
        binding.llcBtnPlayRadio.setOnClickListener {
            // Clicks do nothing unless AppUtils.isGoAhead allows it and a channel has been
            // selected.
            var goAhead = AppUtils.isGoAhead(requireContext())
            if (goAhead && currentItem != null) {
                if (player != null) {
                    stopRadio()
                } else {
                    playRadio(currentItem!!.url)
                }
                updatePlayPause()
            }
        }
    }

    private fun updatePlayPause() {
        if (player == null){
            binding.tvLblPlayRadio.setText(R.string.play_radio)
            binding.ivPlayRadioIcon.setImageResource(R.drawable.ic_play_radio)
        }else{
            binding.tvLblPlayRadio.setText(R.string.pause_radio)
            binding.ivPlayRadioIcon.setImageResource(R.drawable.ic_pause_redio)
        }
    }

    private fun observerData() {
        // Each delivered list replaces the layout manager and adapter and selects the first
        // channel again. That selection stops any stream already playing.
        viewModel.radioChannelListLiveData.observe(viewLifecycleOwner, {
            Log.d(TAG, "observerData() radioChannelListLiveData changed")
            list = it
            binding.rvRadioChannelList.layoutManager = GridLayoutManager(
                requireContext(),
                getSpanCount(), LinearLayoutManager.VERTICAL, false
            )
            binding.rvRadioChannelList.adapter = RadioChannelListAdapter(it,object : OnAdapterItemClickListener{
                override fun onAdapterItemClick(position: Int, type: String) {
                    selectRadioChannel(position)
                }
            })
            if (it.isNotEmpty())
                selectRadioChannel(0)
        })
        // Every error shows the same toast, whatever text was posted.
        viewModel.error.observe(viewLifecycleOwner, {
            Toast.makeText(requireContext(), R.string.no_data_found, Toast.LENGTH_SHORT).show()
        })
    }

    /**
     * Integer division of the list's measured width by the tile dimension. For example, 1000 px /
     * 120 px gives 8 columns. If the list is not measured yet, the width is 0 and the result
     * becomes 1.
     */
    private fun getSpanCount(): Int {
        return (binding.rvRadioChannelList.measuredWidth / requireContext().resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._51sdp)).coerceAtLeast(1)
    }
    /**
     * For example, 10 dp at density 2.0 gives 20 px.
     */
    fun pxFromDp(context: Context, dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }

    fun getScreenWidth(activity:Activity): Int {
        val width: Int
        // On API 30 and newer, the width is the window bounds minus the left and right system bar
        // insets. Older versions use the display's full pixel width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            width = windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            width = displayMetrics.widthPixels
        }
        return width
    }

    /**
     * Requires list to be set and position to be a valid index, or it throws. Switching channels
     * always stops playback, so the user must press play again.
     */
    fun selectRadioChannel(position: Int){
        val item = list!![position]
        currentItem = item
        Glide
            .with(this)
            .load("http://media.example/assets/img/radios/raadio_${item.id}.png")
            .placeholder(R.drawable.ic_radio_padding)
            .error(R.drawable.ic_radio_padding)
            .into(binding.ivChannelImage)
        binding.tvRadioChannelName.text = item.name
        stopRadio()
        updatePlayPause()
    }

    /**
     * Builds a new player on every call. The click handler calls this only when player is null, so
     * no earlier player is left unreleased.
     */
    private fun playRadio(url: String) {
        player = SimpleExoPlayer.Builder(requireContext()).build()
        // Streams the URL as one progressive HTTP source with the default data source settings.
        val audioSource = ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory())
            .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
        player!!.addMediaSource(audioSource)
        player!!.prepare()
        player!!.play()
    }

    private fun stopRadio() {
        if (player != null) {
            // Releasing and then nulling the player makes the button show "play" and makes the
            // next click build a new player.
            player!!.release()
            player = null
        }
    }

    override fun onStop() {
        super.onStop()
        // Playback ends when the fragment stops, and the button resets so it matches.
        stopRadio()
        updatePlayPause()
    }

    private fun fetchData() {
        // The activity is passed on so ApiAdapter can build its Retrofit instance.
        viewModel.getRadioChannels(requireActivity())
    }

    companion object {
        private const val TAG = "RadioFragment"
    }

}
