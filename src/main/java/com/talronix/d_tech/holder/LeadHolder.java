/*
 * Holds the four TextViews of one lead row, in the order LeadAdapter passes them: name, company
 * name, rating, status. The adapter keeps it as the row's tag, so a reused row skips findViewById.
 */
package com.talronix.d_tech.holder;

import android.widget.TextView;

public class LeadHolder {
    TextView Name;
    TextView CmpnyName;
    TextView Rating;
    TextView Status;


    public LeadHolder(TextView name, TextView cmpnyName, TextView rating, TextView status) {
        Name = name;
        CmpnyName = cmpnyName;
        Rating = rating;
        Status = status;
    }

    public TextView getName() {
        return Name;
    }

    public void setName(TextView name) {
        Name = name;
    }

    public TextView getCmpnyName() {
        return CmpnyName;
    }

    public void setCmpnyName(TextView cmpnyName) {
        CmpnyName = cmpnyName;
    }

    public TextView getRating() {
        return Rating;
    }

    /**
     * Swaps the referenced view only; any text the old view showed stays on it.
     */
    public void setRating(TextView rating) {
        Rating = rating;
    }

    public TextView getStatus() {
        return Status;
    }

    public void setStatus(TextView status) {
        Status = status;
    }
}
