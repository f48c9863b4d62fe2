/*
 * Shows a list of SimpleMenuItem labels in a RecyclerView, inflating a menu_item row for each
 * entry and writing the item's label into its txtLabel view.
 */
package us.zoom.sdksample

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import us.zoom.sdksample.inmeetingfunction.customizedmeetingui.view.adapter.SimpleMenuItem

class SimpleOptionMenuAdapter(val context: Context) : RecyclerView.Adapter<SimpleOptionMenuAdapter.Holder>() {

    /**
     * Backing list for the rows; getItemCount and onBindViewHolder both read it, and adapter
     * positions index straight into it.
     */
    val items = ArrayList<SimpleMenuItem>()

    class Holder(itemView : View) : RecyclerView.ViewHolder(itemView){
        private val menuTitle  = itemView.findViewById<TextView>(R.id.txtLabel)

        fun bindView(item : SimpleMenuItem){
            menuTitle.text = item.label
        }
    }

    fun addItem(item : SimpleMenuItem){
        items.add(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(context).inflate(R.layout.menu_item,parent,false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindView(items[position])
    }

    /**
     * Clears the list and then copies the argument in, so the adapter keeps its own list and later
     * changes to the argument are not seen.
     */
    fun updateData(item : ArrayList<SimpleMenuItem>){
        items.clear()
        item.map { items.add(it) }
    }
}
