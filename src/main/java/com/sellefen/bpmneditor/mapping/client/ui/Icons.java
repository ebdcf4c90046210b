package com.sellefen.bpmneditor.mapping.client.ui;

/**
 * Urls of the icons of the mapping trees, relative to the host page.
 */
public class Icons {

	public static final String POOL_ICON = "images/ico/bpmn/swimlane/pool.png";
	public static final String LANE_ICON = "images/ico/bpmn/swimlane/lane.png";
	public static final String START_MSG_ICON = "images/ico/bpmn/event/start/message.png";
	public static final String TASK_ICON = "images/ico/bpmn/activity/task.png";
	public static final String END_MSG_ICON = "images/ico/bpmn/event/end/message.png";
	public static final String BIN_ICON = "images/ico/bin.png";
}
