/*
 * Backs the menu drawer's list of navigation items and routes taps on its rows. getItemViewType
 * and getView classify each item the same way: a "more" row, a sub-item or a top-level item, each
 * split again by whether its URL contains "http". A fresh row is inflated on every getView call.
 * Taps do something only inside a BottomMenuLayoutActivity. A "more" row reveals its hidden
 * siblings, web URLs open outside the app, and other items become a swipe list that either reloads
 * MainActivity's pager in place or starts MainActivity.
 */
package com.tm.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evmevex.R;
import com.tm.activities.AgentActivity;
import com.tm.activities.BottomMenuLayoutActivity;
import com.tm.activities.ConsultantsActivity;
import com.tm.activities.MainActivity;
import com.tm.fragments.MenuFragment;
import com.tm.objects.NavigationItem;
import com.tm.util.Utils;

import java.util.ArrayList;
import java.util.Collections;

public class NavigationListAdapter extends BaseAdapter {

	private ArrayList<NavigationItem> navItems;
	/**
	 * Static, so each new adapter replaces the inflater that every instance uses.
	 */
	private static LayoutInflater inflater;
	private MenuFragment fragment;
	private Context context;
	
	public NavigationListAdapter(final MenuFragment fragment, ArrayList<NavigationItem> navItems) {
		this.context = fragment.getContext();
		this.navItems = navItems;
		this.fragment = fragment;
		inflater = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null list shows as an empty menu rather than throwing.
		return navItems != null ? navItems.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return navItems != null ? navItems.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public static class ViewHolder {
		public TextView nameView;
	}
	
	@Override
	public int getViewTypeCount() {
		// Matches the five values, 0 to 4, that getItemViewType can return.
		return 5;
	}
	
	@Override
	public int getItemViewType(int position) {
		// "more" gives 2, a sub-item gives 3 with an "http" URL and 0 without, and a top-level
		// item gives 4 or 1 the same way. Any exception thrown while classifying falls through to
		// type 0.
		try {
			NavigationItem navItem = navItems.get(position);
			if (navItem != null && navItem.getType() != null && navItem.getType().equals("more")) {
				return 2;
			} else if (navItem.isSub()) {
				if (navItem != null && navItem.getUrl() != null && navItem.getUrl().contains("http")) {
					return 3;
				}
				return 0;
			} else {
				if (navItem != null && navItem.getUrl() != null && navItem.getUrl().contains("http")) {
					return 4;
				}
				return 1;
			}
		} catch (Exception e) {
			//to do nothing - just go the default via 0 option
		}
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 NavigationItem navItem = navItems.get(position);
    	 // Hidden items, such as sub-items waiting behind a "more" row, render as a bare empty
    	 // View.
    	 if (!navItem.isShown()) {
    		 return new View(context);
    	 }
		 // convertView is never reused, so each call builds a new row and a new holder.
		 ViewHolder holder = new ViewHolder();
		 View rowView;
		 if (navItem != null && navItem.getType() != null && navItem.getType().equals("more")) {
			 rowView = inflater.inflate(R.layout.drawer_navigation_more_item, null);
		 } else if (navItem != null && navItem.isSub()) {
			 if (navItem != null && navItem.getUrl() != null && navItem.getUrl().contains("http")) {
				 rowView = inflater.inflate(R.layout.drawer_navigation_item_commercial, null);
			 } else {
				 rowView = inflater.inflate(R.layout.drawer_navigation_item, null);
			 }
		 } else {
			 if (navItem != null && navItem.getUrl() != null && navItem.getUrl().contains("http")) {
				 rowView = inflater.inflate(R.layout.drawer_navigation_item_commercial_bold, null);
			 } else {
				 rowView = inflater.inflate(R.layout.drawer_navigation_item_bold, null);
			 }
		 }
		 fillItemViewWithData(navItem, rowView, holder, position);
		 rowView.setTag(holder);
		 return rowView;
	}
	
	private void fillItemViewWithData(final NavigationItem navItem, View rowView, ViewHolder holder, final int position) {
		try {
			holder.nameView = (TextView) rowView.findViewById(R.id.drawer_navigation_section_name);
			// Only items with no type get their name, so a "more" row keeps the text from its
			// layout.
			if (navItem.getType() == null) {
				holder.nameView.setText(navItem.getName());
			}
			rowView.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					// In any other host activity a tap does nothing.
					if (context instanceof BottomMenuLayoutActivity) {
						if (navItem.getType() != null && navItem.getType().equals("more")) {
							// Marks every sibling under the parent as shown and hides the "more"
							// row itself. The notifyDataSetChanged call then redraws the list so
							// the siblings appear.
							for (NavigationItem item : navItem.getParentItem().getSubItems()) {
								item.setShown(true);
							}
							navItem.setShown(false);
							notifyDataSetChanged();
						} else {
							// The intent is restricted to one browser package. If starting it
							// throws, for example because that package is absent, the URL opens in
							// the in-app browser instead.
							if (navItem != null && navItem.getUrl() != null && (navItem.getUrl().contains("http") || navItem.getUrl().contains("/newsletter/"))) {
								try {
									Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
									intent.setData(Uri.parse(navItem.getUrl()));
									intent.setPackage("com.android.chrome");
									context.startActivity(intent);
									((Activity) context).overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out); 
						        } catch (Exception e) {
									Utils.openInnerBrowser((Activity) context, navItem.getUrl());
						        }
							} else if (navItem != null && navItem.getUrl() != null  && navItem.getUrl().contains("/advisors")) {
								try {
									Intent intent = new Intent(context, ConsultantsActivity.class);
									intent.putExtra("title", context.getString(R.string.yoatzim_title));
									context.startActivity(intent);
								} catch (Exception e) {
									//do nothing, just doesn't do anything
								}
							} else if (navItem.getUrl() != null && navItem.getUrl().contains(Utils.getAgentsSectionPath())) {
								Intent intent = new Intent(context, AgentActivity.class);
								context.startActivity(intent);
								((Activity) context).overridePendingTransition(R.anim.slide_left_in,R.anim.slide_right_out);
							} else {
								// Closes the menu and resets the fragment's list position before
								// building the swipe list of the tapped item's section.
								BottomMenuLayoutActivity activity = (BottomMenuLayoutActivity) context;
								activity.closeMenu(false);
								fragment.initListLocation();
								ArrayList<NavigationItem> navList = getNavList(position);
								// Example: a parent P with sub-items A and B gives [P, A, B] from
								// getNavList, which reverses to [B, A, P].
								Collections.reverse(navList);
								// Already in MainActivity, the pager gets a new adapter in place.
								// Otherwise MainActivity is started with the list as extras.
								if (context instanceof MainActivity) {
									final ViewPager pager = ((MainActivity) context).getPager();
									PagerAdapter adapter = new MainPageAdapter(context, ((MainActivity)context).getSupportFragmentManager(), navList);
									((MainActivity) context).setAdapter(adapter);
									((MainActivity) context).setSwipeItems(navList);
									((MainActivity) context).setIsHp(false);
									((MainActivity) context).setCurUrl(navItems.get(position).getUrl());
									pager.setAdapter(adapter);
									adapter.notifyDataSetChanged();
									// Jumps to the tapped item's index in the reversed list
									// without animation. When that index is 0, onPageSelected is
									// posted so it runs after the pager handles the new adapter.
									pager.setCurrentItem(navList.indexOf(navItems.get(position)), false);
									if (navList.indexOf(navItems.get(position)) == 0) {
										pager.post(new Runnable() {
											public void run() {
												((MainActivity) context).getOnPageChangeListener().onPageSelected(pager.getCurrentItem());
											}
										});
									}
								} else {
									Intent intent = new Intent(context, MainActivity.class);
									intent.putExtra("swipeItems", navList);
									intent.putExtra("curUrl", navItems.get(position).getUrl());
									// Counts from the end, giving the index in the unreversed
									// order. With [B, A, P], tapping A (index 1) sends 3-1-1 = 1,
									// and B (index 0) sends 2.
									intent.putExtra("position",  (navList.size() - 1 - navList.indexOf(navItems.get(position))));
					    			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					    			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					    			activity.startActivity(intent);
									// The current activity finishes after launching, so
									// MainActivity takes its place.
									activity.finish();
					    			activity.overridePendingTransition(R.anim.slide_right_in,R.anim.slide_left_out);
								}
							}
						}
					}
				}
			});
		} catch (Exception e) {}
	}
	
	/**
	 * An item with sub-items yields itself plus its sub-items. An item with a parent yields the
	 * parent plus all the parent's sub-items, itself included. Any other item yields only itself.
	 * Sub-items are kept only if they have no type and no "http" URL, so "more" rows and web links
	 * are left out.
	 */
	private ArrayList<NavigationItem> getNavList(int position) {	
		ArrayList<NavigationItem> navList = new ArrayList<NavigationItem>();
		NavigationItem item = navItems.get(position);
		if (item.getSubItems() != null && item.getSubItems().size() > 0) {
			navList.add(item);
			for (NavigationItem subItem : item.getSubItems()) {
				if (subItem.getType() == null && (subItem.getUrl() == null || !subItem.getUrl().contains("http"))) {
					navList.add(subItem);
				}
			}
		} else if (item.getParentItem() != null){
			navList.add(item.getParentItem());
			for (NavigationItem subItem : item.getParentItem().getSubItems()) {
				if (subItem.getType() == null && (subItem.getUrl() == null || !subItem.getUrl().contains("http"))) {
					navList.add(subItem);
				}
			}
		}  else {
			navList.add(item);
		}
		return navList;
	}
}
