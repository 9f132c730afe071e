/*
 * Binds continue-watching rows, each showing a poster, name, year, a progress bar of the percent
 * watched and a close button. Clicks on the row and on the close button reach
 * OnAdapterItemClickListener with separate tags and the item's current index. The list is public
 * and mutable, so callers can remove entries from it directly. addDataToList appends to the list
 * and notifies only the new range.
 */
package com.pellenex.amazertvapp.fragments.movies

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.databinding.ItemMoviesListContinueWatchBinding
import com.pellenex.amazertvapp.interfaces.OnAdapterItemClickListener
import com.pellenex.amazertvapp.network.responses.LeiserChannelMovies
import com.squareup.picasso.Picasso

class MoviesListContinueAdapter(
    val list: MutableList<LeiserChannelMovies>,
    private val onAdapterItemClickListener: OnAdapterItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    companion object {
        private const val TAG = "MoviesListAdapter"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemMoviesListContinueWatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemMoviesListContinueWatchBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // The item is captured here so that the click handlers can look up its index when they
            // run, not when the row was bound.
            val item =list[position]
            try {
                // Integer percent watched, for example 1800 of 5400 gives 33. A null program or a
                // zero duration throws, and the progress is reset to 0.
                holder.binding.progressBar.progress =
                    (list[position].program!!.playingPosition * 100 / list[position].program!!.duration.toInt())
            }
            catch (e:Exception){
                holder.binding.progressBar.progress = 0
                e.printStackTrace()
            }
            // A null program or a null imgUrl falls back to the placeholder, the same as a failed
            // load.
            Picasso.get().load(list[position].program?.imgUrl).placeholder(R.drawable.ic_movie_place_holder)
                .error(R.drawable.ic_movie_place_holder)
                .into(holder.binding.ivMovieImage)
            (holder.binding.tvMovieName).text = list[position].program?.name
            (holder.binding.tvMovieYear).text = list[position].program?.year?:""
            holder.binding.focusView.setOnClickListener {
                // indexOf runs at click time, so the index reflects removals made after binding,
                // and it is -1 if the item is no longer in the list.
                onAdapterItemClickListener.onAdapterItemClick(list.indexOf(item), "continue_item_clicked")
            }
            holder.binding.ivClose.setOnClickListener {
                // The delete tag goes to the same listener and is told apart only by its string.
                onAdapterItemClickListener.onAdapterItemClick(list.indexOf(item), "continue_delete_item_clicked")
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun addDataToList(newData: List<LeiserChannelMovies>) {
        val oldSize = list.size
        list.addAll(newData)
        // Appending 10 items to a list of 3 notifies an insertion of 10 starting at position 3.
        notifyItemRangeInserted(oldSize, newData.size)
    }
}
