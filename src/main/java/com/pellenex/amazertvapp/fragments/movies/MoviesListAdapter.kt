/*
 * Binds a mutable list of LeiserChannelMovies into RecyclerView rows that show a poster, name,
 * year and a days-left label. Row clicks and reaching the last row are reported to
 * OnAdapterItemClickListener as string tags. The list is shared with the caller, and addDataToList
 * appends to it and notifies only the inserted range, so rows already shown keep their binding.
 * The last-row callback fires during binding, which lets the listener ask for the next page.
 */
package com.pellenex.amazertvapp.fragments.movies

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.databinding.ItemMoviesListBinding
import com.pellenex.amazertvapp.interfaces.OnAdapterItemClickListener
import com.pellenex.amazertvapp.network.responses.LeiserChannelMovies
import com.squareup.picasso.Picasso

class MoviesListAdapter(
    private val list: MutableList<LeiserChannelMovies>,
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
        val binding = ItemMoviesListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemMoviesListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Picasso shows the placeholder while the image loads and also when it fails, which
            // covers a null program or a null imgUrl.
            Picasso.get().load(list[position].program?.imgUrl).placeholder(R.drawable.ic_movie_place_holder)
                .error(R.drawable.ic_movie_place_holder)
                .into(holder.binding.ivMovieImage)
            (holder.binding.tvMovieName).text = list[position].program?.name
            (holder.binding.tvMovieYear).text = list[position].program?.year?:""
            holder.binding.focusView.setOnClickListener {
                // The position sent is the one captured when this row was bound.
                onAdapterItemClickListener.onAdapterItemClick(position, "item_clicked")
            }
            // This fires on every bind of the final row, so it can fire again when that row
            // scrolls back into view; the listener decides whether to load more.
            if(position==itemCount-1){
                onAdapterItemClickListener.onAdapterItemClick(position, "on_last_item_reached")
            }
            Log.d(TAG, "onBindViewHolder: ${list[position].program?.expiresInDays}")
            // A null or zero expiresInDays hides the label, and so does any value above ten.
            if(list[position].program?.expiresInDays!=null && list[position].program?.expiresInDays!=0){
                    holder.binding.daysLeft.visibility= View.VISIBLE
                // One day uses its own string resource.
                if(list[position].program?.expiresInDays==1){
                    holder.binding.daysLeft.setText(R.string.one_days_left_to_watch)
                }else if((list[position].program?.expiresInDays?:50)>10){//More than 10 days
                    holder.binding.daysLeft.visibility= View.GONE
                }else {//2,3,4,5,6,7,8,9,10
                    // Any other value is shown as a number followed by the resource text, so 5
                    // gives "5" plus the days_left_to_watch string.
                    holder.binding.daysLeft.text =
                        ("${list[position].program?.expiresInDays}" + holder.binding.daysLeft.context.getString(R.string.days_left_to_watch))
                }
            } else {
                holder.binding.daysLeft.visibility= View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }


    fun addDataToList(newData: List<LeiserChannelMovies>) {
        val oldSize = list.size
        list.addAll(newData)
        // The notify starts at the old size, so 50 rows plus 20 new ones notifies positions 50 to
        // 69.
        notifyItemRangeInserted(oldSize, newData.size)
    }
}
