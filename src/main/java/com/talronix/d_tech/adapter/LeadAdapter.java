/*
 * Feeds a list widget with one row per Lead, showing name, company name, rating and status.
 * getView inflates a row only when none is given for reuse and caches its four TextViews in a
 * LeadHolder tag. It then writes the four strings of the lead at that position into them.
 */
package com.talronix.d_tech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talronix.d_tech.R;
import com.talronix.d_tech.holder.LeadHolder;
import com.talronix.d_tech.model.Lead;

import java.util.ArrayList;

public class LeadAdapter extends BaseAdapter {
    Context mContext;
    LayoutInflater inflater;
    /**
     * Refers to the caller's list itself, so each call reads its current size and contents.
     */
    private ArrayList<Lead> arraylist;

    public LeadAdapter(Context context, ArrayList<Lead> arrayList) {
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
        // Throws IndexOutOfBoundsException for a position outside 0 to getCount() minus one, as
        // ArrayList.get does.
        return arraylist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position and is unrelated to the lead's LeadID, which this adapter
        // never reads.
        return position;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewgroup) {
        LeadHolder item;
        // The four lookups happen only on inflation; reused rows get their holder back from the
        // tag.
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_leads, null);
            // Locate the TextViews in the row layout
            TextView nm = (TextView) view.findViewById(R.id.txt_name);
            TextView cmpnynm = (TextView) view.findViewById(R.id.txt_cmpnynm);
            TextView rating = (TextView) view.findViewById(R.id.txt_rating);
            TextView status = (TextView) view.findViewById(R.id.txt_status);

            item = new LeadHolder(nm, cmpnynm, rating, status);

            view.setTag(item);
        } else {
            item = (LeadHolder) view.getTag();
        }

        // Empty fields are cleared, so a reused row keeps no stale text for them.
        if (!arraylist.get(pos).getName().isEmpty()) {
            item.getName().setText(arraylist.get(pos).getName());
        } else {
            item.getName().setText("");
        }
        // As with the name, calling isEmpty on a null company name, rating or status throws
        // NullPointerException. Every Lead passed in therefore needs all four strings non-null.
        if (!arraylist.get(pos).getCmpnyName().isEmpty()) {
            item.getCmpnyName().setText(arraylist.get(pos).getCmpnyName());
        } else {
            item.getCmpnyName().setText("");
        }
        if (!arraylist.get(pos).getrating().isEmpty()) {
            item.getRating().setText(arraylist.get(pos).getrating());
        } else {
            item.getRating().setText("");
        }
        if (!arraylist.get(pos).getStatus().isEmpty()) {
            item.getStatus().setText(arraylist.get(pos).getStatus());
        } else {
            item.getStatus().setText("");
        }

        return view;
    }


}
