/*
 * Shows a searchable grid of movies and a horizontal "continue watching" row, both backed by lists
 * that the fragment owns. On view creation the view model is obtained, the UI is built, and
 * LiveData from the view model is observed. Each grid emission is appended to the grid adapter,
 * and each continue-watching emission replaces its list. Clicks from both adapters return through
 * onAdapterItemClick as type strings, which open details, delete an entry or load the next page.
 * The grid's first visible position is captured in onPause and scrolled back to once the view is
 * restored.
 */
package com.pellenex.amazertvapp.fragments.movies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.base.BaseFragment
import com.pellenex.amazertvapp.databinding.FragmentMoviesBinding
import com.pellenex.amazertvapp.fragments.RecordingDetailsFragment
import com.pellenex.amazertvapp.interfaces.OnAdapterItemClickListener
import com.pellenex.amazertvapp.network.responses.LeiserChannelMovies
import com.pellenex.amazertvapp.utils.AppUtils

class MoviesFragment : BaseFragment(), OnAdapterItemClickListener {

    lateinit var binding: FragmentMoviesBinding
    lateinit var viewModel: MoviesViewModel

    /**
     * This is the list instance given to the grid adapter. Search and clear empty it, and it is
     * kept across view recreation, so it is not refilled when the fragment returns from the back
     * stack.
     */
    val moviesList: MutableList<LeiserChannelMovies> = mutableListOf()
    val continueMovieList: MutableList<LeiserChannelMovies> = mutableListOf()
    var adapter: MoviesListAdapter? = null
    var continueAdapter: MoviesListContinueAdapter? = null
    /**
     * This is the first completely visible grid position, captured in onPause and saved in the
     * bundle under "postion". It is reapplied after the view state is restored.
     */
    var scrollToPostion = 0
    /**
     * This flag lets the delete result observer act on only one emission per delete click. The
     * first emission clears it, and any later emissions are ignored.
     */
    var deleteClicked = false
    /**
     * This holds the continue-watching entry whose removal is pending, so the success handler
     * knows what to take out of the list.
     */
    var lastDeleteClickedItem:LeiserChannelMovies?=null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_movies, container, false)
        // The view model is scoped to this fragment, so it outlives the fragment's view when the
        // view is recreated.
        viewModel = ViewModelProvider(this)[MoviesViewModel::class.java]
        setUpViewModel(viewModel)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        fetchData()
    }

    private fun fetchData() {
        // The first page is requested only when the grid list is empty. Returning to a populated
        // fragment keeps the movies it already has.
        if (moviesList.isEmpty())
            observe(viewModel.loadMoreData(requireActivity()))
        // The continue-watching row is requested on every view creation. Each non-empty result
        // replaces the whole list and updates the count, and an empty or null result hides the
        // section.
        viewModel.getContinueWatchingMovies(requireActivity())
            ?.observe(viewLifecycleOwner) {
                if (!it.isNullOrEmpty()) {
                    binding.llcContinueWatching.visibility = View.VISIBLE
                    binding.tvMoiveCount.text = "${it.size}"
                    continueMovieList.clear()
                    continueMovieList.addAll(it)
                    binding.rvContinueWatching.adapter?.notifyDataSetChanged()
                } else
                    binding.llcContinueWatching.visibility = View.GONE
            }
    }

    /**
     * A null LiveData is skipped. Every emission is appended to the grid adapter rather than
     * replacing it, and a null list is appended as empty.
     */
    private fun observe(it: MutableLiveData<List<LeiserChannelMovies>?>?) {
        it?.observe(viewLifecycleOwner) {
            adapter?.addDataToList(it.orEmpty())
        }
    }

    private fun initUI() {

        binding.rvContinueWatching.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        continueAdapter = MoviesListContinueAdapter(continueMovieList, this)
        binding.rvContinueWatching.adapter = continueAdapter

        // The grid needs the measured width of the list to compute its span count
        binding.rvList.post {
            // For example, a 1000px-wide list with a 200px _83sdp gives 5 columns. Integer
            // division floors the result, so a 1100px list also gives 5 columns.
            binding.rvList.layoutManager = GridLayoutManager(context, getSpanCount())
            adapter = MoviesListAdapter(moviesList, this)
            binding.rvList.adapter = adapter
        }

        setClickListeners()
    }

    fun setClickListeners() {


        // This toggles the row's container. The label names the next action: "hide" while the row
        // is visible and "show" while it is gone.
        binding.tvShow.setOnClickListener {
            if (binding.rvContinueWatchingContainer.visibility == View.GONE) {
                binding.tvShow.setText(R.string.hide)
                binding.rvContinueWatchingContainer.visibility = View.VISIBLE
            } else {
                binding.tvShow.setText(R.string.show)
                binding.rvContinueWatchingContainer.visibility = View.GONE
            }
        }

        // The inputs and the grid are cleared before clearSearch is observed, so its results fill
        // an empty list instead of being appended to the old search results.
        binding.clearLay.setOnClickListener {
            binding.etName.setText(null)
            binding.etYear.setText(null)
            AppUtils.hideKeyboard(requireActivity())
            moviesList.clear()
            binding.rvList.adapter?.notifyDataSetChanged()
            observe(viewModel.clearSearch(requireActivity()))
        }
        // The raw Editable text of both fields is passed as is. The grid is emptied first so the
        // search results replace the current ones.
        binding.searchLay.setOnClickListener {
            AppUtils.hideKeyboard(requireActivity())
            moviesList.clear()
            binding.rvList.adapter?.notifyDataSetChanged()
            observe(
                viewModel.search(
                    requireActivity(),
                    binding.etName.text,
                    binding.etYear.text
                )
            )
        }
    }

    private fun getSpanCount(): Int {
        return binding.rvList.measuredWidth / requireContext().resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._83sdp)
    }

    private fun removeContinueWatchingMovieSuccess() {
        // The index is read before removal because notifyItemRemoved needs the old position. When
        // the last entry goes, the whole section is hidden and no notification is sent.
        val index = continueMovieList.indexOf(lastDeleteClickedItem)
        continueMovieList.remove(lastDeleteClickedItem)
        if (continueMovieList.isEmpty())
            binding.llcContinueWatching.visibility = View.GONE
        else {
            continueAdapter?.notifyItemRemoved(index)
            binding.tvMoiveCount.text = "${continueMovieList.size}"
        }
    }

    /**
     * Adapters report clicks with a type string. Delete, open-from-row, open-from-grid and
     * end-of-list are each matched by exact text, and any other type does nothing.
     */
    override fun onAdapterItemClick(position: Int, type: String) {
        if (type.equals("continue_delete_item_clicked")) {
            deleteClicked = true
            lastDeleteClickedItem = continueMovieList[position]
            // The removal call uses the program's vodId as a string. Its LiveData result is
            // observed with the view lifecycle.
            viewModel.removeContinueWachingMovieApiCall(requireActivity(),lastDeleteClickedItem!!.program!!.vodId.toString()).observe(viewLifecycleOwner){
                if(deleteClicked){
                    deleteClicked = false
                    // Only the exact string "OK" counts as success. Any other value shows the
                    // generic error toast and leaves the row unchanged.
                    if(it.equals("OK"))
                    {
                        Toast.makeText(context,getString(R.string.msg_movie_removed_success),Toast.LENGTH_SHORT).show()
                        removeContinueWatchingMovieSuccess()
                    }
                    else
                        Toast.makeText(context,getString(R.string.msg_some_thing_wrong_happened),Toast.LENGTH_SHORT).show()
                }
            }
        } else if (type.equals("continue_item_clicked")) {
            val item = continueMovieList[position]
            // Navigation happens only when AppUtils.isGoAhead returns true. Otherwise the click is
            // ignored.
            if (AppUtils.isGoAhead(requireContext())) {
                // The program and channel fields are passed through, and the source is given as
                // this fragment's class name. When no playing position exists, 0 is passed as the
                // position.
                val newFragment: Fragment = RecordingDetailsFragment.newInstance(
                    item.program?.name,
                    item.program?.id?.toString() ?: "",
                    item.program?.year,
                    item.program?.description,
                    item.program?.imgUrl,
                    item.program?.publicViewKey,
                    item.program?.startTime,
                    item.program?.endTime,
                    item.channel?.name,
                    item.channel?.id,
                    item.program?.isCanRecord,
                    item.program?.isUserRec == 1,
                    MoviesFragment::class.java.name,
                    null,
                    null,
                    null,
                    null,
                    item.program?.playingPosition ?: 0
                )
                val ft: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
                // The details screen replaces the content of frameLayout and is added to the back
                // stack, so Back returns here with a new view but the same lists.
                ft.replace(R.id.frameLayout, newFragment).addToBackStack(null).commit()
            }
        } else if (type.equals("item_clicked")) {
            val item = moviesList[position]
            if (AppUtils.isGoAhead(requireContext())) {
                val newFragment: Fragment = RecordingDetailsFragment.newInstance(
                    item.program?.name,
                    item.program?.id?.toString() ?: "",
                    item.program?.year,
                    item.program?.description,
                    item.program?.imgUrl,
                    item.program?.publicViewKey,
                    item.program?.startTime,
                    item.program?.endTime,
                    item.channel?.name,
                    item.channel?.id,
                    item.program?.isCanRecord,
                    item.program?.isUserRec == 1,
                    MoviesFragment::class.java.name,
                    null,
                    null,
                    null,
                    null,
                    item.program?.playingPosition ?: 0
                )
                val ft: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
                ft.replace(R.id.frameLayout, newFragment).addToBackStack(null).commit()
            }
        } else if (type.equals("on_last_item_reached"))
            // Reaching the last grid item requests the next page. The observe helper appends that
            // page to the existing items.
            observe(viewModel.loadMoreData(requireActivity()))
    }

    override fun onPause() {
        super.onPause()
        // The layout manager is set only inside a posted block, so it may still be null here. In
        // that case the position falls back to 0.
        scrollToPostion = (binding.rvList.layoutManager as GridLayoutManager?)?.findFirstCompletelyVisibleItemPosition() ?: 0
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (savedInstanceState != null) {
            // The key matches the one written in onSaveInstanceState. It overrides the position
            // captured in memory when the fragment is recreated from a bundle.
            scrollToPostion = savedInstanceState.getInt("postion")
            binding.rvList.scrollToPosition(savedInstanceState.getInt("postion"))
        }

        // Posted so the scroll runs after the grid has its layout manager and data; a position
        // restored from the bundle above is the one it scrolls to.
        binding.rvList.post {
            binding.rvList.scrollToPosition(scrollToPostion)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This stores the position captured in the latest onPause, not a value read at save time.
        outState.putInt("postion", scrollToPostion)
    }

    companion object {
        private const val TAG = "MoviesFragment"
    }

    override fun onResume() {
        super.onResume()
    }
}
