/*
 * Shows a list of city weather rows. Each row shows today's forecast, taken from the first entry
 * of the forecast list, and has an expandable panel for up to three following days. The open row
 * is recorded in MainController as a view plus a position, and a rebound row is shown expanded
 * only when both match. Clicking a row toggles its panel, records or clears the open row, scrolls
 * the list to it, and resizes the three day panels and the separator lines.
 */
package com.tm.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmevex.R;
import com.tm.controller.MainController;
import com.tm.objects.Forcast;
import com.tm.objects.WeatherItem;

import java.util.ArrayList;

public class WeatherListPagetAdapter extends BaseAdapter {
    private ArrayList<WeatherItem> weatherItems;
    /**
     * Static, so each new adapter replaces the inflater that all instances share.
     */
    private static LayoutInflater inflater = null;
    private Context context;


    /**
     * The context must be an Activity, because fillItemViewWithData casts it to read the display
     * metrics.
     */
    public WeatherListPagetAdapter(final Context context,
                                   ArrayList<WeatherItem> weatherItems) {

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.context = context;
        this.weatherItems = weatherItems;

    }

    public int getCount() {
        return weatherItems.size();
    }

    public Object getItem(int position) {
        return weatherItems.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * A new row is inflated and tagged with a new holder, while a recycled row reuses the holder
     * in its tag. Both paths fill the row again through fillItemViewWithData, which looks each
     * child up again.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        if (convertView == null) {

            holder = new ViewHolder();

            View vi = inflater.inflate(R.layout.weather_item, null);

            fillItemViewWithData(weatherItems.get(position), vi, holder,
                    parent, position);

            vi.setTag(holder);

            convertView = vi;


        } else {

            holder = (ViewHolder) convertView.getTag();
            fillItemViewWithData(weatherItems.get(position), convertView,
                    holder, parent, position);

        }

        return convertView;
    }

