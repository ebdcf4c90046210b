/*
 * Builds a two-column drag-and-drop screen: the left tree shows imported file information, and the
 * right tree shows the pools, lanes, message start and end events and service, receive and send
 * tasks of the first collaboration. A drop listener on the diagram tree accepts a node only when
 * its group set covers the target's groups, and it puts a registered copy in place of any node
 * dragged in from the file tree. Two maps, filled by the inner node classes, link tree nodes to
 * diagram beans and to mapping information. build clears and refills them, and the query methods
 * then read them by looking at each diagram node's direct children.
 */
package com.sellefen.bpmneditor.mapping.client.ui.assign;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.CollaborationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneSetBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ReceiveTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.SendTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ServiceTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.EventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.MessageEventDefinitionBean;
import com.sellefen.bpmneditor.mapping.client.file.upload.FileInformationNode;
import com.sellefen.bpmneditor.mapping.client.file.upload.MappingInformation;
import com.sellefen.bpmneditor.mapping.client.ui.Icons;
import com.gwtext.client.data.Node;
import com.gwtext.client.dd.DragData;
import com.gwtext.client.dd.DragDrop;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.layout.ColumnLayout;
import com.gwtext.client.widgets.layout.ColumnLayoutData;
import com.gwtext.client.widgets.layout.FitLayout;
import com.gwtext.client.widgets.tree.DropNodeCallback;
import com.gwtext.client.widgets.tree.TreeNode;
import com.gwtext.client.widgets.tree.TreePanel;
import com.gwtext.client.widgets.tree.event.TreePanelListenerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Call build before isMappingComplete, areAllMapped or getMapping; until then the maps are empty.
 */
public class AssignmentPanel extends Panel {

	/**
	 * Attribute key holding a node's groups as names joined by the token, for example
	 * "TASK%%%LANE".
	 */
	private static final String DD_ATTRIBUTE = "DD_Attribute";
	/**
	 * Attribute key repeating a node's icon, because cloneTreeNode reads the icon back from this
	 * attribute.
	 */
	private static final String ICON_ATTRIBUTE = "Icon_Attribute";

	/**
	 * Keys are the BeanTreeNode instances of the diagram tree; they are the elements that mapping
	 * checks and getMapping report on.
	 */
	private Map<TreeNode, BaseElementBean> beans;
	/**
	 * Holds the file tree's InfoTreeNodes and also every copy placed in the diagram, with each
	 * copy sharing its source's MappingInformation.
	 */
	private Map<TreeNode, MappingInformation> fileInfos;

	private DefinitionsBean defs;

	private TreePanel filePanel;
	private TreePanel diagramPanel;
	private Panel columnPanel;

	public AssignmentPanel(final DefinitionsBean defs) {
		super();
		this.defs = defs;
		this.beans = new HashMap<TreeNode, BaseElementBean>();
		this.fileInfos = new HashMap<TreeNode, MappingInformation>();

		setLayout(new FitLayout());
		setPaddings(5);
		setAutoScroll(true);

		columnPanel = new Panel("Drag and drop the data on the elements of the BPMN 2.0 Diagram");
		columnPanel.setLayout(new ColumnLayout());
		columnPanel.setBorder(false);
		columnPanel.setAutoScroll(true);
		add(columnPanel);
	}

