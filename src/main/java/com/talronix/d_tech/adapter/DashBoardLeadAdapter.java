/*
 * Feeds a list widget with one row per DashboardLead, showing name, a labelled amount and stage.
 * Rows are inflated once, with a DashBoardLeadHolder stored as the tag, and each getView call
 * refills all three TextViews from the entry at that position.
 */
package com.talronix.d_tech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talronix.d_tech.R;
import com.talronix.d_tech.holder.DashBoardLeadHolder;
import com.talronix.d_tech.model.DashboardLead;

import java.util.ArrayList;

public class DashBoardLeadAdapter extends BaseAdapter {
    Context mContext;
    LayoutInflater inflater;
    private ArrayList<DashboardLead> arraylist;

    public DashBoardLeadAdapter(Context context, ArrayList<DashboardLead> arrayList) {
        mContext = context;
        this.arraylist = arrayList;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return arraylist.size();
    }

    @Override
    public Object getItem(int position) {
        return arraylist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries are inserted or removed before
        // it.
        return position;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewgroup) {
        DashBoardLeadHolder item;
        // Only a fresh row needs the findViewById lookups; its holder is kept as the tag so a
        // reused row can skip them.
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_dashboard_leads, null);
            // Locate the TextViews in the row layout
            TextView nm = (TextView) view.findViewById(R.id.txt_name);
            TextView amt = (TextView) view.findViewById(R.id.txt_amt);
            TextView stage = (TextView) view.findViewById(R.id.txt_stage);

            item = new DashBoardLeadHolder(nm, amt, stage);

            view.setTag(item);
        } else {
            item = (DashBoardLeadHolder) view.getTag();
        }

        // Every field is set without a condition, so a recycled row never keeps the previous
        // lead's text.
        item.getName().setText(arraylist.get(pos).getName());
        // Concatenation adds the label: an amount of "2500" shows as "Amount : 2500", and a null
        // amount shows as "Amount : null".
        item.getAmount().setText("Amount : " + arraylist.get(pos).getAmount());
        item.getStage().setText(arraylist.get(pos).getStage());

        return view;
    }


}
