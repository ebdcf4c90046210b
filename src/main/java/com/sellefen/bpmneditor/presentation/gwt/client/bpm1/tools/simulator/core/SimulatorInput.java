/*
 * Base class for the prompts a behavior shows when the simulation needs a decision. It keeps the
 * owning behavior and a handler that receives the user's answer. Subclasses build the prompt in
 * prompt(), and the handler stays null until setUserInputHandler is called.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.simulator.core;

public abstract class SimulatorInput {
	public static interface UserInputHandler {
		public void onInput(Object input);
	}

	
	private EngineBehavior engineBehavior;
	
	
	public SimulatorInput(EngineBehavior engineBehavior) {
		this.engineBehavior = engineBehavior;
	}
	
	private UserInputHandler userInputHandler;
	
	public void setUserInputHandler(UserInputHandler userInputHandler) {
		this.userInputHandler = userInputHandler;
	}
	
	public UserInputHandler getUserInputHandler() {
		return userInputHandler;
	}

	public EngineBehavior getEngineBehavior() {
		return this.engineBehavior;
	}
	
	protected abstract void prompt();
	
	public abstract void onUserInput(Object input);
}
