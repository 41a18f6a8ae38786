/*
 * Mutable record with the same four string fields as Contact: lead id, name, company name and
 * city. Each is stored as given, and any of them may be null.
 */
package com.talronix.d_tech.model;

public class Customer {
    String LeadID;
    String Name;
    String CmpnyName;
    String City;


    /**
     * No argument is checked; each is kept by reference, and the setters can overwrite any field
     * later.
     */
    public Customer(String leadID, String name, String cmpnyName, String city) {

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
