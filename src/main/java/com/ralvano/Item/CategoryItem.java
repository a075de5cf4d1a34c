/*
 * Holds one category's id, name, image, thumbnail and type as strings, which callers read back
 * through getters, and implements Serializable. Only id, name and image have setters.
 */
package com.ralvano.Item;

import java.io.Serializable;

public class CategoryItem implements Serializable {

	String cid, category_name, category_image, image_thumb, type;

	public CategoryItem(String cid, String category_name, String category_image, String image_thumb, String type) {
		super();
		this.cid = cid;
		this.category_name = category_name;
		this.category_image = category_image;
		this.image_thumb = image_thumb;
		this.type = type;
	}

	/**
	 * This shorter form leaves image_thumb and type null, so getCategoryImageThumb and getType
	 * return null for items built this way.
	 */
	public CategoryItem(String cid, String category_name, String category_image) {
		super();
		this.cid = cid;
		this.category_name = category_name;
		this.category_image = category_image;
	}

	public String getCID() {
		return this.cid;
	}

	public String getCategoryName() {
		return this.category_name;
	}

	public String getCategoryImage() {
		return this.category_image;
	}

	public String getType(){
		return this.type;
	}

	public String getCategoryImageThumb() {
		return this.image_thumb;
	}

	public void setCID(String cid) {
		this.cid = cid;
	}

	public void setCategoryName(String category_name) {
		this.category_name = category_name;
	}

	public void setCategoryImage(String category_image) {
		this.category_image = category_image;
	}


}
