/*
 * Mutable record of a lead's id, name, company name, rating and status, each a String taken as
 * given. LeadAdapter calls isEmpty on every field except the id, so a null in any of those fails
 * that adapter's getView.
 */
package com.talronix.d_tech.model;

public class Lead {
    String LeadID;
    String Name;
    String CmpnyName;
    String rating;
    String Status;

    public Lead(String leadID, String name, String cmpnyName, String rating, String status) {

        LeadID = leadID;
        Name = name;
        CmpnyName = cmpnyName;
        this.rating = rating;
        Status = status;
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

    public String getCmpnyName() {
        return CmpnyName;
    }

    public void setCmpnyName(String cmpnyName) {
        CmpnyName = cmpnyName;
    }

    /**
     * The getter name is all lowercase, and LeadAdapter calls it by this exact name.
     */
    public String getrating() {
        return rating;
    }

    public void setrating(String rating) {
        this.rating = rating;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
