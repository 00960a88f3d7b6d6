/*
 * Holds five public integer fields and has no behaviour of its own.
 */
package com.garnorio.lionbarsdk.vo;

public class SCell {
	public int MCCMNC;
	public int MCC;
	public int MNC;
	public int LAC;
	public int CID;
}
