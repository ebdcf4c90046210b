package com.sellefen.bpmneditor.mapping.client.ui.assign;

import java.io.Serializable;

/**
 * This object models groups.
 * A group is a label that an element can possess. A 'drag and dropped' element can 
 * go 'inside' another element only if its group(s) contains all groups of the target element.
 * @see AssignmentPanel
 *
 */
public enum DragAndDropGroup implements Serializable {

	/**
	 * AssignmentPanel joins these names into one node attribute and reads them back with valueOf,
	 * so no name may contain its separator.
	 */
	TASK, LANE, POOL, START_EVENT, END_EVENT
}
