/*
 * Feeds a list widget with one row per Contact, showing name, company name and city. getView
 * inflates a row only when none is offered for reuse, keeps a ContactHolder as the row's tag, and
 * then copies the three strings of the contact at that position into the holder's TextViews.
 */
package com.talronix.d_tech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talronix.d_tech.R;
import com.talronix.d_tech.holder.ContactHolder;
import com.talronix.d_tech.model.Contact;

import java.util.ArrayList;

public class ContactAdapter extends BaseAdapter {
    Context mContext;
    LayoutInflater inflater;
    /**
     * This is the caller's list object, not a copy, so changes the caller makes show up on the
     * next getCount or getView call.
     */
    private ArrayList<Contact> arraylist;

    public ContactAdapter(Context context, ArrayList<Contact> arrayList) {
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
        // The id is the position itself, not tied to the contact; after an insert at index 0, the
        // contact that had id 0 gets id 1.
        return position;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewgroup) {
        ContactHolder item;
        // A null view means no row is free for reuse, so one is inflated and its TextViews are
        // cached in a holder. findViewById then runs once per inflated row, not once per scroll.
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_contact, null);
            // Locate the TextViews in the row layout
            TextView nm = (TextView) view.findViewById(R.id.txt_name);
            TextView cmpnynm = (TextView) view.findViewById(R.id.txt_cmpnynm);
            TextView city = (TextView) view.findViewById(R.id.txt_city);

            item = new ContactHolder(nm, cmpnynm, city);

            view.setTag(item);
        } else {
            // A recycled row already carries the holder it got when it was inflated.
            item = (ContactHolder) view.getTag();
        }

        // Empty fields are cleared, so a recycled row shows none of the previous contact's text;
        // a null field throws here.
        if (!arraylist.get(pos).getName().isEmpty()) {
            item.getName().setText(arraylist.get(pos).getName());
        } else {
            item.getName().setText("");
        }
        if (!arraylist.get(pos).getCmpnyName().isEmpty()) {
            item.getCmpnyName().setText(arraylist.get(pos).getCmpnyName());
        } else {
            item.getCmpnyName().setText("");
        }

        if (!arraylist.get(pos).getCity().isEmpty()) {
            item.getCity().setText(arraylist.get(pos).getCity());
        } else {
            item.getCity().setText("");
        }


        return view;
    }


}
