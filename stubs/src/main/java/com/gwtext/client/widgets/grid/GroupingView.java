// Stands in for GWT-Ext (com.gwtext.client.widgets.grid.GroupingView), on plain GWT widgets.
package com.gwtext.client.widgets.grid;

/**
 * Shows the rows of a GroupingStore in groups, each under a header made from a template:
 * {text} is the group's value, {[expression]} a JavaScript expression over values.rs, the
 * group's rows.
 */
public class GroupingView extends GridView {

	private String groupTextTpl = "{text}";

	public void setGroupTextTpl(String groupTextTpl) {
		this.groupTextTpl = groupTextTpl;
	}

	String groupText(String text, int rows) {
		StringBuilder out = new StringBuilder();
		String tpl = groupTextTpl;
		int start;
		while ((start = tpl.indexOf('{')) >= 0) {
			boolean code = tpl.startsWith("{[", start);
			int end = tpl.indexOf(code ? "]}" : "}", start);
			String part = tpl.substring(start + (code ? 2 : 1), end);
			out.append(tpl.substring(0, start)).append(code ? eval(part, rows) : "text".equals(part) ? text : "");
			tpl = tpl.substring(end + (code ? 2 : 1));
		}
		return out.append(tpl).toString();
	}

	private static native String eval(String expression, int rows) /*-{
		return String(new Function("values", "return " + expression)({ rs: new Array(rows) }));
	}-*/;
}
