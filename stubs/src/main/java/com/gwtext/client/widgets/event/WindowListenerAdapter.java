// Stands in for GWT-Ext (com.gwtext.client.widgets.event.WindowListenerAdapter), on plain GWT.
package com.gwtext.client.widgets.event;

/**
 * Hears what happens to a window: shown, closed...
 */
public class WindowListenerAdapter extends PanelListenerAdapter {
}
