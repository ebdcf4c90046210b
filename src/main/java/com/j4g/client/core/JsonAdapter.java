/*
 * Holds JSON text and parses it again on each getJsObj call, returning the native object; a
 * non-object JSON value fails at the cast.
 */
package com.j4g.client.core;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;

public class JsonAdapter {

	private String json;

	public JsonAdapter(String json){
		this.json = json;
	}

	public JavaScriptObject getJsObj(){
		JSONObject jobj = (JSONObject) JSONParser.parse(json);
		if(null != jobj) {
			return jobj.getJavaScriptObject();
		}
		return null;
	}
}
