/*
 * Holds one process-wide SparseArray of fragments keyed by int, shared by every caller of
 * getArray.
 */
package com.renvevik.util;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

public class OpenArticleFragmentReferenceUtil {

	private static SparseArray<Fragment> array;

	// lazily created on first request
	public synchronized static SparseArray<Fragment> getArray() {
		if (array == null) {
			array = new SparseArray<>();
		}
		return array;
	}

}