	/**
	 * Can be called more than once: the old trees are removed and both maps cleared so that stale
	 * nodes are not counted; mapping holds pre-assigned information keyed by bean id.
	 */
	public void build(List<FileInformationNode> nodes, Map<String, MappingInformation> mapping) {

		if (filePanel != null) {
			columnPanel.remove(filePanel, true);
		}
		if (diagramPanel != null) {
			columnPanel.remove(diagramPanel, true);
		}
		beans.clear();
		fileInfos.clear();

		// Must run before the diagram nodes are built, because BeanTreeNode searches fileInfos for
		// InfoTreeNodes that match pre-assigned information.
		filePanel = getInfoTreePanel(nodes);
		columnPanel.add(filePanel, new ColumnLayoutData(0.5));

		diagramPanel = new TreePanel("BPMN Diagram");
		diagramPanel.setAutoScroll(true);
		diagramPanel.setEnableDD(true);
		TreeNode diagramRoot = new TreeNode("Diagram");
		diagramRoot.setExpanded(true);
		diagramRoot.setAllowDrop(false);
		diagramRoot.setAllowDrag(false);
		diagramPanel.setRootNode(diagramRoot);

		// Only the first collaboration is read; pools and lanes are passed true so they always
		// start expanded.
		for (PoolBean pool : ((CollaborationBean) defs.getCollaborations().get(0)).getPools()) {
			TreeNode poolNode = new BeanTreeNode(pool, true, mapping);
			poolNode.setText(pool.getName());
			poolNode.setAttribute(DD_ATTRIBUTE, DragAndDropGroup.POOL);
			poolNode.setIcon(Icons.POOL_ICON);
			diagramRoot.appendChild(poolNode);

			for (LaneSetBean lsb : pool.getProcess().getLaneSets()) {
				for (LaneBean lb : lsb.getLanes()) {

					TreeNode laneNode = new BeanTreeNode(lb, true, mapping);
					laneNode.setText(lb.getName());
					laneNode.setAttribute(DD_ATTRIBUTE, DragAndDropGroup.LANE);
					laneNode.setIcon(Icons.LANE_ICON);
					poolNode.appendChild(laneNode);

					// A start event is listed only if at least one of its triggers is a message
					// definition.
					for (StartEventBean seb : lb.getStartEvents()) {
						boolean found = false;
						for (EventDefinitionBean edb : seb.getTriggers()) {
							if (edb instanceof MessageEventDefinitionBean) {
								found = true;
								break;
							}
						}
						if (found) {
							TreeNode startNode = new BeanTreeNode(seb, false, mapping);
							startNode.setText(seb.getName());
							startNode.setAttribute(DD_ATTRIBUTE, DragAndDropGroup.START_EVENT);
							startNode.setIcon(Icons.START_MSG_ICON);
							laneNode.appendChild(startNode);
						}
					}

					// Other task kinds are left out, so they never enter beans and are never
					// checked for mapping.
					for (TaskBean task : lb.getTasks()) {
						if (task instanceof ServiceTaskBean || task instanceof ReceiveTaskBean
								|| task instanceof SendTaskBean) {
							TreeNode taskNode = new BeanTreeNode(task, false, mapping);
							taskNode.setAttribute(DD_ATTRIBUTE, DragAndDropGroup.TASK);
							taskNode.setIcon(Icons.TASK_ICON);
							taskNode.setText(task.getName());
							laneNode.appendChild(taskNode);
						}
					}

					// As with start events, an end event needs at least one message result to be
					// listed.
					for (EndEventBean eeb : lb.getEndEvents()) {
						boolean found = false;
						for (EventDefinitionBean edb : eeb.getResults()) {
							if (edb instanceof MessageEventDefinitionBean) {
								found = true;
								break;
							}
						}
						if (found) {

							TreeNode endNode = new BeanTreeNode(eeb, false, mapping);
							endNode.setText(eeb.getName());
							endNode.setAttribute(DD_ATTRIBUTE, DragAndDropGroup.END_EVENT);
							endNode.setIcon(Icons.END_MSG_ICON);
							laneNode.appendChild(endNode);
						}
					}
				}
			}
		}

		// bin to drop into.
		final TreeNode bin = new TreeNode();
		// The bin is a plain TreeNode, not a BeanTreeNode, so it is not in beans, and anything
		// moved into it drops out of getMapping and of the completeness checks.
		bin.setIcon(Icons.BIN_ICON);

		bin.setAllowDrag(false);
		bin.setExpanded(false);
		diagramRoot.appendChild(bin);

		diagramPanel.addListener(new TreePanelListenerAdapter() {
			@Override
			public boolean doBeforeNodeDrop(TreePanel treePanel, TreeNode target, DragData dragData, String point, DragDrop source, TreeNode dropNode, DropNodeCallback dropNodeCallback) {

				// Only drops onto a node are accepted, not drops before or after it.
				if (!point.equals("append")) {
					return false;
				}
				// cannot drop onto a node which has itself been dropped on a diagram
				// element.
				if (fileInfos.containsKey(target)) {
					// The target is itself a dropped copy, so nothing may be nested under it.
					return false;
				}

				boolean compliant;
				// bin : everything is accepted.
				if (target.equals(bin)) {
					compliant = true;
				} else {
					compliant = areDDCompliant(dropNode, target);
				}

				// The path check tells a node already in the diagram tree (a move) from one
				// dragged in from the file tree.
				boolean redropped = dropNode.getPath().startsWith(diagramPanel.getRootNode().getPath());

				if (compliant && !redropped) {
					// Dropping a copy leaves the original in the file tree, so the same
					// information can be assigned to several elements.
					TreeNode copy = copyInfoNode(dropNode);

					dropNodeCallback.setDropNode(copy);
					return true;
				}
				// a node already in the diagram may be moved to another compliant place.
				else if (redropped && compliant) {
					// The node is moved as it is and keeps its fileInfos entry.
					return true;
				} else {
					return false;
				}
			}
		});

		columnPanel.add(diagramPanel, new ColumnLayoutData(0.5));

		doLayout();
	}

