/*
 * Six values, each pairing a top, middle or bottom position with initiating or non-initiating.
 */
package com.sellefen.bpmneditor.business.domain.di.api;

public enum ParticipantBandKind {

	top_initiating,
	middle_initiating,
	bottom_initiating,
	top_non_initiating,
	middle_non_initiating,
	bottom_non_initiating,

}
