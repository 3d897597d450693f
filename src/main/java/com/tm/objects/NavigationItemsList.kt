/*
 * Lets a nullable list of NavigationItem cross a Parcel. writeToParcel writes a presence flag,
 * then the size, then each item as a Serializable, and CREATOR reads them back in that same order.
 * Because the flag comes before the size, null and empty lists stay distinct.
 */
package com.tm.objects

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class NavigationItemsList(
    var navItems: ArrayList<NavigationItem>?
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (navItems == null) {
            // A flag of 0 means null. A flag of 1 is followed by the count, so a list of two items
            // writes 1, 2, item, item.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(navItems!!.size)
            for (item in navItems!!) {
                dest.writeSerializable(item)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<NavigationItemsList> {
        override fun createFromParcel(`in`: Parcel): NavigationItemsList {
            val navigationItemList: ArrayList<NavigationItem>? = if (`in`.readInt() == 0) {
                null
            } else {
                val size = `in`.readInt()
                val list: ArrayList<NavigationItem> = ArrayList(size)
                for (i in 0 until size) {
                    // If the parcel's layout differs from what writeToParcel wrote, this cast or
                    // read fails.
                    list.add(`in`.readSerializable() as NavigationItem)
                }
                list
            }
            return NavigationItemsList(navigationItemList)
        }

        override fun newArray(size: Int): Array<NavigationItemsList?> {
            return arrayOfNulls(size)
        }
    }
}
