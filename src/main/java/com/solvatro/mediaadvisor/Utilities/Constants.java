package com.solvatro.mediaadvisor.Utilities;

public class Constants {

	/*
	 * Transaction Url
	 */

	public static final String TRANS_URL = "https://secure.ccavenue.com/transaction/initTrans";



	
	/**
	 * Used to join name/value pairs into a query-style string, for example
	 * "amount=10&currency=INR".
	 */
	public static final String PARAMETER_SEP = "&";
	public static final String PARAMETER_EQUALS = "=";
	
}
