package com.pellenex.amazertvapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.amazertvapp.MenuModel
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.interfaces.OnAdapterItemClickListener

/**
 * The home side menu. Each entry's image is a drawable id kept as a string, and exactly one entry
 * is shown selected: a click moves the selection to that row and reports its position with type
 * "menu".
 */
class HomeSideMenuAdapter(
    var con: Context,
    var menuList: ArrayList<MenuModel>,
    var onAdapterItemClickListener: OnAdapterItemClickListener
) : RecyclerView.Adapter<HomeSideMenuAdapter.UserViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val listItem = LayoutInflater.from(parent.context).inflate(R.layout.row_home_menu, parent, false)
        return UserViewHolder(listItem)
    }

    override fun getItemCount(): Int {
        return menuList.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val item = menuList[position]
        holder.menuTxtt.text = item.name
        // The string holds a drawable id in decimal (R.drawable.ic_tv.toString()); a missing or
        // non-numeric value leaves the row without an icon.
        val imageId = item.image?.toIntOrNull()
        if (imageId != null) {
            holder.menuIcon.setImageResource(imageId)
        } else {
            holder.menuIcon.setImageDrawable(null)
        }
        // Set in both cases because a recycled holder keeps its last row's state.
        holder.containerLay.isSelected = item.isSelected

        holder.containerLay.setOnClickListener {
            for (i in menuList.indices) {
                if (menuList[i].isSelected && i != position) {
                    menuList[i].isSelected = false
                    notifyItemChanged(i)
                }
            }
            if (!menuList[position].isSelected) {
                menuList[position].isSelected = true
                notifyItemChanged(position)
            }
            onAdapterItemClickListener.onAdapterItemClick(position, "menu")
        }
    }

    class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var containerLay: ConstraintLayout = view.findViewById(R.id.containerLay)
        var menuIcon: ImageView = view.findViewById(R.id.menuIcon)
        var menuTxtt: TextView = view.findViewById(R.id.menuTxtt)
    }
}
