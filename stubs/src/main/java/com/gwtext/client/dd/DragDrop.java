// Stands in for GWT-Ext (com.gwtext.client.dd.DragDrop), on plain GWT.
package com.gwtext.client.dd;

/**
 * The source of a drag, handed to drop listeners; nothing in the project reads it.
 */
public class DragDrop {
}
