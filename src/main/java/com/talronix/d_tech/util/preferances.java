/*
 * Persists login and session values in SharedPreferences so they survive app restarts. Most static
 * methods open the private file named by the app_name string resource, write one key with a
 * synchronous commit(), and read it back with a default of null, "" or 0. An unsaved value can be
 * recognised only by that default. Two static checks flip a boolean "first" key in the default
 * shared preferences. The instance methods keep their own flag in a separate "welcome" file, so
 * they need a constructed instance first.
 */
package com.talronix.d_tech.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.talronix.d_tech.R;

public class preferances {
	

    /**
     * Set by the constructor, on the private file PREF_NAME, for setFirstTimeLaunch and
     * isFirstTimeLaunch.
     */
    SharedPreferences pref;
    /**
     * Created once in the constructor and reused by every setFirstTimeLaunch call.
     */
    SharedPreferences.Editor editor;
	 Context _context;
     /**
      * File name for the instance flag only; the static methods use the app_name file, so a key in
      * one file never shadows the other.
      */
     private static final String PREF_NAME = "welcome";
     private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    /**
     * Opens the "welcome" file and its editor at once, so both first-launch methods work right
     * after construction.
     */
    public preferances(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

	/**
	 * commit() writes synchronously on the calling thread and its boolean result is ignored; each
	 * call overwrites the previous status.
	 */
	public static void saveLoginStatus(Context context, String status) {
		SharedPreferences sharedpreferences = context.getSharedPreferences(
				context.getString(R.string.app_name), Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sharedpreferences.edit();
		ed.putString("loginstatus", status);
		ed.commit();
	}

	/**
	 * Returns null when no status was ever saved.
	 */
	public static String getLoginStatus(Context context) {
		SharedPreferences sharedpreferences = context.getSharedPreferences(
				context.getString(R.string.app_name), Context.MODE_PRIVATE);
		String loginstatus = sharedpreferences.getString("loginstatus", null);
		return loginstatus;
	}

	/**
	 * Stores the value under "machinecode"; passing null to putString acts as remove, so a null
	 * argument clears the key.
	 */
	public static void savemachinecode(Context context, String machinecode) {
		SharedPreferences sharedpreferences = context.getSharedPreferences(
				context.getString(R.string.app_name), Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sharedpreferences.edit();
		ed.putString("machinecode", machinecode);
		ed.commit();
	}

	/**
	 * Returns null when the key is unsaved or was cleared.
	 */
	public static String getmachinecode(Context context) {
		SharedPreferences sharedpreferences = context.getSharedPreferences(
				context.getString(R.string.app_name), Context.MODE_PRIVATE);
		String machinecode = sharedpreferences.getString("machinecode", null);
		return machinecode;
	}

	public static void saveusername(Context context, String name) {
		SharedPreferences sharedpreferences = context.getSharedPreferences(
				context.getString(R.string.app_name), Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sharedpreferences.edit();
		ed.putString("username", name);
		
		ed.commit();
	}

	/**
	 * Defaults to "" rather than null, so the result needs no null check, but an unsaved name
	 * reads the same as a saved empty one.
	 */
	public static String getusername(Context context) {
		SharedPreferences sharedpreferences = context.getSharedPreferences(
				context.getString(R.string.app_name), Context.MODE_PRIVATE);
		String username = sharedpreferences.getString("username", "");
		
		return username;
	}
	
	
	/**
	 * The key is spelled "AuthenticationTocken"; a reader using another spelling would find
	 * nothing.
	 */
	public static void saveAuthenticationTocken(Context context, String token) {
		SharedPreferences sharedpreferences = context.getSharedPreferences(
				context.getString(R.string.app_name), Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sharedpreferences.edit();
		ed.putString("AuthenticationTocken", token);
		ed.commit();
	}

	/**
	 * Returns null when no token was saved; this persisted token is separate from the in-memory
	 * Utility.authToken.
	 */
	public static String getAuthenticationTocken(Context context) {
		SharedPreferences sharedpreferences = context.getSharedPreferences(
				context.getString(R.string.app_name), Context.MODE_PRIVATE);
		String token = sharedpreferences.getString("AuthenticationTocken", null);
		return token;
	}

	/**
	 * Stores an int under "projectid", overwriting any earlier value with a synchronous commit.
	 */
	public static void saveprojectid(Context context, int id) {
		SharedPreferences sharedpreferences = context.getSharedPreferences(
				context.getString(R.string.app_name), Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sharedpreferences.edit();
		ed.putInt("projectid", id);
		ed.commit();

	}

	/**
	 * Returns 0 when unset, which cannot be told apart from a saved 0.
	 */
	public static int getprojectid(Context context) {
		SharedPreferences sharedpreferences = context.getSharedPreferences(
				context.getString(R.string.app_name), Context.MODE_PRIVATE);
		int projectid = sharedpreferences.getInt("projectid", 0);
		return projectid;
	}

	public static void saveuserid(Context context, int id) {
		SharedPreferences sharedpreferences = context.getSharedPreferences(
				context.getString(R.string.app_name), Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sharedpreferences.edit();
		ed.putInt("userid", id);
		ed.commit();

	}

	/**
	 * Returns 0 when no user ID was saved.
	 */
	public static int getuserid(Context context) {
		SharedPreferences sharedpreferences = context.getSharedPreferences(
				context.getString(R.string.app_name), Context.MODE_PRIVATE);
		int userid = sharedpreferences.getInt("userid", 0);
		return userid;
	}

	/**
	 * A read-and-flip check. The first call finds no "first" key, reads false, writes true and
	 * returns true; every later call returns false. It works on the default shared preferences,
	 * not the app_name file.
	 */
	public static boolean isFirstime(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		boolean isFirst = sharedPreferences.getBoolean("first", false);
		if (!isFirst) {
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putBoolean("first", true);
			editor.commit();
			isFirst = true;
		} else {
			isFirst = false;
		}
		return isFirst;
	}
/**
 * Same body, same "first" key and same default file as isFirstime, so the two share one flag:
 * whichever runs first returns true, and after that both return false.
 */
public static boolean isFirstimewelcome(Context context){
	SharedPreferences sharedPreferences  = PreferenceManager.getDefaultSharedPreferences(context);
	 boolean isFirst=sharedPreferences.getBoolean("first", false);
      if (!isFirst)
      {
          SharedPreferences.Editor editor = sharedPreferences.edit();
           editor.putBoolean("first", true);
           editor.commit();
           isFirst=true;
       }
      else
      {
           isFirst=false;
      }
	return isFirst;
}
/**
 * Writes through the editor made in the constructor, so the flag lands in the "welcome" file.
 */
public void setFirstTimeLaunch(boolean isFirstTime) {
    editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
    editor.commit();
}

public boolean isFirstTimeLaunch() {
    // Defaults to true when the flag has never been written.
    return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
}

	/**
	 * The key is "LeadID" with capitals; SharedPreferences keys are case-sensitive, so "leadid"
	 * would be a different value.
	 */
	public static void saveLeadID(Context context, int id) {
		SharedPreferences sharedpreferences = context.getSharedPreferences(
				context.getString(R.string.app_name), Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sharedpreferences.edit();
		ed.putInt("LeadID", id);
		ed.commit();

	}

	/**
	 * Returns 0 when no lead ID was saved.
	 */
	public static int getLeadId(Context context) {
		SharedPreferences sharedpreferences = context.getSharedPreferences(
				context.getString(R.string.app_name), Context.MODE_PRIVATE);
		int leadID = sharedpreferences.getInt("LeadID", 0);
		return leadID;
	}

	/**
	 * The key keeps the spelling "survayid", and getsurvayid reads that same key.
	 */
	public static void savesurvayid(Context context, int id) {
		SharedPreferences sharedpreferences = context.getSharedPreferences(
				context.getString(R.string.app_name), Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sharedpreferences.edit();
		ed.putInt("survayid", id);
		ed.commit();

	}

	public static int getsurvayid(Context context) {
		SharedPreferences sharedpreferences = context.getSharedPreferences(
				context.getString(R.string.app_name), Context.MODE_PRIVATE);
		int survayid = sharedpreferences.getInt("survayid", 0);
		return survayid;
	}

	/**
	 * Stores the text under the short key "desg".
	 */
	public static void savedesignation(Context context, String name) {
		SharedPreferences sharedpreferences = context.getSharedPreferences(
				context.getString(R.string.app_name), Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sharedpreferences.edit();
		ed.putString("desg", name);

		ed.commit();
	}

	/**
	 * Defaults to "", like getusername, rather than null.
	 */
	public static String getdesignation(Context context) {
		SharedPreferences sharedpreferences = context.getSharedPreferences(
				context.getString(R.string.app_name), Context.MODE_PRIVATE);
		String designation = sharedpreferences.getString("desg", "");

		return designation;
	}
	
}
