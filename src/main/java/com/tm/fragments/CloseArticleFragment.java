/*
 * Shows the article-closing screen by inflating its layout in onCreateView and keeping the root
 * view; neither constructor stores the article or date it is given.
 */
package com.tm.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evmevex.R;
import com.tm.objects.Article;

public class CloseArticleFragment extends Fragment {
    ViewGroup rootView;

    public CloseArticleFragment() {
        // Retaining the instance keeps this fragment object alive across configuration changes
        // such as rotation.
        setRetainInstance(true);

    }

    public CloseArticleFragment(Context context, Article article, String creationDateAsString) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = (ViewGroup) inflater.inflate(R.layout.activity_close_article, container, false);

        return rootView;
    }
}
