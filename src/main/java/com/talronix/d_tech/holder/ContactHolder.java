/*
 * Caches the three TextViews of one contact row so ContactAdapter can refill them on reuse without
 * looking them up again. The adapter stores an instance as the row's tag.
 */
package com.talronix.d_tech.holder;

import android.widget.TextView;

public class ContactHolder {
    TextView Name;
    TextView CmpnyName;
    TextView City;


    public ContactHolder(TextView name, TextView cmpnyName, TextView city) {
        Name = name;
        CmpnyName = cmpnyName;
        City = city;
    }

    public TextView getName() {
        return Name;
    }

    /**
     * Replaces only the stored reference; the text on screen is unchanged.
     */
    public void setName(TextView name) {
        Name = name;
    }

    public TextView getCmpnyName() {
        return CmpnyName;
    }

    public void setCmpnyName(TextView cmpnyName) {
        CmpnyName = cmpnyName;
    }

    public TextView getCity() {
        return City;
    }

    public void setCity(TextView city) {
        City = city;
    }
}
