/*
 * Saves and reads the values of a lead entry, one key per value, in the same private
 * SharedPreferences file that preferances uses, named by the app_name string resource. Every
 * method opens that file anew from the given Context, so nothing is cached between calls. Each
 * save writes one key and calls commit(), and each get reads that key back. Text values default to
 * null and numeric IDs to 0 when never saved. Several values come as a text and an ID stored by
 * separate calls, so a caller must save both to keep them matching. Keys share one namespace with
 * preferances, so a new key must not reuse one of its names.
 */
package com.talronix.d_tech.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.talronix.d_tech.R;

public class preferanceslead {

    SharedPreferences pref;
    SharedPreferences.Editor editor;


    /**
     * Stores the text under "cmpnynm"; commit() writes to disk synchronously on the calling
     * thread, and its success result is dropped.
     */
    public static void savecmpnynm(Context context, String name) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedpreferences.edit();
        ed.putString("cmpnynm", name);
        ed.commit();
    }

    /**
     * Returns null, not "", when nothing was saved, so callers must null-check before using it.
     */
    public static String getcmpnynm(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        String cmpnynm = sharedpreferences.getString("cmpnynm", null);
        return cmpnynm;
    }

    /**
     * Text half of the region pair; the ID goes through saveregionID, and saving one leaves the
     * other as it was.
     */
    public static void saveregion(Context context, String name) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedpreferences.edit();
        ed.putString("region", name);
        ed.commit();
    }

    /**
     * Returns null until saveregion has stored a value; after that the value persists across
     * restarts.
     */
    public static String getregion(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        String region = sharedpreferences.getString("region", null);
        return region;
    }


    /**
     * putInt keeps any Java int unchanged, negative values included.
     */
    public static void saveregionID(Context context, int ID) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedpreferences.edit();
        ed.putInt("regionID", ID);
        ed.commit();
    }

    /**
     * Defaults to 0, so an unsaved region ID and a saved 0 read the same.
     */
    public static int getregionID(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        int ID = sharedpreferences.getInt("regionID", 0);
        return ID;
    }



    /**
     * Key "firstname" lives in the app_name file and is unrelated to the in-memory
     * Utility.firstname static.
     */
    public static void savefirstname(Context context, String name) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedpreferences.edit();
        ed.putString("firstname", name);
        ed.commit();
    }

    /**
     * Returns null when unsaved; putString with null acts as remove, so saving null also reads
     * back as null.
     */
    public static String getfirstname(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        String firstname = sharedpreferences.getString("firstname", null);
        return firstname;
    }



    /**
     * Same write path as savefirstname under key "lastname"; the two names are saved by separate
     * calls, each with its own commit.
     */
    public static void savelastname(Context context, String name) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedpreferences.edit();
        ed.putString("lastname", name);
        ed.commit();
    }

    /**
     * Read independently of getfirstname, so one can hold text while the other is still null.
     */
    public static String getlastname(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        String lastname = sharedpreferences.getString("lastname", null);
        return lastname;
    }



    /**
     * Stores the text exactly as given under "emailid"; no format check happens here.
     */
    public static void saveemailid(Context context, String name) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedpreferences.edit();
        ed.putString("emailid", name);
        ed.commit();
    }

    /**
     * Returns null when no email text has been saved.
     */
    public static String getemailid(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        String emailid = sharedpreferences.getString("emailid", null);
        return emailid;
    }



    /**
     * Stored as a string under "mob", so leading zeros and a plus sign survive unchanged.
     */
    public static void savemob(Context context, String name) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedpreferences.edit();
        ed.putString("mob", name);
        ed.commit();
    }

    /**
     * Returns the stored text as-is, or null when unsaved.
     */
    public static String getmob(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        String mob = sharedpreferences.getString("mob", null);
        return mob;
    }




    /**
     * Text half of the rating pair; saveratingID stores its ID under a separate key.
     */
    public static void saverating(Context context, String name) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedpreferences.edit();
        ed.putString("rating", name);
        ed.commit();
    }

    /**
     * Returns null until saverating has run.
     */
    public static String getrating(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        String rating = sharedpreferences.getString("rating", null);
        return rating;
    }



    /**
     * Each call opens the file, writes "ratingID" and commits, so saving both halves of the pair
     * costs two synchronous disk writes.
     */
    public static void saveratingID(Context context, int ID) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedpreferences.edit();
        ed.putInt("ratingID", ID);
        ed.commit();
    }

    /**
     * Returns 0 when unset, which a caller cannot tell apart from a stored 0.
     */
    public static int getratingID(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        int ID = sharedpreferences.getInt("ratingID", 0);
        return ID;
    }





    /**
     * Text half of the prodgrp pair under key "prodgrp"; the ID goes through saveprodgrpID.
     */
    public static void saveprodgrp(Context context, String name) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedpreferences.edit();
        ed.putString("prodgrp", name);
        ed.commit();
    }

    /**
     * Defaults to null, unlike the 0 default of the ID getters.
     */
    public static String getprodgrp(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        String prodgrp = sharedpreferences.getString("prodgrp", null);
        return prodgrp;
    }




    /**
     * Stores the int under "prodgrpID"; a later call overwrites it.
     */
    public static void saveprodgrpID(Context context, int ID) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedpreferences.edit();
        ed.putInt("prodgrpID", ID);
        ed.commit();
    }

    /**
     * Returns 0 when no product group ID was saved.
     */
    public static int getprodgrpID(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        int ID = sharedpreferences.getInt("prodgrpID", 0);
        return ID;
    }


    /**
     * Text half of the bsnstype pair; only the caller keeps it in step with savebsnstypeID.
     */
    public static void savebsnstype(Context context, String name) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedpreferences.edit();
        ed.putString("bsnstype", name);
        ed.commit();
    }

    /**
     * Returns null until a business type text is saved.
     */
    public static String getbsnstype(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        String bsnstype = sharedpreferences.getString("bsnstype", null);
        return bsnstype;
    }

    /**
     * Writes key "bsnstypeID" with a synchronous commit, blocking the calling thread until the
     * write completes.
     */
    public static void savebsnstypeID(Context context, int ID) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedpreferences.edit();
        ed.putInt("bsnstypeID", ID);
        ed.commit();
    }

    /**
     * Returns 0 when the key is absent.
     */
    public static int getbsnstypeID(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        int ID = sharedpreferences.getInt("bsnstypeID", 0);
        return ID;
    }


    /**
     * Text half of the industry pair; a third related value goes through saveindustryother under
     * its own key.
     */
    public static void saveindustry(Context context, String name) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedpreferences.edit();
        ed.putString("industry", name);
        ed.commit();
    }

    /**
     * Returns null when no industry text was saved.
     */
    public static String getindustry(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        String industry = sharedpreferences.getString("industry", null);
        return industry;
    }




    /**
     * Stores the ID under "industryID", apart from the text and from the other-industry value.
     */
    public static void saveindustryID(Context context, int ID) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedpreferences.edit();
        ed.putInt("industryID", ID);
        ed.commit();
    }

    /**
     * Returns 0 when unset.
     */
    public static int getindustryID(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        int ID = sharedpreferences.getInt("industryID", 0);
        return ID;
    }


    /**
     * The key is "industryothr", spelled differently from the method name, so search by the key to
     * find every reader.
     */
    public static void saveindustryother(Context context, String name) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedpreferences.edit();
        ed.putString("industryothr", name);
        ed.commit();
    }

    /**
     * Reads the same "industryothr" key; null when unsaved.
     */
    public static String getindustryother(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        String industryother = sharedpreferences.getString("industryothr", null);
        return industryother;
    }






    /**
     * Text half of the leadsrc pair; a related value goes through saveleadsrcothr under its own
     * key.
     */
    public static void saveleadsrc(Context context, String name) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedpreferences.edit();
        ed.putString("leadsrc", name);
        ed.commit();
    }

    /**
     * Returns null until a lead source text is saved.
     */
    public static String getleadsrc(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        String leadsrc = sharedpreferences.getString("leadsrc", null);
        return leadsrc;
    }



    /**
     * Stores the ID under "leadsrcID", separate from the text key.
     */
    public static void saveleadsrcID(Context context, int ID) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedpreferences.edit();
        ed.putInt("leadsrcID", ID);
        ed.commit();
    }

    /**
     * Returns 0 when no lead source ID was saved.
     */
    public static int getleadsrcID(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        int ID = sharedpreferences.getInt("leadsrcID", 0);
        return ID;
    }


    /**
     * Key "cmpntype" is distinct from "cmpnynm" and "cmpn" despite the similar names.
     */
    public static void savecmpntype(Context context, String name) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedpreferences.edit();
        ed.putString("cmpntype", name);
        ed.commit();
    }

    /**
     * Returns null when unsaved.
     */
    public static String getcmpntype(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        String cmpntype = sharedpreferences.getString("cmpntype", null);
        return cmpntype;
    }



    /**
     * Stores the ID half of the cmpntype pair under "cmpntypeID".
     */
    public static void savecmpntypeID(Context context, int ID) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedpreferences.edit();
        ed.putInt("cmpntypeID", ID);
        ed.commit();
    }

    /**
     * Returns 0 when the ID was never saved.
     */
    public static int getcmpntypeID(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        int ID = sharedpreferences.getInt("cmpntypeID", 0);
        return ID;
    }


    /**
     * Text half of the cmpn pair under key "cmpn", distinct from both "cmpntype" and "cmpnynm".
     */
    public static void savecmpn(Context context, String name) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedpreferences.edit();
        ed.putString("cmpn", name);
        ed.commit();
    }

    /**
     * Returns null until savecmpn has run.
     */
    public static String getcmpn(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        String cmpn = sharedpreferences.getString("cmpn", null);
        return cmpn;
    }



    /**
     * Stores the ID under "cmpnID", overwriting any earlier value.
     */
    public static void savecmpnID(Context context, int ID) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedpreferences.edit();
        ed.putInt("cmpnID", ID);
        ed.commit();
    }

    /**
     * Returns 0 when unset, the same as a stored 0.
     */
    public static int getcmpnID(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        int ID = sharedpreferences.getInt("cmpnID", 0);
        return ID;
    }


    /**
     * Stores text under "empnm"; unlike the paired values above, it has no ID partner.
     */
    public static void saveempnm(Context context, String name) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedpreferences.edit();
        ed.putString("empnm", name);
        ed.commit();
    }

    /**
     * Returns null when no text was saved.
     */
    public static String getempnm(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        String empnm = sharedpreferences.getString("empnm", null);
        return empnm;
    }


    /**
     * Stores text under "leadsrcothr", kept beside the leadsrc text and ID.
     */
    public static void saveleadsrcothr(Context context, String name) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedpreferences.edit();
        ed.putString("leadsrcothr", name);
        ed.commit();
    }

    /**
     * Returns null when unsaved; it does not fall back to getleadsrc.
     */
    public static String getleadsrcothr(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        String leadsrcothr = sharedpreferences.getString("leadsrcothr", null);
        return leadsrcothr;
    }

}