	/**
	 * Only the top copy is registered in fileInfos; its children are cloned one level deep and not
	 * registered, so they never count as mappings.
	 */
	private TreeNode copyInfoNode(TreeNode infoNode) {
		TreeNode copy = cloneTreeNode(infoNode);
		copy.setExpanded(false);
		fileInfos.put(copy, fileInfos.get(infoNode));
		for (Node childNode : infoNode.getChildNodes()) {
			TreeNode child = (TreeNode) childNode;
			copy.appendChild(cloneTreeNode(child));
		}

		return copy;
	}

	/**
	 * Example: a node tagged "TASK%%%LANE" dropped on a lane tagged "LANE" gives {TASK, LANE},
	 * which contains {LANE}, so it is accepted; dropped on a pool tagged "POOL", it is refused.
	 */
	private boolean areDDCompliant(TreeNode dropNode, TreeNode targetNode) {
		/*
		 * We get the 'Drag and Drop' attributes of both the node being dragged, and the node it is dropped on.
		 * If the attribute of the dragged node contains at least all elements of the attribute of the target node, it is ok.
		 */
		String dd_target = targetNode.getAttribute(DD_ATTRIBUTE);
		String dd_dropNode = dropNode.getAttribute(DD_ATTRIBUTE);

		// if there is no dd_attribute, the node cannot be dropped. None...
		if (dd_target == null || dd_dropNode == null) {
			// This covers the diagram root and file nodes that are not draggable.
			return false;
		}

		Set<DragAndDropGroup> ddGroup_target = getDDGroupFromString(dd_target);
		Set<DragAndDropGroup> ddGroup_dropNode = getDDGroupFromString(dd_dropNode);

		return ddGroup_dropNode.containsAll(ddGroup_target);
	}

	/**
	 * Check if a node has been mapped, i.e. if one of its children is part of {@link AssignmentPanel#fileInfos}. 
	 * @param node 
	 * @return
	 */
	private boolean hasBeenMapped(TreeNode node) {
		// Only direct children are checked, so information nested deeper does not count.
		if (node.getChildNodes() == null || node.getChildNodes().length == 0) {
			return false;
		} else {
			for (Node child : node.getChildNodes()) {
				if (fileInfos.get(child) != null) {
					return true;
				}
			}
			return false;
		}
	}

