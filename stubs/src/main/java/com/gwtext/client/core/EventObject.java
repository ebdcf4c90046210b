// Stands in for GWT-Ext (com.gwtext.client.core.EventObject), on plain GWT.
package com.gwtext.client.core;

/**
 * The browser event handed to listeners; nothing in the project reads it.
 */
public class EventObject {
}
