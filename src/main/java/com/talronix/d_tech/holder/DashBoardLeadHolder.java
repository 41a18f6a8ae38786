/*
 * Holds the name, amount and stage TextViews of one dashboard lead row. DashBoardLeadAdapter
 * creates it when inflating a row and reads it back from the row's tag when that row is reused.
 */
package com.talronix.d_tech.holder;

import android.widget.TextView;

public class DashBoardLeadHolder {
    TextView Name;
    TextView Amount;
    TextView Stage;

    public DashBoardLeadHolder(TextView name, TextView amount, TextView stage) {
        Name = name;
        Amount = amount;
        Stage = stage;
    }

    public TextView getName() {
        return Name;
    }

    public void setName(TextView name) {
        Name = name;
    }

    public TextView getAmount() {
        return Amount;
    }

    public void setAmount(TextView amount) {
        Amount = amount;
    }

    public TextView getStage() {
        return Stage;
    }

    public void setStage(TextView stage) {
        Stage = stage;
    }
}
