/*
 * GWT module entry point; onModuleLoad does no work, so loading the module builds no UI.
 */
package com.sellefen.gwt.raphael.client;

import com.google.gwt.core.client.EntryPoint;

public class Application implements EntryPoint
{

	public void onModuleLoad()
	{
	}
	
}
