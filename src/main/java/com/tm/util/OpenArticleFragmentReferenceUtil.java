/*
 * Lazily creates and returns one shared SparseArray mapping int keys to Fragments; synchronization
 * only guards creation, not later reads or writes.
 */
package com.tm.util;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

public class OpenArticleFragmentReferenceUtil {
    private static SparseArray<Fragment> array;

    public static synchronized SparseArray<Fragment> getArray() {
        if(array == null){
            array = new SparseArray<>();
        }
        return array;
    }


}
