/*
 * Holds one entry of a category, either an image entry or a text quote, with its ids, category
 * name and like and dislike counts, all as strings. Which constructor is used decides the kind:
 * the first fills the two image URLs, the second fills the quote text, and the fields of the other
 * kind stay null. The search in AdapterImageByCat depends on this, because it skips any entry
 * whose quote is null.
 */
package com.ralvano.Item;

import java.io.Serializable;

public class QuotesItem implements Serializable {

	String id, cid, cname, quote, likes, dislikes, image_b, image_s;

	/**
	 * Image form: the quote stays null, so a text search never matches this entry. The img_b
	 * argument is stored as image_b and read through getImageBig.
	 */
	public QuotesItem(String id, String cid, String cname, String img_b, String image_s, String likes, String dislikes) {
		super();
		this.id = id;
		this.cid = cid;
		this.cname = cname;
		this.image_b = img_b;
		this.image_s = image_s;
		this.likes = likes;
		this.dislikes = dislikes;
	}

	/**
	 * Text form: image_b and image_s stay null, so getImageBig and getImageSmall return null for
	 * these entries.
	 */
	public QuotesItem(String id, String cid, String cname, String quote, String likes, String dislikes) {
		super();
		this.id = id;
		this.cid = cid;
		this.cname = cname;
		this.quote = quote;
		this.likes = likes;
		this.dislikes = dislikes;
	}

	public String getCID() {
		return this.cid;
	}

	public String getCName() {
		return this.cname;
	}

	public String getQuote() {
		return this.quote;
	}

	public String getLikes() {
		return this.likes;
	}

	/**
	 * AdapterImageByCat.getPos parses this id with Integer.parseInt, so entries shown there need a
	 * numeric id.
	 */
	public String getID() {
		return this.id;
	}

	public String getImageBig() {
		return this.image_b;
	}
	
	public String getImageSmall() {
		return this.image_s;
	}
	
	public String getDislikes() {
		return this.dislikes;
	}

	public void setID(String id) {
		this.id = id;
	}

	public void setCID(String cid) {
		this.cid = cid;
	}

	public void setCName(String cname) {
		this.cname = cname;
	}

	public void setQuote(String quote) {
		this.quote = quote;
	}

	public void setLikes(String likes) {
		this.likes = likes;
	}

	public void setDislikes(String dislikes) {
		this.dislikes = dislikes;
	}
}
