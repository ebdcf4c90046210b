package com.sellefen.bpmneditor.mapping.client.file.upload;

import com.sellefen.bpmneditor.mapping.client.ui.assign.DragAndDropGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A node of the data read from an imported file (the file, its services, operations, messages...),
 * shown in the file tree of an AssignmentPanel. A draggable node may be dropped on the diagram
 * elements whose groups are all among its own.
 */
public class FileInformationNode implements Serializable {

	private String name;
	private String icon;
	private MappingInformation info;
	private boolean expanded;
	private boolean draggable;
	private Set<DragAndDropGroup> ddGroups;
	private List<FileInformationNode> childNodes = new ArrayList<FileInformationNode>();

	public FileInformationNode() {
	}

	public FileInformationNode(String name, String icon, MappingInformation info, boolean expanded,
			boolean draggable, Set<DragAndDropGroup> ddGroups) {
		this.name = name;
		this.icon = icon;
		this.info = info;
		this.expanded = expanded;
		this.draggable = draggable;
		this.ddGroups = ddGroups;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	/**
	 * @return what a drop of this node maps, or null when it maps nothing
	 */
	public MappingInformation getInfo() {
		return info;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public boolean isDraggable() {
		return draggable;
	}

	public Set<DragAndDropGroup> getDdGroups() {
		return ddGroups;
	}

	/**
	 * @return the children, to which new ones are added
	 */
	public List<FileInformationNode> getChildNodes() {
		return childNodes;
	}
}
