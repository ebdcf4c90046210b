package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.Constants;

/**
 * Task that can be performed within a business process.
 *
 */
public class TaskBean extends ActivityBean {

  private Constants.TaskType taskType ;
	
	public TaskBean(String id) {
		super(id) ;
	}
	
	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public TaskBean() {}

	/**
	 * Protected, so only subclasses or this package can set the task type; otherwise getTaskType
	 * returns null.
	 */
	protected void setTaskType(Constants.TaskType type) {
		this.taskType = type ;
	}
	
	public Constants.TaskType getTaskType() {
		return taskType;
	}
	
}
