package com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.common.utils;

import com.sellefen.bpmndiagram.business.domain.to.Constants;
import com.sellefen.bpmndiagram.business.domain.to.Event;
import com.sellefen.webdesigner.presentation.gwt.client.designer.Designer;
import com.google.gwt.user.client.ui.ChangeListener;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.tree.TreeNode;
import com.gwtext.client.widgets.tree.TreePanel;
import com.gwtext.client.widgets.tree.event.TreePanelListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * This class implements a generic Event list.
 * 
 * Note: gwt-ext, TreePanel is used to list the Events.
 * 
 */
public class EventListPanel extends Panel{
	
	private Designer designer;
	
	private TreePanel treePanel;
	private TreeNode  root;
	private TreePanelListenerAdapter clickListner;
	private List<Event> events;
	
	public void setEvents(List<Event> events){
		this.events = events;
	}

	public List<Event> getEvents(){
		return this.events;
	}
	
	/**
	 * Attach a TreePanelListenerAdapter to the TreePanel
	 * This listener will deal with the click on EventNode
	 * 
	 * @param tpla
	 */
	public void setListener (TreePanelListenerAdapter tpla){
		this.clickListner = tpla;
	}
	
	/**
	 * Constructor
	 * @param designer
	 */
	public EventListPanel(Designer designer){
		super();

		
		setBorder(false);
		this.designer = designer;		
		
		// init adds the search box first, so it sits above the tree.
		init();
		
		// TODO: sample event list
		ArrayList<Event> eventList = new ArrayList<Event>();
		Event  e1 = new Event();
		e1.setName("VO member selects to ... ");
		e1.setType(Constants.EventType.Message);
		eventList.add(e1);
		
		// The sample list is kept for getEventById and rendered.
		setEvents(eventList);
		generateEventList(eventList);
	}

	private void init(){
		
		// Add a TextBox to allow the search of the events
		TextBox txtBox = new TextBox();
		add(txtBox);
		txtBox.addChangeListener(new ChangeListener(){
			@Override
			public void onChange(Widget arg0) {
				
			}
		});
	}

	public TreePanel getTreePanel() {
		return treePanel;
	}
	
	/**
	 * Get the event from its Id
	 * 
	 * @param id
	 * @return
	 */
	public Event getEventById(String id){
		// Linear search over the events list. Returns null when no event has that id.
		for(Event event : getEvents()){
			if(event.getId().equals(id)){
				return event;
			}
		}
		return null;
	}
	
	/**
	 * Render the list of Events
	 * 
	 * @param events
	 */
	private void generateEventList(List<Event> events){
		// before creating a new treePanel, clear the existing one (if any)
		if(treePanel!=null){
			removeAll();
			// removeAll also removes the search box, so init adds it again before the new tree.
			init();
			doLayout();
		}

		treePanel = new TreePanel();
		root = new TreeNode(); // Create the root node
		TreeNode taskNode;
		for(Event event : events){
			taskNode = new TreeNode(event.getName());
			// The node id holds the type description, so nodes of one type share an id. The
			// event's own id travels in the EventId attribute.
			taskNode.setAttribute("EventId", event.getId());
			taskNode.setId(event.getType().getDescription());
			taskNode.setIcon(event.getType().getIcon());
			root.appendChild(taskNode);
		}

		treePanel.addListener(new TreePanelListenerAdapter(){
			@Override
			public void onClick(TreeNode node, EventObject e) {
				// setListener must have been called before the first click, since the click is
				// handed straight to that listener.
				clickListner.onClick(node, e);
				super.onClick(node, e);
			}
		});

		root.setExpanded(true);
		treePanel.setRootVisible(false);
		treePanel.setRootNode(root);
		add(treePanel);

		doLayout();

	}

}
