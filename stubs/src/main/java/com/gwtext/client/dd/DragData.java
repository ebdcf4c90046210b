// Stands in for GWT-Ext (com.gwtext.client.dd.DragData), on plain GWT.
package com.gwtext.client.dd;

/**
 * The data of a drag, handed to drop listeners; nothing in the project reads it.
 */
public class DragData {
}
