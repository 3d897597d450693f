/*
 * Binds stock-index rows in a ListView, showing each index's name, rate and percent change. The
 * red and green colors are resolved once from the theme in the constructor. getView then picks the
 * color and arrow from the sign of the change.
 */
package com.tm.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmevex.R;
import com.tm.objects.Index;
import com.tm.util.Utils;

import java.util.ArrayList;

public class FinanceListAdapter extends BaseAdapter {

    private final ArrayList<Index> indexesList;
    private static LayoutInflater inflater = null;
    private Context context;

    /**
     * These hold theme-resolved color resource ids, not color values, and are passed to
     * Utils.getColor for each row.
     */
    private int redColorId, greenColorId;

    /**
     * Holds the views of one row. getView makes a new holder on every bind and does not keep it,
     * so the view lookups run each time.
     */
    public static class FinanceViewHolder{
        public TextView name;
        public TextView rate;
        public TextView pctChange;
        public ImageView chgArrow;
    }

    public FinanceListAdapter(Context paramActivity, ArrayList<Index> paramIndexesList){
        this.indexesList = paramIndexesList;
        inflater = (LayoutInflater)paramActivity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        this.context = paramActivity;

        // One TypedValue is reused for both lookups. Each resourceId is copied out before the next
        // resolveAttribute call overwrites it.
        TypedValue tv = new TypedValue();
        paramActivity.getTheme().resolveAttribute(R.attr.financeGreenNumColor, tv, true);
        greenColorId = tv.resourceId;
        paramActivity.getTheme().resolveAttribute(R.attr.financeRedNumColor, tv, true);
        redColorId = tv.resourceId;
    }

    @Override
    public int getCount() {
        return indexesList.size();
    }

    public Object getItem(int position) {
        return indexesList.get(position);
    }

    public long getItemId(int position) {
        return (long)position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Recycled rows keep their old text and arrow state, so every shown value is set again
        // below.
        if(vi == null) {
            vi = inflater.inflate(R.layout.finance_index_line_layout, null);
        }
        if(null != getItem(position)){
            Index vo = (Index)getItem(position);
            FinanceViewHolder viewHolder = new FinanceViewHolder();

            viewHolder.name = (TextView)vi.findViewById(R.id.index_name);
            // Views missing from the layout are skipped, not treated as errors.
            if (null!= viewHolder.name){
                viewHolder.name.setText(vo.getName());
            }

            viewHolder.rate = (TextView)vi.findViewById(R.id.index_rate);
            if (null!= viewHolder.rate){
                viewHolder.rate.setText(vo.getRate());
            }
            viewHolder.chgArrow = (ImageView) vi.findViewById(R.id.index_pct_change_arrow);
            viewHolder.pctChange = (TextView)vi.findViewById(R.id.index_pct_change);
            // Only the percent-change view is null-checked, so the layout must also contain
            // index_pct_change_arrow whenever it contains index_pct_change.
            if (null!= viewHolder.pctChange){
                viewHolder.pctChange.setText(vo.getPctChgStr());
                viewHolder.chgArrow.setVisibility(View.VISIBLE);

                // The branch depends only on the sign of getPctChange(). For example, -0.5 gives
                // red text and the red arrow, 1.2 gives green, and exactly 0 leaves the text color
                // unchanged.
                if(vo.getPctChange()<0) {
                    viewHolder.pctChange.setTextColor(Utils.getColor(context, redColorId));
                    viewHolder.chgArrow.setImageDrawable(Utils.getDrawable(context, context.getResources(), R.drawable.finance_red_arrow));
                } else if(vo.getPctChange()>0) {

                    viewHolder.pctChange.setTextColor(Utils.getColor(context, greenColorId));
                    viewHolder.chgArrow.setImageDrawable(Utils.getDrawable(context, context.getResources(), R.drawable.finance_green_arrow));
                }else {
                    // The arrow is hidden for a zero change and shown again above for any other
                    // row that reuses this view.
                    viewHolder.chgArrow.setVisibility(View.GONE);
                }
            }
        }

        return vi;
    }


}
