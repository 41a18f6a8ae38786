/*
 * Plain mutable record of a contact's lead id, name, company name and city, all as strings and
 * none checked, so any of them may be null or empty. ContactAdapter reads all of them except the
 * lead id.
 */
package com.talronix.d_tech.model;

public class Contact {
    String LeadID;
    String Name;
    String CmpnyName;
    String City;


    /**
     * The arguments are stored in order, without trimming or validation.
     */
    public Contact(String leadID, String name, String cmpnyName, String city) {

        LeadID = leadID;
        Name = name;
        CmpnyName = cmpnyName;
        City = city;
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

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }
}