    private void fillItemViewWithData(WeatherItem weatherItem, View layout,
                                      ViewHolder holder, final ViewGroup parent, final int position) {

        // parent is cast to ListView, so this adapter only works inside a ListView. The list is
        // kept for the scroll that runs after a click.
        ListView listView = (ListView) parent;

        holder.city = (TextView) layout.findViewById(R.id.weather_city_name);
        holder.city.setText(weatherItem.getName());

        holder.description = (TextView) layout.findViewById(R.id.weather_desc);
        // Entry 0 of the forecast list is today, so an item with an empty forecast list throws
        // here.
        holder.description.setText(weatherItem.getForcastsList().get(0)
                .getDescription());

        holder.day = (TextView) layout.findViewById(R.id.weather_day);
        holder.day.setText(weatherItem.getForcastsList().get(0).getDay() + "°");

        holder.night = (TextView) layout.findViewById(R.id.weather_night);
        holder.night.setText(weatherItem.getForcastsList().get(0).getNight()
                + "°");

        holder.icon = (ImageView) layout.findViewById(R.id.weather_icon);
        holder.icon.setImageResource(weatherItem.getForcastsList().get(0).getIcon());

        holder.layout = layout.findViewById(R.id.weather_item_layout);
        holder.innerLayout = (RelativeLayout) layout
                .findViewById(R.id.weather_item_days_layout);

        // The comparison uses both view identity and position, so a recycled view that was open
        // for another position stays collapsed.
        if (MainController.getInstance().getOpenWeatherView() == holder.layout
                && MainController.getInstance().getOpenWeatherIndex() == position) {
            holder.innerLayout.setVisibility(View.VISIBLE);
        } else {
            holder.innerLayout.setVisibility(View.GONE);
        }

        DisplayMetrics displaymetrics = new DisplayMetrics();

        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(displaymetrics);

        // Each day panel gets one third of the screen width: a 1080 pixel wide display gives 360.
        int width = displaymetrics.widthPixels;
        width = width / 3;

        holder.firstInner = layout.findViewById(R.id.weather_first_day_layout);
        holder.secondInner = layout.findViewById(R.id.weather_second_day_layout);
        holder.thirdInner = layout.findViewById(R.id.weather_third_day_layout);

        // Entries 1 to 3 fill the first, second and third day panels, and any later entries are
        // ignored. Panels with no matching entry are not touched in this bind.
        if (weatherItem.getForcastsList().size() > 0) {
            for (int i = 1; i < weatherItem.getForcastsList().size(); i++) {
                if (i == 1) {
                    holder.firstInner = layout
                            .findViewById(R.id.weather_first_day_layout);

                    // setInnerView looks up each child by its ID inside the panel, e.g.
                    // R.id.weather_first_day_name, and writes today's-style values for that day
                    // into it.
                    setInnerView(weatherItem.getForcastsList().get(i), i,
                            holder, holder.firstInner,holder.firstDayName, holder.firstDesc,
                            holder.firstDay,holder.firstNight,holder.firstIcon,
                            R.id.weather_first_day_name,
                            R.id.weather_first_desc, R.id.weather_first_icon,
                            R.id.weather_first_day, R.id.weather_first_night);

                    RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) holder.firstInner
                            .getLayoutParams();

                    // Changes the existing layout params in place, so the new width applies at the
                    // row's next layout pass.
                    rp.width = width;
                } else if (i == 2) {
                    holder.secondInner = layout.findViewById(R.id.weather_second_day_layout);
                    setInnerView(weatherItem.getForcastsList().get(i), i,
                            holder, holder.secondInner,holder.secondDayName, holder.secondDesc,
                            holder.secondDay,holder.secondNight,holder.secondIcon,
                            R.id.weather_second_day_name,
                            R.id.weather_second_desc, R.id.weather_second_icon,
                            R.id.weather_second_day, R.id.weather_second_night);
                    RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) holder.secondInner
                            .getLayoutParams();
                    rp.width = width;
                } else if (i == 3) {
                    holder.thirdInner = layout.findViewById(R.id.weather_third_day_layout);
                    setInnerView(weatherItem.getForcastsList().get(i), i,
                            holder, holder.thirdInner,holder.thirdDayName, holder.thirdDesc,
                            holder.thirdDay,holder.thirdNight,holder.thirdIcon,
                            R.id.weather_third_day_name,
                            R.id.weather_third_desc, R.id.weather_third_icon,
                            R.id.weather_third_day, R.id.weather_third_night);
                    RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) holder.thirdInner
                            .getLayoutParams();
                    rp.width = width;
                }

            }
        }

        setOnitemClick(holder.layout, holder.innerLayout, listView, position, holder);

    }

    /**
     * Fills one day panel by finding its children by ID inside vi. The day and night values get a
     * degree sign appended. Any failure, such as a missing child or a null forecast, is swallowed
     * and leaves the panel partly filled.
     */
    private static void setInnerView(Forcast forcast, int i, ViewHolder holder, final View vi,
                                     final TextView firstDayname, final TextView firsDesc,
                                     final TextView firstDay, final TextView firstNight,
                                     final ImageView firstImage,
                                     int firstDayNameStringId, int firstDescStringId,
                                     int firstImageStringId, int firstDayStringId,
                                     int firstNightStringId) {


        try {
            ((TextView) vi.findViewById(firstDayNameStringId))
                    .setText(forcast.getDayOfWeek());
            ((TextView) vi.findViewById(firstDescStringId))
                    .setText(forcast.getDescription());
            ((ImageView) vi.findViewById(firstImageStringId))
                    .setImageResource(forcast.getIcon());
            ((TextView) vi.findViewById(firstNightStringId))
                    .setText(forcast.getNight() + "°");
            ((TextView) vi.findViewById(firstDayStringId))
                    .setText(forcast.getDay() + "°");


        } catch (Exception e) {
        }

    }

    /**
     * Each bind installs a new listener that captures this binding's position, panel and holder,
     * replacing the listener from any earlier binding of the same view.
     */
    private void setOnitemClick(final View view, final View layout,
                                final ListView listView, final int position, final ViewHolder holder) {

        view.setOnClickListener(new View.OnClickListener() {

            public void onClick(final View v) {

                if (layout.getVisibility() == View.GONE) {
                    layout.setVisibility(View.VISIBLE);
                    // Records the clicked row layout and its position. These are the same view and
                    // index that fillItemViewWithData compares against holder.layout when rows are
                    // rebound.
                    MainController.getInstance().setOpenWeatherView(v, position);

                    // Posting after 100 ms lets the expanded row take part in layout before the
                    // list scrolls it to the top over 500 ms.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            listView.smoothScrollToPositionFromTop(position, 0,
                                    500);
                        }
                    }, 100);

                } else {
                    layout.setVisibility(View.GONE);
                    // Closing clears the record. A null view never matches holder.layout, so no
                    // row is treated as open.
                    MainController.getInstance().setOpenWeatherView(null, 0);
                }

                // Measures the panel at exactly the row's width and at most the row's height, so
                // getMeasuredWidth below reflects the row width.
                layout.measure(
                        View.MeasureSpec.makeMeasureSpec(view.getWidth(),
                                View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(view.getHeight(),
                                View.MeasureSpec.AT_MOST));
                // Recomputes widths from the row's own width, e.g. a 900 pixel row gives 300 per
                // panel.
                int width = layout.getMeasuredWidth() / 3;


                holder.firstInner.getLayoutParams().width = width;
                holder.secondInner.getLayoutParams().width = width;
                holder.thirdInner.getLayoutParams().width = width;

                // Measuring with 0 for both specs means UNSPECIFIED, which yields the first
                // panel's natural height. That one height is used for both separators.
                holder.firstInner.measure(0, 0);

                int treeHeight = holder.firstInner.getMeasuredHeight();

                RelativeLayout.LayoutParams sep1Params = (RelativeLayout.LayoutParams) layout
                        .findViewById(R.id.weather_item_days_sep1_line_layout).getLayoutParams();

                RelativeLayout.LayoutParams sep2Params = (RelativeLayout.LayoutParams) layout
                        .findViewById(R.id.weather_item_days_sep2_line_layout).getLayoutParams();

                // Both separator lines are set to the first panel's height so they span the day
                // panels.
                sep1Params.height = treeHeight;
                sep2Params.height = treeHeight;

            }
        });

    }

    /**
     * Stored in each row's tag. Its view fields are looked up again on every bind, so a reused
     * holder always points at the current row's children.
     */
    public static class ViewHolder {
        public TextView city;
        public TextView description;
        public TextView day;
        public TextView night;
        public ImageView icon;
        public RelativeLayout innerLayout;
        public View layout;
        public View firstInner;
        public View secondInner;
        public View thirdInner;


        public TextView firstDayName;
        public TextView firstDesc;
        public ImageView firstIcon;
        public TextView firstNight;
        public TextView firstDay;


        public TextView secondDayName;
        public TextView secondDesc;
        public ImageView secondIcon;
        public TextView secondNight;
        public TextView secondDay;


        public TextView thirdDayName;
        public TextView thirdDesc;
        public ImageView thirdIcon;
        public TextView thirdNight;
        public TextView thirdDay;

    }
}
