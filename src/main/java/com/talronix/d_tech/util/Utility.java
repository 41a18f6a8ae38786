/*
 * Holds process-wide settings and scratch values as public static strings, plus stateless helpers.
 * The helpers format second counts as clock text, convert between Date and yyyy-MM-dd or
 * dd/MM/yyyy text, test for digit-only input and ask ConnectivityManager for the active network.
 * Every date helper builds a new SimpleDateFormat on each call, so no formatter is shared between
 * threads. The mutable statics start empty and keep whatever a caller last assigned until the
 * process ends.
 */
package com.talronix.d_tech.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utility {


	/**
	 * Only NAMESPACE and SOAP_ACTION are final; every other string below is a plain public static,
	 * so any code can reassign it at run time.
	 */
	public static final String NAMESPACE = "http://tempuri.org/";
	public static final String SOAP_ACTION = "http://tempuri.org/";
	/**
	 * Operation-name strings; because they are not final, a reassignment anywhere changes them for
	 * every later reader in the process.
	 */
	public static String METHOD_USER_AUTHENTICATION = "UserAuthentication";
	public static String METHOD_DASHBOARD_LEADS = "GetLeadCurrentStageForDashBoard";
	public static String METHOD_LEADS = "GetAllLeads";
	public static String METHOD_LOGOUT = "Logout";

	public static String GET_REGION = "GetRegion";
	public static String GET_RATING = "GetRating";
	public static String GET_PRODGRP = "GetProductGroup";
	public static String GET_BUSINESSTYPE = "GetBussinessType";
	public static String GET_INDUSTRY = "GetIndustry";
	public static String GET_LEADSOURCE = "GetLeadSource";
	public static String GET_CAMPAIGNTYPE = "GetLeadCampaignType";
	public static String GET_CAMPAIGN = "GetLeadCampaign";
	public static String INSERT_LEAD = "InsertLead";


	public static String GET_ALL_CONTACTS = "GetAllContacts";
	public static String GET_ALL_CUSTOMER = "GetAllCustomers";
	public static String GET_CONTACT_BY_ID = "GetContactByID";
	public static String URL = "http://crm.example:8010/CRMMobileApp.asmx";

	/**
	 * In-memory token slot, empty until a caller assigns it; it is separate from the token that
	 * preferances persists to disk.
	 */
	public static String authToken = "";

	/**
	 * Shared scratch strings: each starts empty, any class can read or overwrite them, and they
	 * reset only when the process restarts.
	 */
	public static String clientleadid = "";
	public static String channelcategory = "";
	public static String headerid = "";
	public static String rowid = "";
	public static String leadid = "";
	public static String vendorid = "";
	public static String activityid = "";
	public static String categoryid = "";
	public static String customerid = "";
	public static String costid = "";
	public static String amountid = "";
	public static String dateid = "";
	public static String activityname = "";
	public static String vendorname = "";

	/**
	 * Same pattern that getFormattedDate outputs, so it can be passed to getCurrentDate for
	 * matching text.
	 */
	public static String DD_MM_YYYY = "dd/MM/yyyy";

	public static String relationship = "";
	public static String firstname = "";
	public static String lastname = "";
	public static String tourdate = "";
	public static String tourtime = "";
	public static String bookeddate = "";
	public static String bookedtime = "";
	public static String hotel = "";
	public static String pickup = "";
	public static String pickuptime = "";
	public static String confirmationno = "";
	public static String typeofprospect = "";

	public static String cruise = "";
	public static String cruisename = "";
	public static String opcname = "";
	public static String opclocation = "";
	public static String gift1 = "";
	public static String gift2 = "";
	public static String gift3 = "";
	public static String giftamount1 = "";
	public static String giftamount2 = "";
	public static String giftamount3 = "";

	public static String vendor1 = "";
	public static String vendor2 = "";
	public static String vendor3 = "";
	public static String voucher1 = "";
	public static String voucher2 = "";
	public static String voucher3 = "";
	public static String voucherno1 = "";
	public static String voucherno2 = "";
	public static String voucherno3 = "";
	public static String depositamount = "";


	/**
	 * Drops the hour part when it is zero. For example, 3725 gives 1 h with 125 s left, which is 2
	 * min 5 s, so "01:02:05". 125 gives "02:05", and 0 gives "00:00".
	 */
	public static String formatIntoHHMMSS(long secsIn) {

		String timeString = "";
		long hours, minutes, seconds;

		if (secsIn != 0) {

			hours = secsIn / 3600;
			secsIn = secsIn % 3600;
			minutes = secsIn / 60;
			seconds = secsIn % 60;

			if (hours <= 0) {
				timeString = "";
				timeString += (minutes < 10) ? ("0") : "";
				timeString += minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
			} else if (hours > 0) {
				timeString = "";
				timeString += (hours < 10) ? ("0") : "";
				timeString += hours + ":";
				timeString += (minutes < 10 ? "0" : "") + minutes + ":";
				timeString += (seconds < 10 ? "0" : "") + seconds;
			}
		} else if (secsIn == 0) {
			timeString = "00:00";
		}

		return timeString;
	}
	/**
	 * Same arithmetic as formatIntoHHMMSS but with dots as separators, so 125 gives "02.05". It
	 * also prints the input to standard output.
	 */
	public static String formatIntoHHMMSS1(long secsIn) {

		String timeString = "";
		long hours, minutes, seconds;

		System.out.println("secsIn   :   "+secsIn);
		if (secsIn != 0) {

			hours = secsIn / 3600;
			secsIn = secsIn % 3600;
			minutes = secsIn / 60;
			seconds = secsIn % 60;

			if (hours <= 0) {
				timeString = "";
				timeString += (minutes < 10) ? ("0") : "";
				timeString += minutes + "." + (seconds < 10 ? "0" : "") + seconds;
			} else if (hours > 0) {
				timeString = "";
				timeString += (hours < 10) ? ("0") : "";
				timeString += hours + ".";
				timeString += (minutes < 10 ? "0" : "") + minutes + ".";
				timeString += (seconds < 10 ? "0" : "") + seconds;
			}
		} else if (secsIn == 0) {
			timeString = "00.00";
		}

		return timeString;
	}

	/**
	 * Parses yyyy-MM-dd text. On a ParseException it prints the trace and returns null, so callers
	 * must null-check. The default lenient parsing rolls "2024-13-01" over to January 2025.
	 */
	public static Date strToDate(String str) {

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = formatter.parse(str);
		} catch (ParseException e) {

			e.printStackTrace();
		}
		return date;
	}

	/**
	 * Uses the same pattern as strToDate, so the text it produces parses back to the same day.
	 */
	public static String dateToString(Date d) {
		SimpleDateFormat sdfDestination = new SimpleDateFormat("yyyy-MM-dd");
		String strDate = sdfDestination.format(d);

		return strDate;
	}

	/**
	 * A network that is still connecting counts as available. With no default network,
	 * getActiveNetworkInfo returns null and the result is false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		System.out.println("connectivity");
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}
	/**
	 * The anchored pattern needs one or more digits, so "" and "12a" give false and "123" gives
	 * true. Java's $ also matches before a final line terminator.
	 */
	public static boolean patternMatchDigit(String param){
		String regex = "^[0-9]+$";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(param);
		return m.find();
	}

	/**
	 * format is a SimpleDateFormat pattern such as DD_MM_YYYY; an invalid pattern makes the
	 * constructor throw IllegalArgumentException.
	 */
	public static String getCurrentDate(String format) {
		SimpleDateFormat inFormat = new SimpleDateFormat(format);
		Date date = new Date();
		String goal = inFormat.format(date);
		return goal;
	}

	/**
	 * hh is the 12-hour field and no AM/PM marker is added, so 14:05 formats as "02:05".
	 */
	public static String getCurrentTime() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm");
		Date date = new Date();
		String info = dateFormat.format(date).toString();
		return info;
	}

	/**
	 * Joins the parts unpadded and lets the reparse add padding: 2024, 3, 5 becomes "5/3/2024" and
	 * then "05/03/2024". month is used exactly as given.
	 */
	public static String getFormattedDate(int year, int month, int dayOfMonth) throws Exception {
		String strToFormat = dayOfMonth + "/" + month + "/" + year;
		return getFormattedDate(strToFormat, "dd/MM/yyyy");
	}

	/**
	 * Parses with the caller's pattern and always reformats as dd/MM/yyyy; a ParseException
	 * propagates to the caller.
	 */
	public static String getFormattedDate(String strToFormat, String baseFormat) throws Exception {
		SimpleDateFormat inFormat = new SimpleDateFormat(baseFormat);
		SimpleDateFormat outFormat = new SimpleDateFormat("dd/MM/yyyy");
		return outFormat.format(inFormat.parse(strToFormat));
	}

	public static boolean isInternetConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
	}

	/**
	 * Pads through a parse and reformat: 9 and 5 become "9:5:00" and then "09:05". Any exception
	 * falls back to getCurrentTime's 12-hour text.
	 */
	public static String getFormattedTime(int hour, int minute) {

		String strTime = null;

		try {
			DateFormat f1 = new SimpleDateFormat("HH:mm:ss");
			Date d = f1.parse(hour + ":" + minute + ":00");
			DateFormat f2 = new SimpleDateFormat("HH:mm");
			strTime = f2.format(d).toUpperCase();
		} catch (Exception e) {
			strTime = getCurrentTime();
		}
		return strTime;
	}
}
