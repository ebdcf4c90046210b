/*
 * Supplies the copied value of a task-type marker property by mapping the marker's label back
 * through TaskTypeMarker.fromDisplayString.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.activity;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.PropertyValueCloneHandler;

public class TaskTypeMarkerCloneHandler implements
		PropertyValueCloneHandler<TaskTypeMarker> {

	@Override
	public TaskTypeMarker getClonedValue(Object object) {
		TaskTypeMarker ttm = (TaskTypeMarker) object;
		// All labels are distinct, so the lookup returns the same constant it was given. A null
		// argument fails on getDisplayString.
		return TaskTypeMarker.fromDisplayString(ttm.getDisplayString());
	}

}
