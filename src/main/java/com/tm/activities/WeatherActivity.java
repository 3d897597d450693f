/*
 * Shows two lists of weather items from MainController in a ViewPager: page 0 holds the list from
 * getWeatherItemsWo and page 1 the list from getWeatherItemsIs. The pager opens on page 1. Each
 * later page change recolours the two header titles so the selected page's title is full white and
 * the other half-transparent. onIsClick and onWoClick move the pager to pages 1 and 0, and both
 * back paths close the screen with a slide animation.
 */
package com.tm.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evmevex.R;
import com.tm.adapters.WeatherPageAdapter;
import com.tm.controller.MainController;
import com.tm.objects.WeatherItem;

import java.util.ArrayList;

public class  WeatherActivity extends BottomMenuLayoutActivity {

    private ViewPager pager;
    private PagerAdapter pagerAdapter;
    private TextView isTitle;
    private TextView woTitle;
    /**
     * The outer list order fixes the page order: index 0 is the Wo list and index 1 the Is list.
     * onIsClick, onWoClick and setWeatherPagerTitle all rely on this order.
     */
    private ArrayList<ArrayList<WeatherItem>> weatherLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);

        isTitle = (TextView) findViewById(R.id.weather_is_title);
        woTitle = (TextView) findViewById(R.id.weather_wo_title);

        setBack();
        setMenu();

        weatherLists = new ArrayList<>();
        weatherLists.add(MainController.getInstance().getWeatherItemsWo());
        weatherLists.add(MainController.getInstance().getWeatherItemsIs());

        pager = (ViewPager)findViewById(R.id.weatherViewPager);
        setPagerAdapter();
    }

    private void setPagerAdapter(){

        try {

            if(weatherLists != null){

                // Set adapter
                pagerAdapter = new WeatherPageAdapter(getSupportFragmentManager(),
                        WeatherActivity.this, weatherLists);
                pager.setAdapter(pagerAdapter);

                // Start on the second page when there are items
                {
                    // weatherLists always holds two entries at this point, so the pager starts on
                    // page 1; the else branch would only apply to an empty list.
                    if (weatherLists.size() > 0) {
                        pager.setCurrentItem(1, false);
                    } else {
                        pager.setCurrentItem(0, false);
                    }
                }

                // Keep one page on each side in memory
                pager.setOffscreenPageLimit(1);

                // Set on page change listener
                pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {}
                    @Override
                    public void onPageSelected(final int i) {setWeatherPagerTitle(i);}
                    @Override
                    public void onPageScrollStateChanged(int i) {}
                });
            }
        }
        catch (Exception ex) {
        }
    }

    /**
     * Position 0 highlights the Wo title and dims the Is title; any other position, in practice 1,
     * does the reverse. Failures such as a missing colour are ignored.
     */
    private void setWeatherPagerTitle(int pos){

        try {

            if(pos == 0) {
                isTitle.setTextColor(getResources().getColor(R.color.white_50opacity));
                woTitle.setTextColor(getResources().getColor(R.color.white));
            } else {
                isTitle.setTextColor(getResources().getColor(R.color.white));
                woTitle.setTextColor(getResources().getColor(R.color.white_50opacity));
            }
        }
        catch (Exception ex) {}
    }

    public void onIsClick(View v){

        try {
            // Page 1 holds the Is list; the page change listener then updates the title colours.
            pager.setCurrentItem(1);
        } catch (Exception e) {}
    }

    public void onWoClick(View v){

        try {
            // Page 0 holds the Wo list.
            pager.setCurrentItem(0);
        } catch (Exception e) {}
    }

    private void setBack(){
        // The back arrow closes with the same slide animation as goBack, which handles the system
        // back key.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.animator.slide_left_in, R.animator.slide_right_out);
            }
        });
    }

    private void setMenu(){
        findViewById(R.id.menu_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMenu();
            }
        });
    }

    @Override
    public void onBackPressed() {

        goBack();
    }
    public void goBack(){

        finish();
        overridePendingTransition(R.animator.slide_left_in, R.animator.slide_right_out);
    }
}
