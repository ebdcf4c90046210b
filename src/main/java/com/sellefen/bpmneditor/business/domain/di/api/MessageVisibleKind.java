/*
 * Two values that say whether an edge's message is initiating or not.
 */
package com.sellefen.bpmneditor.business.domain.di.api;

public enum MessageVisibleKind {

	initiating,
	non_initiating,
}
