/*
 * Binds the fragment_menu_nav_list_header layout: the root RelativeLayout plus eleven required
 * children. These are five TextViews, three RelativeLayout groups, two BoldHebrewCheckTextView
 * items and one plain View. inflate creates the tree from that layout and passes its root to bind,
 * which finds each child by id and builds the binding only when all eleven are present. Callers
 * then read the public final fields directly; nothing is looked up again after bind returns.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class FragmentMenuNavListHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as ViewBinding requires. bind fills it with the
   * same view under which the children were searched.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomMenuNavigationLastReaden;

  @NonNull
  public final TextView bottomMenuNavigationLastSection1;

  @NonNull
  public final TextView bottomMenuNavigationLastSection2;

  @NonNull
  public final RelativeLayout bottomMenuNavigationLastSectionsLayout;

  /**
   * The main link and the title below are declared as BoldHebrewCheckTextView, so bind needs their
   * ids to belong to views of that class or a subclass.
   */
  @NonNull
  public final BoldHebrewCheckTextView bottomMenuNavigationMainLink;

  @NonNull
  public final TextView bottomMenuNavigationMostReadSection1;

  @NonNull
  public final TextView bottomMenuNavigationMostReadSection2;

  @NonNull
  public final RelativeLayout bottomMenuNavigationMostReadSectionsLayout;

  @NonNull
  public final RelativeLayout bottomMenuNavigationSpecialLinksLayout;

  @NonNull
  public final BoldHebrewCheckTextView bottomMenuNavigationTitle;

  /**
   * Typed as a plain View, so bind accepts a view of any class for this id, but callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View bottomMenuNavigationTitleLine;

  /**
   * Private, so a binding can come only from bind, which passes here only after every lookup has
   * returned non-null.
   */
  private FragmentMenuNavListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomMenuNavigationLastReaden,
      @NonNull TextView bottomMenuNavigationLastSection1,
      @NonNull TextView bottomMenuNavigationLastSection2,
      @NonNull RelativeLayout bottomMenuNavigationLastSectionsLayout,
      @NonNull BoldHebrewCheckTextView bottomMenuNavigationMainLink,
      @NonNull TextView bottomMenuNavigationMostReadSection1,
      @NonNull TextView bottomMenuNavigationMostReadSection2,
      @NonNull RelativeLayout bottomMenuNavigationMostReadSectionsLayout,
      @NonNull RelativeLayout bottomMenuNavigationSpecialLinksLayout,
      @NonNull BoldHebrewCheckTextView bottomMenuNavigationTitle,
      @NonNull View bottomMenuNavigationTitleLine) {
    this.rootView = rootView;
    this.bottomMenuNavigationLastReaden = bottomMenuNavigationLastReaden;
    this.bottomMenuNavigationLastSection1 = bottomMenuNavigationLastSection1;
    this.bottomMenuNavigationLastSection2 = bottomMenuNavigationLastSection2;
    this.bottomMenuNavigationLastSectionsLayout = bottomMenuNavigationLastSectionsLayout;
    this.bottomMenuNavigationMainLink = bottomMenuNavigationMainLink;
    this.bottomMenuNavigationMostReadSection1 = bottomMenuNavigationMostReadSection1;
    this.bottomMenuNavigationMostReadSection2 = bottomMenuNavigationMostReadSection2;
    this.bottomMenuNavigationMostReadSectionsLayout = bottomMenuNavigationMostReadSectionsLayout;
    this.bottomMenuNavigationSpecialLinksLayout = bottomMenuNavigationSpecialLinksLayout;
    this.bottomMenuNavigationTitle = bottomMenuNavigationTitle;
    this.bottomMenuNavigationTitleLine = bottomMenuNavigationTitleLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuNavListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no layout params, and the
    // caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuNavListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens through addView below.
    // Passing attachToParent as true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_menu_nav_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuNavListHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name. When several views are missing, only the
      // first in that order is reported, so fixing one can reveal the next.
      id = R.id.bottom_menu_navigation_last_readen;
      // A view with this id that is not a TextView makes the assignment throw ClassCastException,
      // not the missing-view error.
      TextView bottomMenuNavigationLastReaden = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuNavigationLastReaden == null) {
        break missingId;
      }

      id = R.id.bottom_menu_navigation_last_section_1;
      TextView bottomMenuNavigationLastSection1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuNavigationLastSection1 == null) {
        break missingId;
      }

      id = R.id.bottom_menu_navigation_last_section_2;
      TextView bottomMenuNavigationLastSection2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuNavigationLastSection2 == null) {
        break missingId;
      }

      id = R.id.bottom_menu_navigation_last_sections_layout;
      RelativeLayout bottomMenuNavigationLastSectionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuNavigationLastSectionsLayout == null) {
        break missingId;
      }

      id = R.id.bottom_menu_navigation_main_link;
      BoldHebrewCheckTextView bottomMenuNavigationMainLink = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuNavigationMainLink == null) {
        break missingId;
      }

      id = R.id.bottom_menu_navigation_most_read_section_1;
      TextView bottomMenuNavigationMostReadSection1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuNavigationMostReadSection1 == null) {
        break missingId;
      }

      id = R.id.bottom_menu_navigation_most_read_section_2;
      TextView bottomMenuNavigationMostReadSection2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuNavigationMostReadSection2 == null) {
        break missingId;
      }

      id = R.id.bottom_menu_navigation_most_read_sections_layout;
      RelativeLayout bottomMenuNavigationMostReadSectionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuNavigationMostReadSectionsLayout == null) {
        break missingId;
      }

      id = R.id.bottom_menu_navigation_special_links_layout;
      RelativeLayout bottomMenuNavigationSpecialLinksLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuNavigationSpecialLinksLayout == null) {
        break missingId;
      }

      id = R.id.bottom_menu_navigation_title;
      BoldHebrewCheckTextView bottomMenuNavigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuNavigationTitle == null) {
        break missingId;
      }

      id = R.id.bottom_menu_navigation_title_line;
      View bottomMenuNavigationTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuNavigationTitleLine == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a RelativeLayout; the eleven
      // children alone do not satisfy bind.
      return new FragmentMenuNavListHeaderBinding((RelativeLayout) rootView,
          bottomMenuNavigationLastReaden, bottomMenuNavigationLastSection1,
          bottomMenuNavigationLastSection2, bottomMenuNavigationLastSectionsLayout,
          bottomMenuNavigationMainLink, bottomMenuNavigationMostReadSection1,
          bottomMenuNavigationMostReadSection2, bottomMenuNavigationMostReadSectionsLayout,
          bottomMenuNavigationSpecialLinksLayout, bottomMenuNavigationTitle,
          bottomMenuNavigationTitleLine);
    }
    // With only the title line missing, all ten earlier lookups succeed and id is left at
    // R.id.bottom_menu_navigation_title_line. getResourceName then turns it into a full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
