/*
 * Base for activity shapes that keeps a set of active markers and shows their glyphs in a label
 * along the bottom of the element. Subclasses pass their shape to FlowNodeElement and add their
 * own labels; each marker change redraws the label text at once.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.activity;

import com.google.gwt.dom.client.Style;
import com.google.gwt.dom.client.Style.Position;
import com.google.gwt.dom.client.Style.Unit;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.Label;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.ActivityMarkerGraphicsEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.ActivityMarkerHandler;
import com.sellefen.gwt.raphael.client.core.SVGElement;

import java.util.EnumSet;

/**
 * An activity, showing its active markers at the bottom centre.
 */
public abstract class Activity extends FlowNodeElement {

	public enum ActivityMarkerGraphic {
		AD_HOC("~"), COMPENSATION("\u25C0\u25C0"), LOOP("\u21BB"), PARALLEL("|||"), SEQUENCIAL("\u2261");

		private String glyph;

		ActivityMarkerGraphic(String glyph) {
			this.glyph = glyph;
		}
	}

	private EnumSet<ActivityMarkerGraphic> activityMarkers = EnumSet.noneOf(ActivityMarkerGraphic.class);
	private Label activityMarkerLabel = new Label();

	protected Activity(SVGElement shape, String name) {
		super(shape, name);
		activityMarkerLabel.setStyleName("bpmn-activity-markers");
		// Absolute positioning with left and right at zero stretches the label across the element,
		// so the centred text sits at the bottom middle, two pixels up.
		Style s = activityMarkerLabel.getElement().getStyle();
		s.setPosition(Position.ABSOLUTE);
		s.setLeft(0, Unit.PX);
		s.setRight(0, Unit.PX);
		s.setBottom(2, Unit.PX);
		s.setProperty("textAlign", "center");
		add(activityMarkerLabel);
	}

	public void setActivityMarkerActivated(ActivityMarkerGraphic marker, boolean activated) {
		if (activated) {
			activityMarkers.add(marker);
		} else {
			activityMarkers.remove(marker);
		}
		// The text is rebuilt from the EnumSet, which iterates in declaration order, so turning on
		// LOOP and then AD_HOC shows AD_HOC's glyph first; with no marker on, the label shows no
		// text.
		String text = "";
		for (ActivityMarkerGraphic m : activityMarkers) {
			text += m.glyph;
		}
		activityMarkerLabel.setText(text);
	}

	public HandlerRegistration addActivityMarkersHandler(ActivityMarkerHandler handler) {
		return addHandler(handler, ActivityMarkerGraphicsEvent.getType());
	}
}
