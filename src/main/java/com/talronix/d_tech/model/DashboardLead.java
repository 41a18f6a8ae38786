/*
 * Mutable record of a dashboard lead: id, name, amount and stage, all held as strings. The amount
 * is shown exactly as stored, because DashBoardLeadAdapter only puts a label in front of it.
 */
package com.talronix.d_tech.model;

public class DashboardLead {
    String LeadID;
    String Name;
    String Amount;
    String Stage;


    public DashboardLead(String leadID, String name, String amount, String stage) {

        LeadID = leadID;
        Name = name;
        Amount = amount;
        Stage = stage;
    }

    public String getLeadID() {
        return LeadID;
    }

    public void setLeadID(String leadID) {
        LeadID = leadID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Returns the raw text, so any number formatting must already be in the stored string.
     */
    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getStage() {
        return Stage;
    }

    public void setStage(String stage) {
        Stage = stage;
    }
}
