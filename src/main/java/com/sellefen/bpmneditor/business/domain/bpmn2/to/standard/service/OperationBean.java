package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The bean that must be used to transfer informations of an operation: its in, out and error
 * messages
 *
 */
public class OperationBean extends BaseElementBean {

	private String name;
	private MessageBean messageIn;
	private MessageBean messageOut;
	private List<MessageBean> errorMessages = new ArrayList<MessageBean>();

	public OperationBean(String id) {
		super(id);
	}

	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public OperationBean() {}

	public void addErrorMessage(MessageBean msg) {
		errorMessages.add(msg);
	}

	public void removeErrorMessage(MessageBean msg) {
		errorMessages.remove(msg);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public MessageBean getMessageIn() {
		return messageIn;
	}

	public void setMessageIn(MessageBean messageIn) {
		this.messageIn = messageIn;
	}

	public MessageBean getMessageOut() {
		return messageOut;
	}

	public void setMessageOut(MessageBean messageOut) {
		this.messageOut = messageOut;
	}

	public List<MessageBean> getErrorMessages() {
		return errorMessages;
	}
}
