/*
 * Groups the enums the CPat model uses; each BPMNObjectType carries its BPMNObjectGroup, which
 * lets callers test a whole family, such as every event, with one comparison.
 */
package com.sellefen.bpmndiagram.business.domain.to;

/**
 * Enumerations of the CPat model.
 */
public class Constants {

	public enum BPMNObjectGroup {
		Activity, Event, Gateway, Flow
	}

	public enum BPMNObjectType {
		Task(BPMNObjectGroup.Activity),
		SubProcess(BPMNObjectGroup.Activity),
		EmptyStartEvent(BPMNObjectGroup.Event),
		MessageEvent(BPMNObjectGroup.Event),
		TimerEvent(BPMNObjectGroup.Event),
		RuleEvent(BPMNObjectGroup.Event),
		EmptyEndEvent(BPMNObjectGroup.Event),
		DataBaseExclusiveGateway(BPMNObjectGroup.Gateway),
		EventBasedExclusiveGateway(BPMNObjectGroup.Gateway),
		ParallelGateway(BPMNObjectGroup.Gateway),
		SequenceFlow(BPMNObjectGroup.Flow),
		MessageFlow(BPMNObjectGroup.Flow);

		private BPMNObjectGroup group;

		BPMNObjectType(BPMNObjectGroup group) {
			this.group = group;
		}

		public BPMNObjectGroup getGroup() {
			return group;
		}
	}

	/**
	 * Single-value enums: CPat.getCategory and getPhase can only return null or this constant.
	 */
	public enum CPatCategory {
		Business
	}

	/**
	 * Phase of the virtual organisation life cycle
	 */
	public enum VOphase {
		VO_operation
	}

	public enum EventType {
		/**
		 * Each event type pairs a display description with an icon image path.
		 */
		Message("Message", "images/ico/bpmn/event/start/message.png");

		private java.lang.String description;
		private java.lang.String icon;

		EventType(java.lang.String description, java.lang.String icon) {
			this.description = description;
			this.icon = icon;
		}

		public java.lang.String getDescription() {
			return description;
		}

		public java.lang.String getIcon() {
			return icon;
		}
	}

	/**
	 * Types of the event properties; the description, also given by toString, is the name of the
	 * XML Schema type.
	 */
	public enum DataType {
		String("string"), Boolean("boolean"), DateTime("dateTime"), Float("float"), Int("int"), Long("long");

		private java.lang.String description;

		DataType(java.lang.String description) {
			this.description = description;
		}

		public java.lang.String getDescription() {
			return description;
		}

		/**
		 * toString gives the description, not the constant name, so DateTime prints as "dateTime"
		 * and valueOf of that text fails; use getDataTypeByString instead.
		 */
		@Override
		public java.lang.String toString() {
			return description;
		}

		/**
		 * @return the type of that description, or null
		 */
		public static DataType getDataTypeByString(java.lang.String description) {
			// Linear search by exact, case-sensitive description: "dateTime" gives DateTime, while
			// "DateTime" or null gives null.
			for (DataType type : values()) {
				if (type.description.equals(description)) {
					return type;
				}
			}
			return null;
		}
	}
}
