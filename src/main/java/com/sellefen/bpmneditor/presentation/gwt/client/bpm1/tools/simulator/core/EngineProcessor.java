/*
 * Drives the simulation as a timed loop over a queue of flow nodes. Construction finds a message
 * event in the cpat and queues it as the starting node. Each timer tick runs moveForward, which
 * picks a behavior for every queued node by type and runs it. The tick then updates the tool
 * window's status. Behaviors do not change the queue while it is being iterated. They post
 * successors to a buffer queue and finished nodes to a remove queue, and refreshQueue merges both
 * into the queue after the pass. start and stop only schedule and cancel the timer.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.simulator.core;

import com.sellefen.bpmndiagram.business.domain.to.CPat;
import com.sellefen.bpmndiagram.business.domain.to.Constants;
import com.sellefen.bpmndiagram.business.domain.to.FlowNode;
import com.sellefen.bpmndiagram.business.domain.util.CPatVisitor;
import com.google.gwt.user.client.Timer;

import java.util.ArrayList;

public class EngineProcessor {

	// **************************************
	// ************ Fields ******************
	// **************************************

	private SimulatorEngine simulatorEngine;
	private int interval;
	private Timer timer;
	private ArrayList<FlowNode> queue;
	private ArrayList<FlowNode> bufferQueue;
	private ArrayList<FlowNode> executedElements;
	/**
	 * The visitor in retrieveInitialElement writes this field as it finds matching nodes.
	 */
	public FlowNode initialEl;
	private ArrayList<FlowNode> removeQueue;

	// **************************************
	// ************ Constructor *************
	// **************************************
	public EngineProcessor(SimulatorEngine simulatorEngine) {
		this.queue = new ArrayList<FlowNode>();
		this.executedElements = new ArrayList<FlowNode>();
		this.removeQueue = new ArrayList<FlowNode>();
		this.bufferQueue = new ArrayList<FlowNode>();

		// retrieve the initial element of the BPMN diagram
		// and add it to the queue

		this.simulatorEngine = simulatorEngine;
		initEngine();
		// Each tick runs one full pass over the queue and then refreshes the window's status
		// display.
		this.timer = new Timer() {

			@Override
			public void run() {
				moveForward();
				updateSimulatorToolWindow();
			}
		};
	}

	// update the simulator tool window to reflect the current status of the
	// engine
	protected void updateSimulatorToolWindow() {
		this.getSimulatorEngine().getSimulatorWindow().updateStatus();
	}

	// start the engine (start the timer)
	public void start() {
		// The repeat period, in milliseconds, comes from the simulator engine's interval value.
		this.timer.scheduleRepeating(this.getSimulatorEngine().getInterval());
	}

	// stop the engine (stop the timer)
	public void stop() {
		this.timer.cancel();
	}

	// initialize the engine
	private void initEngine() {
		// retrieve the cpat
		CPat cpat = this.getSimulatorEngine().getCpat();
		System.out.println("[EngineProcessor:79] cpat:" + cpat.getName());

		// retrieve the initial element
		FlowNode initialElement = retrieveInitialElement(cpat);
		// If no message event was found, the queue stays empty and every tick does nothing.
		if (initialElement != null) {
			System.out.println("[EngineProcessor:80] initialElement:"
					+ initialElement.getId());
			// add the initial element to the queue
			addToQueue(initialElement);
		}
	}

	private FlowNode retrieveInitialElement(final CPat cpat) {
		// The visitor object is used only to set initialEl. The method returns whatever that field
		// holds afterwards.
		new CPatVisitor(cpat) {

			@Override
			public void visitFlowNode(FlowNode flowNode) {
				// Each match overwrites initialEl, so when several message events exist the last
				// one visited is kept.
				if (flowNode.getType() == Constants.BPMNObjectType.MessageEvent)

				{
					initialEl = flowNode;
				}
			}
		};

		return initialEl;
	}

	// ** GET **
	public SimulatorEngine getSimulatorEngine() {
		return this.simulatorEngine;
	}

	// ** HELPER METHODS **
	protected void addToBufferQueue(FlowNode element) {
		System.out.println("[EngineProcessor:147] adding to buffer queue:"
				+ element.getId());
		this.bufferQueue.add(element);
	}

	// method determining the engine behavior that should be used
	// depending on the current element
	private EngineBehavior determineBehavior(FlowNode element) {
		EngineBehavior behavior = null;
		// default behavior
		behavior = new DefaultBehavior(this, element);

		// EmptyEndEvent and Task are compared to exact types. Gateways are matched by group, so
		// every gateway type gets GatewayBehavior.
		if (element.getType() == Constants.BPMNObjectType.EmptyEndEvent) {
			behavior = new EmptyEndBehavior(this, element);
		} else if (element.getType() == Constants.BPMNObjectType.Task) {
			behavior = new TaskBehavior(this, element);
		} else if (element.getType().getGroup() == Constants.BPMNObjectGroup.Gateway) {
			behavior = new GatewayBehavior(this, element);
		} else if (element.getType() == Constants.BPMNObjectType.SubProcess) {
			behavior = new SubProcessBehavior(this, element);
		}

		return behavior;
	}

	protected ArrayList<FlowNode> getExecutedElements() {
		return this.executedElements;
	}

	protected void addToQueue(FlowNode element) {
		this.queue.add(element);
	}

	protected void removeFromQueue(FlowNode element) {
		this.queue.remove(element);
	}

	protected void addToRemoveQueue(FlowNode element) {
		System.out.println("[EngineProcessor:194] adding to remove queue:"
				+ element.getId());
		this.removeQueue.add(element);
	}

	protected ArrayList<FlowNode> getBufferQueue() {
		return this.bufferQueue;
	}

	protected ArrayList<FlowNode> getRemoveQueue() {
		return this.removeQueue;
	}

	protected boolean hasBeenExecuted(FlowNode element) {
		return getExecutedElements().contains(element);
	}

	protected void refreshQueue() {

		System.out.println("[EngineProcessor:221] --refreshing--");

		// remove elements that have been executed
		for (FlowNode element : getRemoveQueue()) {
			System.out.println("[EngineProcessor:193] removing element:"
					+ element.getId());
			this.removeFromQueue(element);
		}

		// add elements from the buffer queue
		for (FlowNode element : getBufferQueue()) {
			System.out.println("[EngineProcessor:198] adding to queue:"
					+ element.getId());
			this.addToQueue(element);
		}

		System.out.println("[EngineProcessor:235] --clear buffer queue--");
		System.out.println("[EngineProcessor:236] --clear remove queue--");

		// empty the buffer queue and the remove queue
		this.getBufferQueue().clear();
		this.getRemoveQueue().clear();
	}

	protected boolean nothingToExecute() {
		// The remove queue is not considered. An empty queue with nothing buffered means no node
		// can run again.
		if (this.getCurrentQueue().isEmpty() && this.getBufferQueue().isEmpty()) {
			return true;
		}
		return false;
	}

	protected boolean isInQueue(FlowNode element) {
		// Nodes scheduled for the next pass count as queued, which is why the only-once helpers
		// check here.
		if (this.getCurrentQueue().contains(element)
				|| this.getBufferQueue().contains(element)) {
			return true;
		}
		return false;
	}

	private ArrayList<FlowNode> getCurrentQueue() {
		return this.queue;
	}

	private void moveForward() {

		// loop through the queue of flownodes
		for (FlowNode currentElement : this.getCurrentQueue()) {
			System.out.println("[EngineProcess:217] processing element:"
					+ currentElement.getId());
			EngineBehavior engineBehavior = determineBehavior(currentElement);
			engineBehavior.moveForward();
		}

		// Example: queue [A] and A finishes with successors B and C. Then the remove queue is [A]
		// and the buffer is [B, C], and after the refresh the queue is [B, C].
		refreshQueue();

		System.out.println("[EngineProcess:177] queue size:"
				+ this.getCurrentQueue().size());
		System.out.println("[EngineProcess:177] Executed queue size:"
				+ this.getExecutedElements().size());

	}

}
