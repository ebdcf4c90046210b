package com.sellefen.bpmndiagram.business.domain.util;

import com.sellefen.bpmndiagram.business.domain.to.CPat;
import com.sellefen.bpmndiagram.business.domain.to.Constants;
import com.sellefen.bpmndiagram.business.domain.to.FlowNode;
import com.sellefen.bpmndiagram.business.domain.to.Lane;
import com.sellefen.bpmndiagram.business.domain.to.Pool;

import java.util.ArrayList;

/**
 * Searches and checks on a CPat. The CPat is read at each call, so the helper can be made before
 * the CPat is filled. Lookups return null when nothing has the id.
 */
public class CPatHelper {

	private CPat cpat;

	public CPatHelper(CPat cpat) {
		this.cpat = cpat;
	}

	/**
	 * @return the folder, relative to the upload folder and ending with "/", where the files made
	 *         from this CPat are written: the FileEditor.UPLOAD_PATH the editor sets for this CPat,
	 *         where the WSDL files of its tasks are uploaded
	 */
	public String determineCPatRelativeUploadPath() {
		return cpat.getName() + "/";
	}

	/**
	 * @return the flow nodes of every lane of every pool
	 */
	public ArrayList<FlowNode> retrieveAllFlowNodes() {
		ArrayList<FlowNode> result = new ArrayList<FlowNode>();
		for (Pool pool : cpat.getParticipant()) {
			for (Lane lane : pool.getLanes()) {
				result.addAll(lane.getServices());
			}
		}
		return result;
	}

	/**
	 * @return the events other than end events
	 */
	public ArrayList<FlowNode> retrieveStartEvents() {
		ArrayList<FlowNode> result = new ArrayList<FlowNode>();
		for (FlowNode node : retrieveAllFlowNodes()) {
			if (node.getType().getGroup() == Constants.BPMNObjectGroup.Event
					&& node.getType() != Constants.BPMNObjectType.EmptyEndEvent) {
				result.add(node);
			}
		}
		return result;
	}

	public ArrayList<FlowNode> retrieveEndEvents() {
		ArrayList<FlowNode> result = new ArrayList<FlowNode>();
		for (FlowNode node : retrieveAllFlowNodes()) {
			if (node.getType() == Constants.BPMNObjectType.EmptyEndEvent) {
				result.add(node);
			}
		}
		return result;
	}

	public FlowNode getFlowNodeById(String id) {
		return findFlowNode(retrieveAllFlowNodes(), id);
	}

	/**
	 * Searches the nodes added with CPat.addSolution.
	 */
	public FlowNode getFlowNodeFromCPatSolutionsById(String id) {
		return findFlowNode(cpat.getSolutions(), id);
	}

	/**
	 * Searches the lanes added with CPat.addRole.
	 */
	public Lane getLaneFromCPatRolesById(String id) {
		for (Lane lane : cpat.getRoles()) {
			if (lane.getId().equals(id)) {
				return lane;
			}
		}
		return null;
	}

	public Pool getPoolById(String id) {
		for (Pool pool : cpat.getParticipant()) {
			if (pool.getId().equals(id)) {
				return pool;
			}
		}
		return null;
	}

	/**
	 * @return true when every flow node has one of the given types
	 */
	public boolean cpatContainsOnly(ArrayList<Constants.BPMNObjectType> types) {
		for (FlowNode node : retrieveAllFlowNodes()) {
			if (!types.contains(node.getType())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * A task whose WSDL file was never uploaded keeps the editor's default, under the folder
	 * "none".
	 */
	public boolean everyTaskHasAWSDL() {
		for (FlowNode node : retrieveAllFlowNodes()) {
			if (node.getType() == Constants.BPMNObjectType.Task
					&& (node.getWSDLUrl() == null || node.getWSDLUrl().startsWith("none/"))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * @return true when every event has at least one property (attribute)
	 */
	public boolean everyEventHasProperties() {
		for (FlowNode node : retrieveAllFlowNodes()) {
			if (node.getType().getGroup() == Constants.BPMNObjectGroup.Event
					&& (node.getAttributes() == null || node.getAttributes().length == 0)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Prints the pools, lanes and flow nodes on the standard output.
	 */
	public void printCPat() {
		System.out.println("CPat " + cpat.getName() + " (" + cpat.getId() + ")");
		for (Pool pool : cpat.getParticipant()) {
			System.out.println(" Pool " + pool.getName() + " (" + pool.getId() + ")");
			for (Lane lane : pool.getLanes()) {
				System.out.println("  Lane " + lane.getName() + " (" + lane.getId() + ")");
				for (FlowNode node : lane.getServices()) {
					System.out.println("   " + node.getType() + " " + node.getTitle() + " (" + node.getId() + ")");
				}
			}
		}
	}

	private FlowNode findFlowNode(ArrayList<FlowNode> nodes, String id) {
		for (FlowNode node : nodes) {
			if (node.getId().equals(id)) {
				return node;
			}
		}
		return null;
	}
}
