package com.talvenix;

import android.graphics.Bitmap;

/**
 * Holds the data for one list row. Every field is a plain reference that starts as null until its
 * setter is called, and nothing is checked or converted.
 */
public class CustomData {
	
	// Image
	private Bitmap imageData_;
	private Bitmap imageData2_;
	
	// Text
	private String textData_;
	private String textData2_;
	private String textData3_;
	private String textData4_;
	private String textData5_;
	private String textData6_;
	private String textData7_;
	private String textData8_;
	private String rare_;
	private String offsetHP_;
	private String offsetSP_;
	private String offsetATK_;
	private String offsetDEF_;
	private String offsetHIT_;
	private String offsetFLEE_;
	private String offsetSPD_;
	
	/**
	 * The setter name is spelled "Imaga", while the getter is spelled getImageData.
	 */
	public void setImagaData(Bitmap ID) {
		imageData_ = ID;
	}
	public Bitmap getImageData() {
		return imageData_;
	}
	
	/**
	 * Second image slot. It has the same spelling difference as the first setter.
	 */
	public void setImagaData2(Bitmap ID) {
		imageData2_ = ID;
	}
	public Bitmap getImageData2() {
		return imageData2_;
	}

	public void setTextData_itemname(String TD) {
		textData_ = TD;
	}
	public String getTextData_itemname() {
		return textData_;
	}
	
	/**
	 * The special shop adapter parses this value as an integer, so it must hold digits only when
	 * used there.
	 */
	public void setTextData_quantity(String TD) {
		textData2_ = TD;
	}
	public String getTextData_quantity() {
		return textData2_;
	}
	
	/**
	 * The item ID and the plain id are stored in separate fields, so setting one does not change
	 * the other.
	 */
	public void setTextData_itemid(String TD) {
		textData3_ = TD;
	}
	public String getTextData_itemid() {
		return textData3_;
	}
	
	public void setTextData_equip(String TD) {
		textData4_ = TD;
	}
	public String getTextData_equip() {
		return textData4_;
	}
	
	public void setTextData_kind(String TD) {
		textData5_ = TD;
	}
	public String getTextData_kind() {
		return textData5_;
	}
	 
	public void setTextData_undefined(String TD) {
		textData6_ = TD;
	}
	public String getTextData_undefined() {
		return textData6_;
	}
	 
	public void setTextData_plus(String TD) {
		textData7_ = TD;
	}
	public String getTextData_plus() {
		return textData7_;
	}
	 
	public void setTextData_id(String TD) {
		textData8_ = TD;
	}
	public String getTextData_id() {
		return textData8_;
	}

	/**
	 * Stored as text, like the other values, so callers must convert it before doing any
	 * arithmetic.
	 */
	public void setRare(String TD) {
		rare_ = TD;
	}
	public String getRare() {
		return rare_;
	}
 
	/**
	 * The offset values are stored as text and are not read by the special shop adapter.
	 */
	public void set_OffsetHP(String TD) {
		offsetHP_ = TD;
	}
	public String get_OffsetHP() {
		return offsetHP_;
	}

	public void set_OffsetSP(String TD) {
		offsetSP_ = TD;
	}
	public String get_OffsetSP() {
		return offsetSP_;
	}	
	
	public void set_OffsetATK(String TD) {
		offsetATK_ = TD;
	}
	public String get_OffsetATK() {
		return offsetATK_;
	}

	public void set_OffsetDEF(String TD) {
		offsetDEF_ = TD;
	}
	public String get_OffsetDEF() {
		return offsetDEF_;
	}	


	public void set_OffsetHIT(String TD) {
		offsetHIT_ = TD;
	}
	public String get_OffsetHIT() {
		return offsetHIT_;
	}

	public void set_OffsetFLEE(String TD) {
		offsetFLEE_ = TD;
	}
	public String get_OffsetFLEE() {
		return offsetFLEE_;
	}	
	
	public void set_OffsetSPD(String TD) {
		offsetSPD_ = TD;
	}
	public String get_OffsetSPD() {
		return offsetSPD_;
	}
}
