/*
 * Supplies autocomplete rows of two kinds, search terms and authors, from a backing list that
 * callers replace through setItems. getItemViewType and getView both branch on the
 * AutoCompleteItem subtype. Author rows load a circular avatar with Glide and show a fallback
 * image while it loads or if it fails. The filter does not narrow anything, so the rows shown are
 * exactly what setItems last supplied.
 */
package com.tm.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.evmevex.R
import com.tm.objects.AutoCompleteItem

/**
 * The same list object is handed to ArrayAdapter, so the in-place changes made by setItems are
 * seen by the base adapter too.
 */
class AutoCompleteAdapter(
	context: Context,
	private val items: ArrayList<AutoCompleteItem>
) : ArrayAdapter<AutoCompleteItem>(context, 0, items) {

	companion object {
		private const val VIEW_RESULT: Int = 0
		private const val VIEW_AUTHOR: Int = 1
	}


	/**
	 * Must equal the number of distinct values getItemViewType returns (0 and 1) so the list can
	 * keep view types apart.
	 */
	override fun getViewTypeCount(): Int {
		return 2
	}

	override fun getItemViewType(position: Int): Int {

		return when (items[position]) {
			is AutoCompleteItem.SearchTerm -> {
				VIEW_RESULT
			}

			is AutoCompleteItem.Author -> {
				VIEW_AUTHOR
			}

		}
	}


	override fun getItem(position: Int): AutoCompleteItem {
		return items.get(position)
	}

	override fun getCount(): Int {
		return items.size
	}

	/**
	 * Fills the existing list in place instead of reassigning it, which keeps the list shared with
	 * the base adapter.
	 */
	fun setItems(items: List<AutoCompleteItem>) {
		this.items.clear()
		this.items.addAll(items)
		notifyDataSetChanged()
	}

	/**
	 * convertView is not reused, so each call inflates a fresh layout.
	 */
	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		val item = getItem(position)
		when (item) {
			is AutoCompleteItem.SearchTerm -> {
				val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
				val view = inflater.inflate(R.layout.view_autocomplete_result, null)
				view.findViewById<TextView>(R.id.text_autocomplete)?.text = item.text
				return view
			}

			is AutoCompleteItem.Author -> {
				val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
				val view = inflater.inflate(R.layout.view_autocomplete_author, null)
				view.findViewById<TextView>(R.id.text_autocomplete)?.text =
					item.name

				val authorImage = view.findViewById<ImageView>(R.id.image)
				authorImage?.let {
					Glide.with(context)
						.load(item.image)
						.transform(CircleCrop())
						.error(R.drawable.avatar_circle)
						.placeholder(R.drawable.avatar_circle)
						.into(it)
				}
				return view
			}
		}

	}

	override fun getFilter(): Filter {
		return object : Filter() {
			/**
			 * A non-null constraint returns the whole current list, and a null one returns empty
			 * results with count 0.
			 */
			override fun performFiltering(constraint: CharSequence?): FilterResults {
				val results = FilterResults()
				if (constraint != null) {
					results.values = items
					results.count = items.size
				}
				return results
			}

			override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
				// Refreshes only when there are results, so an empty result leaves the display
				// unchanged.
				if (results != null && results.count > 0) {
					notifyDataSetChanged()
				}
			}
		}
	}

}
