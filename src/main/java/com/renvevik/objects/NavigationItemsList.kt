/*
 * Wraps a nullable list of navigation items so it can travel in a Parcel. Each item is written as
 * a Serializable, and the creator reads back the same order.
 */
package com.renvevik.objects

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class NavigationItemsList(var navItems: ArrayList<NavigationItem>?) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout is a presence flag (0 for null, 1 otherwise), then the size, then each item, so a
     * null list and an empty list stay distinct.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (navItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(navItems!!.size)
            for (nItem in navItems!!) {
                dest.writeSerializable(nItem)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<NavigationItemsList> {
        override fun createFromParcel(parcel: Parcel): NavigationItemsList {
            var nav: ArrayList<NavigationItem>? = null

            // Reads must follow writeToParcel exactly; for example, an empty list arrives as 1
            // then 0 and comes back empty, not null.
            if (parcel.readInt() == 0) {
                nav = null
            } else {
                val size = parcel.readInt()
                nav = ArrayList(size)
                for (i in 0 until size) {
                    nav.add(parcel.readSerializable() as NavigationItem)
                }
            }

            return NavigationItemsList(nav)
        }

        override fun newArray(size: Int): Array<NavigationItemsList?> {
            return arrayOfNulls(size)
        }
    }
}
