package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard;

/**
 * Enumerations shared by the beans.
 */
public class Constants {

	public enum ProcessTypes {
		EXECUTABLE, NON_EXECUTABLE, NONE, PUBLIC
	}

	public enum GatewayType {
		ExclusiveGateway, ParallelGateway
	}

	/**
	 * Kind of a task subclass; a plain task has none.
	 */
	public enum TaskType {
		RECEIVE_TASK, SEND_TASK, SERVICE_TASK
	}

	public enum EventDefinitionType {
		MESSAGE_EVENT_DEFINITION, CONDITIONAL_EVENT_DEFINITION
	}

	public enum ItemKind {
		INFORMATION, PHYSICAL
	}

	/**
	 * Basic types; the value is the name of the matching XML Schema type.
	 */
	public enum BasicTypes {
		BOOLEAN("boolean"), DATE("dateTime"), DOUBLE("double"), FLOAT("float"), INT("int"), STRING("string");

		private String value;

		BasicTypes(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}
}
