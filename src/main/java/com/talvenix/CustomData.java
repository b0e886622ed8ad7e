/*
 * Holds the data for one list row as a mutable bean: two bitmaps and a set of string fields. Each
 * field has a plain setter and getter that store and return the same reference. Every field stays
 * null until its setter runs. Nothing here parses or checks the strings, so numeric values such as
 * quantity stay text, and any conversion is left to whoever reads them. CustomAdapter_ShopSpecial
 * reads the first image and the name, quantity, equip, kind, undefined and plus fields when it
 * builds a row.
 */
package com.talvenix;

import android.graphics.Bitmap;

public class CustomData {
	
	// Image
	private Bitmap imageData_;
	/**
	 * This second image is separate from imageData_, and the shop adapter does not read it.
	 */
	private Bitmap imageData2_;
	
	// Text
	private String itemname_;
	/**
	 * The quantity is stored as text; the shop adapter shows "250" as " 250P".
	 */
	private String quantity_;
	private String itemid_;
	private String equip_;
	private String kind_;
	private String undefined_;
	private String plus_;
	private String id_;
	private String rare_;
	/**
	 * The seven offset fields follow the same pattern: strings stored as given, with nothing here
	 * converting them to numbers.
	 */
	private String offsetHP_;
	private String offsetSP_;
	private String offsetATK_;
	private String offsetDEF_;
	private String offsetHIT_;
	private String offsetFLEE_;
	private String offsetSPD_;
	
	public void setImageData(Bitmap image) {
		imageData_ = image;
	}
	public Bitmap getImageData() {
		return imageData_;
	}
	
	/**
	 * Second image slot.
	 */
	public void setImageData2(Bitmap image) {
		imageData2_ = image;
	}
	public Bitmap getImageData2() {
		return imageData2_;
	}

	public void setTextData_itemname(String text) {
		itemname_ = text;
	}
	public String getTextData_itemname() {
		return itemname_;
	}
	
	public void setTextData_quantity(String text) {
		quantity_ = text;
	}
	public String getTextData_quantity() {
		return quantity_;
	}
	
	public void setTextData_itemid(String text) {
		itemid_ = text;
	}
	public String getTextData_itemid() {
		return itemid_;
	}
	
	public void setTextData_equip(String text) {
		equip_ = text;
	}
	public String getTextData_equip() {
		return equip_;
	}
	
	public void setTextData_kind(String text) {
		kind_ = text;
	}
	public String getTextData_kind() {
		return kind_;
	}
	 
	public void setTextData_undefined(String text) {
		undefined_ = text;
	}
	public String getTextData_undefined() {
		return undefined_;
	}
	 
	public void setTextData_plus(String text) {
		plus_ = text;
	}
	public String getTextData_plus() {
		return plus_;
	}
	 
	public void setTextData_id(String text) {
		id_ = text;
	}
	public String getTextData_id() {
		return id_;
	}

	public void setRare(String text) {
		rare_ = text;
	}
	public String getRare() {
		return rare_;
	}
 
	public void set_OffsetHP(String text) {
		offsetHP_ = text;
	}
	public String get_OffsetHP() {
		return offsetHP_;
	}

	public void set_OffsetSP(String text) {
		offsetSP_ = text;
	}
	public String get_OffsetSP() {
		return offsetSP_;
	}	
	
	public void set_OffsetATK(String text) {
		offsetATK_ = text;
	}
	public String get_OffsetATK() {
		return offsetATK_;
	}

	public void set_OffsetDEF(String text) {
		offsetDEF_ = text;
	}
	public String get_OffsetDEF() {
		return offsetDEF_;
	}	


	public void set_OffsetHIT(String text) {
		offsetHIT_ = text;
	}
	public String get_OffsetHIT() {
		return offsetHIT_;
	}

	public void set_OffsetFLEE(String text) {
		offsetFLEE_ = text;
	}
	public String get_OffsetFLEE() {
		return offsetFLEE_;
	}	
	
	public void set_OffsetSPD(String text) {
		offsetSPD_ = text;
	}
	public String get_OffsetSPD() {
		return offsetSPD_;
	}
}