	public boolean isMappingComplete() {
		// Pools and lanes are in beans too, so each of them needs its own mapped child; with no
		// beans at all the result is true.
		for (TreeNode node : beans.keySet()) {
			if (!hasBeenMapped(node)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns true of all the elements of given type have been mapped.
	 * @param clazz
	 * @return
	 */
	public boolean areAllMapped(Class<? extends BaseElementBean> clazz) {
		for (TreeNode node : beans.keySet()) {
			if (isInstance(beans.get(node).getClass(), clazz)) {
				if (!hasBeenMapped(node)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Walks up the superclass chain but stops below BaseElementBean; for example, with X extends Y
	 * extends BaseElementBean, isInstance(X, Y) is true, while isInstance(Y, BaseElementBean) is
	 * false because the walk stops before comparing BaseElementBean itself.
	 */
	private boolean isInstance(Class<?> eltClass, Class<? extends BaseElementBean> clazz) {
		if (eltClass.equals(clazz)) {
			return true;
		} else if (eltClass.getSuperclass() == null) {
			return false;
		} else if (eltClass.getSuperclass().equals(BaseElementBean.class)) {
			return false;
		} else if (eltClass.getSuperclass().equals(Object.class)) {
			return false;
		}	else if (eltClass.getSuperclass().equals(eltClass)) {
				return false;
		} else {
			return isInstance(eltClass.getSuperclass(), clazz);
		}
	}
	
	/**
	 * Get the elements that have been mapped
	 * @return A map between DiagramElt IDs and their corresponding list of info.
	 */
	public HashMap<String, List<Object>> getMapping() {
		// Elements with no registered child have no entry; the values are the shared
		// MappingInformation objects of their direct children.
		HashMap<String, List<Object>> result = new HashMap<String, List<Object>>();
		for (TreeNode node : beans.keySet()) {
			
			String eltId = beans.get(node).getId();
			
			if (node.getChildNodes() != null) {
				for (Node child : node.getChildNodes()) {
					if (fileInfos.get(child) != null) {
						if (!result.containsKey(eltId)) {
							result.put(eltId, new ArrayList<Object>());
						}
						result.get(eltId).add(fileInfos.get(child));
					}
				}
			}
		}

		return result;
	}

	private TreePanel getInfoTreePanel(List<FileInformationNode> nodes) {

		TreePanel result = new TreePanel("Imported data");
		result.setAutoScroll(true);
		// Drag is enabled without drop, so the file tree gives nodes but never takes them, unlike
		// the diagram tree, which has full drag and drop.
		result.setEnableDrag(true);
		TreeNode rootNode = new TreeNode("Files");
		rootNode.setExpanded(true);
		rootNode.setAllowDrag(false);
		result.setRootNode(rootNode);

		// builds the TreeNodes
		for (FileInformationNode fin : nodes) {

			result.getRootNode().appendChild((getInfoTreeNode(fin)));
		}

		return result;
	}

	private TreeNode getInfoTreeNode(FileInformationNode node) {

		// The InfoTreeNode constructor registers the node in fileInfos before its text and
		// children are set.
		TreeNode result = new InfoTreeNode(node.getInfo(), node.isExpanded(), node.isDraggable());

		result.setText(node.getName());
		result.setIcon(node.getIcon());
		result.setAttribute(ICON_ATTRIBUTE, node.getIcon());
		if (node.isDraggable()) {
			// Non-draggable nodes get no group attribute, so areDDCompliant refuses them.
			result.setAttribute(DD_ATTRIBUTE, getDDAttributeString(node.getDdGroups()));
		}

		for (FileInformationNode child : node.getChildNodes()) {
			result.appendChild(getInfoTreeNode(child));
		}

		return result;
	}

	/**
	 * Registers itself only when it carries information, so grouping nodes without information are
	 * never counted as mappings.
	 */
	private class InfoTreeNode extends TreeNode {
		public InfoTreeNode(final MappingInformation info, boolean expanded, boolean draggable) {
			super();
			this.setExpanded(expanded);
			this.setAllowDrag(draggable);
			if (info != null) {
				fileInfos.put(this, info);
			}
		}
	}

	private class BeanTreeNode extends TreeNode {
		public BeanTreeNode(BaseElementBean bean, boolean expanded, Map<String, MappingInformation> mapping) {
			super();
			this.setAllowDrag(false);
			// An element with pre-assigned information is expanded so its attached copies are
			// visible.
			this.setExpanded(expanded || mapping.containsKey(bean.getId()));
			beans.put(this, bean);

			if (mapping.containsKey(bean.getId())) {

				MappingInformation info = mapping.get(bean.getId());
				List<TreeNode> matchingNodes = new ArrayList<TreeNode>();

				for (TreeNode node : fileInfos.keySet()) {
					// The instanceof check keeps plain TreeNode copies made for earlier elements
					// out of the search, so only originals from the file tree are copied.
					if (node instanceof InfoTreeNode && info.equals(fileInfos.get(node))) {
						matchingNodes.add(node);
					}
				}

				// Matches are gathered first because copyInfoNode adds to fileInfos, which must
				// not change while its key set is being iterated.
				for (TreeNode node : matchingNodes) {
					this.appendChild(copyInfoNode(node));
				}
			}
		}
	}

	
	/**
	 * Copies only the text, group attribute and icon; it adds no children and no fileInfos entry.
	 */
	private TreeNode cloneTreeNode(TreeNode treeNode) {
		TreeNode result = new TreeNode();
		result.setText(treeNode.getText());
		String ddAttribute = treeNode.getAttribute(DD_ATTRIBUTE);
		result.setAttribute(DD_ATTRIBUTE, ddAttribute);
		result.setExpanded(false);
		String icon = treeNode.getAttribute(ICON_ATTRIBUTE);
		result.setIcon(icon);
		result.setAttribute(ICON_ATTRIBUTE, icon);
		return result;
	}

	/*
	 * Methods used for 'separable attributes'.
	 */

	private final String token = "%%%";

	/**
	 * Example: {TASK, LANE} gives "TASK%%%LANE", in the set's iteration order; null or empty gives
	 * an empty string.
	 */
	private String getDDAttributeString(Set<DragAndDropGroup> ddGroups) {
		StringBuffer sb = new StringBuffer();
		boolean first = true;
		if (ddGroups != null) {
			for (DragAndDropGroup ddGroup : ddGroups) {
				if (!first) {
					sb.append(token);
				} else {
					first = false;
				}
				sb.append(ddGroup.toString());
			}
		}
		return sb.toString();
	}

	/**
	 * Reverses getDDAttributeString: "TASK%%%LANE" gives {TASK, LANE}, and each part must be an
	 * exact enum constant name.
	 */
	private Set<DragAndDropGroup> getDDGroupFromString(String value) {
		Set<DragAndDropGroup> result = new HashSet<DragAndDropGroup>();
		String[] groups = value.split(token);
		for (String group : groups) {
			result.add(DragAndDropGroup.valueOf(group));
		}
		return result;
	}
}
