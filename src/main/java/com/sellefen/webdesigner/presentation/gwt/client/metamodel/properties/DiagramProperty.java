package com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties;

import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerManager;
import com.google.gwt.event.shared.HandlerRegistration;
import com.gwtext.client.core.NameValuePair;

/**
 * The DiagramProperty class represents a property which can be set on
 * a diagram element.
 *
 */
public class DiagramProperty<T> implements HasValueAndDefaultValues<T>, HasValueChangeHandlers<T> {

	/**
	 * The property's names.
	 **/
	private String name;

	/**
	 * The instance of the property. If this instance
	 * is bound to a DiagramElementInstance, then it is
	 * stored. In this manner, we can reference the
	 * DiagramElementModel from this property, and
	 * generate events to listener which are listening on
	 * the model, and not on the instance.
	 **/
	private DiagramElementInstance instance;

	/** The value of the diagram property **/
	private T value;

	/**
	 * The default value of the property.
	 * Used for easily reset properties to default value.
	 **/
	private T defaultValue;

	/** The owner of the property = the diagram elment model which deal with this property **/
	private DiagramModel owner;

	/** The hadler manager used to add listener to events **/
	private HandlerManager handlerManager;

	/**
	 * Constructor
	 * @param name the name of the property
	 * @param defaultValue the default value
	 * @param owner the owner of the property = the one which deal with it.
	 */
	public DiagramProperty(String name, T defaultValue, DiagramModel owner) {
		// Checked only when assertions are enabled; getNameValuePair relies on the value being
		// non-null.
		assert defaultValue != null;
		assert owner != null;
		this.name = name;
		this.value = defaultValue;
		this.defaultValue = defaultValue;
		this.owner = owner;
	}

	/**
	 * Allow events management
	 * @param handler the handler
	 * @param type the type of the event
	 */
	protected final <H extends EventHandler> HandlerRegistration addHandler(final H handler, final GwtEvent.Type<H> type) {
		return ensureHandlers().addHandler(type, handler);
	}

	/** 
	 * Initiate events handlers. 
	 */
	protected HandlerManager ensureHandlers() {
		// Created lazily so properties without handlers carry no manager.
		if (handlerManager == null) {
			handlerManager = new HandlerManager(this);
		}
		return handlerManager;
	}

	/** 
	 * Push an event.
	 * @param event the event.
	 */
	public void fireEvent(GwtEvent<?> event) {
		// With no handler ever registered there is nothing to notify.
		if (handlerManager != null) {
			handlerManager.fireEvent(event);
		}
	}

	/**
	 * Property name accessor
	 */
	public String getName() {
		return name;
	}

	public DiagramElementInstance getElementInstance() {
		return instance;
	}
	
	public NameValuePair getNameValuePair() {
		// Throws NullPointerException if the value is null.
		return new NameValuePair(name, value.toString());
	}

	public T getDefaultValue() {
		return this.defaultValue;
	}

	public void setDefaultValue(T newDefaultValue) {
		this.defaultValue = newDefaultValue;
	}

	/**
	 * Value accessor.
	 * @return the value
	 */
	public T getValue() {
		return value;
	}

	/**
	 * Unchecked cast; a value of the wrong type fails only when it is later used as T.
	 */
	public void setObjectValue(Object value, boolean fireEvent) {
		this.setValue((T) value, fireEvent);
	}

	/**
	 * Value accessor.
	 * @param newValue the new value for the property.
	 * This will trigger an event on the model handlers.
	 */
	public void setValue(T newValue) {
		setValue(newValue, true);
	}

	/**
	 * Sets the value if it is not null and differs from the current one.
	 * @param newValue the new value for the property
	 * @param fireEvent whether the model handlers and value change handlers are notified
	 */
	public void setValue(T newValue, boolean fireEvent) {
		// Null or equal values are ignored and fire no event.
		if (newValue != null && !newValue.equals(this.value)) {
			if (instance != null) {
				// Both values are captured before the assignment so handlers receive the previous
				// value as oldValue.
				T valueBefore = (T) PropertyHelper.getClonedValue(this.value);
				T valueAfter = (T) PropertyHelper.getClonedValue(newValue);
				this.value = newValue;
				if (fireEvent) {
					// Model-level handlers are reached only when the property is bound to an
					// element instance.
					for (PropertyChangedHandler<T> handler : instance.getElementModel().getPropertyChangedHandlers()) {
						handler.onChange(this, valueBefore, valueAfter);
					}
				}
			}

			// Also covers the unbound case, where the branch above is skipped.
			this.value = newValue;

			if (fireEvent) {
				ValueChangeEvent.fire(this, this.value);
			}
		}
	}

	@Override
	public HandlerRegistration addValueChangeHandler(ValueChangeHandler<T> handler) {
		return addHandler(handler, ValueChangeEvent.getType());
	}

	/**
	 * Create a new instance of the property, bound to a element instance. If you
	 * pass an instance, then the model is notified.
	 * @param instance the instance.
	 */
	public DiagramProperty<T> createNewInstanceOfProperty(DiagramElementInstance instance) {
		// The new property starts at the default value, not at this one's current value, and
		// shares no handlers.
		DiagramProperty<T> newInst = new DiagramProperty<T>(name, defaultValue, owner);
		newInst.instance = instance;
		return newInst;
	}

	/**
	 * This methods copies the value of the property given in parameter.
	 */
	public void copyPropertyValue(DiagramProperty<?> property) {
		// Copies silently, firing neither kind of event.
		setValue((T) property.getValue(), false);
	}
}
