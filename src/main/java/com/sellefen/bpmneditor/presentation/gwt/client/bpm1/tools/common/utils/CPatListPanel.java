package com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.common.utils;

import com.sellefen.bpmndiagram.business.domain.to.CPat;
import com.sellefen.bpmneditor.business.domain.bpmn1.syntaxloader.CPatSyntaxModel;
import com.sellefen.bpmneditor.business.domain.bpmn1.to.mock.CPatMockDB;
import com.sellefen.webdesigner.presentation.gwt.client.designer.Designer;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.tree.TreeNode;
import com.gwtext.client.widgets.tree.TreePanel;
import com.gwtext.client.widgets.tree.event.TreePanelListenerAdapter;

import java.util.ArrayList;

/**
 * This class implements a generic CPat list, reused for the 
 * CPat tool palette content.
 * 
 * Note: gwt-ext, TreePanel is used to list the CPats.
 * 
 */
public class CPatListPanel extends Panel{
	
	private Designer designer;
	
	private TreePanel treePanel;
	private TreeNode  root;
	private TreePanelListenerAdapter listener;
	private ArrayList<CPatSyntaxModel> cpats;
	
	/**
	 * Constructor
	 * @param designer
	 * @param tpla listener notified of clicks on the CPat nodes
	 */
	public CPatListPanel(Designer designer, TreePanelListenerAdapter tpla){
		super();

		listener = tpla;
		
		setBorder(false);
		this.designer = designer;		
		
		init();
	}

	/**
	 * Builds the tree from the mock database. If the list is null, nothing is rendered.
	 */
	public void init(){
		// Load the list of CPats from the mock database
		setCPats(CPatMockDB.getSynergyUseCases());
		
		// TODO : avoid this check
		if(getCpats() != null){
			generateCPatList(getCpats());
		}
		
	}
	
	public void setCPats(ArrayList<CPatSyntaxModel> cpats){
		this.cpats = cpats;
	}
	
	public ArrayList<CPatSyntaxModel> getCpats(){
		return cpats;
	}
	
	/**
	 * Render the list of CPats
	 * 
	 * @param cpats
	 */
	private void generateCPatList(ArrayList<CPatSyntaxModel> cpats){
		// before creating a new treePanel, clear the existing one (if any)
		if(treePanel!=null){
			// Drops the previous tree so a rebuild does not add a second one.
			removeAll();
			doLayout();
		}

		treePanel = new TreePanel();
		treePanel.setWidth(200);
		root = new TreeNode(); // Create the root node
		TreeNode cpatNode;
		for(CPat cpat : cpats){
			cpatNode = new TreeNode(cpat.getName());
			// set the id of the cpatNode to the id of the related CPat
			cpatNode.setId(cpat.getId());
			// The click callback receives only the node. These attributes carry the CPat id and
			// the CPat object back to it.
			cpatNode.setAttribute("CPatId", cpat.getId());
			cpatNode.setAttribute("CPat", cpat);
			cpatNode.setTooltip(cpat.getName());
			cpatNode.setIcon("images/ico/cpat/collaboration_pattern.png");
			// Add the cpat as child of the root of the cpat list
			root.appendChild(cpatNode);
		}

		treePanel.addListener(new TreePanelListenerAdapter(){
			@Override
			public void onClick(TreeNode node, EventObject e) {
				// Forwards every click to the listener given to the constructor, then runs the
				// default handling.
				listener.onClick(node,e);
				super.onClick(node, e);
			}
		});

		// The root is hidden and expanded, so the CPats appear as a flat, fully visible list.
		root.setExpanded(true);
		treePanel.setRootVisible(false);
		treePanel.setRootNode(root);
		add(treePanel);

		doLayout();

	}
	
}
